// Stand-in for the engine's entity template: its name, picture and components.
package com.renrifen.game;

import com.renrifen.ecs.ComponentHolder;

import java.nio.file.Path;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@RequiredArgsConstructor
@ToString(of = "name")
public class MUDEntityTemplate extends ComponentHolder {

	private final String name;
	private final Path imageFile;

}
