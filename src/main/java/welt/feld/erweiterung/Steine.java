package welt.feld.erweiterung;

import java.awt.image.BufferedImage;

public class Steine extends PortablesElement {

	public static final int MAX_MENGE = 5;

	/**
	 * Indices 0 to 4 hold the images for 1 to 5 stones; index MAX_MENGE holds the unknown-amount
	 * image.
	 */
	private static BufferedImage[] grafik = new BufferedImage[MAX_MENGE + 1];

	public static void initGrafik(BufferedImage steine1, BufferedImage steine2, BufferedImage steine3,
			BufferedImage steine4, BufferedImage steine5, BufferedImage unbekannteSteinmenge) {
		grafik[0] = steine1;
		grafik[1] = steine2;
		grafik[2] = steine3;
		grafik[3] = steine4;
		grafik[4] = steine5;
		grafik[MAX_MENGE] = unbekannteSteinmenge;
	}

	private int menge;

	public Steine() {
		setName("Steine");
		erzeugeZufaelligeMenge(); // Initialisiere mit zufälliger Menge
	}
	
	public Steine(int menge) {
		setName("Steine");
		setMenge(menge);
	}

	public int getMenge() {
		return menge;
	}

	public void setMenge(int menge) {

		// Only 1 to MAX_MENGE, -1 (unknown amount) and 0 (empty, no image) are accepted; anything
		// else throws and leaves the state unchanged.
		if (menge < 1 || menge > MAX_MENGE) {

			if (menge == -1) {

				this.menge = menge;
				setGrafik(grafik[MAX_MENGE]);

			} else if (menge == 0) {

				this.menge = menge;
				setGrafik(null);

			} else {

				throw new IllegalArgumentException("Es wurde versucht eine Menge von " + menge
						+ " Steinen zu erzeugen. Zulässig sind nur Werte von 1 bis " + MAX_MENGE + "!");

			}

		} else {

			this.menge = menge;
			// Amount n uses index n-1, e.g. 3 stones use grafik[2].
			setGrafik(grafik[menge - 1]);

		}

	}

	/**
	 * Erzeugt zufällige Menge an Steinen. Es sind nur Werte zwischen 1 und 5
	 * zulässig als minimum und maximum Wert (inklusive der Grenzen).
	 */
	private void erzeugeZufaelligeMenge() {
		// Math.random() is below 1, so the result is 1 to MAX_MENGE, e.g. 0.99*5 = 4.95, cast to
		// 4, plus 1 gives 5.
		setMenge((int) (Math.random() * MAX_MENGE) + 1);
	}

	/**
	 * Entfernt eine Steineeinheit.
	 */
	public void eineEinheitEntfernen() {
		// 1 becomes 0 (empty), 0 becomes -1 (unknown amount), and -1 throws.
		setMenge(menge - 1);
	}

	/**
	 * Fügt eine Steineeinheit hinzu.
	 * Es sind nur Werte bis maximal 5 als Steinemenge zulässig.
	 */
	public void eineEinheitHinzufuegen() {
		// An unknown amount (-1) turns into 0 here.
		if (menge < MAX_MENGE) {
			setMenge(menge + 1);
		} else {
			throw new IllegalArgumentException("Die Steine haben bereits die maximale Menge von " + MAX_MENGE + " erreicht. Es kann nichts mehr hinzugefügt werden!");
		}
	}

	/**
	 * Ermittelt die Menge an Steinen.
	 *  
	 * @return Menge an Steinen
	 */
	public int ermittleMenge() {
		return getMenge();
	}
	
	/**
	 * Bestimmt ob MAX_MENGE an Steinen erreicht ist oder nicht.
	 * 
	 * @return <b>True</b> wenn die Steinmenge bereits MAX_MENGE erreicht hat. <br>
	 * 			<b>False</b> wenn die Steinmenge nicht MAX_MENGE an Steinen erreicht hat.
	 */
	public boolean istMaximumErreicht() {
		boolean maxErreicht = false;
		if (menge == MAX_MENGE) {
			maxErreicht = true;	
		}
		return maxErreicht;
	}
	
	/**
	 * Bestimmt ob Minimum an Steinen erreicht ist oder nicht.
	 * 
	 * @return <b>True</b> wenn die Steinmenge bereits 1 erreicht hat. <br>
	 * 			<b>False</b> wenn die Steinmenge nicht 1 erreicht hat.
	 */
	public boolean istMinimumErreicht() {
		boolean minErreicht = false;
		if (menge == 1) {
			minErreicht = true;
		}
		return minErreicht;
	}
}
