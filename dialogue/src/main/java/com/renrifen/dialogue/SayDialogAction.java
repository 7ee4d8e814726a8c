/*
 * Dialogue step whose character-data text is spoken through the listener's say.
 */
package com.renrifen.dialogue;

import lombok.Getter;

import org.prelle.simplepersist.CData;

@Getter
public class SayDialogAction extends DialogAction {

	@CData
	private String text;
	
}
