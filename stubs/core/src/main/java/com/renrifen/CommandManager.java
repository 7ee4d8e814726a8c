// Stand-in for the engine's command manager: the listener a connection starts with, running each typed line as a command.
package com.renrifen;

import com.renrifen.network.ClientConnection;
import com.renrifen.network.ClientConnectionListener;

import java.util.HashMap;
import java.util.Map;

public class CommandManager implements ClientConnectionListener {

	private final Map<String, Command> commands = new HashMap<>();

	//-------------------------------------------------------------------
	public void registerCommand(Command command) {
		commands.put(command.getName(), command);
	}

	//-------------------------------------------------------------------
	@Override
	public void receivedInput(ClientConnection con, String line) {
		String[] words = line.strip().split("\\s+", 2);
		Command command = commands.get(words[0]);
		if (command==null)
			con.getOut().println("Unknown command: "+words[0]);
		else
			command.execute(con.getCharacter(), (words.length>1) ? words[1] : "");
	}

}
