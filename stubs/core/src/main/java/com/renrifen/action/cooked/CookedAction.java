// Stand-in for the engine's cooked action: what its observers see when an actor performs it.
package com.renrifen.action.cooked;

import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

public interface CookedAction {

	String describe(MUDEntity actor, Context context);

}
