// Stand-in for the engine's text helpers.
package com.renrifen.io.text;

public class TextUtil {

	//-------------------------------------------------------------------
	public static String capitalize(String text) {
		return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0))+text.substring(1);
	}

}
