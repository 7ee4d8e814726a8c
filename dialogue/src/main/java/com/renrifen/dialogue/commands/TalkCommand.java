/*
 * Starts an NPC's dialogue. It finds another entity in the player's room by case-insensitive name,
 * takes the Dialogue from that entity's DialogueComponent and runs it through a
 * GenericDialogueHandler pushed on the player's connection. Each failed step sends one localized
 * line and returns.
 */
package com.renrifen.dialogue.commands;

import com.renrifen.Command;
import com.renrifen.Localization;
import com.renrifen.dialogue.Dialogue;
import com.renrifen.dialogue.DialogueRunner;
import com.renrifen.dialogue.ecs.DialogueComponent;
import com.renrifen.dialogue.handler.GenericDialogueHandler;
import com.renrifen.ecs.ReceivesMessages;
import com.renrifen.game.MUDEntity;
import com.renrifen.io.text.TextUtil;
import com.renrifen.network.ClientConnection;
import com.renrifen.network.ClientConnection.Priority;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * "talk &lt;name&gt;" starts the dialogue of an NPC in the player's room on the player's connection.
 */
public class TalkCommand implements Command {

	/**
	 * Pairs of player and NPC that have talked, for the first-contact greeting.
	 */
	private final Set<List<MUDEntity>> met = new HashSet<>();

	//-------------------------------------------------------------------
	@Override
	public String getName() {
		return "talk";
	}

	//-------------------------------------------------------------------
	@Override
	public void execute(MUDEntity player, String name) {
		// Optional.get throws if the player lacks a ReceivesMessages component.
		ReceivesMessages rcv = player.getComponent(ReceivesMessages.class).get();
		if (name.isBlank()) {
			rcv.sendPlain(Priority.IMMEDIATE, Localization.getString("talk.noname"));
			return;
		}
		Optional<MUDEntity> npc = player.getRoom().getEntities().stream()
				.filter(ent -> ent!=player && ent.getName().equalsIgnoreCase(name))
				.findFirst();
		if (npc.isEmpty()) {
			rcv.sendPlain(Priority.IMMEDIATE, String.format(Localization.getString("talk.nobody"), name));
			return;
		}
		// Null both when the NPC has no DialogueComponent and when its data is null, as after a
		// failed load.
		Dialogue dialogue = npc.get().getComponent(DialogueComponent.class).map(DialogueComponent::getData).orElse(null);
		if (dialogue==null) {
			rcv.sendPlain(Priority.IMMEDIATE, String.format(Localization.getString("talk.nodialogue"), TextUtil.capitalize(npc.get().getName())));
			return;
		}

		ClientConnection con = rcv.getConnection();
		DialogueRunner runner = new DialogueRunner(dialogue);
		// Read before the push below, so this is the listener that was active: the command manager
		// at the prompt.
		GenericDialogueHandler handler = new GenericDialogueHandler(con.getListeners().peek(), runner, null);
		con.pushConnectionListener(handler);
		// Set.add is true only for a new pair, so later talks get the later greeting; participants
		// go NPC first, so speaker index 1 is the player.
		runner.start(handler, met.add(List.of(player, npc.get())), new ArrayList<>(List.of(npc.get(), player)));
	}

}
