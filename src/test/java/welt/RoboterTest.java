/*
 * Drives a robot at speed 4 over small boards of plain path fields and checks its moves, loading,
 * marking, road building and sensors through the JSON of single fields. The robot starts facing
 * east, as the first test shows. Failed checks surface as HeadlessException, so assertThrows marks
 * each call the robot rejects. The last test shows that rejected calls leave color and speed
 * unchanged and that a second start is rejected.
 */
package welt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.HeadlessException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import welt.feld.Erdlochfeld;
import welt.feld.Mauerfeld;
import welt.feld.Zielfeld;
import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.Steine;

/**
 * Der Roboter auf einem Spielbrett aus Wegfeldern. Ohne Bildschirm wirft jede Fehlermeldung des
 * Roboters eine HeadlessException, bevor System.exit erreicht wird.
 */
class RoboterTest {

	@BeforeAll
	static void grafikenLaden() throws ClassNotFoundException {
		Class.forName("utils.ImageCreator");
	}

	private static Roboter robi(Spielbrett brett, int x, int y) {
		Roboter robi = new Roboter();
		robi.setGeschwindigkeit(4);
		robi.starteAufFeld(x, y, brett);
		return robi;
	}

	private static JsonElement feld(Spielbrett brett, int x, int y) {
		return brett.getFeldLabel(x, y).getFeld().createJsonObject();
	}

	private static JsonElement json(String text) {
		return JsonParser.parseString(text);
	}

	@Test
	void gehtVorwaertsUndDreht() {
		// From (1,1) facing east: forward to (2,1), a right turn to south, forward to (2,2), then
		// a left turn back to east.
		Roboter robi = robi(new Spielbrett(3, 3), 1, 1);
		robi.gehVorwaerts();
		robi.drehRechts();
		assertEquals(Richtung.SUEDEN, robi.getRichtung());
		robi.gehVorwaerts();
		robi.drehLinks();
		assertEquals(Richtung.OSTEN, robi.getRichtung());
		assertEquals(2, robi.getPosition().getX());
		assertEquals(2, robi.getPosition().getY());
	}

	@Test
	void letzterAbgeladenerSteinBleibtEinStein() {
		Spielbrett brett = new Spielbrett(3, 3);
		brett.setzeFeld(2, 1, new Steine(1));
		Roboter robi = robi(brett, 1, 1);
		// Facing east, the robot picks up the single stone at (2,1), turns south and drops it on
		// (1,2).
		robi.ladAuf();
		robi.drehRechts();
		robi.ladAb();
		assertEquals(json("{'class':'Wegfeld','steine':1}"), feld(brett, 1, 2));
		// Der Roboter hat nichts mehr geladen.
		assertThrows(HeadlessException.class, robi::ladAb);
		robi.ladAuf();
		assertEquals(json("{'class':'Wegfeld'}"), feld(brett, 1, 2));
	}

	@Test
	void laedtKisteUndSteineUndFuelltErdloch() {
		Spielbrett brett = new Spielbrett(3, 3);
		brett.setzeFeld(3, 2, new Kiste(true));
		brett.setzeFeld(1, 2, new Steine(2));
		Erdlochfeld erdloch = new Erdlochfeld(1);
		erdloch.markieren();
		brett.setzeFeld(2, 3, erdloch);
		Roboter robi = robi(brett, 2, 2);
		// From (2,2) facing east, the crate comes from (3,2) and goes north to (2,1). Both stones
		// come from the west at (1,2), then, facing south, go to the marked hole of depth 1 at
		// (2,3).
		robi.ladAuf();
		robi.drehLinks();
		robi.ladAb();
		robi.drehLinks();
		robi.ladAuf();
		robi.ladAuf();
		robi.drehLinks();
		// Der erste Stein fuellt das Erdloch, der zweite liegt danach auf dem neuen Wegfeld.
		robi.ladAb();
		// Filling keeps the marking, so (2,3) ends as a marked path field carrying one stone.
		robi.ladAb();
		assertEquals(json("{'class':'Wegfeld'}"), feld(brett, 3, 2));
		assertEquals(json("{'class':'Wegfeld','kiste':true}"), feld(brett, 2, 1));
		assertEquals(json("{'class':'Wegfeld'}"), feld(brett, 1, 2));
		assertEquals(json("{'class':'Wegfeld','markierung':true,'steine':1}"), feld(brett, 2, 3));
	}

	@Test
	void markiertBautStrasseUndErreichtZiel() {
		Spielbrett brett = new Spielbrett(3, 1);
		brett.setzeFeld(3, 1, new Zielfeld());
		Roboter robi = robi(brett, 1, 1);
		robi.markiereFeldVoraus();
		assertEquals(json("{'class':'Wegfeld','markierung':true}"), feld(brett, 2, 1));
		robi.entferneMarkierungVoraus();
		robi.bauStrasse();
		assertEquals(json("{'class':'Strassenfeld'}"), feld(brett, 2, 1));
		// The goal at (3,1) counts only once the robot stands on it, after two steps east.
		assertFalse(robi.istZielfeldErreicht());
		robi.gehVorwaerts();
		robi.gehVorwaerts();
		assertTrue(robi.istZielfeldErreicht());
	}

	@Test
	void sensorenMeldenDasFeldInIhrerRichtung() {
		Spielbrett brett = new Spielbrett(3, 2);
		brett.setzeFeld(3, 1, new Mauerfeld());
		brett.setzeFeld(2, 2, new Steine(3));
		Roboter robi = robi(brett, 2, 1);
		// Robot at (2,1) facing east: front sees the wall at (3,1), right looks south at the
		// stones on (2,2), and left looks north off the board.
		assertFalse(robi.getSensorFront().istWegFrei());
		assertTrue(robi.getSensorRechts().istSteinhaufenVoraus());
		assertFalse(robi.getSensorFront().istSteinhaufenVoraus());
		// Links, im Norden, liegt kein Feld mehr.
		assertFalse(robi.getSensorLinks().istWegFrei());
		robi.drehRechts();
		// Facing south, right now means west to the free field (1,1), and left means east to the
		// wall.
		assertTrue(robi.getSensorRechts().istWegFrei());
		assertFalse(robi.getSensorLinks().istWegFrei());
	}

	@Test
	void pruefungenHaltenDenRoboterAn() {
		Spielbrett brett = new Spielbrett(2, 1);
		brett.setzeFeld(2, 1, new Mauerfeld());
		Roboter robi = robi(brett, 1, 1);
		assertThrows(HeadlessException.class, () -> robi.starteAufFeld(1, 1, brett));
		assertThrows(HeadlessException.class, () -> robi.setFarbe("gruen"));
		assertThrows(HeadlessException.class, () -> robi.setGeschwindigkeit(5));
		assertThrows(HeadlessException.class, () -> new Roboter().setGeschwindigkeit(0));
		assertEquals("weiss", robi.getFarbe());
		assertEquals(4, robi.getGeschwindigkeit());
		// Stepping into the wall at (2,1) throws and leaves the robot destroyed.
		assertThrows(HeadlessException.class, robi::gehVorwaerts);
		assertTrue(robi.istZerstoert());
		brett.stoppeRobiBrenntThread();

		Spielbrett einFeld = new Spielbrett(1, 1);
		Roboter amRand = robi(einFeld, 1, 1);
		// On a 1x1 board any step leaves the board, which also destroys the robot.
		assertThrows(HeadlessException.class, amRand::gehVorwaerts);
		assertTrue(amRand.istZerstoert());
		einFeld.stoppeRobiBrenntThread();
	}
}
