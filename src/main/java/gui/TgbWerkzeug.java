package gui;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import welt.feld.Spielelement;

/**
 * Ein Werkzeug ist ein Button, welcher auf der Oberfläche den Zugriff auf ein Spielelement ermöglicht.
 *
 */
@SuppressWarnings("serial")
public class TgbWerkzeug extends JToggleButton {

	/**
	 * Element, welches dem Button zugeordnet ist.
	 */
	private Spielelement spielelement;

	/**
	 * Konstruktor
	 *
	 * @param spielelement das Spielelement, welches zugeordnet werden soll
	 */
	public TgbWerkzeug(Spielelement spielelement) {
		super();
		this.spielelement = spielelement;
		aktualisiereGrafik();
		// Requires a non-null spielelement, because aktualisiereGrafik and getName both
		// dereference it.
		setToolTipText(getName());
	}

	/**
	 * Liefert den Namen des Buttons.
	 *
	 * @return der Name des Buttons
	 */
	@Override
	public String getName() {
		// This overrides Component.getName, so the tooltip and any lookup by component name see
		// the element's name.
		return spielelement.getName();
	}

	/**
	 * Liefert das Element des Werkzeugs.
	 *
	 * @return das Element des Werkzeugs.
	 */
	public Spielelement getSpielelement() {
		return spielelement;
	}

	/**
	 * Aktualisiert das Icon des Feldes aus der Spielfeld-Klasse
	 */
	public void aktualisiereGrafik() {
		setIcon(new ImageIcon(spielelement.getGrafik()));
	}
}
