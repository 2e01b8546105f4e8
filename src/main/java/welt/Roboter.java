/*
 * Controls one robot on a Spielbrett, and starteAufFeld must run first because it sets the
 * position through which every action reaches the board. Each action checks istEinsatzbereit,
 * works out the cell ahead from the current position and heading, and asks the board to carry it
 * out. The robot keeps its own heading, position and load in step with the board. Invalid input,
 * cells off the board and refused actions show an error dialog and end the program with
 * System.exit(0). Colour, speed and destruction state are kept here and are shown or enforced
 * through the board.
 */
package welt;

import exception.PositionOutOfBoardException;

import javax.swing.JOptionPane;

import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.PortablesElement;
import welt.feld.erweiterung.Steine;

public class Roboter {

	private String farbe = "weiss";
	private int geschwindigkeit = 1;
	private Position startposition = null;
	private Position position = null;
	private PortablesElement ladung = null;
	private boolean zerstoert = false;
	private Richtung richtung = Richtung.OSTEN;
	/**
	 * Each sensor receives this robot while the robot is still being constructed, and the three
	 * sensors differ only in their placement.
	 */
	private Sensor sensorFront = new Sensor(this, Sensor.Sensorplatzierung.FRONT);
	private Sensor sensorLinks = new Sensor(this, Sensor.Sensorplatzierung.LINKS);
	private Sensor sensorRechts = new Sensor(this, Sensor.Sensorplatzierung.RECHTS);

	/**
	 * Without a position from starteAufFeld, this action and the others guarded by
	 * istEinsatzbereit do nothing at all.
	 */
	public void bauStrasse() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = this.position.getSpielbrett();
			try {
				spielbrett.bauStrasse(this.position.ermittlePositionVoraus(this.richtung), this);
			} catch (PositionOutOfBoardException poobex) {
				JOptionPane.showMessageDialog(spielbrett, poobex.getMessage() + "\n\nJavaRobot wird nun beendet.",
						"Position außerhalb des Spielbretts", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}

	public void drehLinks() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = this.position.getSpielbrett();
			// The heading changes before the board is notified, so any call to getRichtung during
			// the board's drehLinks already returns the new value.
			this.richtung = this.richtung.drehLinks();
			spielbrett.drehLinks(this);
		}
	}
	
	public void drehRechts() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = this.position.getSpielbrett();
			this.richtung = this.richtung.drehRechts();
			spielbrett.drehRechts(this);
		}
	}
	
	public void entferneMarkierungVoraus() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = this.position.getSpielbrett();
			try {
				spielbrett.entferneMarkierung(this.position.ermittlePositionVoraus(richtung), this);
			} catch (PositionOutOfBoardException poobex) {
				JOptionPane.showMessageDialog(spielbrett, poobex.getMessage() + "\n\nJavaRobot wird nun beendet.",
						"Position außerhalb des Spielbretts", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}
	
	public void gehVorwaerts() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = this.position.getSpielbrett();
			try {
				// The cell ahead is computed first. Stepping off the board throws here, and the
				// catch below destroys the robot before exiting.
				Position vorausliegendePosition = this.position.ermittlePositionVoraus(this.richtung);
				if (spielbrett.istBetretbar(vorausliegendePosition)) {
					// The board is told about the move while getPosition still returns the old
					// cell. Only afterwards is the new position stored and the collision check run
					// against it.
					spielbrett.bewegeVorwaerts(this);
					this.position = vorausliegendePosition;
					spielbrett.pruefeKollision(this);
				} else {
					// A cell that is on the board but cannot be entered destroys the robot, and
					// then the program exits.
					spielbrett.zerstoereRoboter(this);
					JOptionPane.showMessageDialog(spielbrett,
							"Der Roboter kann das vor ihm liegende Feld nicht betreten!\n\nJava Robot wird nun beendet.",
							"Feld nicht betretbar", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
			} catch (PositionOutOfBoardException poobex) {
				spielbrett.zerstoereRoboter(this);
				JOptionPane.showMessageDialog(spielbrett, poobex.getMessage() + "\n\nJavaRobot wird nun beendet.",
						"Position außerhalb des Spielbretts", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}

	public String getFarbe() {
		return this.farbe;
	}

	public int getGeschwindigkeit() {
		return this.geschwindigkeit;
	}

	public Position getPosition() {
		return this.position;
	}
	
	public Richtung getRichtung() {
		return this.richtung;
	}	
	
	public Sensor getSensorFront() {
		return this.sensorFront;
	}
	
	public Sensor getSensorLinks() {
		return this.sensorLinks;
	}
	
	public Sensor getSensorRechts() {
		return this.sensorRechts;
	}
	
	/**
	 * getSpielbrett, istZielfeldErreicht and istMarkierungErreicht read position directly, so they
	 * need starteAufFeld to have run.
	 */
	public Spielbrett getSpielbrett() {
		return position.getSpielbrett();
	}
	
	public Position getStartposition() {
		return this.startposition;
	}
	
	/**
	 * Because spielbrett is taken from position, the equality check always holds. The result is
	 * true exactly when a position exists, it has a non-null board and the robot is not destroyed.
	 */
	public boolean istEinsatzbereit() {
		boolean einsatzbereit = false;
		Spielbrett spielbrett = position != null ? position.getSpielbrett() : null;
		if (spielbrett != null && position != null && position.getSpielbrett() == spielbrett && !this.zerstoert) {
			einsatzbereit = true;
		}
		return einsatzbereit;
	}	
	
	/**
	 * Matching uses String.equals, so it is exact and case-sensitive; null and "Rot" are both
	 * rejected.
	 */
	public boolean istFarbeErlaubt(String farbe) {
		boolean zulaessigeFarbe = false;
		String[] farben = { "weiss", "rot", "blau", "gelb" };
		for (int i = 0; i < farben.length; i++) {
			if (farben[i].equals(farbe)) {
				zulaessigeFarbe = true;
				break;
			}
		}
		return zulaessigeFarbe;
	}
	
	public boolean istZerstoert() {
		return this.zerstoert;
	}
	
	public boolean istZielfeldErreicht() {
		Spielbrett spielbrett = this.position.getSpielbrett();
		return spielbrett.istZielfeldErreicht(this.position);
	}
	
	public boolean istMarkierungErreicht() {
		Spielbrett spielbrett = this.position.getSpielbrett();
		return spielbrett.istMarkierung(this.position);
	}	

	public void ladAb() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = this.position.getSpielbrett();
			try {
				Position positionVoraus = this.position.ermittlePositionVoraus(this.richtung);
				// Unloading with nothing loaded ends the program. An off-board cell ahead is
				// caught even earlier, when positionVoraus is computed.
				if (this.ladung == null) {
					JOptionPane.showMessageDialog(spielbrett,
							"Der Roboter kann nichts abladen, da er nichts geladen hat!\n\nJava Robot wird nun beendet.",
							"Abladen nicht möglich", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				} else {
					PortablesElement abzuladen = null;
					// Only one stone leaves per call: the board always gets a new Steine(1), and
					// the robot's own load shrinks by one below.
					if (this.ladung instanceof Steine) {
						abzuladen = new Steine(1);
					} else if (this.ladung instanceof Kiste) {
						abzuladen = this.ladung;
					}
					// The board decides whether the element may be placed on the cell ahead, and
					// the robot's load changes only on success.
					boolean abladenErfolgreich = spielbrett.ladAb(positionVoraus, this, abzuladen);
					if (abladenErfolgreich) {
						// For example, a robot carrying 3 stones has 2 left after one call. When
						// the count reaches 0 the load becomes null, so the next ladAb ends the
						// program.
						if (this.ladung instanceof Steine) {
							Steine steine = (Steine)this.ladung;
							steine.eineEinheitEntfernen();
							if (steine.getMenge() == 0) {
								this.ladung = null;
							}
						} else if (this.ladung instanceof Kiste) {
							this.ladung = null;
						}
					} else {		
						JOptionPane.showMessageDialog(spielbrett, 
								"Auf dem Feld (" + this.position.getX() + "," + this.position.getY()
										+ ") kann " + this.ladung.getName() + " nicht abgeladen werden.\n\nJava Robot wird nun beendet.", "Abladen nicht möglich",
								JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					}
				}
			} catch (PositionOutOfBoardException poobex) {
				JOptionPane.showMessageDialog(spielbrett,  poobex.getMessage()
						+ "\n\nAbladen nicht möglich. JavaRobot wird nun beendet." , "Abladen nicht möglich", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}
	
	public void ladAuf() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = position.getSpielbrett();
			try {
				Position positionVoraus = position.ermittlePositionVoraus(this.richtung);
				// Loading needs the board to report something loadable ahead; otherwise the
				// program ends.
				if (spielbrett.istAufladenMoeglich(positionVoraus)) {
					if (this.ladung == null) {
						// With an empty load, whatever element the board hands back becomes the
						// load.
						this.ladung = spielbrett.ladAuf(positionVoraus, this);
					} else if (this.ladung instanceof Steine && spielbrett.istSteinhaufen(positionVoraus)) {
						// Stones are added only to stones and only from a stone pile. Each call
						// adds one unit up to Steine.MAX_MENGE, for example from 2 to 3, and a
						// further call at the maximum ends the program.
						Steine steine = (Steine)this.ladung;
						if (steine.getMenge() < Steine.MAX_MENGE) {
							spielbrett.ladAuf(positionVoraus, this);
							steine.eineEinheitHinzufuegen();
						} else {
							JOptionPane.showMessageDialog(spielbrett,
									"Aufladen nicht möglich, da der Roboter bereits 5 Steine geladen hat. JavaRobot wird nun beendet.",
									"Aufladen nicht möglich", JOptionPane.ERROR_MESSAGE);
							System.exit(0);
						}
					} else if (this.ladung instanceof Kiste && spielbrett.istKisteVoraus(positionVoraus)) {
						// Carrying a crate while another crate is ahead ends the program. Any
						// other combination of load and cell ahead loads nothing and shows no
						// message.
						JOptionPane.showMessageDialog(spielbrett,
								"Aufladen nicht möglich, da der Roboter bereits eine Kiste geladen hat. JavaRobot wird nun beendet.",
								"Aufladen nicht möglich", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					}
				} else {
					JOptionPane.showMessageDialog(spielbrett,
							"Vom Feld (" + position.getX() + "," + position.getY()
									+ ") kann nichts aufgeladen werden.\n\nJava Robot wird nun beendet.",
							"Aufladen nicht möglich", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
			} catch (PositionOutOfBoardException poobex) {
				JOptionPane.showMessageDialog(spielbrett,  poobex.getMessage() + "\n\nAufladen nicht möglich. JavaRobot wird nun beendet." ,
						"Aufladen nicht möglich", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}
	
	public void markiereFeldVoraus() {
		if (istEinsatzbereit()) {
			Spielbrett spielbrett = this.position.getSpielbrett();
			try {
				spielbrett.markiereFeld(this.position.ermittlePositionVoraus(this.richtung), this);
			} catch (PositionOutOfBoardException poobex) {
				JOptionPane.showMessageDialog(spielbrett, poobex.getMessage() + "\n\nJavaRobot wird nun beendet.",
						"Position außerhalb des Spielbretts", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}
	
	/**
	 * The boolean, double and int overloads convert their value to text and go through
	 * sag(String), so they also stay silent unless the robot is einsatzbereit.
	 */
	public void sag(boolean meldung) {
		sag(Boolean.toString(meldung));
	}
	
	public void sag(double meldung) {
		sag(Double.toString(meldung));
	}
	
	public void sag(int meldung) {
		sag(Integer.toString(meldung));
	}
	
	public void sag(String meldung) {
		if (istEinsatzbereit()) {
			JOptionPane.showMessageDialog(null, meldung, "Meldung Roboter", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public void setFarbe(String farbe) {
		// A destroyed robot ignores colour changes. Before starteAufFeld there is no board, so a
		// valid colour is only stored, and an invalid one opens a dialog without a parent before
		// exiting.
		if (!this.zerstoert) {
			Spielbrett spielbrett = null;
			if (this.position != null) {
				spielbrett = this.position.getSpielbrett();
			}
			if (istFarbeErlaubt(farbe)) {
				this.farbe = farbe;
				if (spielbrett != null) {
					spielbrett.zeigeFarbe(this);
				}
			} else {
				JOptionPane.showMessageDialog(spielbrett, "Dem Roboter wurde der Farbwert '" + farbe + "' zugewiesen."
						+ "\n\tDieser liegt jedoch außerhalb des erlaubten Wertebereichs {\"blau\", \"gelb\", \"rot\", \"weiss\"}!\n"
						+ "\nJava Robot wird nun beendet.", "Unerlaubter Farbwert", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}

	public void setGeschwindigkeit(int geschwindigkeit) {
		if (!this.zerstoert) {
			// Allowed speeds are 1 to 4 inclusive, so a value such as 0 or 5 ends the program; a
			// destroyed robot ignores the call.
			if (geschwindigkeit >= 1 && geschwindigkeit <= 4) {
				this.geschwindigkeit = geschwindigkeit;
			} else {
				JOptionPane.showMessageDialog(position != null ? position.getSpielbrett() : null, "Dem Roboter wurde ein Geschwindigkeitswert von '" + geschwindigkeit + "' zugewiesen."
						+ "\n\tDieser liegt jedoch außerhalb des erlaubten Wertebereichs {1, 2, 3 ,4}!\n"
						+ "\nJava Robot wird nun beendet.", "Unerlaubter Geschwindigkeitswert", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}
	
	/**
	 * Sets the flag without any checks. Once it is true, istEinsatzbereit returns false and every
	 * guarded action does nothing.
	 */
	public void setZerstoert(boolean zerstoert) {
		this.zerstoert = zerstoert;
	}

	/**
	 * May be called only once per robot: a null board or an already set position or startposition
	 * ends the program.
	 */
	public void starteAufFeld(int x, int y, Spielbrett spielbrett) {
		if (spielbrett == null) {
			JOptionPane.showMessageDialog(null, "Dem Roboter muss zunächst ein Spielbrett zugewiesen werden,"
					+ " bevor ihm seine Startposition mitgeteilt wird!\n\nJava Robot wird nun beendet.", "Noch kein Spielbrett zugewiesen", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		} else if (this.startposition != null || this.position != null) {
			JOptionPane.showMessageDialog(spielbrett,
					"Dem Roboter wurde bereits eine Startposition zugewiesen. Ein erneuter Aufruf der Methode"
							+ " starteAufFeld(int x, int y) ist unzulässig!\n\nJava Robot wird nun beendet.",
					"Startposition bereits zugewiesen", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		} else {
			try {
				this.position = new Position(x, y, spielbrett);
				// The board places the robot before startposition is recorded. startposition then
				// shares the initial Position object, which stays unchanged because Position is
				// immutable and each move assigns a new instance.
				spielbrett.setzeRoboterAufStartfeld(this, this.position);
				this.startposition = this.position;
			} catch (PositionOutOfBoardException poobex) {
				JOptionPane.showMessageDialog(spielbrett, "Der Roboter kann nicht auf das gewünschte Startfeld "
						+ "[" + x + "," + y + "] gesetzt werden!\n\nJava Robot wird nun beendet.", "Unerlaubte Startfeld", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}
	
	/**
	 * Unlike setFarbe, this needs a board and ends the program if starteAufFeld has not run. The
	 * stored colour is checked again before the board shows it.
	 */
	public void zeigeFarbe() {
		Spielbrett spielbrett = this.position != null ? this.position.getSpielbrett() : null;
		if (spielbrett == null) {
			JOptionPane.showMessageDialog(spielbrett, "Dem Roboter muss zunächst ein Spielbrett zugewiesen werden,"
					+ " bevor seine Methode zeigeFarbe() aufgerufen werden darf.", "Unerlaubter Farbwert", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		} else {
			if (istFarbeErlaubt(this.farbe)) {
				spielbrett.zeigeFarbe(this);
			} else {
				JOptionPane.showMessageDialog(spielbrett, "Dem Roboter wurde der Farbwert '" + farbe + "' zugewiesen."
					+ "\n\tDieser liegt jedoch au\u00dferhalb des erlaubten Wertebereichs {\"blau\", \"gelb\", \"rot\", \"weiss\"}!\n"
					+ "\nJava Robot wird nun beendet.", "Unerlaubter Farbwert", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		}
	}
}
