// The example host: starts the stand-in MUD, loads the zone and feeds each console line to the player's connection.
package com.renrifen.example;

import com.renrifen.MUD;
import com.renrifen.network.ClientConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Path;

public class Main {

	//-------------------------------------------------------------------
	public static void main(String[] args) throws IOException {
		MUD mud = new MUD();
		ClientConnection con = new ClientConnection("Bob", mud.loadZone(Path.of(args[0]), new PrintWriter(System.err, true)), System.out);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(con::receive);
	}

}
