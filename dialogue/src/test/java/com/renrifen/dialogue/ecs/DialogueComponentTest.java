/*
 * Checks that loading a zone reads each NPC's dialogue file through its DialogueComponent, that
 * template and entity share the loaded data, and that broken files are reported while every NPC is
 * still created.
 */
package com.renrifen.dialogue.ecs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrifen.MUD;
import com.renrifen.dialogue.ActionNode;
import com.renrifen.dialogue.Choice;
import com.renrifen.dialogue.Dialogue;
import com.renrifen.dialogue.EmoteDialogAction;
import com.renrifen.dialogue.JumpableNode;
import com.renrifen.dialogue.SayDialogAction;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.Room;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialogueComponentTest {

	//-------------------------------------------------------------------
	private static String say(ActionNode node, int index) {
		// Throws ClassCastException if the action at that index is an emote.
		return ((SayDialogAction) node.getActions().get(index)).getText();
	}

	//-------------------------------------------------------------------
	@Test
	void theZoneLoadsTheDialogueFileThroughTheComponent() throws IOException {
		Room room = new MUD().loadZone(Path.of("../example/zone"), new PrintWriter(System.err, true));
		MUDEntity guard = room.getEntities().get(0);
		DialogueComponent template = guard.getTemplate().getComponent(DialogueComponent.class).get();
		DialogueComponent copy = guard.getComponent(DialogueComponent.class).get();
		assertSame(guard.getTemplate(), template.getBelongsTo());
		// The entity gets its own component object, but both point at the one Dialogue read for
		// the template.
		assertNotSame(template, copy);
		assertSame(template.getData(), copy.getData());

		Dialogue dialogue = copy.getData();
		assertEquals("Halt! I have not seen you before.", say(dialogue.getGreet().getFirstContact(), 0));
		assertEquals("You again.", say(dialogue.getGreet().getLater(), 0));
		// The root's choices are shown as a topics list, as the talk test prints them.
		assertTrue(dialogue.getRoot().isChoicesAreTopics());
		assertEquals("leans on his spear.", ((EmoteDialogAction) dialogue.getRoot().getActions().get(0)).getText());
		Choice who = dialogue.getRoot().getChoices().get(0);
		// Speaker 1 is the second participant; the talk command passes the player there, so bob
		// says this choice.
		assertEquals(1, who.getActions().get(0).getSpeaker());
		assertEquals("city", dialogue.getRoot().getChoices().get(1).getJump());
		JumpableNode city = dialogue.getNode("city");
		// Its first choice goes back to the root rather than jumping by name.
		assertTrue(city.getChoices().get(0).isReturnToParent());
		assertEquals("EXIT", city.getChoices().get(1).getJump());
		assertEquals("Farewell.", say(dialogue.getOutro(), 0));
	}

	//-------------------------------------------------------------------
	@Test
	void mistakesAreReportedAndLoadingGoesOn(@TempDir Path dir) throws IOException {
		// NPC a names a missing file, b a truncated document and c a choice without the required
		// option attribute.
		Files.writeString(dir.resolve("zone.xml"), "<zone room='Hall'><npc name='a'><dialogue file='none.xml'/></npc>"
				+"<npc name='b'><dialogue file='bad.xml'/></npc><npc name='c'><dialogue file='c.xml'/></npc></zone>");
		Files.writeString(dir.resolve("bad.xml"), "<dialogue><greet>");
		Files.writeString(dir.resolve("c.xml"), "<dialogue><root><choice jump='x'/></root></dialogue>");
		StringWriter errors = new StringWriter();
		MUD mud = new MUD();
		Room room = mud.loadZone(dir, new PrintWriter(errors));
		// All three NPCs are created despite the errors.
		assertEquals(3, room.getEntities().size());
		// Each keeps a DialogueComponent, but its data stays null after a failed load.
		room.getEntities().forEach(npc -> assertNull(npc.getComponent(DialogueComponent.class).get().getData()));
		// One message per mistake; the first names the template by its toString.
		for (String mistake : new String[] {"none.xml of MUDEntityTemplate(name=a) does not exist", "Error loading "+dir.resolve("bad.xml"), "lacks the required attribute option"})
			assertTrue(errors.toString().contains(mistake), errors.toString());

		DialogueComponent bad = room.getEntities().get(1).getTemplate().getComponent(DialogueComponent.class).get();
		Dialogue kept = new Dialogue();
		bad.setData(kept);
		// Validating again keeps data that was set by hand rather than clearing it.
		bad.validate(new PrintWriter(errors), mud);
		assertSame(kept, bad.getData());
	}

}
