/*
 * Describes one persisted dialogue: greetings for first and later contact, a root node of choices,
 * an optional outro, and nodes that choices reach by id. The runner reads these parts, looking up
 * jump targets with getNode.
 */
package com.renrifen.dialogue;

import java.util.List;

import lombok.Getter;

import org.prelle.simplepersist.Element;
import org.prelle.simplepersist.ElementList;
import org.prelle.simplepersist.Root;

@Root(name = "dialogue")
public class Dialogue {

	@Element
	@Getter private Greet greet;
	@Element(name="root")
	@Getter private NodeWithChoices root;
	@Element
	@Getter private ActionNode outro;
	@ElementList(entry = "node", type = JumpableNode.class)
	@Getter private List<JumpableNode> nodes;

	/**
	 * Searches linearly and returns the first node whose id matches, or null if none does; the
	 * runner answers null by going back to the root.
	 */
	public JumpableNode getNode(String identifier) {
		return nodes.stream().filter(node -> node.getId().equals(identifier)).findFirst().orElse(null);
	}

	//-------------------------------------------------------------------
	@Getter
	public final static class Greet {
		@Element(name="first")
		private NodeWithChoices firstContact;
		@Element(name="later")
		private NodeWithChoices later;
		
		public Greet() {}
	}
}
