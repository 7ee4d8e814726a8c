// Stand-in for the engine's room: its name and the entities in it.
package com.renrifen.game;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class Room {

	private final String name;
	private final List<MUDEntity> entities = new ArrayList<>();

	//-------------------------------------------------------------------
	public void add(MUDEntity entity) {
		entities.add(entity);
		entity.setRoom(this);
	}

}
