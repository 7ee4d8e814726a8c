package com.renrifen.dialogue;

public class DialogAction {

	/**
	 * A negative value means unset, and the runner then uses participant 0.
	 */
	protected int speaker = -1;

	public int getSpeaker() {
		return speaker;
	}

}
