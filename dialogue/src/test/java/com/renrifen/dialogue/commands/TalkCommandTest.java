/*
 * Drives the talk command end to end on the example zone: each test builds a fresh MUD and a
 * connection for bob that prints into an in-memory buffer, types lines and compares the printed
 * text.
 */
package com.renrifen.dialogue.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrifen.MUD;
import com.renrifen.dialogue.Choice;
import com.renrifen.dialogue.Dialogue;
import com.renrifen.dialogue.DialogueRunner;
import com.renrifen.dialogue.IDialogueListener;
import com.renrifen.dialogue.ecs.DialogueComponent;
import com.renrifen.dialogue.handler.GenericDialogueHandler;
import com.renrifen.ecs.ComponentSupplier;
import com.renrifen.game.Room;
import com.renrifen.network.ClientConnection;
import com.renrifen.network.interaction.ActionMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TalkCommandTest {

	/**
	 * Printed when the guard's picture is sent, at the places the expected texts show.
	 */
	private static final String IMAGE = "[Image guard.png, 67 bytes]\n";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private MUD mud;
	private Room room;
	private ClientConnection con;

	//-------------------------------------------------------------------
	@BeforeEach
	void login() throws IOException {
		mud = new MUD();
		// The path is relative, so the tests must run from the dialogue module folder.
		room = mud.loadZone(Path.of("../example/zone"), new PrintWriter(System.err, true));
		// Bob joins after the NPCs, so the room lists guard, cat, bob.
		con = new ClientConnection("bob", room, new PrintStream(out, true));
	}

	//-------------------------------------------------------------------
	private String output(Runnable action) {
		out.reset();
		action.run();
		return out.toString();
	}

	//-------------------------------------------------------------------
	private String type(String line) {
		return output(() -> con.receive(line));
	}

	//-------------------------------------------------------------------
	private GenericDialogueHandler handler() {
		return (GenericDialogueHandler) con.getListeners().peek();
	}

	//-------------------------------------------------------------------
	@Test
	void thePluginRegistersItsParts() {
		assertEquals(DialogueComponent.class, ComponentSupplier.getComponentClass("dialogue"));
		// Loading the zone in login() already needed this mapping; the talk shows that the command
		// is registered too.
		assertTrue(type("talk guard").startsWith("--- In a dialogue ---"));
	}

	//-------------------------------------------------------------------
	@Test
	void talkChooseAndLeave() {
		// First contact: the greeting, the root's emote, then the root's choices as topics with
		// Quit added last.
		assertEquals("--- In a dialogue ---\n"+IMAGE+"""
				Guard says: Halt! I have not seen you before.
				Guard leans on his spear.
				Topics:
				  1) Who are you?
				  2) Tell me about the city.
				  3) Quit
				""", type("talk guard"));
		// Bob speaks the chosen line; the city node's choices are not topics, so they come as an
		// answer menu without Quit.
		assertEquals("Bob says: Tell me about the city.\n"+IMAGE+"""
				Guard says: The market is busy today.
				Your answer - Type the number of your choice.
				  1) I will go there.
				  2) Goodbye.
				""", type("2"));
		// Returning to the parent repeats the root's emote and topics but not the greeting.
		assertTrue(type("1").startsWith("Bob says: I will go there.\n"+IMAGE+"Guard leans on his spear.\nTopics:\n"));
		// Quit plays the outro, leaves dialogue mode and looks around, listing everyone but bob.
		assertEquals("Guard says: Farewell.\n--- Out of dialogue ---\nThe gatehouse. You see: guard, cat\n", type("3"));
		assertSame(mud.getCommandManager(), con.getListeners().peek());
		// Same pair again, so the later greeting.
		assertTrue(type("talk guard").contains("Guard says: You again.\n"));
	}

	//-------------------------------------------------------------------
	@Test
	void aMenuItemPickedByTheClientDecides() {
		type("talk guard");
		ActionMenuItem city = (ActionMenuItem) handler().getMenu().getItems().get(1);
		// Running item 1's callback, as a client picking from a menu would, acts like typing 2.
		assertTrue(output(() -> city.getOnActionPerform().accept(city, con)).contains("Guard says: The market is busy today."));
	}

	//-------------------------------------------------------------------
	@Test
	void outputComesFromTheActiveSpeaker() {
		type("talk guard");
		assertTrue(type("1").startsWith("Bob says: Who are you?\n"+IMAGE+"Guard says: I guard this gate.\nGuard leans on his spear.\n"));
		// The guard spoke last, so the social comes from him.
		assertEquals("Guard waves at bob.\n", output(() -> handler().social("wave", "bob")));
	}

	//-------------------------------------------------------------------
	@Test
	void participantsChangeWhileTheConversationRuns() {
		ByteArrayOutputStream heard = new ByteArrayOutputStream();
		ClientConnection alice = new ClientConnection("alice", room, new PrintStream(heard, true));
		type("talk guard");
		handler().addParticipant(alice.getCharacter());
		type("2");
		// Alice heard nothing before she was added, only the lines after.
		assertEquals("Bob says: Tell me about the city.\n"+IMAGE+"Guard says: The market is busy today.\n", heard.toString());
		handler().removeParticipant(alice.getCharacter());
		type("1");
		// Still three lines: after removal alice hears nothing.
		assertEquals(3, heard.toString().lines().count());
		// A refresh prints only the banner, not the menu.
		assertEquals("--- In a dialogue ---\n", output(() -> con.getListeners().peek().performScreenRefresh(con)));
	}

	//-------------------------------------------------------------------
	@Test
	void theRunnerOffersExtrasFirstAndQuitLast() {
		Dialogue dialogue = room.getEntities().get(0).getComponent(DialogueComponent.class).get().getData();
		Choice trade = new Choice();
		trade.setOption("Trade");
		List<List<String>> offered = new ArrayList<>();
		// A proxy that records the option labels of the list passed to any send method; every call
		// returns null.
		IDialogueListener listener = (IDialogueListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IDialogueListener.class},
				(proxy, method, args) -> method.getName().startsWith("send")
					&& offered.add(((List<?>) args[0]).stream().map(choice -> ((Choice) choice).getOption()).toList()) ? null : null);
		DialogueRunner runner = new DialogueRunner(dialogue, trade);
		// true is the first-contact flag; guard, cat and bob all take part.
		runner.start(listener, true, new ArrayList<>(room.getEntities()));
		runner.handleDecision(con.getCharacter(), dialogue.getRoot().getChoices().get(1));
		// Jumping to a node the dialogue lacks brings back the root choices, the third recorded
		// list.
		trade.setJump("nowhere");
		runner.handleDecision(con.getCharacter(), trade);
		// The extra choice comes first and Quit last on the root; the city node gets neither.
		List<String> root = List.of("Trade", "Who are you?", "Tell me about the city.", "Quit");
		assertEquals(List.of(root, List.of("I will go there.", "Goodbye."), root), offered);
	}

	//-------------------------------------------------------------------
	@Test
	void mistakesGiveALineAndNothingElse() {
		assertEquals("Talk to whom?\n", type("talk"));
		assertEquals("There is no nobody here.\n", type("talk nobody"));
		// The cat has no usable dialogue; its name comes back capitalized.
		assertEquals("Cat has nothing to say.\n", type("talk cat"));
		assertSame(mud.getCommandManager(), con.getListeners().peek());
		type("talk guard");
		// Non-numeric input prints nothing, an out-of-range number prints one line, and the
		// dialogue goes on.
		assertEquals("", type("hello"));
		assertEquals("9 is no option.\n", type("9"));
		assertTrue(type("2").contains("Guard says: The market is busy today."));
	}

}
