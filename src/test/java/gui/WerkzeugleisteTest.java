/*
 * Builds the editor window and finds its toolbar and value slider by walking the component tree.
 * It then selects tools by name and puts each selected element on a 4x1 board. The final JSON
 * shows which placements took effect, and that a later slider change does not reach an element
 * already placed.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollBar;

import org.junit.jupiter.api.Test;

import welt.Spielbrett;

class WerkzeugleisteTest {

	/**
	 * Depth-first search: a matching container is added before its own matching children, so
	 * get(0) is the first match in component order.
	 */
	private static <T> List<T> finde(Container container, Class<T> typ) {
		List<T> gefunden = new ArrayList<T>();
		for (Component komponente : container.getComponents()) {
			if (typ.isInstance(komponente)) {
				gefunden.add(typ.cast(komponente));
			}
			if (komponente instanceof Container) {
				gefunden.addAll(finde((Container) komponente, typ));
			}
		}
		return gefunden;
	}

	private static void waehle(Werkzeugleiste leiste, String name) {
		for (TgbWerkzeug werkzeug : finde(leiste, TgbWerkzeug.class)) {
			// Selects every tool with this name; a name that matches no tool changes nothing.
			if (werkzeug.getName().equals(name)) {
				werkzeug.setSelected(true);
			}
		}
	}

	@Test
	void werkzeugeSetzenIhrElementAufsSpielbrett() throws ClassNotFoundException {
		Class.forName("utils.ImageCreator");
		Werkzeugleiste leiste = finde(new FensterEditor("Spielbrett-Editor"), Werkzeugleiste.class).get(0);
		JScrollBar regler = finde(leiste, JScrollBar.class).get(0);
		Spielbrett brett = new Spielbrett(4, 1);

		waehle(leiste, "Mauer");
		brett.setzeFeld(1, 1, leiste.getAusgewaehltesSpielelement());
		// Eine Kiste landet nur auf einem Lagerplatz, eine Markierung auf jedem Feld.
		waehle(leiste, "Kiste (hell)");
		// The expected JSON shows the crate ignored on the wall at (1,1) but placed on the plain
		// field at (2,1).
		brett.setzeFeld(1, 1, leiste.getAusgewaehltesSpielelement());
		brett.setzeFeld(2, 1, leiste.getAusgewaehltesSpielelement());
		waehle(leiste, "Markierung");
		brett.setzeFeld(1, 1, leiste.getAusgewaehltesSpielelement());
		waehle(leiste, "Erdloch");
		regler.setValue(3);
		brett.setzeFeld(3, 1, leiste.getAusgewaehltesSpielelement());
		// Der Regler aendert nur das Werkzeug, nicht das schon gesetzte Erdloch.
		regler.setValue(5);
		waehle(leiste, "Steine");
		// Per the expected JSON, slider value 6 gives the stones an amount of -1.
		regler.setValue(6);
		brett.setzeFeld(4, 1, leiste.getAusgewaehltesSpielelement());

		assertEquals(JsonParser.parseString("{'breite':4,'hoehe':1,'felder':[{'class':'Mauerfeld','markierung':true},"
				+ "{'class':'Wegfeld','kiste':true},{'class':'Erdlochfeld','tiefe':3},{'class':'Wegfeld','steine':-1}]}"),
				brett.createJson());
	}
}
