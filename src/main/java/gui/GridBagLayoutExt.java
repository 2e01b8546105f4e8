package gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * GridBagLayout, das passende GridBagConstraints erzeugt.
 */
public class GridBagLayoutExt extends GridBagLayout {

	/**
	 * Erzeugt die Constraints fuer eine Zelle des Layouts.
	 * 
	 * @param gridx Spalte
	 * @param gridy Zeile
	 * @param gridwidth Anzahl der Spalten
	 * @param gridheight Anzahl der Zeilen
	 * @param insets Abstaende zum Rand der Zelle
	 * @param fill Fuellverhalten, z.B. GridBagConstraints.NONE
	 * @param anchor Ausrichtung in der Zelle, z.B. GridBagConstraints.EAST
	 * @return die Constraints
	 */
	public GridBagConstraints getGbc(int gridx, int gridy, int gridwidth, int gridheight, Insets insets, int fill,
			int anchor) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.insets = insets;
		gbc.fill = fill;
		gbc.anchor = anchor;
		return gbc;
	}
}
