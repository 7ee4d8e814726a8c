// Stand-in for the engine's look actions.
package com.renrifen.action.cooked;

import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

import java.util.stream.Collectors;

public class Look {

	public record LookAround() implements CookedAction {
		@Override
		public String describe(MUDEntity actor, Context context) {
			return actor.getRoom().getName()+". You see: "+actor.getRoom().getEntities().stream()
				.filter(ent -> ent!=actor).map(MUDEntity::getName).collect(Collectors.joining(", "));
		}
	}

}
