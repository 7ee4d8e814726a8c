// Stand-in for the engine's command: a typed line whose first word is its name.
package com.renrifen;

import com.renrifen.game.MUDEntity;

public interface Command {

	String getName();

	void execute(MUDEntity actor, String arguments);

}
