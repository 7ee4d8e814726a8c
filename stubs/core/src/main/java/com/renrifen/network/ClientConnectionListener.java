// Stand-in for the engine's connection listener: it gets the lines a player types.
package com.renrifen.network;

public interface ClientConnectionListener {

	default void enter(ClientConnection con) {}

	void receivedInput(ClientConnection con, String input);

	default void performScreenRefresh(ClientConnection con) {}

}
