// Stand-in for the engine's entity: a named holder of components, made from a template, in a room.
package com.renrifen.game;

import com.renrifen.ecs.ComponentHolder;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@RequiredArgsConstructor
@ToString(of = "name")
public class MUDEntity extends ComponentHolder {

	private final String name;
	private final MUDEntityTemplate template;
	@Setter
	private Room room;

}
