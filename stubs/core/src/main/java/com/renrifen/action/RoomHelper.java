// Stand-in for the engine's room lookup.
package com.renrifen.action;

import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.Room;

public class RoomHelper {

	//-------------------------------------------------------------------
	public static Room getRoomByPosition(MUDEntity entity, Context context) {
		return entity.getRoom();
	}

}
