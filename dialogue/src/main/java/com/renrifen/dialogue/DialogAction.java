/*
 * Base for a scripted dialogue step; speaker -1 means participant 0.
 */
package com.renrifen.dialogue;

import org.prelle.simplepersist.Attribute;

public class DialogAction {

	@Attribute
	protected int speaker = -1;

	public int getSpeaker() {
		return speaker;
	}

}
