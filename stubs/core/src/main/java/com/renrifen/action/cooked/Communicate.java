// Stand-in for the engine's communication actions.
package com.renrifen.action.cooked;

import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;
import com.renrifen.io.text.TextUtil;

public class Communicate {

	public record Say(String text) implements CookedAction {
		@Override
		public String describe(MUDEntity actor, Context context) {
			return TextUtil.capitalize(actor.getName())+" says: "+text;
		}
	}

}
