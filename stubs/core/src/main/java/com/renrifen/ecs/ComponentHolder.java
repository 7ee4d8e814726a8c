// Stand-in for the engine's holder of components, looked up by type.
package com.renrifen.ecs;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Getter;

public class ComponentHolder {

	@Getter
	private final List<Component> components = new ArrayList<>();

	//-------------------------------------------------------------------
	public void addComponent(Component comp) {
		components.add(comp);
	}

	//-------------------------------------------------------------------
	public boolean hasComponent(Class<?> type) {
		return getComponent(type).isPresent();
	}

	//-------------------------------------------------------------------
	public <T> Optional<T> getComponent(Class<T> type) {
		return components.stream().filter(type::isInstance).map(type::cast).findFirst();
	}

}
