/*
 * Dialogue step whose character-data text is sent as an emote.
 */
package com.renrifen.dialogue;

import lombok.Getter;

import org.prelle.simplepersist.CData;

@Getter
public class EmoteDialogAction extends DialogAction {

	@CData
	private String text;
	
}
