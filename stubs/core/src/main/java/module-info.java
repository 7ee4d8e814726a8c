// Stand-in for the MUD engine that loads the plug-in: just what the plug-in calls and a host needs to run it.
module renrifen.core {
	exports com.renrifen;
	exports com.renrifen.action;
	exports com.renrifen.action.cooked;
	exports com.renrifen.behavior;
	exports com.renrifen.ecs;
	exports com.renrifen.game;
	exports com.renrifen.io.text;
	exports com.renrifen.network;
	exports com.renrifen.network.interaction;

	requires transitive simple.persist;
	requires static lombok;

	uses com.renrifen.RenriFenPlugin;
}
