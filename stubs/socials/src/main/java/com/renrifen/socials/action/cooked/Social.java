// Stand-in for the engine's social action: "Guard waves at Bob."
package com.renrifen.socials.action.cooked;

import com.renrifen.action.cooked.CookedAction;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;
import com.renrifen.io.text.TextUtil;
import com.renrifen.socials.commands.SocialType;

public record Social(SocialType type) implements CookedAction {

	//-------------------------------------------------------------------
	@Override
	public String describe(MUDEntity actor, Context context) {
		String target = context.containsKey(ParameterType.TARGET_NAME) ? " at "+context.get(ParameterType.TARGET_NAME) : "";
		return TextUtil.capitalize(actor.getName())+" "+type.name().toLowerCase()+"s"+target+".";
	}

}
