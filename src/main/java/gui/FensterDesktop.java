package gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultDesktopManager;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Verwaltet und ermoeglicht das Oeffnen der Unterfenster (Simulation und
 * Editor)
 * 
 *
 */
public class FensterDesktop extends JFrame {
	private JDesktopPane desk = new JDesktopPane();
	private JMenuBar myMenueleiste = new JMenuBar();
	private JInternalFrame simFenster;
	private JInternalFrame editorFenster;

	/**
	 * Erzeugt das Desktop-Fenster mit den Menueintraegen, um die Unterfenster zu
	 * oeffnen
	 */
	public FensterDesktop() {
		super("JavaRobot 3");
		// Beenden von SWING-Programmen
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		desk.setDesktopManager(new DefaultDesktopManager());
		setContentPane(desk);
		setSize(1050, 700);

		// Setzen und Aktion der MenueItems
		setMenuItems();
	}

	/**
	 * Initialisiert das Menue und die darin definierten Aktionen
	 */
	private void setMenuItems() {
		JMenu menuSzenario = new JMenu("Szenario");
		myMenueleiste.add(menuSzenario);

		Action simStart = new AbstractAction("Simulation") {
			public void actionPerformed(ActionEvent e) {
				// Opens at most one simulation window at a time. isDisplayed checks membership in
				// the desktop, not whether the window is shown.
				if (!isDisplayed(simFenster)) {
					simFenster = new FensterSimulation();
					// The editor opens at 20, 20 and the simulation at 10, 10, so the two windows
					// do not cover each other exactly.
					addChild(simFenster, 10, 10);
				}
			}
		};

		Action editorStart = new AbstractAction("Spielbrett-Editor") {
			public void actionPerformed(ActionEvent e) {
				if (!isDisplayed(editorFenster)) {
					editorFenster = new FensterEditor("Spielbrett-Editor");
					addChild(editorFenster, 20, 20);
				}
			}
		};

		Action prgrBeenden = new AbstractAction("Beenden") {
			public void actionPerformed(ActionEvent e) {
				// System.exit ends the JVM anyway. Hiding and disposing first closes the frame
				// before exit.
				setVisible(false);
				dispose();
				System.exit(0);
			}
		};
		menuSzenario.add(simStart);
		menuSzenario.add(editorStart);
		menuSzenario.add(prgrBeenden);

		JMenu menuInfo = new JMenu("Info");
		myMenueleiste.add(menuInfo);
		
		Action prgrInfo = new AbstractAction("über JavaRobot 2") {
			public void actionPerformed(ActionEvent e) {
				new DialogInfo().setVisible(true);
			}
		};
		menuInfo.add(prgrInfo);
		setJMenuBar(myMenueleiste);
	}

	/**
	 * Prueft, ob die uebergebenen Unterfenster gerade sichtbar sind
	 * 
	 * @param pFrame
	 *            das zu ueberpruefende Unterfenster
	 * @return Fenster sichtbar: true; sonst: false
	 */
	private boolean isDisplayed(JInternalFrame pFrame) {
		// Compares by reference. A field that is still null never matches, so the first click
		// always creates the window.
		boolean displayed = false;
		for (JInternalFrame f : desk.getAllFrames()) {
			if (f == pFrame) {
				displayed = true;
				break;
			}
		}
		return displayed;
	}

	/**
	 * Fügt das übergebene Unterfenster in das Programm ein
	 * 
	 * @param child
	 *            hinzuzufuegendes Unterfenster
	 * @param x
	 *            X-Position, an der das Fenster hinzugefuegt wird
	 * @param y
	 *            Y-Position, an der das Fenster hinzugefuegt wird
	 */
	public void addChild(JInternalFrame child, int x, int y) {
		child.setLocation(x, y);
		// Set here so that every child added through addChild is disposed when it is closed.
		child.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		desk.add(child);
		// Made visible after being added, because a JInternalFrame starts invisible.
		child.setVisible(true);
	}
}
