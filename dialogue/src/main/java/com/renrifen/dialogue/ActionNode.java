package com.renrifen.dialogue;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.prelle.simplepersist.ElementList;
import org.prelle.simplepersist.ElementListUnion;

/**
 * A node whose say and emote elements are performed in document order.
 */
@Getter
public class ActionNode {

	@ElementListUnion({
		@ElementList(entry = "emote", type = EmoteDialogAction.class, inline = true),
		@ElementList(entry = "say", type = SayDialogAction.class, inline = true)
	})
	private List<DialogAction> actions = new ArrayList<>();

}
