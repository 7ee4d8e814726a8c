/**
 * Declares the dialogue plug-in module and the plug-in service it offers the engine.
 */
module renrifen.dialogue {

	exports com.renrifen.dialogue;
	exports com.renrifen.dialogue.commands;

	// Opening lets reflective readers such as the persister set private annotated fields.
	opens com.renrifen.dialogue;
	opens com.renrifen.dialogue.ecs;

	requires de.rpgframework.core;
	requires simple.persist;
	requires lombok;
	requires transitive renrifen.core;
	requires renrifen.socials;
	requires org.prelle.libansi;

	provides com.renrifen.RenriFenPlugin with com.renrifen.dialogue.DialoguePlugin;
}
