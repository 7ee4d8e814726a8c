// Stand-in for the engine's localization: the plug-ins' resource bundles, looked up by key.
package com.renrifen;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class Localization {

	private final static List<ResourceBundle> bundles = new ArrayList<>();

	//-------------------------------------------------------------------
	public static void addPropertiesFor(Class<?> cls) {
		bundles.add(ResourceBundle.getBundle(cls.getName(), cls.getModule()));
	}

	//-------------------------------------------------------------------
	public static String getString(String key) {
		return bundles.stream().filter(b -> b.containsKey(key)).map(b -> b.getString(key)).findFirst().orElse(key);
	}

}
