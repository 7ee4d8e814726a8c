// Stand-in for the engine's menu: a title, a message and its items.
package com.renrifen.network.interaction;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@RequiredArgsConstructor
public class Menu {

	private final String title;
	@Setter
	private String message;
	private final List<MenuItem> items = new ArrayList<>();

	//-------------------------------------------------------------------
	public void add(MenuItem item) {
		items.add(item);
	}

}
