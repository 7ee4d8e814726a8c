// Stand-in for the MUD engine: loads its plug-ins as services and a zone folder with one room.
package com.renrifen;

import com.renrifen.ecs.Component;
import com.renrifen.ecs.ComponentHolder;
import com.renrifen.ecs.ComponentSupplier;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.MUDEntityTemplate;
import com.renrifen.game.Room;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.ServiceLoader;

import lombok.Getter;

import org.prelle.simplepersist.Persister;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@Getter
public class MUD {

	@Getter
	private static MUD instance;

	private final CommandManager commandManager = new CommandManager();
	private final Web web = new Web();

	//-------------------------------------------------------------------
	public MUD() {
		instance = this;
		ServiceLoader.load(RenriFenPlugin.class).forEach(plugin -> plugin.initialize(this));
	}

	//-------------------------------------------------------------------
	/**
	 * Reads zone.xml of the folder: a room with an entity for each &lt;npc name image&gt;, whose
	 * child elements name the components of its template.
	 */
	public Room loadZone(Path zoneDir, PrintWriter errors) throws IOException {
		Persister persister = new Persister();
		Element zone = Persister.parse(Files.newInputStream(zoneDir.resolve("zone.xml")));
		Room room = new Room(zone.getAttribute("room"));
		for (Node npc = zone.getFirstChild(); npc!=null; npc = npc.getNextSibling()) {
			if (!(npc instanceof Element npcElem))
				continue;
			String image = npcElem.getAttribute("image");
			MUDEntityTemplate template = new MUDEntityTemplate(npcElem.getAttribute("name"), image.isEmpty() ? null : zoneDir.resolve(image));
			for (Node part = npc.getFirstChild(); part!=null; part = part.getNextSibling()) {
				if (!(part instanceof Element partElem))
					continue;
				Component comp = persister.read(ComponentSupplier.getComponentClass(partElem.getTagName()), partElem);
				comp.prepareAsTemplate(errors, List.<ComponentHolder>of(template), zoneDir);
				comp.validate(errors, this);
				template.addComponent(comp);
			}
			MUDEntity entity = new MUDEntity(template.getName(), template);
			template.getComponents().forEach(comp -> entity.addComponent(comp.useByReference() ? comp : comp.makeCopyFrom()));
			room.add(entity);
		}
		return room;
	}

}
