// Stand-in for the engine's socials module: social actions by type.
module renrifen.socials {
	exports com.renrifen.socials.action.cooked;
	exports com.renrifen.socials.commands;

	requires transitive renrifen.core;
}
