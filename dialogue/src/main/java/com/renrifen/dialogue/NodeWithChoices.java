/*
 * Action node that also offers choices; when the topics flag is set, the runner sends them as
 * topics, otherwise it hides topics and sends choices.
 */
package com.renrifen.dialogue;

import java.util.List;

import org.prelle.simplepersist.Attribute;
import org.prelle.simplepersist.ElementList;

public class NodeWithChoices extends ActionNode {

	@Attribute(name = "topics")
	private boolean choicesAreTopics;

	@ElementList(entry = "choice", type = Choice.class, inline = true)
	private List<Choice> choices;

	public List<Choice> getChoices() {
		return choices;
	}

	public boolean isChoicesAreTopics() {
		return choicesAreTopics;
	}
	
}
