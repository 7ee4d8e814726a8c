/*
 * Receives the output of a conversation: its participants, the active speaker, spoken and emoted
 * text, lists of choices or topics, and the end of the dialogue.
 */
package com.renrifen.dialogue;

import com.renrifen.game.MUDEntity;

import java.util.List;

public interface IDialogueListener {

	void setParticipants(List<MUDEntity> participants);

	void addParticipant(MUDEntity participant);

	void removeParticipant(MUDEntity participant);

	void setActiveSpeaker(MUDEntity speaker);

	void emote(String text);

	void social(String action, String... targets);

	void say(String text);

	void sendTopics(List<Choice> options);

	void hideTopics();

	void showTopics();

	void sendChoices(List<Choice> choices);

	void leaveDialogue();

}
