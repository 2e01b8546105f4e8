/*
 * Round-trips a 4x2 board holding every field kind and extension through SpielbrettDao and
 * compares the board's JSON before and after. Loading with true must reproduce it exactly. Loading
 * with false must turn the unknown value -1 into a hole depth or stone amount from 1 to 5, and
 * must keep the marking.
 */
package dataaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import welt.Spielbrett;
import welt.feld.Erdlochfeld;
import welt.feld.Mauerfeld;
import welt.feld.Strassenfeld;
import welt.feld.Zielfeld;
import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.Markierung;
import welt.feld.erweiterung.Steine;

class SpielbrettDaoTest {

	@TempDir
	Path ordner;

	@Test
	void speichernUndLadenBehaeltJedesFeld() throws ClassNotFoundException {
		// Initializes utils.ImageCreator so that its static setup has run before the first field
		// is built.
		Class.forName("utils.ImageCreator");
		Spielbrett brett = new Spielbrett(4, 2);
		brett.setzeFeld(1, 1, new Mauerfeld());
		brett.setzeFeld(2, 1, new Zielfeld());
		brett.setzeFeld(3, 1, new Strassenfeld());
		brett.setzeFeld(3, 1, new Kiste(false));
		brett.setzeFeld(4, 1, new Erdlochfeld(-1));
		brett.setzeFeld(4, 1, new Markierung());
		brett.setzeFeld(1, 2, new Steine(-1));
		brett.setzeFeld(2, 2, new Kiste(true));
		brett.setzeFeld(3, 2, new Steine(3));
		brett.setzeFeld(4, 2, new Markierung());
		String pfad = ordner.resolve("brett.sb").toString();
		SpielbrettDao dao = new SpielbrettDao();
		dao.save(brett, pfad);

		assertEquals(brett.createJson(), dao.load(pfad, true).createJson());

		// Ausserhalb des Editors wird aus einer unbekannten Tiefe oder Menge ein Wert von 1 bis 5.
		JsonArray felder = dao.load(pfad, false).createJson().getAsJsonArray("felder");
		// Fields are listed row by row, so index 3 is (4,1), the marked hole of depth -1, and
		// index 4 is (1,2), the stones with amount -1.
		JsonObject erdloch = felder.get(3).getAsJsonObject();
		int tiefe = erdloch.get("tiefe").getAsInt();
		int menge = felder.get(4).getAsJsonObject().get("steine").getAsInt();
		assertTrue(tiefe >= 1 && tiefe <= 5 && menge >= 1 && menge <= 5);
		assertTrue(erdloch.has("markierung"));
	}
}
