package com.renrifen.dialogue;

/**
 * Fixed set of six tones a response can take.
 */
public enum ResponseOption {

	KIND,
	GRIM,
	MERCIFUL,
	RUTHLESS,
	JOKER,
	FLIRTY
	;

}
