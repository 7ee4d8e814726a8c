// Stand-in for the engine's menu item.
package com.renrifen.network.interaction;

public interface MenuItem {

	String getLabel();

	Object getUserData();

}
