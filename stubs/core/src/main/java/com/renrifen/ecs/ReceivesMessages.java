// Stand-in for the engine's component of an entity that a client connection speaks for.
package com.renrifen.ecs;

import com.renrifen.network.ClientConnection;
import com.renrifen.network.ClientConnection.Priority;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ReceivesMessages implements Component {

	private final ClientConnection connection;

	//-------------------------------------------------------------------
	public void sendPlain(Priority priority, String text) {
		connection.getOut().println(text);
	}

}
