/*
 * Pins the board rules that robot and editor rely on. Turning wraps across north, and positions
 * are 1-based and must lie on the board. Stone amounts and hole depths of 6 are rejected while 5
 * is the maximum, and a path field holds either one crate or one stone pile.
 */
package welt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import exception.PositionOutOfBoardException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import welt.feld.Erdlochfeld;
import welt.feld.Strassenfeld;
import welt.feld.Wegfeld;
import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.Steine;

/**
 * Die Regeln, auf denen Roboter und Editor aufbauen.
 */
class RegelnTest {

	@BeforeAll
	static void grafikenLaden() throws ClassNotFoundException {
		Class.forName("utils.ImageCreator");
	}

	@Test
	void richtungDrehtUeberNordenHinweg() {
		assertEquals(Richtung.WESTEN, Richtung.NORDEN.drehLinks());
		assertEquals(Richtung.NORDEN, Richtung.WESTEN.drehRechts());
	}

	@Test
	void positionLiegtImmerAufDemSpielbrett() throws PositionOutOfBoardException {
		Spielbrett brett = new Spielbrett(3, 2);
		// On a 3x2 board x runs from 1 to 3 and y from 1 to 2, so (0,1) and (3,3) are rejected.
		// From the corner (3,2), east leaves the board while north gives (3,1), so north lowers y.
		assertThrows(PositionOutOfBoardException.class, () -> new Position(0, 1, brett));
		assertThrows(PositionOutOfBoardException.class, () -> new Position(3, 3, brett));
		Position ecke = new Position(3, 2, brett);
		assertThrows(PositionOutOfBoardException.class, () -> ecke.ermittlePositionVoraus(Richtung.OSTEN));
		assertEquals(new Position(3, 1, brett), ecke.ermittlePositionVoraus(Richtung.NORDEN));
	}

	@Test
	void mengeUndTiefeNurImErlaubtenBereich() {
		assertThrows(IllegalArgumentException.class, () -> new Steine(6));
		assertThrows(IllegalArgumentException.class, () -> new Erdlochfeld(6));
		Steine steine = new Steine(5);
		assertTrue(steine.istMaximumErreicht());
		assertThrows(IllegalArgumentException.class, steine::eineEinheitHinzufuegen);
		Erdlochfeld unbekannt = new Erdlochfeld(-1);
		// Filling a hole of unknown depth -1 leaves the depth at -1.
		unbekannt.auffuellen();
		assertEquals(-1, unbekannt.getTiefe());
	}

	@Test
	void lagerplatzHaeltEineKisteOderEinenSteinhaufen() {
		Wegfeld weg = new Wegfeld();
		assertTrue(weg.istPlatzFuerKiste() && weg.istStrassenbauMoeglich());
		weg.ladAb(new Steine(1));
		// Once stones lie on it, the field is closed to walking, crates and road building, but it
		// still accepts more stones.
		assertFalse(weg.istBetretbar() || weg.istPlatzFuerKiste() || weg.istStrassenbauMoeglich());
		assertTrue(weg.istPlatzFuerSteine());
		weg.setPortablesElement(new Steine(5));
		assertFalse(weg.istPlatzFuerSteine());
		// Unloading onto a full pile of 5 throws nothing and leaves it at 5; loading up then takes
		// a single stone, leaving 4.
		weg.ladAb(new Steine(1));
		assertEquals(5, ((Steine) weg.getPortablesElement()).getMenge());
		assertEquals(1, ((Steine) weg.ladAuf()).getMenge());
		assertEquals(4, ((Steine) weg.getPortablesElement()).getMenge());
		weg.setPortablesElement(new Kiste(false));
		assertFalse(weg.istPlatzFuerSteine());
		assertTrue(weg.ladAuf() instanceof Kiste);
		assertTrue(weg.istBetretbar());
		assertFalse(new Strassenfeld().istStrassenbauMoeglich());
	}
}
