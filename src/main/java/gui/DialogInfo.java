/*
 * Shows a small, non-modal info dialog with the program title, a version read from a properties
 * file and contact lines. The constructor first builds the labels, then stacks them vertically
 * with blank labels as spacers. The version is looked up once, at construction.
 */
package gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Ermoeglicht die Darstellung von Informationen ueber das Programm
 * 
 *
 */
public class DialogInfo extends JDialog {
	private Container myContentPane = new Container();
	private JLabel lblProgramm;
	private JLabel lblVersion;
	private JLabel lblAutor;
	private JLabel lblSchule;
	private JLabel lblEmail;

	/**
	 * Initialisiert das Informationsdialog-Fenster, setzt Titel und Größe und
	 * fuegt die Controls hinzu
	 */
	public DialogInfo() {
		// pack at the end of the constructor resizes the dialog to the labels' preferred size, so
		// this size only holds until then.
		setSize(new Dimension(331, 174));
		setTitle("Info über JavaRobot 3");

		// The labels must exist before they are added below, because add would otherwise receive
		// null fields.
		setLabels();
		this.myContentPane.setLayout(new BoxLayout(myContentPane, BoxLayout.Y_AXIS));
		// Blank labels act as vertical gaps in the BoxLayout column, before and after the title
		// block and the contact block.
		this.myContentPane.add(new JLabel(" "));
		this.myContentPane.add(lblProgramm);
		this.myContentPane.add(lblVersion);
		this.myContentPane.add(new JLabel(" "));
		this.myContentPane.add(lblAutor);
		this.myContentPane.add(lblEmail);
		this.myContentPane.add(lblSchule);
		this.myContentPane.add(new JLabel(" "));
		setContentPane(this.myContentPane);
		pack();
	}

	/**
	 * Verwaltet die Labels des Dialogs, setzt Schriftart, Text und Anordnung
	 */
	private void setLabels() {
		// HTML text is used so the title can be underlined, with leading non-breaking spaces as
		// indentation.
		this.lblProgramm = new JLabel("<html>&nbsp&nbsp<U>JavaRobot 2</U></html>");
		this.lblVersion = new JLabel("    Version: " + ermittleVersionsdatum());
		this.lblAutor = new JLabel("    Max Mustermann");
		this.lblSchule = new JLabel("    Beispielschule Musterstadt    ");
		this.lblEmail = new JLabel("    Email: max.mustermann@schule.example");

		this.lblProgramm.setFont(new Font("SansSerif", Font.BOLD, 16));
		this.lblVersion.setFont(new Font("SansSerif", Font.BOLD, 12));
		this.lblAutor.setFont(new Font("SansSerif", Font.PLAIN, 12));
		this.lblSchule.setFont(new Font("SansSerif", Font.PLAIN, 12));
		this.lblEmail.setFont(new Font("SansSerif", Font.PLAIN, 12));

	}

	/**
	 * Ermittelt das aktuelle Versionsdatum des Programms aus der properties-Datei
	 * 
	 * @return das Versionsdatum des Programms
	 */
	private String ermittleVersionsdatum() {
		String versionsdatum = "";
		Properties properties = new Properties();
		// The path is relative to the working directory, so the file is found only when the
		// program starts from the folder that holds resources.
		try (FileInputStream eingabe = new FileInputStream("./resources/properties.txt")) {
			properties.load(eingabe);
			// If the file cannot be opened or read, the exception is printed and the version stays
			// empty.
			versionsdatum = properties.getProperty("Versionsdatum");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return versionsdatum;
	}
}
