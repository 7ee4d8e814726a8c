// Stand-in for the engine's component: the calls the zone loader makes on it.
package com.renrifen.ecs;

import com.renrifen.MUD;

import java.io.PrintWriter;
import java.nio.file.Path;
import java.util.List;

public interface Component {

	default boolean useByReference() { return true; }

	default void prepareAsTemplate(PrintWriter errors, List<ComponentHolder> parents, Path zoneDir) {}

	default void validate(PrintWriter errors, MUD mud) {}

	default Component makeCopyFrom() { return this; }

}
