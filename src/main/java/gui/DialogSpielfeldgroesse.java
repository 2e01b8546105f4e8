/*
 * Asks for a board width and height in two text fields and hands them back as a Dimension. The
 * Anlegen button parses both fields into the breite and hoehe fields and closes the dialog only
 * when both are positive. Abbrechen closes without touching these fields. showDialog makes the
 * dialog visible and then reads whatever breite and hoehe hold at that moment.
 */
package gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ueber diesen Dialog koennen Spielfeldgroessen angegeben werden
 * 
 *
 */
public class DialogSpielfeldgroesse extends JDialog {
	/**
	 * Both stay 0 until Anlegen parses a value, so a result of 0 means no value was parsed.
	 */
	private int breite = 0;
	private int hoehe = 0;

	private Container myContentPane = new Container();
	private GridBagLayoutExt gblFenster = new GridBagLayoutExt();

	/**
	 * Verwaltet den Inhalt der JPanels {@code pnlInhalt}
	 */
	private JPanel pnlInhalt = new JPanel();
	private GridBagLayoutExt gblInhalt = new GridBagLayoutExt();
	private JTextField txtBreite;
	private JTextField txtHoehe;
	private JPanel pnlCmd = new JPanel();
	private JButton cmdAnlegen = new JButton("Anlegen");
	private JButton cmdAbbrechen = new JButton("Abbrechen");

	/**
	 * Initialisiert das Fenster, gibt den Titel vor, verwaltet das Layout
	 * vollstaendig und listet alle Bestandteile auf
	 */
	public DialogSpielfeldgroesse() {
		setTitle("Spielfeldgröße");
		pnlInhalt.setLayout(gblInhalt);
		txtBreite = new JTextField();
		txtBreite.setHorizontalAlignment(JTextField.CENTER);
		txtBreite.setColumns(3);
		txtHoehe = new JTextField();
		txtHoehe.setHorizontalAlignment(JTextField.CENTER);
		txtHoehe.setColumns(3);

		GridBagConstraints gbc;
		gbc = gblInhalt.getGbc(0, 0, 1, 1, new Insets(5, 5, 5, 5), 0, GridBagConstraints.EAST);
		pnlInhalt.add(new JLabel("Breite:"), gbc);
		gbc = gblInhalt.getGbc(1, 0, 1, 1, new Insets(5, 5, 5, 5), 0, GridBagConstraints.CENTER);
		pnlInhalt.add(txtBreite, gbc);
		gbc = gblInhalt.getGbc(2, 0, 1, 1, new Insets(5, 0, 5, 5), 0, GridBagConstraints.WEST);
		pnlInhalt.add(new JLabel("Felder"), gbc);
		gbc = gblInhalt.getGbc(0, 1, 1, 1, new Insets(5, 5, 5, 5), 0, GridBagConstraints.EAST);
		pnlInhalt.add(new JLabel("Höhe:"), gbc);
		gbc = gblInhalt.getGbc(1, 1, 1, 1, new Insets(5, 5, 5, 5), 0, GridBagConstraints.CENTER);
		pnlInhalt.add(txtHoehe, gbc);
		gbc = gblInhalt.getGbc(2, 1, 1, 1, new Insets(5, 0, 5, 5), 0, GridBagConstraints.WEST);
		pnlInhalt.add(new JLabel("Felder"), gbc);

		pnlCmd.setLayout(new FlowLayout());
		pnlCmd.add(cmdAnlegen);
		pnlCmd.add(cmdAbbrechen);

		// Setzen des defaultButtons
		getRootPane().setDefaultButton(cmdAnlegen);

		cmdAnlegen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Width is stored before height is parsed. With "12" and "abc", breite becomes
					// 12, the NumberFormatException is swallowed, hoehe keeps its old value and
					// the dialog stays open.
					breite = Integer.parseInt(txtBreite.getText());
					hoehe = Integer.parseInt(txtHoehe.getText());

					// Values of zero or below are stored but do not close the dialog. For example,
					// 0 and 5 leave breite 0, hoehe 5 and the dialog open.
					if (breite > 0 && hoehe > 0) {
						dispose();
					}
				} catch (Exception e1) {
				}
			}
		});

		// Cancelling keeps the last values that were parsed, so an earlier rejected attempt such
		// as 0 and 5 is still what showDialog reports.
		cmdAbbrechen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		setContentPane(myContentPane);

		myContentPane.setLayout(gblFenster);
		gbc = gblFenster.getGbc(0, 1, 1, 1, new Insets(5, 0, 5, 5), 0, GridBagConstraints.CENTER);
		myContentPane.add(pnlInhalt, gbc);
		gbc = gblFenster.getGbc(0, 2, 1, 1, new Insets(5, 5, 5, 5), 0, GridBagConstraints.CENTER);
		myContentPane.add(pnlCmd, gbc);
		pack();
	}

	/**
	 * Zeigt den Dialog zur Datenerfassung an
	 * 
	 * @return die vom Spieler angegebene Größe (Breite und Höhe)
	 */
	public Dimension showDialog() {
		// The Dimension is filled from breite and hoehe only after setVisible returns.
		setVisible(true);
		Dimension dimension = new Dimension();
		dimension.setSize(breite, hoehe);
		return dimension;
	}
}
