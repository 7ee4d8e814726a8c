// Stand-in for the engine's registry of component types by element name.
package com.renrifen.ecs;

import java.util.HashMap;
import java.util.Map;

public class ComponentSupplier {

	private final static Map<String, Class<? extends Component>> types = new HashMap<>();

	//-------------------------------------------------------------------
	public static void registerComponent(String name, Class<? extends Component> type) {
		types.put(name, type);
	}

	//-------------------------------------------------------------------
	public static Class<? extends Component> getComponentClass(String name) {
		return types.get(name);
	}

}
