package utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import welt.feld.Erdlochfeld;
import welt.feld.Mauerfeld;
import welt.feld.Strassenfeld;
import welt.feld.Wegfeld;
import welt.feld.Zielfeld;
import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.Markierung;
import welt.feld.erweiterung.Steine;
import welt.feld.erweiterung.UnbekannteSteinmenge;

/**
 * Klasse zur Erstellung und Wiederverwertung von Spielelement-Grafiken
 */
public class ImageCreator {

	/**
	 * Bilder für Werkzeug und Wertänderungen
	 */
	private static BufferedImage radiergummi;
	private static BufferedImage weg;
	private static BufferedImage strasse;
	private static BufferedImage mauer;
	private static BufferedImage kiste_hell;
	private static BufferedImage kiste_dunkel;
	private static BufferedImage ziel;
	private static BufferedImage[] erdloch = new BufferedImage[6];
	private static BufferedImage[] steine = new BufferedImage[6];
	private static BufferedImage markierung;
	private static BufferedImage sensor;

	/**
	 * Statischer Block für das Laden der Grafiken
	 */
	static {
		// The paths are relative to the working directory. If one file cannot be read, the stack
		// trace is printed and every later image stays null. All initGrafik bindings are skipped
		// as well.
		try {
			weg = createBufferedImage("./resources/img/Weg.gif");
			strasse = createBufferedImage("./resources/img/Strasse.gif");
			kiste_hell = createBufferedImage("./resources/img/Kisten/Kiste_hell.png");
			kiste_dunkel = createBufferedImage("./resources/img/Kisten/Kiste_dunkel.png");
			mauer = createBufferedImage("./resources/img/Mauer.gif");
			ziel = createBufferedImage("./resources/img/Ziel.gif");
			// Indices 0 to 4 hold depths 1 to 5. Index 5 holds the image for an unknown value.
			erdloch[0] = createBufferedImage("./resources/img/Erdloch/Erdloch1.png");
			erdloch[1] = createBufferedImage("./resources/img/Erdloch/Erdloch2.png");
			erdloch[2] = createBufferedImage("./resources/img/Erdloch/Erdloch3.png");
			erdloch[3] = createBufferedImage("./resources/img/Erdloch/Erdloch4.png");
			erdloch[4] = createBufferedImage("./resources/img/Erdloch/Erdloch5.png");
			erdloch[5] = createBufferedImage("./resources/img/Erdloch/ErdlochX.png");
			steine[0] = createBufferedImage("./resources/img/Steine/Steine1.png");
			steine[1] = createBufferedImage("./resources/img/Steine/Steine2.png");
			steine[2] = createBufferedImage("./resources/img/Steine/Steine3.png");
			steine[3] = createBufferedImage("./resources/img/Steine/Steine4.png");
			steine[4] = createBufferedImage("./resources/img/Steine/Steine5.png");
			steine[5] = createBufferedImage("./resources/img/Steine/SteineX.png");
			markierung = createBufferedImage("./resources/img/Markierung.png");
			sensor = createBufferedImage("./resources/img/Sensor_Nord.png");
			//Grafiken an Klassen binden
			Wegfeld.initGrafik(weg);
			Strassenfeld.initGrafik(strasse);
			// Erdlochfeld receives only the five numbered images. Steine also receives the
			// unknown-amount image.
			Erdlochfeld.initGrafik(erdloch[0], erdloch[1], erdloch[2], erdloch[3], erdloch[4]);
			Mauerfeld.initGrafik(mauer);
			Kiste.initGrafik(kiste_hell, kiste_dunkel);
			Steine.initGrafik(steine[0], steine[1], steine[2], steine[3], steine[4], steine[5]);
			// UnbekannteSteinmenge shares the unknown-amount stones image.
			UnbekannteSteinmenge.initGrafik(steine[5]);
			Markierung.initGrafik(markierung);
			Zielfeld.initGrafik(ziel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Methode zum Auslesen der Radiergummigrafik
	 * @return Grafik
	 */
	public static BufferedImage getRadiergummi() {
		return radiergummi;
	}

	/**
	 * Methode zum Auslesen der Weggrafik
	 * @return Grafik
	 */
	public static BufferedImage getWeg() {
		return weg;
	}

	/**
	 * Methode zum Auslesen der Strassengrafik
	 * @return Grafik
	 */
	public static BufferedImage getStrasse() {
		return strasse;
	}

	/**
	 * Methode zum Auslesen der Mauergrafik
	 * @return Grafik
	 */
	public static BufferedImage getMauer() {
		return mauer;
	}

	/**
	 * Methode zum Auslesen der Grafik der hellen Kiste
	 * @return Grafik
	 */
	public static BufferedImage getKisteHell() {
		return kiste_hell;
	}

	/**
	 * Methode zum Auslesen der Grafik der dunklen Kiste
	 * @return Grafik
	 */
	public static BufferedImage getKisteDunkel() {
		return kiste_dunkel;
	}

	/**
	 * Methode zum Auslesen der Zielgrafik
	 * @return Grafik
	 */
	public static BufferedImage getZiel() {
		return ziel;
	}

	/**
	 * Methode zum Auslesen der Markierungsgrafik
	 * @return Grafik
	 */
	public static BufferedImage getMarkierung() {
		return markierung;
	}
	
	/**
	 * Methode zum Auslesen der Sensorgrafik
	 * @return Grafik
	 */
	public static BufferedImage getSensor() {
		return sensor;
	}

	/**
	 * Bestimmen der Erdlochgrafik
	 * @param tiefe Die Erdlochtiefe
	 * @return Die errechnete Grafik
	 */
	public static BufferedImage getErdloch(int tiefe) {
		BufferedImage image = null;
		// Depth 1 to 5 maps to index depth-1, so 3 gives erdloch[2]. -1 gives erdloch[5], and any
		// other value throws.
		if (tiefe >= 1 && tiefe <= Erdlochfeld.MAX_TIEFE)
			image = erdloch[tiefe-1];
		else if (tiefe == -1)
			image = erdloch[5];
		else throw new IllegalArgumentException("Als Tiefe wurde ein Wert von " + tiefe + " übergeben. Erlaubt ist jedoch lediglich eine Tiefe zwischen 1 und 5!");
		return image;
	}

	/**
	 * Bestimmen der Grafik für Steinhaufen
	 * @param menge Menge an Steinen
	 * @return Grafik
	 */
	public static BufferedImage getSteine(int menge) {
		BufferedImage image = null;
		// The mapping is the same as for getErdloch: 1 gives steine[0], -1 gives steine[5], and 0
		// or 6 throw.
		if (menge >= 1 && menge <= Steine.MAX_MENGE)
			image = steine[menge-1];
		else if (menge == -1)
			image = steine[5];
		else throw new IllegalArgumentException("Als Menge wurde ein Wert von " + menge + " übergeben. Erlaubt ist jedoch lediglich eine Menge zwischen 1 und 5!");
		return image;
	}

	
	
	/**
	 * Methode zum Erzeugen eines BufferedImage-Objekts
	 * @param filename Der Dateiname der Grafik
	 * @return Die Grafiken
	 * @throws IOException Resourcefehler
	 */
	private static BufferedImage createBufferedImage(String filename) throws IOException {
		// ImageIO.read returns null when no installed reader can decode the file. It throws
		// IOException when the file cannot be read.
		return ImageIO.read(new File(filename));
	}
}
