// Stand-in for the engine's plug-in interface, found with ServiceLoader.
package com.renrifen;

public interface RenriFenPlugin {

	String getId();

	void initialize(MUD mud);

}
