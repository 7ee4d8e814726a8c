/*
 * Runs one conversation over a Dialogue tree and sends all output to an IDialogueListener. start
 * plays the greeting and enters the root node. Each player decision then goes to handleDecision,
 * which plays the choice's actions and then either leaves through the outro or enters the jump
 * target. start must be called before handleDecision, because it sets the listener and the
 * participants that every later step uses.
 */
package com.renrifen.dialogue;

import static java.lang.System.Logger.Level.ERROR;
import static java.lang.System.Logger.Level.WARNING;

import com.renrifen.game.MUDEntity;

import java.lang.System.Logger.Level;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DialogueRunner {
	
	private final static System.Logger logger = System.getLogger("mud.dialogue");
	
	private Dialogue data;
	private Choice[] extraRootChoices;

	private transient IDialogueListener listener;
	private transient List<MUDEntity> involvedEntities;
	
	//--------------------------------------------------------------------
	public DialogueRunner(Dialogue data, Choice... extra) {
		this.data = data;
		this.extraRootChoices = extra;
	}
	
	//--------------------------------------------------------------------
	/**
	 * MUDEntity 0 is the default speaker of the dialogue actions
	 */
	public void start(IDialogueListener listener, boolean firstContact, List<MUDEntity> involvedEntities) {		
		this.listener = listener;
		this.involvedEntities = involvedEntities;
		Objects.requireNonNull(involvedEntities);
		
		// The first-contact greeting is used only when it exists and firstContact is true;
		// otherwise the later greeting plays.
		NodeWithChoices greetActions = (data.getGreet().getFirstContact()!=null && firstContact)?data.getGreet().getFirstContact():data.getGreet().getLater();
		listener.setParticipants( involvedEntities );
		performActions(greetActions);
		enterNewNode(data.getRoot());
	}

	//--------------------------------------------------------------------
	private void enterNewNode(NodeWithChoices node) {
		logger.log(WARNING, "enterNewNode = "+node);
		performActions(node);
		List<Choice> choices = node.getChoices()!=null? new ArrayList<Choice>(node.getChoices()): new ArrayList<>();
		// Only the root, which is not a jumpable node, gets the extra choices put in front and a
		// Quit choice jumping to EXIT put last.
		if (!(node instanceof JumpableNode)) {
			choices.addAll(0, List.of(extraRootChoices));
			Choice quit = new Choice();
			quit.setOption("Quit");
			quit.setJump("EXIT");
			choices.add(quit);
		}
		if (node.isChoicesAreTopics()) {
			listener.sendTopics(choices);
			listener.showTopics();
		} else {
			listener.hideTopics();
			listener.sendChoices(choices);
		}
	}

	private int useSpeaker;
	//--------------------------------------------------------------------
	private void performActions(ActionNode actions) {
		int lastSpeaker = -1;
		for (DialogAction action : actions.getActions()) {
			logger.log(Level.INFO, "Perform {0} action as {1}", action, action.getSpeaker());
			// A negative speaker falls back to participant 0, and a new speaker is only announced
			// on a change; for example, speakers -1, 0, 2 give two setActiveSpeaker calls.
			useSpeaker = action.getSpeaker()<0?0:action.getSpeaker(); 
			if (useSpeaker!=lastSpeaker) {
				listener.setActiveSpeaker(involvedEntities.get(useSpeaker));
				lastSpeaker = useSpeaker;
			}
			
			switch (action) {
			case SayDialogAction say -> listener.say(say.getText());
			case EmoteDialogAction emote -> listener.emote(emote.getText());
			default -> logger.log(ERROR, "Don''t know how to perform action {0}", action.getClass());
			}
		}
	}

	//--------------------------------------------------------------------
	public void handleDecision(MUDEntity player, Choice value) {
		// On a choice that does not exit, the player becomes the speaker, and a choice without
		// actions is spoken as its option text.
		if (!"EXIT".equals(value.getJump()))
			listener.setActiveSpeaker(player);
		if (value.getActions().isEmpty()) {
			if (!"EXIT".equals(value.getJump()))
				listener.say(value.getOption());
		} else {
			performActions(value);
		}

		// A null jump shows the topics and returns to the root; EXIT plays the outro if there is
		// one, then ends the dialogue.
		if (value.getJump() != null) {
			if ("EXIT".equals(value.getJump())) {
				logger.log(Level.WARNING, "Leaving the dialogue");
				if (data.getOutro()!=null)
					performActions(data.getOutro());
				listener.leaveDialogue();
				return;
			}
			JumpableNode nextNode = data.getNode(value.getJump());
			// An unknown node is logged and the dialogue returns to the root.
			if (nextNode == null)
				logger.log(ERROR, "Dialog of {0} references an unknown node {1}", involvedEntities.get(0), value.getJump());
			enterNewNode((nextNode!=null)?nextNode:data.getRoot());
		} else {
			listener.showTopics();
			enterNewNode(data.getRoot());
		}
	}
}
