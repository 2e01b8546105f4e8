package gui;

import exception.PositionOutOfBoardException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import welt.Position;
import welt.Richtung;
import welt.Roboter;

/**
 * Diese Klasse stellt das Label für den Roboter dar. Sie ist von JLabel abgeleitet.
 */
@SuppressWarnings("serial")
public class RoboterLabel extends JLabel {

   /**
    * Schrittweite der Animation. Wird verwendet damit eine Fortbewegung vorwärts oder rückwärts nicht sprunghaft wirkt.
    */
   private static final int SCHRITTWEITE_ANIMATION = 1;

   /**
    * Der steuerbare Roboter
    */
   private Roboter roboter;

   /**
    * Diese (zählende) Variable hat den Wert 0, 1 oder 2. Je nach Wert wird unterschiedliche Roboterbild angezeigt, um die Animation des Roboters zu erzeugen.
    */
   private int roboterAnimationsphase = 0;

   /**
    * Diese (zählende) Variable hat den Wert 0, 1, 2 oder 3. Je nach Wert wird unterschiedliche Roboterbild angezeigt, um die Animation des Roboters zu erzeugen.
    */
   private int roboterAnimationsphaseBaggern = 0;

   /*********************** Methoden *************************************/

   /**
    * Konstruktor
    * 
    * @param roboter Der zum Label gehörige Roboter
    */
   public RoboterLabel(Roboter roboter) {
      this.roboter = roboter;
   }

   /**
    * Liefert den Roboter
    * 
    * @return Der gesteuerte Roboter
    */
   public Roboter getRoboter() {
      return roboter;
   }

   /**
    * Diese Methode schaltet das RoboterBild um, um eine Animation des
    * Roboters zu erzeugen. roboterAnimationsphase ist dabei ein Zählzahl,
    * welche nacheinander die Werte 0, 1 und 2 annimmt. Auf 2 folgt wieder 0
    * usw.
    * 
    * @param pVerzoegerung Dauer in Millisekunden. Dieser Wert wird als
    *           Wartezeit verwendet.
    */
   public void aktualisiereRoboterbild(int pVerzoegerung) {
      // roboterAnimationsphase -> 0/1/2
      switch (roboterAnimationsphase) {
         // Cycles 1, 2, 0, so the first call shows phase 1. Any value other than 0 or 1 restarts
         // at 0.
         case 0:
            roboterAnimationsphase = 1;
            break;
         case 1:
            roboterAnimationsphase = 2;
            break;
         default:
            roboterAnimationsphase = 0;
            break;
      }

      // Laden der AnimationsPhase
      setIcon(new ImageIcon("./resources/img/Roboter_O_" + roboter.getFarbe()
            + roboterAnimationsphase + ".gif"));

      // Wartezeit vor dem Ausführen der nächsten Animationsphase => Bewegung
      try {
         // Blocks the calling thread for pVerzoegerung milliseconds. With 0 there is no pause, and
         // a negative value makes Thread.sleep throw IllegalArgumentException.
         Thread.sleep(pVerzoegerung);
      }
      catch (InterruptedException e) {
         // wird nicht auftreten
      }
   }

   /**
    * Dies ist eine überladene Methode, welche das Weiterschalten des
    * Roboterbildes erleichtert. Es ähnelt der Methode mit dem Parameter
    * pVerzoegerung, ohne diesen erwarten zu müssen. Die Wartezeit wird bei
    * diesem Aufruf durch die aktuelle Verzögerungszeit des Roboters bestimmt.
    * 
    * @see RoboterLabel#ermittleVerzoegerung()
    */
   public void aktualisiereRoboterbild() {
      // Waits the full per-field delay, for example 500 ms at speed 3.
      aktualisiereRoboterbild(ermittleVerzoegerung());
   }

   /**
    * Animiert die Roboterbewegung. Dabei werden die einzelnen Bewegungsphasen
    * in kleinen Schritten grafisch dargestellt.
    */
   public void animiereGehVorwaerts() {
      // A null robot, or one that is not ready, shows an error dialog and then ends the whole JVM
      // via System.exit.
      if (roboter != null) {
         if (roboter.istEinsatzbereit()) {
            // Each step reads the current location again, so the label moves relative to where it
            // is. Only the axis of the current direction changes.
            double location_x = getLocation().getX();
            double location_y = getLocation().getY();

            // Ermittlung der Animationsanzahl bei einem Feld (pro Richtung)
            int bewegungsphasen = 50;
            // Die Bewegungsphasen werden durchgeplant
            for (int i = 1; i <= bewegungsphasen; i++) {
               // Bestimmen der X/Y Koordinate je nach Richtung
               if (roboter.getRichtung() == Richtung.OSTEN) {
                  location_x = getLocation().getX() + SCHRITTWEITE_ANIMATION;
               }
               else if (roboter.getRichtung() == Richtung.WESTEN) {
                  location_x = getLocation().getX() - SCHRITTWEITE_ANIMATION;
               }
               else if (roboter.getRichtung() == Richtung.NORDEN) {
                  location_y = getLocation().getY() - SCHRITTWEITE_ANIMATION;
               }
               else if (roboter.getRichtung() == Richtung.SUEDEN) {
                  location_y = getLocation().getY() + SCHRITTWEITE_ANIMATION;
               }

               // Aktualisieren des Roboters 
               // Sleep -> 0
               aktualisiereRoboterbild(0);
               
               // Jetzt die eigentliche Position (X/Y) updaten. 
               // 'int' wird bewusst temporaer auf X/Y setzen, da nur dadurch eine grafische Bewegung erreicht wird.
               setLocation((int) location_x, (int) location_y);
               
               // Jetzt wird die verbleibende Zeit mit warten "aufgebracht"
               // 2.) Bewegungsphase mit warten bis zur gewuenschten Animations+Lagewechseldauer
               try {
                  // Each of the 50 steps moves one pixel and waits delay / 50 ms, so one field
                  // takes about the full delay. At speed 3 that is 50 × 10 ms = 500 ms. All four
                  // delays divide by 50 evenly: 20, 15, 10 and 5 ms.
                  Thread.sleep(ermittleVerzoegerung() / bewegungsphasen);
               }
               catch (InterruptedException ex) {
                  // Kommt eh nicht.
               }
            }
         }
         else {
            JOptionPane
                  .showMessageDialog(
                        this,
                        "Dem Roboter wurde noch keine Startposition zugewiesen!\n\n"
                              + "Java Robot wird nun beendet.",
                        "Fehlende Startposition", JOptionPane.ERROR_MESSAGE);

            // Abbruch des Spielbretts
            System.exit(0);
         }
      }
      else {
         JOptionPane
               .showMessageDialog(
                     this,
                     "Dem Roboter wurde kein Spielbrett zugewiesen!\n\n"
                           + "Java Robot wird nun beendet.",
                     "Spielbrett nicht zugewiesen",
                     JOptionPane.ERROR_MESSAGE);

         // Abbruch des Spielbretts
         System.exit(0);
      }
   }

   /**
    * Animiert das Baggern.
    */
   public void animiereBaggern() {
      // The location is captured once and restored after every frame, so the label ends where it
      // started.
      double location_x = getLocation().getX();
      double location_y = getLocation().getY();
      int bewegungsphasen = 50;
      String filenameSuffix = "";

      // Baggerakt mit 4 Frames animieren
      // d.H. einmal vor und zurück geht der Bagger-Arm.
      for (int i = 0; i < 4; i++) {
         // Frames use the suffixes _kipp1, _kipp2, _kipp1 and none, and the counter is reset to 0
         // on the last frame. Phase 0 is always used in the file name.
         roboterAnimationsphaseBaggern = i;
         if ((roboterAnimationsphaseBaggern == 0)) {
            filenameSuffix = "_kipp1";
         }
         else if ((roboterAnimationsphaseBaggern == 1)) {
            filenameSuffix = "_kipp2";
         }
         else if ((roboterAnimationsphaseBaggern == 2)) {
            filenameSuffix = "_kipp1";
         }
         else if ((roboterAnimationsphaseBaggern == 3)) {
            filenameSuffix = "";
            roboterAnimationsphaseBaggern = 0;
         }

         // Grafik setzen und warten
         setIcon(new ImageIcon("./resources/img/Roboter_O_"
               + roboter.getFarbe() + "0" + filenameSuffix + ".gif"));
         try {
            // 25 × delay / 50 is half the delay per frame, so the four frames take twice the
            // delay, for example 2000 ms at speed 1.
            Thread.sleep((25 * ermittleVerzoegerung())
                  / bewegungsphasen);
         }
         catch (InterruptedException e) {
         }
         setLocation((int) location_x, (int) location_y);
      }
   }

   /**
    * Animiert eine verkürzte Vorwärtsbewegung des Roboters. Die Anzahl der
    * Bewegungsphasen hängt davon ab, ob voraus ein Erdloch liegt.
    */
   public void animiereGehVorwaertsBeiZerstoerung() {
      double location_x = getLocation().getX();
      double location_y = getLocation().getY();
      int bewegungsphasen = 50;
      Position aktuellePosition = roboter.getPosition();
      Position vorausliegendePosition = null;
      try {
         // If the lookup throws, vorausliegendePosition stays null and is treated like no hole
         // ahead.
         vorausliegendePosition = aktuellePosition
               .ermittlePositionVoraus(roboter.getRichtung());
      }
      catch (PositionOutOfBoardException e) {
         // Wird nicht erzeugt
      }
      
      // Liegt voraus ein Erdloch, werden zwei Drittel der Bewegungsphasen
      // gefahren, sonst ein Drittel.
      int bewegungsphasenGekuerzt;
      if (vorausliegendePosition != null
            && roboter.getSpielbrett().istErdloch(
                  vorausliegendePosition)) {
         // With 50 phases, 100 / 3 = 33.3 gives 33 one-pixel steps toward a hole, and 50 / 3 =
         // 16.7 gives 16 steps otherwise.
         bewegungsphasenGekuerzt = (int) (bewegungsphasen * 2. / 3.);
      }
      else {
         bewegungsphasenGekuerzt = (int) (bewegungsphasen * 1. / 3.);
      }

      // Die Bewegungsphasen werden durchgeplant
      for (int i = 1; i <= bewegungsphasenGekuerzt; i++) {
         // Bestimmen der X/Y Koordinate je nach Richtung
         if (roboter.getRichtung() == Richtung.OSTEN) {
            location_x = getLocation().getX() + SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.WESTEN) {
            location_x = getLocation().getX() - SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.NORDEN) {
            location_y = getLocation().getY() - SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.SUEDEN) {
            location_y = getLocation().getY() + SCHRITTWEITE_ANIMATION;
         }

         // Aktualisieren des Roboters 
         // Sleep -> 0
         aktualisiereRoboterbild(0);
         
         // Jetzt die eigentliche Position (X/Y) updaten. 
         // 'int' wird bewusst temporaer auf X/Y setzen, da nur dadurch eine grafische Bewegung erreicht wird.
         setLocation((int) location_x, (int) location_y);
         
         // Jetzt wird die verbleibende Zeit mit warten "aufgebracht"
         // 2.) Bewegungsphase mit warten bis zur gewuenschten Animations+Lagewechseldauer
         try {
            // Each step waits delay / 50, as in the full move, so the shortened move takes
            // proportionally less time.
            Thread.sleep(ermittleVerzoegerung() / bewegungsphasen);
         }
         catch (InterruptedException e) {
            // Kommt eh nicht.
         }
      }
   }

   /**
    * Animiert die Roboterbewegung nach dem Baggern(!). Dabei werden die einzelnen
    * Bewegungsphasen in kleinen Schritten grafisch dargestellt.
    */
   public void animiereVomBaggernZurueckfahren() {
      double location_x = getLocation().getX();
      double location_y = getLocation().getY();
      // Moves 25 pixels against the direction. Paired with animiereZumBaggernFahren, which moves
      // 25 pixels forward, the label returns to its start.
      int bewegungsphasen = 50;

      // Die Bewegungsphasen werden durchgeplant
      for (int i = 1; i <= bewegungsphasen / 2; i++) {
         // Bestimmen der X/Y Koordinate je nach Richtung
         if (roboter.getRichtung() == Richtung.OSTEN) {
            location_x = getLocation().getX() - SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.WESTEN) {
            location_x = getLocation().getX() + SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.NORDEN) {
            location_y = getLocation().getY() + SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.SUEDEN) {
            location_y = getLocation().getY() - SCHRITTWEITE_ANIMATION;
         }

         // Aktualisieren des Roboters 
         // Sleep -> 0
         aktualisiereRoboterbild(0);
         
         // Jetzt die eigentliche Position (X/Y) updaten. 
         // 'int' wird bewusst temporaer auf X/Y setzen, da nur dadurch eine grafische Bewegung erreicht wird.
         setLocation((int) location_x, (int) location_y);
         
         // Jetzt wird die verbleibende Zeit mit warten "aufgebracht"
         // 2.) Bewegungsphase mit warten bis zur gewuenschten Animations+Lagewechseldauer
         try {
            Thread.sleep(ermittleVerzoegerung() / bewegungsphasen);
         }
         catch (InterruptedException e) {
            // Kommt eh nicht.
         }
      }
   }

   /**
    * Animiert die Roboterbewegung zum Bagger.
    */
   public void animiereZumBaggernFahren() {
      double location_x = getLocation().getX();
      double location_y = getLocation().getY();
      // Uses half the phases: 25 pixels forward, taking half the delay.
      int bewegungsphasen = 50;

      // Die Bewegungsphasen werden durchgeplant
      for (int i = 1; i <= bewegungsphasen / 2; i++) {
         // Bestimmen der X/Y Koordinate je nach Richtung
         if (roboter.getRichtung() == Richtung.OSTEN) {
            location_x = getLocation().getX() + SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.WESTEN) {
            location_x = getLocation().getX() - SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.NORDEN) {
            location_y = getLocation().getY() - SCHRITTWEITE_ANIMATION;
         }
         else if (roboter.getRichtung() == Richtung.SUEDEN) {
            location_y = getLocation().getY() + SCHRITTWEITE_ANIMATION;
         }

         // Aktualisieren des Roboters 
         // Sleep -> 0
         aktualisiereRoboterbild(0);
         
         // Jetzt die eigentliche Position (X/Y) updaten. 
         // 'int' wird bewusst temporaer auf X/Y setzen, da nur dadurch eine grafische Bewegung erreicht wird.
         setLocation((int) location_x, (int) location_y);
         
         // Jetzt wird die verbleibende Zeit mit warten "aufgebracht"
         // 2.) Bewegungsphase mit warten bis zur gewuenschten Animations+Lagewechseldauer
         try {
            Thread.sleep(ermittleVerzoegerung() / bewegungsphasen);
         }
         catch (InterruptedException e) {
            // Kommt eh nicht.
         }
      }
   }

   /**
    * Diese Methode ist eine reine Hilfsmethode. Ziel war es, die Bewegungsgeschwindigkeit
    * des Roboters durch Warten zu regulieren. Ausgelesen wird die Roboter-Geschwindigkeit. 
    * Diese befindet sich im Bereich 1-4. Wenn die Geschwindigkeit 3 z.B. beträgt, 
    * so führt das pro Bewegung zu einer Verzögerung von 500 Millisekunden. 
    * 
    * @return int Die Millisekunden, welche für eine Bewegung und Drehungen benötigt werden. 
    */
   public int ermittleVerzoegerung() {
      // Speeds outside 1 to 4 keep this 1000 ms default.
      int verzoegerung = 1000; // Default (Geschwindigkeitsstufe 1)

      switch (roboter.getGeschwindigkeit()) {
         case 1:
            verzoegerung = 1000; // 1 sec
            break;
         case 2:
            verzoegerung = 750; // 3/4 sec
            break;
         case 3:
            verzoegerung = 500; // 0.5 sec
            break;
         case 4:
            verzoegerung = 250; // 0.25 sec
            break;
         default:
            break;
      }

      return verzoegerung;
   }
}
