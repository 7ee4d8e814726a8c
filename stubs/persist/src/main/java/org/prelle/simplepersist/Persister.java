// Stand-in for the persistence library's Persister: reads annotated classes from XML with the JDK's DOM parser.
package org.prelle.simplepersist;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class Persister {

	//-------------------------------------------------------------------
	public <T> T read(Class<T> cls, InputStream in) throws IOException {
		Element elem = parse(in);
		Root root = cls.getAnnotation(Root.class);
		if (root!=null && !root.name().equals(elem.getTagName()))
			throw new IOException("Expected <"+root.name()+"> but found <"+elem.getTagName()+">");
		return read(cls, elem);
	}

	//-------------------------------------------------------------------
	public static Element parse(InputStream in) throws IOException {
		try (in) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	//-------------------------------------------------------------------
	/**
	 * Fills the annotated fields of a new instance, those of its superclasses too, from the element.
	 */
	public <T> T read(Class<T> cls, Element elem) throws IOException {
		try {
			Constructor<T> cons = cls.getDeclaredConstructor();
			cons.setAccessible(true);
			T obj = cons.newInstance();
			for (Class<?> c = cls; c!=null; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields())
					if (field.getAnnotations().length>0)
						readField(obj, field, elem);
			}
			return obj;
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new IOException("<"+elem.getTagName()+">: "+e, e);
		}
	}

	//-------------------------------------------------------------------
	private void readField(Object obj, Field field, Element elem) throws IOException, ReflectiveOperationException {
		field.setAccessible(true);
		String name = field.getName();
		Attribute attr = field.getAnnotation(Attribute.class);
		org.prelle.simplepersist.Element child = field.getAnnotation(org.prelle.simplepersist.Element.class);
		ElementListUnion union = field.getAnnotation(ElementListUnion.class);
		ElementList[] lists = (union!=null) ? union.value() : new ElementList[] {field.getAnnotation(ElementList.class)};
		if (attr!=null) {
			name = attr.name().isEmpty() ? name : attr.name();
			if (elem.hasAttribute(name))
				field.set(obj, value(field.getType(), elem.getAttribute(name)));
			else if (attr.required())
				throw new IOException("<"+elem.getTagName()+"> lacks the required attribute "+name);
		} else if (field.isAnnotationPresent(CData.class)) {
			field.set(obj, elem.getTextContent().strip());
		} else if (child!=null) {
			Element childElem = child(elem, child.name().isEmpty() ? name : child.name());
			if (childElem!=null)
				field.set(obj, read(field.getType(), childElem));
		} else if (lists[0]!=null) {
			Element parent = lists[0].inline() ? elem : child(elem, name);
			if (parent==null)
				return;
			List<Object> list = new ArrayList<>();
			for (Node node = parent.getFirstChild(); node!=null; node = node.getNextSibling())
				for (ElementList entry : lists)
					if (node instanceof Element entryElem && entryElem.getTagName().equals(entry.entry()))
						list.add(read(entry.type(), entryElem));
			if (!lists[0].inline() || !list.isEmpty())
				field.set(obj, list);
		}
	}

	//-------------------------------------------------------------------
	private static Element child(Element parent, String name) {
		for (Node node = parent.getFirstChild(); node!=null; node = node.getNextSibling())
			if (node instanceof Element elem && elem.getTagName().equals(name))
				return elem;
		return null;
	}

	//-------------------------------------------------------------------
	private static Object value(Class<?> type, String text) {
		if (type==boolean.class)
			return Boolean.parseBoolean(text);
		if (type==int.class)
			return Integer.parseInt(text);
		return text;
	}

}
