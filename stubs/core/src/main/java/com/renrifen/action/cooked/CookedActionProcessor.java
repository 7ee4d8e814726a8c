// Stand-in for the engine's action processor: tells the observers, or else the actor, what was done.
package com.renrifen.action.cooked;

import com.renrifen.behavior.Context;
import com.renrifen.ecs.ReceivesMessages;
import com.renrifen.game.MUDEntity;
import com.renrifen.network.ClientConnection.Priority;

import java.util.List;

public class CookedActionProcessor {

	//-------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	public static void perform(CookedAction action, MUDEntity actor, Context context) {
		String text = action.describe(actor, context);
		for (MUDEntity observer : (List<MUDEntity>) context.getOrDefault(ParameterType.VALID_OBSERVERS, List.of(actor)))
			observer.getComponent(ReceivesMessages.class).ifPresent(rcv -> rcv.sendPlain(Priority.IMMEDIATE, text));
	}

}
