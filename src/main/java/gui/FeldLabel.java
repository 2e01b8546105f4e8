package gui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import welt.feld.Feld;
import welt.feld.FeldListener;
import welt.feld.Wegfeld;
import welt.feld.erweiterung.Markierung;

/**
 * Stellt die Modell-Komponente in der GUI dar.
 * 
 *
 */
public class FeldLabel extends JLabel implements FeldListener, Cloneable {
	private static final long serialVersionUID = 1L;
	/**
	 * Die Gr&ouml;&szlig;e der {@code JLabel} Elemente fuer die Modell-Komponenten.
	 */
	public static final int JLABEL_WIDTH = 50;
	private Feld feld;

	/**
	 * Erzeugt das entsprechende {@code JLabel} Element fuer das Feld
	 * 
	 * @param feld
	 */
	public FeldLabel(Feld feld) {
		setSize(JLABEL_WIDTH, JLABEL_WIDTH);
		setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		setHorizontalTextPosition(SwingConstants.LEFT);
		setVerticalAlignment(SwingConstants.TOP);
		setFeld(feld);
	}

	/**
	 * Gibt das aktuelle Feld des {@code JLabels} zurueck
	 * 
	 * @return das aktuelle Feld
	 */
	public Feld getFeld() {
		return feld;
	}

	/**
	 * Setzt das Feld des Labels
	 * 
	 * @param feld
	 */
	public void setFeld(Feld feld) {
		this.feld = feld;
		// Registers this label on every Feld it is given. A Feld set earlier stays registered,
		// since nothing here removes the listener.
		this.feld.addListener(this);
		// The icon is rebuilt immediately, so the label reflects the new Feld before any change
		// event arrives.
		setIcon(feld.createImageIconStack());
	}

	public Object clone() {
		try {
			// Shallow copy: the clone refers to the same Feld, but only the original label is
			// registered as its listener.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot be thrown, because the class implements Cloneable.
			throw new InternalError();
		}
	}

	public void feldAktualisiert() {
		setIcon(this.feld.createImageIconStack());
	}

	/**
	 * Replaces the filled hole with a Wegfeld that keeps the old marking. setFeld then listens to
	 * the new field and redraws the icon.
	 */
	public void meldeErdlochAufgefuellt() {
		// Neues Wegfeld wird erzeugt
		Markierung markierung = getFeld().getMarkierung();
		Wegfeld wegfeld = new Wegfeld();
		wegfeld.setMarkierung(markierung);
		setFeld(wegfeld);
	}

}
