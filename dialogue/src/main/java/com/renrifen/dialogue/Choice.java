package com.renrifen.dialogue;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.prelle.simplepersist.Attribute;

@Getter
@Setter
@ToString
public class Choice extends ActionNode {

	/**
	 * Required, because a choice without actions speaks this text as the player's line.
	 */
	@Attribute(required = true)
	private String option;
	/** Id of the node to jump to, or EXIT to leave the dialogue */
	@Attribute
	private String jump;
	@Attribute(name = "return")
	private boolean returnToParent;
	
}
