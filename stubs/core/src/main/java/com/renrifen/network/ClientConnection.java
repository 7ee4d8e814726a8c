// Stand-in for the engine's client connection: it writes what the player sees as text lines to a PrintStream.
package com.renrifen.network;

import com.renrifen.MUD;
import com.renrifen.ecs.ReceivesMessages;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.Room;
import com.renrifen.network.interaction.Menu;

import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;

import lombok.Getter;

@Getter
public class ClientConnection {

	public enum Priority { IMMEDIATE }

	private final PrintStream out;
	private final MUDEntity character;
	private final Deque<ClientConnectionListener> listeners = new ArrayDeque<>();
	private boolean dialogueMode;

	//-------------------------------------------------------------------
	public ClientConnection(String playerName, Room room, PrintStream out) {
		this.out = out;
		character = new MUDEntity(playerName, null);
		character.addComponent(new ReceivesMessages(this));
		room.add(character);
		listeners.push(MUD.getInstance().getCommandManager());
	}

	//-------------------------------------------------------------------
	public void receive(String line) {
		listeners.peek().receivedInput(this, line);
	}

	//-------------------------------------------------------------------
	public void pushConnectionListener(ClientConnectionListener listener) {
		listeners.push(listener);
		listener.enter(this);
	}

	//-------------------------------------------------------------------
	public void popConnectionListener(Object result) {
		listeners.pop();
	}

	//-------------------------------------------------------------------
	public void enterDialogueMode() {
		dialogueMode = true;
		initializeInterface();
	}

	//-------------------------------------------------------------------
	public void leaveDialogueMode() {
		dialogueMode = false;
		initializeInterface();
	}

	//-------------------------------------------------------------------
	public void initializeInterface() {
		out.println(dialogueMode ? "--- In a dialogue ---" : "--- Out of dialogue ---");
	}

	//-------------------------------------------------------------------
	public void sendContextImage(URI url, byte[] data, String name, Path file) {
		out.println("[Image "+name+", "+data.length+" bytes]");
	}

	//-------------------------------------------------------------------
	public void presentDialogueTopics(Menu menu) {
		out.println("Topics:");
		printItems(menu);
	}

	//-------------------------------------------------------------------
	public Menu presentMenu(Menu menu) {
		out.println(menu.getTitle()+" - "+menu.getMessage());
		printItems(menu);
		return menu;
	}

	//-------------------------------------------------------------------
	private void printItems(Menu menu) {
		for (int i=0; i<menu.getItems().size(); i++)
			out.println("  "+(i+1)+") "+menu.getItems().get(i).getLabel());
	}

}
