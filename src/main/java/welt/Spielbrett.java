package welt;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gui.FeldLabel;
import gui.RoboterLabel;
import gui.SensorLabel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import utils.BasicLabelUIRotator;

import welt.feld.Erdlochfeld;
import welt.feld.Feld;
import welt.feld.Lagerplatz;
import welt.feld.Spielelement;
import welt.feld.Strassenfeld;
import welt.feld.Wegfeld;
import welt.feld.Zielfeld;
import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.Markierung;
import welt.feld.erweiterung.PortablesElement;
import welt.feld.erweiterung.Steine;

/**
 * Darstellung des Spielbretts in der grafischen Oberfläche
 * 
 */
public class Spielbrett extends JPanel
{
	private Thread robiBrenntThread;
	private int breite;
	private int hoehe;
	/**
	 * Indexed as [x][y], zero-based. The public methods take 1-based coordinates and subtract 1.
	 */
	private FeldLabel[][] felder;
	private HashMap<Roboter, RoboterLabel> roboterLabels = new HashMap<Roboter, RoboterLabel>();

	public Spielbrett(int breite, int hoehe)
	{
		this.breite = breite;
		this.hoehe = hoehe;
		this.felder = new FeldLabel[breite][hoehe];
		bauSpielbrett();
	}

	public Spielbrett(int breite, int hoehe, List<Feld> felder)
	{
		int index = 0;

		this.breite = breite;
		this.hoehe = hoehe;
		this.felder = new FeldLabel[breite][hoehe];

		// setze Layout auf null und keine Notwendigkeit für LayoutManager
		this.setLayout(null);

		// Every field is 50 px square, e.g. a 10 x 8 board prefers 500 x 400 px. getFeldLabelWidth
		// and the robot label size use the same 50.
		this.setPreferredSize(new Dimension(FeldLabel.JLABEL_WIDTH * breite, FeldLabel.JLABEL_WIDTH * hoehe));

		this.setBackground(Color.green);

		// Überprüfe Eingaben
		if (felder.size() == breite * hoehe)
		{

			// Rows come outer and columns inner, so the list is read row by row: index =
			// (y-1)*breite + (x-1). With breite 4, field (2,3) is index 9. createJson writes the
			// fields in the same order, so its output can be fed back in.
			for (int y = 1; y <= hoehe; y++)
			{
				for (int x = 1; x <= breite; x++)
				{
					FeldLabel feldLabel = new FeldLabel(felder.get(index));

					// setzt die Position des Labels auf dem Spielfeld
					feldLabel.setLocation((x - 1) * FeldLabel.JLABEL_WIDTH, (y - 1) * FeldLabel.JLABEL_WIDTH);

					// Feldgrenze
					feldLabel.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));

					add(feldLabel);
					this.felder[x - 1][y - 1] = feldLabel;
					index = index + 1;
				}
			}
		}
	}

	/**
	 * Ermittelt die Breite des Spielbretts.
	 * 
	 * @return Breite des Spielbretts
	 */
	public int getBreite()
	{
		return breite;
	}

	/**
	 * Liefert das FeldLabel an der übergebenen Koordinate. Bei ungültiger Eingabe wird null zurückgegeben.
	 * 
	 * @param x Position X des FeldLabels
	 * @param y Position Y des FeldLabels
	 * @return FeldLabel an der übergebenen Position
	 */
	public FeldLabel getFeldLabel(int x, int y)
	{
		// Converts to zero-based indices. Anything outside the board gives null instead of an
		// exception.
		int posX = x - 1;
		int posY = y - 1;
		FeldLabel feldLabel = null;

		if (posX >= 0 && posX < breite && posY >= 0 && posY < hoehe)
		{
			feldLabel = felder[posX][posY];
		}
		return feldLabel;
	}

	/**
	 * Ermittelt die Höhe des Spielbretts.
	 * 
	 * @return Höhe des Spielbretts
	 */
	public int getHoehe()
	{
		return hoehe;
	}

	/**
	 * Ermittelt die Breite eines FeldLabels
	 * 
	 * @return Breite eines FeldLabels
	 */
	public int getFeldLabelWidth()
	{
		return FeldLabel.JLABEL_WIDTH;
	}

	/**
	 * Setzt ein Feld oder ein Spielelement darauf.
	 * 
	 * @param position Position des zu setzenden Elements
	 * @param spielelement Zusetzendes Element
	 */
	public void setzeFeld(Position position, Spielelement spielelement)
	{
		if (position != null)
		{
			setzeFeld(position.getX(), position.getY(), spielelement);
		}
	}

	/**
	 * Setzt ein Feld oder ein Spielelement darauf.
	 * 
	 * @param x Position X des zu setzenden Elements
	 * @param y Position Y des zu setzenden Elements
	 * @param spielelement Zusetzendes Element
	 */
	public void setzeFeld(int x, int y, Spielelement spielelement)
	{
		// Coordinates are 1-based and not range-checked here. Values outside 1..breite or 1..hoehe
		// throw ArrayIndexOutOfBoundsException.
		FeldLabel feldLabel = felder[x - 1][y - 1];

		if (spielelement instanceof Feld)
		{
			feldLabel.setFeld((Feld) spielelement);
		}
		else if (spielelement instanceof PortablesElement)
		{
			// A portable element is only placed on a Lagerplatz. On any other field it is ignored,
			// but the label is still refreshed below.
			if (feldLabel.getFeld() instanceof Lagerplatz)
			{
				((Lagerplatz) feldLabel.getFeld()).setPortablesElement((PortablesElement) spielelement);
			}
		}
		else if (spielelement instanceof Markierung)
		{
			// A Markierung marks the field whatever its type.
			feldLabel.getFeld().markieren();
		}

		feldLabel.feldAktualisiert();
		this.repaint();

	}

	/**
	 * Stoppt die Animation des brennenden Roboters.
	 */
	public void stoppeRobiBrenntThread()
	{
		if (robiBrenntThread != null)
		{
			robiBrenntThread.interrupt();
		}
	}

	// Methoden für JavaRobot

	/**
	 * Bauen einer Strasse auf dem angegebenen Feld.
	 * 
	 * @param position Position für den Strassenbau
	 * @param roboter Roboter, der baut
	 */
	public void bauStrasse(Position position, Roboter roboter)
	{
		RoboterLabel roboterLabel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Bau einer Strasse
		if (pruefePosition(position))
		{
			// Building requires the field to allow it. Any other case ends the program rather than
			// returning.
			if (istStrassenbauMoeglich(position))
			{
				this.getFeldLabel(position).setFeld(new Strassenfeld());
			}
			else
			{
				JOptionPane.showMessageDialog(this,
						"Auf dem Feld (" + position.getX() + "," + position.getY() + ") kann keine Straße gebaut werden.\n\n"
								+ "Java Robot wird nun beendet.", "Spielbrett nicht zugewiesen", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}

	/**
	 * Bewege den Roboter einen Schritt vorwärts.
	 * 
	 * @param roboter Roboter der sich bewegen soll
	 */
	public void bewegeVorwaerts(Roboter roboter)
	{
		RoboterLabel roboterLabel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Vorwärts gehen und starten
		roboterLabel.animiereGehVorwaerts();
	}

	/**
	 * Drehe den Roboter nach Links.
	 * 
	 * @param roboter Roboter der sich drehen soll
	 */
	public void drehLinks(Roboter roboter)
	{
		// Zeigt den Roboter in eine neue Richtung

		RoboterLabel roboterLabel;
		BasicLabelUIRotator labelRotator;
		int winkel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Ermittelt den LabelRotator und setze diesen fuers Roboter Label
		labelRotator = new BasicLabelUIRotator();
		roboterLabel.setUI(labelRotator);

		// Rotiert das Bild gradweise
		for (winkel = roboter.getRichtung().getWinkel() + 90; winkel > roboter.getRichtung().getWinkel(); winkel--)
		{
			// Setzt den Winkel auf das Label-UI
			labelRotator.setAngle(winkel - 90);

			// Repaint Spielbrett
			repaint();

			// Setzt die Verzögerung
			try
			{
				Thread.sleep(roboterLabel.ermittleVerzoegerung() / 90);
			}
			catch (InterruptedException ie)
			{
			}
		}
	}

	/**
	 * Drehe den Roboter nach Rechts.
	 * 
	 * @param roboter Roboter der sich drehen soll
	 */
	public void drehRechts(Roboter roboter)
	{
		// Zeigt den Roboter in eine neue Richtung
		RoboterLabel roboterLabel;
		BasicLabelUIRotator labelRotator;
		int winkel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Ermittelt den LabelRotator und setze diesen fuers Roboter Label
		labelRotator = new BasicLabelUIRotator();
		roboterLabel.setUI(labelRotator);

		// Rotiert das Bild gradweise
		for (winkel = roboter.getRichtung().getWinkel() - 90; winkel < roboter.getRichtung().getWinkel(); winkel++)
		{
			// Setzt den Winkel auf das Label-UI
			labelRotator.setAngle(winkel - 90);

			// Repaint Spielbrett
			repaint();

			// Setzt die Verzögerung
			try
			{
				Thread.sleep(roboterLabel.ermittleVerzoegerung() / 90);
			}
			catch (InterruptedException ie)
			{
			}
		}
	}

	/**
	 * Lade das übergebene PortablesElement ab.
	 * 
	 * @param position Position des abzuladenden Elements
	 * @param roboter Roboter, der das Element abladen soll
	 * @param ladung Ladung, die abgeladen werden soll
	 * @return true, wenn das Abladen erfolgreich war
	 */
	public boolean ladAb(Position position, Roboter roboter, PortablesElement ladung)
	{
		boolean abgeladen = false;
		Feld abladefeld;
		RoboterLabel roboterLabel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Lade das Item ab
		if (pruefePosition(position))
		{
			abladefeld = this.getFeldLabel(position).getFeld();

			// Prüfe ob Abladen möglich ist
			if (abladefeld instanceof Erdlochfeld)
			{
				if (ladung instanceof Steine)
				{
					// Startet die Animation
					roboterLabel.animiereZumBaggernFahren();
					roboterLabel.animiereBaggern();
					((Erdlochfeld) abladefeld).auffuellen();
					abgeladen = true;
					roboterLabel.animiereVomBaggernZurueckfahren();
				}
				else
				{
					JOptionPane.showMessageDialog(
							this,
							"Auf dem Feld (" + position.getX() + "," + position.getY() + ") ist es nicht möglich Folgendes abzuladen: "
									+ ladung.getName() + ".\n\n" + "Java Robot wird nun beendet.", "Abladen nicht möglich", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
			}
			else if (abladefeld instanceof Lagerplatz)
			{
				if ((ladung instanceof Kiste && ((Lagerplatz) abladefeld).istPlatzFuerKiste())
						|| (ladung instanceof Steine && ((Lagerplatz) abladefeld).istPlatzFuerSteine()))
				{
					// Startet die Animation
					roboterLabel.animiereZumBaggernFahren();
					roboterLabel.animiereBaggern();
					((Lagerplatz) abladefeld).ladAb(ladung);
					abgeladen = true;
					roboterLabel.animiereVomBaggernZurueckfahren();
				}
				else
				{
					JOptionPane.showMessageDialog(
							this,
							"Auf dem Feld (" + position.getX() + "," + position.getY() + ") ist nicht genügen Platz, um dort Folgendes abzuladen: "
									+ ladung.getName() + ".\n\n" + "Java Robot wird nun beendet.", "Abladen nicht möglich", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
			}
			else
			{
				JOptionPane.showMessageDialog(
						this,
						"Auf dem Feld (" + position.getX() + "," + position.getY() + ") ist nicht genügen Platz, um dort Folgendes abzuladen: "
								+ ladung.getName() + ".\n\n" + "Java Robot wird nun beendet.", "Abladen nicht möglich", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
		// When this returns, the value is always true, since every failing path exits first.
		return abgeladen;
	}

	/**
	 * Lade das übergebene PortablesElement auf.
	 * 
	 * @param position Position des aufzuladenen Elements
	 * @param roboter Roboter, der das Element aufladen soll
	 * @return aufgeladenes Element
	 */
	public PortablesElement ladAuf(Position position, Roboter roboter)
	{
		RoboterLabel roboterLabel;
		PortablesElement zuladung = null;
		Feld feld;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Lade etwas auf
		if (pruefePosition(position))
		{
			feld = this.getFeldLabel(position).getFeld();

			// Only a Lagerplatz can be loaded from. What comes back is whatever Lagerplatz.ladAuf
			// returns.
			if (feld instanceof Lagerplatz)
			{
				// Startet die Animation
				roboterLabel.animiereZumBaggernFahren();
				roboterLabel.animiereBaggern();
				zuladung = ((Lagerplatz) feld).ladAuf();
				roboterLabel.animiereVomBaggernZurueckfahren();
			}
			else
			{
				JOptionPane.showMessageDialog(this, "Vom Feld (" + position.getX() + "," + position.getY() + ") kann nichts aufgeladen werden.\n\n"
						+ "Java Robot wird nun beendet.", "Aufladen nicht möglich", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}

		return zuladung;
	}

	/**
	 * Markiere das Feld auf der angegebenen Position.
	 * 
	 * @param position Position für die Markierung
	 * @param roboter Roboter, der das Feld markieren soll
	 */
	public void markiereFeld(Position position, Roboter roboter)
	{
		RoboterLabel roboterLabel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Markiere ein Feld
		if (pruefePosition(position))
		{
			// Starte Animation
			roboterLabel.animiereZumBaggernFahren();
			roboterLabel.animiereBaggern();
			this.getFeldLabel(position).getFeld().markieren();
			roboterLabel.animiereVomBaggernZurueckfahren();
		}
	}

	/**
	 * Entferne die Markierung auf der angegebenen Position.
	 * 
	 * @param position Position für die zu entfernende Markierung
	 * @param roboter Roboter, der die Markierung entfernen soll
	 */
	public void entferneMarkierung(Position position, Roboter roboter)
	{
		RoboterLabel roboterLabel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Markierung entfernen
		if (pruefePosition(position))
		{
			// Starte Animation
			roboterLabel.animiereZumBaggernFahren();
			roboterLabel.animiereBaggern();
			this.getFeldLabel(position).getFeld().entferneMarkierung();
			roboterLabel.animiereVomBaggernZurueckfahren();
		}
	}

	/**
	 * Überprüfe, ob ein Roboter mit einem anderen Roboter kollidiert ist.
	 * 
	 * @param roboter Roboter, der überprüft werden soll
	 */
	public void pruefeKollision(Roboter roboter)
	{
		Position position;

		position = roboter.getPosition();

		for (RoboterLabel roboterLabel : roboterLabels.values())
		{
			Roboter roboter2 = roboterLabel.getRoboter();

			// Prüfe ob es sich um einen anderen Roboter handelt
			if (roboter != roboter2)
			// Prüfe ob eine Kollision Vorliegt
			if (position.hatGleicheKoordinaten(roboter2.getPosition()))
			{
				zerstoereRoboter(roboter);
				zerstoereRoboter(roboter2);
				JOptionPane.showMessageDialog(this, "Roboter kollidiert!\n\n" + "Java Robot wird nun beendet.", "Roboter kollidiert", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}

	// Methoden zur Unterstützung der Klassendarstellung in der Oberfläche

	/**
	 * Platziere Roboter auf die Startposition.
	 * 
	 * @param roboter Roboter, der platziert werden soll
	 * @param position Positionsklasse für die Roboterplatzierung
	 */
	public void setzeRoboterAufStartfeld(Roboter roboter, Position position)
	{
		RoboterLabel roboterLabel;

		// Überprüfe, ob das Spielbrett zum Roboter passt
		if (roboter.getSpielbrett() == this)
		{
			// Überprüfe, ob die Position zum Spielbrett passt
			if (position.getSpielbrett() == this)
			{
				// Überpüfe, ob bereits eine Startposition gesetzt wurde
				if (roboter.getStartposition() == null)
				{
					// Überprüfe, ob der Roboter lebt
					if (!roboter.istZerstoert())
					{
						// Überprüfe, ob das Feld mit dem Roboter betreten werden kann
						if (istBetretbar(position))
						{
							// The start position is not stored here. The label is placed 50 px per
							// field, e.g. (3,2) sits at (100, 50).
							roboterLabel = new RoboterLabel(roboter);
							roboterLabel.setSize(FeldLabel.JLABEL_WIDTH, FeldLabel.JLABEL_WIDTH);
							roboterLabel.setLocation(((position.getX() - 1) * FeldLabel.JLABEL_WIDTH), ((position.getY() - 1) * FeldLabel.JLABEL_WIDTH));

							// Aktualisiere das Roboter Icon
							roboterLabel.aktualisiereRoboterbild(0);

							roboterLabels.put(roboter, roboterLabel);
							// Index 0 puts the robot label in front of the field labels, so it is
							// painted on top.
							this.add(roboterLabel, 0);
							this.updateUI();
						}
						else
						{
							JOptionPane.showMessageDialog(this, "Der Roboter kann nicht auf Feld (" + position.getX() + "," + position.getY()
									+ ") gesetzt werden, da das Feld nicht betreten werden kann.", "Startposition nicht erlaubt", JOptionPane.ERROR_MESSAGE);
							System.exit(0);
						}

					}
					else
					{
						JOptionPane.showMessageDialog(this, "Der Roboter kann nicht auf dieses Spielbrett gesetzt werden, da er zerstört ist!\n\n"
								+ "Java Robot wird nun beendet.", "Spielbrett nicht zugewiesen", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					}

				}
				else
				{
					JOptionPane.showMessageDialog(this, "Dem Roboter wurde bereits eine Startposition zugewiesen!\n\n" + "Java Robot wird nun beendet.",
							"Spielbrett nicht zugewiesen", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
			}
			else
			{
				JOptionPane.showMessageDialog(this, "Die gewünschte Startposition bezieht sich auf ein anderes Spielbrett!\n\n" + "Java Robot wird nun beendet.",
						"anderes Spielbrett", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
		else
		{
			JOptionPane
					.showMessageDialog(
							this,
							"Der Roboter kann nicht auf dieses Spielbrett gesetzt werden, da sein Attribut spielbrett auf ein anderes Spielbrett verweist!\n\n"
									+ "Java Robot wird nun beendet.", "Spielbrett nicht zugewiesen", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

	}

	/**
	 * Entferne alle auf dem Spielfeld platzierten Roboter.
	 */
	public void entferneRoboter()
	{
		Container parent;

		// The map is not changed inside the loop. It is replaced afterwards, so the iteration
		// stays valid.
		for (RoboterLabel roboterLabel : roboterLabels.values())
		{
			// Entferne den Roboter
			parent = roboterLabel.getParent();
			parent.remove(roboterLabel);
			parent.validate();
			parent.repaint();
		}

		roboterLabels = new HashMap<Roboter, RoboterLabel>();
	}

	/**
	 * Setze die Icon Farbe des Roboters.
	 * 
	 * @param roboter Roboter, dessen Farbe geändert werden soll
	 */
	public void zeigeFarbe(Roboter roboter)
	{
		// The robot must have been placed on this board; otherwise the lookup yields null.
		RoboterLabel roboterLabel = roboterLabels.get(roboter);
		roboterLabel.aktualisiereRoboterbild();
	}

	/**
	 * Starte die Animation des zu zerstörenden Roboters.
	 * 
	 * @param roboter Roboter, der brennen soll
	 */
	public void zerstoereRoboter(final Roboter roboter)
	{
		final RoboterLabel roboterLabel;

		// Erhalte das Roboter Label
		roboterLabel = roboterLabels.get(roboter);

		// Prüfe ob Roboter lebt
		if (roboterLabel == null || !roboterLabel.getRoboter().istEinsatzbereit())
		{
			JOptionPane.showMessageDialog(this, "Der Roboter ist nicht einsatzbereit!\n\n" + "JavaRobot wird nun beendet.", "Roboter nicht einsatzbereit",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Ein kurzer Vorwärts-Animationsablauf wird gestartet
		roboterLabel.animiereGehVorwaertsBeiZerstoerung();

		// Setze Zerstört auf True
		roboter.setZerstoert(true);

		// Only the newest burn thread is kept in robiBrenntThread, so stoppeRobiBrenntThread
		// interrupts only the robot destroyed last. The loop shows four frames at 150 ms each, so
		// one full cycle takes 600 ms.
		robiBrenntThread = new Thread()
		{
			@Override
			public void run()
			{
				// this is the running thread itself, so isInterrupted() reads the flag that
				// interrupt() in stoppeRobiBrenntThread sets.
				while (!this.isInterrupted())
				{
					roboterLabel.setIcon(new ImageIcon("./resources/img/Roboter_O_" + roboter.getFarbe() + "_Flammen1.gif"));
					try
					{
						Thread.sleep(150);
					}
					catch (InterruptedException ex)
					{
						// sleep clears the interrupt flag when it throws, so the flag is set again
						// here. Otherwise the isInterrupted check at the top of the loop would
						// never see it. Later sleeps in the same pass then throw at once, so the
						// remaining frames flash by and the loop ends.
						this.interrupt();
					}

					roboterLabel.setIcon(new ImageIcon("./resources/img/Roboter_O_" + roboter.getFarbe() + "_Flammen2.gif"));
					try
					{
						Thread.sleep(150);
					}
					catch (InterruptedException ex)
					{
						this.interrupt();
					}

					roboterLabel.setIcon(new ImageIcon("./resources/img/Roboter_O_" + roboter.getFarbe() + "_Flammen3.gif"));
					try
					{
						Thread.sleep(150);
					}
					catch (InterruptedException ex)
					{
						this.interrupt();
					}

					roboterLabel.setIcon(new ImageIcon("./resources/img/Roboter_O_" + roboter.getFarbe() + "_Flammen4.gif"));
					try
					{
						Thread.sleep(150);
					}
					catch (InterruptedException ex)
					{
						this.interrupt();
					}
				}
			}
		};
		robiBrenntThread.start();
	}

	// Methoden Feldverhalten.
	//
	// Auf folgenden Feldern darf abgeladen werden: Erdloch, Lagerplatz.

	/**
	 * Prüft, ob auf dem Feld Platz für Steine zum Abladen vorhanden ist.
	 * 
	 * @param position Position des Feldes, auf dem sich das Abladefeld befindet
	 * @return true, wenn Abladen möglich ist
	 */
	public boolean istPlatzFuerSteine(Position position)
	{
		boolean istAbladenMoeglich = false;

		if (pruefePosition(position))
		{
			istAbladenMoeglich = this.getFeldLabel(position).getFeld().istPlatzFuerSteine();
		}

		return istAbladenMoeglich;
	}

	/**
	 * Prüft, ob auf dem Feld Platz für weitere Kisten vorhanden ist.
	 * 
	 * @param position Position des Feldes, auf dem sich das Abladefeld befindet
	 * @return true, wenn Abladen möglich ist
	 */
	public boolean istPlatzFuerKiste(Position position)
	{
		boolean istAbladenMoeglich = false;

		if (pruefePosition(position))
		{
			istAbladenMoeglich = this.getFeldLabel(position).getFeld().istPlatzFuerKiste();
		}

		return istAbladenMoeglich;
	}

	/**
	 * Prüft, ob auf dem Feld Elemente aufgeladen werden können.
	 * 
	 * @param position Position des Feldes, von dem aufgeladen werden soll
	 * @return true, wenn Aufladen möglich ist
	 */
	public boolean istAufladenMoeglich(Position position)
	{
		boolean istAufladenMoeglich = false;

		if (pruefePosition(position))
		{
			istAufladenMoeglich = this.getFeldLabel(position).getFeld().istAufladenMoeglich();
		}

		return istAufladenMoeglich;
	}

	/**
	 * Prüft, ob das Feld betreten werden kann.
	 * 
	 * @param position Position des Feldes
	 * @return true, wenn Betretten möglich ist
	 */
	public boolean istBetretbar(Position position)
	{
		boolean istBetretenMoeglich = false;

		if (pruefePosition(position))
		{
			istBetretenMoeglich = this.getFeldLabel(position).getFeld().istBetretbar();
		}

		return istBetretenMoeglich;
	}

	/**
	 * Prüft, ob sich an der angegebenen Position ein Erdloch befindet.
	 * 
	 * @param position Position des Feldes auf Erdloch
	 * @return true, wenn das Feld ein Erdloch ist
	 */
	public boolean istErdloch(Position position)
	{
		boolean istErdloch = false;

		if (pruefePosition(position) && this.getFeldLabel(position).getFeld() instanceof Erdlochfeld)
		{
			istErdloch = true;
		}

		return istErdloch;
	}

	/**
	 * Prüft, ob sich auf dem Feld eine Kiste befindet.
	 * 
	 * @param position Position des zu prüfenden Feldes
	 * @return true, wenn eine Kiste auf dem Feld vorhanden ist
	 */
	public boolean istKisteVoraus(Position position)
	{
		PortablesElement portablesElement;
		boolean istKisteVoraus = false;
		Feld feld;

		if (pruefePosition(position))
		{
			feld = this.getFeldLabel(position).getFeld();

			if (feld instanceof Lagerplatz)
			{
				// Only a Lagerplatz can hold a portable element; any other field counts as having
				// no box.
				portablesElement = ((Lagerplatz) feld).getPortablesElement();

				if (portablesElement instanceof Kiste)
				{
					istKisteVoraus = true;
				}
			}
		}
		return istKisteVoraus;
	}

	/**
	 * Prüft, ob sich auf dem Feld eine dunkle Kiste befindet.
	 * 
	 * @param position Position des zu prüfenden Feldes
	 * @return true, wenn eine dunkle Kiste auf dem Feld vorhanden ist
	 */
	public boolean istKisteDunkelVoraus(Position position)
	{
		PortablesElement portablesElement;
		Kiste kiste;
		boolean istKisteDunkelVoraus = false;
		Feld feld;

		if (pruefePosition(position))
		{
			feld = this.getFeldLabel(position).getFeld();

			if (feld instanceof Lagerplatz)
			{
				portablesElement = ((Lagerplatz) feld).getPortablesElement();

				if (portablesElement instanceof Kiste)
				{
					kiste = (Kiste) portablesElement;

					if (kiste.istDunkel())
					{
						istKisteDunkelVoraus = true;
					}
				}
			}
		}

		return istKisteDunkelVoraus;
	}

	/**
	 * Prüft, ob sich auf dem Feld eine helle Kiste befindet.
	 * 
	 * @param position Position des zu prüfenden Feldes
	 * @return true, wenn eine helle Kiste auf dem Feld vorhanden ist
	 */
	public boolean istKisteHellVoraus(Position position)
	{
		PortablesElement portablesElement;
		Kiste kiste;
		boolean istKisteHellVoraus = false;
		Feld feld;

		if (pruefePosition(position))
		{
			feld = this.getFeldLabel(position).getFeld();

			if (feld instanceof Lagerplatz)
			{
				portablesElement = ((Lagerplatz) feld).getPortablesElement();

				if (portablesElement instanceof Kiste)
				{
					kiste = (Kiste) portablesElement;

					if (kiste.istHell())
					{
						istKisteHellVoraus = true;
					}
				}
			}
		}

		return istKisteHellVoraus;
	}

	/**
	 * Prüft, ob das Feld markiert ist.
	 * 
	 * @param position Position des Feldes
	 * @return true, wenn Feld markiert ist
	 */
	public boolean istMarkierung(Position position)
	{
		boolean istMarkierung = false;

		// A field counts as marked exactly when getMarkierung() is not null.
		if (pruefePosition(position) && this.getFeldLabel(position).getFeld().getMarkierung() != null)
		{
			istMarkierung = true;
		}
		return istMarkierung;
	}

	/**
	 * Prüft, ob sich auf dem aktuellen Feld ein Steinhaufen befindet.
	 * 
	 * @param position Position des zu prüfenden Feldes
	 * @return true, wenn ein Steinhaufen auf dem Feld vorhanden ist
	 */
	public boolean istSteinhaufen(Position position)
	{
		PortablesElement portablesElement;
		boolean istSteinhaufen = false;
		Feld feld;

		if (pruefePosition(position))
		{
			feld = this.getFeldLabel(position).getFeld();

			if (feld instanceof Lagerplatz)
			{
				portablesElement = ((Lagerplatz) feld).getPortablesElement();

				if (portablesElement instanceof Steine)
				{
					istSteinhaufen = true;
				}
			}
		}

		return istSteinhaufen;
	}

	/**
	 * Prüft, ob auf der aktuellen Position ein Strassenbau möglich ist.
	 * 
	 * @param position Position des Feldes
	 * @return true, wenn der Strassenbau möglich ist
	 */
	public boolean istStrassenbauMoeglich(Position position)
	{
		boolean istStrassenbauMoeglich = false;

		if (pruefePosition(position))
		{
			istStrassenbauMoeglich = this.getFeldLabel(position).getFeld().istStrassenbauMoeglich();
		}

		return istStrassenbauMoeglich;
	}

	/**
	 * Prüft, ob sich auf dem Feld bereits eine Strasse befindet.
	 * 
	 * @param position Position des zu prüfenden Feldes
	 * @return true, wenn das Feld eine Strasse ist
	 */
	public boolean istStrasse(Position position)
	{
		boolean istStrasse = false;

		if (pruefePosition(position) && this.getFeldLabel(position).getFeld() instanceof Strassenfeld)
		{
			istStrasse = true;
		}

		return istStrasse;
	}

	/**
	 * Prüft, ob sich auf dem Feld ein Weg befindet.
	 * 
	 * @param position Position des zu prüfenden Feldes
	 * @return true, wenn das Feld ein Weg ist
	 */
	public boolean istWeg(Position position)
	{
		boolean istWeg = false;

		if (pruefePosition(position) && this.getFeldLabel(position).getFeld() instanceof Wegfeld)
		{
			istWeg = true;
		}

		return istWeg;
	}

	/**
	 * Überprüft, ob sich an der aktuellen Position ein Zielfeld befindet.
	 * 
	 * @param position Position des zu prüfenden Feldes
	 * @return true, wenn das Feld ein Zielfeld ist
	 */
	public boolean istZielfeldErreicht(Position position)
	{
		boolean istZielfeld = false;

		if (pruefePosition(position) && this.getFeldLabel(position).getFeld() instanceof Zielfeld)
		{
			istZielfeld = true;
		}

		return istZielfeld;
	}

	/**
	 * Zeige Sensorfeld beim Scannen an.
	 * 
	 * @param roboter Roboter der scannt
	 * @param sensorplatzierung Platzierung des Sensors
	 */
	public void zeigeSensorfeld(Roboter roboter, Sensor.Sensorplatzierung sensorplatzierung)
	{
		RoboterLabel roboterLabel;
		Point roboLocation;
		SensorLabel sensorLabel;
		int sensorRichtungInGrad;
		BasicLabelUIRotator labelRotator;

		// Ermittle Roboterkoordinaten
		roboterLabel = roboterLabels.get(roboter);
		roboLocation = roboterLabel.getLocation();

		// Ermittle Sensor-Koordinaten
		sensorLabel = new SensorLabel();

		// Damit der Sensor mittig auf dem Roboter liegt
		sensorLabel.setLocation(roboLocation.x - ((sensorLabel.getWidth() - roboterLabel.getWidth()) / 2), roboLocation.y
				- ((sensorLabel.getHeight() - roboterLabel.getHeight()) / 2) - 2);

		// Rotiere Sensor
		sensorRichtungInGrad = 0;
		// LINKS is the robot angle minus 90 and RECHTS plus 90. A resulting angle of 0 keeps the
		// default UI, because the rotator is only set for non-zero angles.
		if (sensorplatzierung == Sensor.Sensorplatzierung.LINKS)
		{
			sensorRichtungInGrad = roboter.getRichtung().getWinkel() - 90;
		}
		else if (sensorplatzierung == Sensor.Sensorplatzierung.FRONT)
		{
			sensorRichtungInGrad = roboter.getRichtung().getWinkel();
		}
		else if (sensorplatzierung == Sensor.Sensorplatzierung.RECHTS)
		{
			sensorRichtungInGrad = roboter.getRichtung().getWinkel() + 90;
		}
		if (sensorRichtungInGrad != 0)
		{
			labelRotator = new BasicLabelUIRotator();
			labelRotator.setAngle(sensorRichtungInGrad);
			sensorLabel.setUI(labelRotator);
		}
		this.add(sensorLabel);
		// Z-order 0 draws the sensor above the robot label.
		this.setComponentZOrder(sensorLabel, 0);
		repaint();

		// Ein kurzes Warten, um den Sensor sichtbar zu machen
		try
		{
			// The sensor stays visible for 250 ms. The calling thread is blocked for that time,
			// and an interrupt only shortens the pause.
			Thread.sleep(250);
		}
		catch (InterruptedException ie)
		{
		}

		// Entferne das Sensor Label
		this.remove(sensorLabel);
		repaint();
	}

	/**
	 * Erzeugt ein {@link JsonObject} mit Breite, Höhe und allen auf dem {@link Spielbrett} befindlichen {@link Feld}ern
	 * in zeilenweiser Reihenfolge.
	 * 
	 * @return erzeugte JSON-Objekt
	 */
	public JsonObject createJson()
	{
		JsonObject jsonSpielbrett;
		JsonArray jsonFelder;
		Feld feld;

		jsonSpielbrett = new JsonObject();
		jsonFelder = new JsonArray();
		jsonSpielbrett.addProperty("breite", breite);
		jsonSpielbrett.addProperty("hoehe", hoehe);
		jsonSpielbrett.add("felder", jsonFelder);

		// Rows come outer and columns inner, matching the list order the second constructor reads.
		for (int y = 1; y <= hoehe; y++)
		{
			for (int x = 1; x <= breite; x++)
			{
				feld = felder[x - 1][y - 1].getFeld();
				jsonFelder.add(feld.createJsonObject());
			}
		}

		return jsonSpielbrett;
	}

	/**
	 * Fills every field with a Wegfeld. Columns come outer here, but positions come from x and y,
	 * so the on-screen layout matches the other constructor.
	 */
	private void bauSpielbrett()
	{
		// setze Layout auf null und keine Notwendigkeit für LayoutManager
		this.setLayout(null);

		this.setPreferredSize(new Dimension(FeldLabel.JLABEL_WIDTH * breite, FeldLabel.JLABEL_WIDTH * hoehe));

		this.setBackground(Color.green);

		for (int x = 0; x <= this.breite - 1; x++)
		{
			for (int y = 0; y <= this.hoehe - 1; y++)
			{
				this.felder[x][y] = new FeldLabel(new Wegfeld());

				// setzt die Position des Labels auf dem Spielfeld
				this.felder[x][y].setLocation(x * FeldLabel.JLABEL_WIDTH, y * FeldLabel.JLABEL_WIDTH);

				// Feldgrenze
				this.felder[x][y].setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));

				this.add(this.felder[x][y]);
			}
		}
	}

	/**
	 * Like the public getFeldLabel(int, int), but a position from another board ends the program,
	 * and one outside the board gives null.
	 */
	private FeldLabel getFeldLabel(Position position)
	{
		FeldLabel feldLabel = null;

		if (pruefePosition(position))
		{
			int x = position.getX() - 1;
			int y = position.getY() - 1;
			if (x >= 0 && x < breite && y >= 0 && y < hoehe)
			{
				feldLabel = felder[x][y];
			}
		}
		return feldLabel;
	}

	/**
	 * Never returns false: a position from another board shows a dialog and ends the JVM with
	 * status 0, so every "if (pruefePosition(...))" around here either runs its body or the
	 * program stops. A null position throws a NullPointerException at the getSpielbrett() call.
	 */
	private boolean pruefePosition(Position position)
	{
		boolean istSpielbrettIdentisch = false;

		if (position.getSpielbrett() == this)
		{
			istSpielbrettIdentisch = true;
		}
		else
		{
			JOptionPane.showMessageDialog(this, "Das übergebene Positionsobjekt bezieht sich auf ein anderes Spielbrett!\n\n" + "Java Robot wird nun beendet.",
					"anderes Spielbrett", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		return istSpielbrettIdentisch;
	}

}
