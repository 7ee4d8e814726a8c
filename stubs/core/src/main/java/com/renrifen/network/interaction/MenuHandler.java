// Stand-in for the engine's menu handler: a connection listener that tells the player when input is no option.
package com.renrifen.network.interaction;

import com.renrifen.network.ClientConnection;
import com.renrifen.network.ClientConnectionListener;

import lombok.Getter;

@Getter
public abstract class MenuHandler implements ClientConnectionListener {

	protected final ClientConnectionListener returnTo;
	protected Menu menu;
	protected Menu visualMenu;

	//-------------------------------------------------------------------
	protected MenuHandler(ClientConnectionListener returnTo, Menu menu) {
		this.returnTo = returnTo;
		this.menu = menu;
	}

	//-------------------------------------------------------------------
	@Override
	public void receivedInput(ClientConnection con, String input) {
		con.getOut().println(input+" is no option.");
	}

}
