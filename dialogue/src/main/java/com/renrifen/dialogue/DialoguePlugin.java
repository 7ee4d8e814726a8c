/*
 * Hooks the dialogue module into the game: it loads the module's localized texts, registers the
 * component under the key "dialogue", and adds the talk command to the game's command manager.
 */
package com.renrifen.dialogue;

import com.renrifen.RenriFenPlugin;
import com.renrifen.Localization;
import com.renrifen.MUD;
import com.renrifen.dialogue.commands.TalkCommand;
import com.renrifen.dialogue.ecs.DialogueComponent;
import com.renrifen.ecs.ComponentSupplier;

public class DialoguePlugin implements RenriFenPlugin{

	@Override
	public String getId() {
		return "dialogue";
	}

	@Override
	public void initialize(MUD mud) {
		// Localized texts
		Localization.addPropertiesFor(DialoguePlugin.class);

		// Components
		ComponentSupplier.registerComponent("dialogue", DialogueComponent.class);

		// Commands
		mud.getCommandManager().registerCommand(new TalkCommand());
	}

}
