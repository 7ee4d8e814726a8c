/*
 * Choice node with an id, so that choices can jump to it.
 */
package com.renrifen.dialogue;

import lombok.Getter;

import org.prelle.simplepersist.Attribute;

@Getter
public class JumpableNode extends NodeWithChoices {

	@Attribute
	private String id;
	
}
