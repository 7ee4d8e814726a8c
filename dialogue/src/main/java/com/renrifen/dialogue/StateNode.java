/*
 * Action node that groups intro actions, a list of choices and an outro element; each of these
 * starts out empty instead of null when no data is read.
 */
package com.renrifen.dialogue;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.prelle.simplepersist.Element;
import org.prelle.simplepersist.ElementList;
import org.prelle.simplepersist.ElementListUnion;

@Getter
public class StateNode extends ActionNode {
	
	/**
	 * Both emote and say elements go into this single list, each as its own action type.
	 */
	@ElementListUnion({
		@ElementList(entry = "emote", type = EmoteDialogAction.class, inline = true),
		@ElementList(entry = "say", type = SayDialogAction.class, inline = true) 
	})
	private List<DialogAction> introActions = new ArrayList<>();
	
	@ElementList(entry = "choice", type = Choice.class, inline = true)
	private List<Choice> choices = new ArrayList<>();

	@Element(name = "outro")
	private DialogActionList outroActions = new DialogActionList();

}
