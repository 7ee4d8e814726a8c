/*
 * Attaches a dialogue file to an entity template and loads it in two steps. prepareAsTemplate
 * resolves the configured file name against the zone directory, records the owning template and
 * reports a missing file. validate then parses that resolved path into a Dialogue with the shared
 * Persister. prepareAsTemplate must run first, since validate reads fullDialogueFile and a null
 * path would fail before any IOException handling. Copies share the parsed Dialogue and resolved
 * path instead of reloading them.
 */
package com.renrifen.dialogue.ecs;

import com.renrifen.MUD;
import com.renrifen.dialogue.Dialogue;
import com.renrifen.ecs.Component;
import com.renrifen.ecs.ComponentHolder;
import com.renrifen.game.MUDEntityTemplate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.System.Logger.Level;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.prelle.simplepersist.Attribute;
import org.prelle.simplepersist.Persister;

public class DialogueComponent implements Component {

	private final static System.Logger logger = System.getLogger("mud.dialogue");

	/**
	 * One Persister, created in the static initializer, is shared by every instance for parsing.
	 */
	private static Persister persister;

	static {
		persister = new Persister();
	}

	//-------------------------------------------------------------------
	@Attribute
	@Getter @Setter
	private String file;
	/**
	 * Resolved by prepareAsTemplate and stays null until it runs.
	 */
	@Getter @Setter
	private transient Path fullDialogueFile;
	/**
	 * Filled by validate; keeps its previous value, null on a fresh instance, when reading fails.
	 */
	@Getter @Setter
	private transient Dialogue data;
	/**
	 * Not copied by clone, so a copy has a null owner until its own prepareAsTemplate call.
	 */
	@Getter @Setter
	private transient MUDEntityTemplate belongsTo;

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.ecs.Component#useByReference()
	 */
	@Override
	public boolean useByReference() { return false; }

	//-------------------------------------------------------------------
	public Component makeCopyFrom() {
		return clone();
	}

	//-------------------------------------------------------------------
	@Override
	public DialogueComponent clone() {
		DialogueComponent ret = new DialogueComponent();
		if (file!=null)	ret.file = file;
		// The copy refers to the same Dialogue object as this instance rather than a re-read one.
		ret.data = data;
		ret.fullDialogueFile = fullDialogueFile;
		return ret;
	}

	//-------------------------------------------------------------------
	public void prepareAsTemplate(PrintWriter errorWriter, List<ComponentHolder> volatileParents, Path zoneDir) {
		// The last element of the list is taken as owner and cast to MUDEntityTemplate; with an
		// empty list belongsTo keeps its previous value and may print as null below.
		if (!volatileParents.isEmpty())
			belongsTo = (MUDEntityTemplate) volatileParents.getLast();

		fullDialogueFile = zoneDir.resolve(file);
		// A missing file is only reported, not thrown; the path stays set, so validate will fail
		// to open it and report again.
		if (!Files.exists(fullDialogueFile)) {
			errorWriter.printf("The referenced dialog file %s of %s does not exist", fullDialogueFile, belongsTo);
			logger.log(Level.ERROR, "The referenced dialog file {0} does not exist", fullDialogueFile);

		}
	}

	//-------------------------------------------------------------------
	public void validate(PrintWriter errorWriter, MUD mud) {
		logger.log(Level.WARNING, "validate {0} from {1}", fullDialogueFile, belongsTo);
		try (FileInputStream in = new FileInputStream(fullDialogueFile.toFile())) {
			// On an IOException the error is written to errorWriter and data is left unchanged.
			data = persister.read(Dialogue.class, in);
		} catch (IOException e) {
			errorWriter.printf("Error loading %s: %s", fullDialogueFile, e.toString());
			e.printStackTrace();
		}
	}

	//-------------------------------------------------------------------
	/**
	 * @param file the file to set
	 */
	public void setFile(String file) {
		this.file = file;
	}

}
