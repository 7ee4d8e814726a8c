// Stand-in for the engine's menu item that runs an action when a client picks it.
package com.renrifen.network.interaction;

import com.renrifen.network.ClientConnection;

import java.util.function.BiConsumer;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ActionMenuItem implements MenuItem {

	private final String identifier;
	private final String label;
	private final Object userData;
	private final boolean isExit;
	private final BiConsumer<ActionMenuItem, ClientConnection> onActionPerform;

}
