/*
 * Builds the editor's tool panel: a grid of nine mutually exclusive tool buttons, each holding a
 * template game element, above a value panel with a slider that is shown only for the pit and
 * stone tools. Selecting a button makes it the active tool. The slider edits that tool's template
 * depth or amount and its image. getAusgewaehltesSpielelement hands out fresh copies of the active
 * template for placing.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import utils.ImageCreator;

import welt.feld.Erdlochfeld;
import welt.feld.Mauerfeld;
import welt.feld.Spielelement;
import welt.feld.Strassenfeld;
import welt.feld.Wegfeld;
import welt.feld.Zielfeld;
import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.Markierung;
import welt.feld.erweiterung.Steine;

/**
 * Werkzeugbasis und Anzeige für die Editorprogramme
 */
public class Werkzeugleiste extends JPanel{

	/**
	 * Stays null until the first tool is selected at the end of createTgbWerkzeug; both
	 * getAusgewaehltesSpielelement and the slider listener dereference it.
	 */
	private TgbWerkzeug ausgewaehltesTgbWerkzeug = null;	//Angewähltes Werkzeug
	private JPanel pnWerkzeugleiste;						//Werkzeuge
	/**
	 * The listeners rely on these indices: 0 to 6 hide the value panel, 7 holds the Erdlochfeld
	 * and 8 the Steine whose value the slider edits.
	 */
	private TgbWerkzeug[] tgbWerkzeug = new TgbWerkzeug[9];	//Werkzeugbuttons
	/**
	 * Once getPnWerkzeugleiste adds the buttons, this keeps at most one tool selected at a time.
	 */
	private ButtonGroup werkzeuge = new ButtonGroup();		//Werkzeuggruppe
	
	private JPanel pnInfo; 							// Weitere Informationen
	private JLabel lbInfo;							// Beschreibung des Elements
	private JLabel lbInfoWert;						// Wert des Elements
	/**
	 * Positions 1 to 5 are the value itself; position 6 stands for the unknown value -1 and is
	 * shown as a question mark.
	 */
	private JScrollBar sbInfoWert;					// Slider für Tiefe bzw. Menge des Elements
	
	/**
	 * Konstruktor für Werkzeugleiste
	 * @param parent Das Mutterobjekt
	 */
	public Werkzeugleiste(FensterEditor parent){
		setSize(150, 520);
		this.setLayout(new BorderLayout());
		// The info panel, its labels and the slider are built before the buttons because the
		// button listeners use them, possibly as soon as the first tool is selected.
		this.add(getPnInfo(), BorderLayout.CENTER);
		createTgbWerkzeug();
		// Runs after createTgbWerkzeug, since it fills the grid and the group from the array,
		// which would still hold nulls before that.
		this.add(getPnWerkzeugleiste(), BorderLayout.NORTH);
	}

	/**
	 * Auszulesen welches Spielelement gerade aktiv ist
	 * @return Das aktive Spielelement
	 */
	public Spielelement getAusgewaehltesSpielelement(){
		// Returns a new element of the active tool's kind instead of the template, so later slider
		// changes to the template do not alter elements already placed; depth, amount and light or
		// dark are copied. A type not listed below, or a Kiste that is neither light nor dark,
		// comes back as the template itself. Example: with the pit tool at depth 3 the result is
		// new Erdlochfeld(3).
		Spielelement ausgewaehltesSpielelement = ausgewaehltesTgbWerkzeug.getSpielelement();
		if(ausgewaehltesSpielelement instanceof Wegfeld)
			ausgewaehltesSpielelement = new Wegfeld();
		else if(ausgewaehltesSpielelement instanceof Mauerfeld)
			ausgewaehltesSpielelement = new Mauerfeld();
		else if(ausgewaehltesSpielelement instanceof Zielfeld)
			ausgewaehltesSpielelement = new Zielfeld();
		else if(ausgewaehltesSpielelement instanceof Strassenfeld)
			ausgewaehltesSpielelement = new Strassenfeld();
		else if(ausgewaehltesSpielelement instanceof Markierung)
			ausgewaehltesSpielelement = new Markierung();
		else if(ausgewaehltesSpielelement instanceof Erdlochfeld){
			int tiefe = ((Erdlochfeld)ausgewaehltesSpielelement).getTiefe();
			ausgewaehltesSpielelement = new Erdlochfeld(tiefe);
		} else if(ausgewaehltesSpielelement instanceof Steine){
			int menge = ((Steine)ausgewaehltesSpielelement).getMenge();
			ausgewaehltesSpielelement = new Steine(menge);
		} else if(ausgewaehltesSpielelement instanceof Kiste){
			Kiste kiste = (Kiste)ausgewaehltesSpielelement;
			if(kiste.istHell())
				ausgewaehltesSpielelement = new Kiste(true);
			else if(kiste.istDunkel())
				ausgewaehltesSpielelement = new Kiste(false);
		}
		return ausgewaehltesSpielelement;
	}
	
	
	/**
	 * Erzeugen der Werkzeugknöpfe
	 */
	private void createTgbWerkzeug(){
		tgbWerkzeug[0] = new TgbWerkzeug(new Wegfeld());
		tgbWerkzeug[1] = new TgbWerkzeug(new Mauerfeld());
		tgbWerkzeug[2] = new TgbWerkzeug(new Zielfeld());
		tgbWerkzeug[3] = new TgbWerkzeug(new Strassenfeld());
		tgbWerkzeug[4] = new TgbWerkzeug(new Markierung());
		tgbWerkzeug[5] = new TgbWerkzeug(new Kiste(true));
		tgbWerkzeug[6] = new TgbWerkzeug(new Kiste(false));
		tgbWerkzeug[7] = new TgbWerkzeug(new Erdlochfeld(1));
		tgbWerkzeug[8] = new TgbWerkzeug(new Steine(1));

		
		//Listener initialisieren
		for(int i = 0; i <= 6; i++){
			// The inner loop checks every button, but only the event source that is now selected
			// becomes the active tool; deselection events change nothing.
			tgbWerkzeug[i].addItemListener(new ItemListener(){

				public void itemStateChanged(ItemEvent ev) {
					for(int i = 0; i < tgbWerkzeug.length; i++) {
						if (ev.getSource().equals(tgbWerkzeug[i]) && tgbWerkzeug[i].isSelected()) {
							ausgewaehltesTgbWerkzeug = tgbWerkzeug[i];
							// Tiefe und Menge gibt es nur fuer Erdloch und Steine.
							pnInfo.setVisible(false);
						}
					}
				}});
		} 
		
		tgbWerkzeug[7].addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent ev) {
				// Item events also fire when a button is deselected, so this check keeps the
				// button being left from claiming the tool.
				if (tgbWerkzeug[7].isSelected()) {
					// The tool is set before the slider moves, so the adjustment listener writes
					// the value back into this Erdlochfeld and not into the previously active
					// element.
					ausgewaehltesTgbWerkzeug = tgbWerkzeug[7];
					int tiefe = ((Erdlochfeld) ausgewaehltesTgbWerkzeug.getSpielelement()).getTiefe();
					// The unknown depth -1 maps to slider position 6; a depth of 4 sets position
					// 4.
					if(tiefe == -1)
						sbInfoWert.setValue(6);
					else
						sbInfoWert.setValue(tiefe);
					lbInfo.setText("Tiefe:");
					pnInfo.setVisible(true);
				}	
			}});
		
		// Same flow as the pit tool, but reading and setting the stone amount.
		tgbWerkzeug[8].addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (tgbWerkzeug[8].isSelected()) {
					ausgewaehltesTgbWerkzeug = tgbWerkzeug[8];
					int menge = ((Steine) ausgewaehltesTgbWerkzeug.getSpielelement()).getMenge();
					if(menge == -1)
						sbInfoWert.setValue(6);
					else
						sbInfoWert.setValue(menge);
					lbInfo.setText("Menge:");
					pnInfo.setVisible(true);
				}
				
			}
		});
		
		//Zuerst wird das Wegfeld-Werkzeug ausgewählt
		tgbWerkzeug[0].setSelected(true);
	}
	
	/**
	 * Panel für die Werkzeugübersicht
	 * @return Das Panel
	 */
	private JPanel getPnWerkzeugleiste() {
		if (pnWerkzeugleiste == null) {
			pnWerkzeugleiste = new JPanel();
			pnWerkzeugleiste.setSize(120, 300);
			// Five rows by two columns give ten cells for the nine buttons.
			pnWerkzeugleiste.setLayout(new GridLayout(5, 2));
			for (int i = 0; i < tgbWerkzeug.length; i++) {
				pnWerkzeugleiste.add(tgbWerkzeug[i]);
				werkzeuge.add(tgbWerkzeug[i]);
			}
		}
		return pnWerkzeugleiste;
	}

	/**
	 * Anzeige von weiteren Informationen zum ausgewählten Element
	 * @return Das Panel
	 */
	private JPanel getPnInfo() {
		if (pnInfo == null) {
			lbInfoWert = new JLabel();
			lbInfoWert.setBounds(new Rectangle(82, 4, 35, 22));
			lbInfoWert.setText("1");
			lbInfo = new JLabel();
			lbInfo.setBounds(new Rectangle(5, 4, 69, 22));
			lbInfo.setText("?Info?");
			pnInfo = new JPanel();
			pnInfo.setBounds(new Rectangle(10, 476, 120, 61));
			// With no layout manager, the labels and the slider keep the bounds set on them.
			pnInfo.setLayout(null);
			// Hidden until the pit or stone tool is selected.
			pnInfo.setVisible(false);
			pnInfo.add(lbInfo, null);
			pnInfo.add(lbInfoWert, null);
			pnInfo.add(getSbInfoWert(), null);
		}
		return pnInfo;
	}

	/**
	 * Anzeige für die Tiefe bzw. Menge der Elemente
	 * @return ScrollBar
	 */
	private JScrollBar getSbInfoWert() {
		int min = 1;
		int max = 6;
		if (sbInfoWert == null) {
			sbInfoWert = new JScrollBar();
			sbInfoWert.setVisibleAmount(min);
			// With an extent of 1 a scrollbar's largest value is maximum minus extent, so values
			// run from 1 to 6 + 1 - 1 = 6.
			sbInfoWert.setMaximum(max + sbInfoWert.getVisibleAmount());
			sbInfoWert.setMinimum(min);
			sbInfoWert.setBlockIncrement(1);
			sbInfoWert.setBounds(new Rectangle(5, 30, 112, 22));
			sbInfoWert.setOrientation(JScrollBar.HORIZONTAL);
			sbInfoWert.addAdjustmentListener(new AdjustmentListener(){

				public void adjustmentValueChanged(AdjustmentEvent e) {
					int value = sbInfoWert.getValue();
					Spielelement spielelement = ausgewaehltesTgbWerkzeug.getSpielelement();
					// Position 6 becomes -1 before it is stored; ImageCreator maps -1 to its last,
					// unknown image and a value from 1 to 5 to the image at index value minus 1.
					if(value < 6)
						lbInfoWert.setText(Integer.toString(value));
					else if (value == 6){
						lbInfoWert.setText("?");
						value = -1;
					}
					// The template's value and image are changed in place; copies already returned
					// by getAusgewaehltesSpielelement keep their own values.
					if(spielelement instanceof Erdlochfeld){
						((Erdlochfeld) spielelement).setTiefe(value);
						spielelement.setGrafik(ImageCreator.getErdloch(value));
						ausgewaehltesTgbWerkzeug.aktualisiereGrafik();
					} else if (spielelement instanceof Steine) {
						Steine steine = ((Steine) spielelement);
						steine.setMenge(value);
						spielelement.setGrafik(ImageCreator.getSteine(value));
						ausgewaehltesTgbWerkzeug.aktualisiereGrafik();
					}
				}});
		}
		return sbInfoWert;
	}
	
}
