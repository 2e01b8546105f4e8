package gui;

import dataaccess.SpielbrettDao;

import exception.PositionOutOfBoardException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.MouseInputAdapter;
import javax.swing.filechooser.FileFilter;

import welt.Position;
import welt.Spielbrett;

/**
 * Dieses Fenster stellt eine grafische Oberfläche zur Verfügung, welche die
 * Bearbeitung von Spielbrettdateien erlaubt. Entsprechend kann der Benutzer
 * zuerst in einem Dialogfenster die Spielfeldmaße eingeben. Anschließend kann
 * das Spielbrett nach Belieben bearbeitet, geladen und gespeichert werden.
 * 
 */
@SuppressWarnings("serial")
public class FensterEditor extends JInternalFrame {

   /**
    * Das zum Editor gehörige Spielbrett. Wird beim Erstellen eines neuen
    * Spielbretts bzw. Laden einer Spielbrettdatei gesetzt.
    */
   private Spielbrett spielbrett;

   /*
    * Die folgenden Attribute dienen der Darstellung des Editors.
    */
   private JPanel jContentPane = null;
   private JButton btNeu;
   private JButton btLaden;
   private JButton btSpeichern;
   private JButton btSchliessen;
   private Werkzeugleiste pnWerkzeugleiste;
   private JScrollPane spSpielfeld;

   /**
    * Konstruktor
    * 
    * @param title Titel des Spielfelds
    */
   public FensterEditor(String title) {
      super(title);
      initialize();
      setContentPane(getJContentPane());
   }

   /**
    * Initialisiert die Oberfläche.
    */
   private void initialize() {
      // The width of 995 leaves a margin after the scroll pane, which starts at x 170 and is 800
      // wide, so it ends at 970.
      this.setSize(995, 600);
      this.setIconifiable(true);
      this.setMaximizable(true);
      this.setClosable(true);
      this
            .setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
   }

   /**
    * Liefert bzw. erzeugt das ContentPane.
    * 
    * @return Das ContentPane.
    */
   private JPanel getJContentPane() {
      if (jContentPane == null) {
         jContentPane = new JPanel();
         // Null layout: every child is placed by setLocation and setSize. The buttons at y 525 sit
         // below the scroll pane, which spans y 10 to 510.
         jContentPane.setLayout(null);

         // Hinzufügen der Buttons und der Werkzeugleiste
         jContentPane.add(getbtNeu());
         jContentPane.add(getbtLaden());
         jContentPane.add(getbtSpeichern());
         jContentPane.add(getbtSchliessen());
         jContentPane.add(getPnWerkzeugleiste());
         jContentPane.add(getSpSpielfeld());
      }
      return jContentPane;
   }

   /**
    * Liefert bzw. erzeugt den Button zum Erstellen eines neuen Spielfelds.
    * 
    * @return Der Button Neu
    */
   private JButton getbtNeu() {
      if (btNeu == null) {
         btNeu = new JButton();
         btNeu.setLocation(200, 525);
         btNeu.setSize(100, 25);
         btNeu.setText("Neu");
         // Der Button öffnet einen Dialog zur Abfrage der Spielfeldgröße.
         // Anschließend wird ein neues Spielbrett mit den vom Benutzer
         // eingegebenen Maßen angelegt.
         btNeu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
               DialogSpielfeldgroesse dialogSpielfeldgroesse = new DialogSpielfeldgroesse();
               // The dialog is modal, so showDialog blocks until it closes and the returned size
               // is final.
               dialogSpielfeldgroesse.setModal(true);
               dialogSpielfeldgroesse.setLocationRelativeTo(FensterEditor.this);
               Dimension dimension = dialogSpielfeldgroesse.showDialog();
               // Only positive sizes create a new board; a width or height of zero or less keeps
               // the current one.
               if (dimension.getWidth() > 0 && dimension.getHeight() > 0) {
                  setNeuesSpielfeld(new Spielbrett((int) dimension.getWidth(),
                        (int) dimension.getHeight()));
               }
            }
         });
      }
      return btNeu;
   }

   /**
    * Liefert bzw. erzeugt den Button zum Laden eines existierenden Spielfelds.
    * Das geladene Spielbrett wird anschließend im Editor angezeigt.
    * 
    * @return Der Button Laden
    */
   private JButton getbtLaden() {
      if (btLaden == null) {
         btLaden = new JButton();
         btLaden.setLocation(400, 525);
         btLaden.setSize(100, 25);
         btLaden.setText("Laden");
         btLaden.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
               JFileChooser dateiDialog = new JFileChooser();
               // Suchpfad anpassen (optional)
               File f;
               // The canonical form resolves the relative path against the working directory. If
               // that fails, the relative path is used as it is.
               try {
                  f = new File(new File("./resources/sb").getCanonicalPath());
               }
               catch (IOException e1) {
                  f = new File("./resources/sb");
               }
               dateiDialog.setCurrentDirectory(f);
               // Dateifilter anpassen (optional)
               dateiDialog.setFileFilter(new FileFilter() {
                  // Directories pass the filter so the user can navigate. Files pass only with the
                  // extension .sb, in any letter case.
                  public boolean accept(File datei) {
                     if (datei.isDirectory()) {
                        return true;
                     }
                     if (datei.getName().toLowerCase().endsWith(".sb")) {
                        return true;
                     }
                     return false;
                  }

                  public String getDescription() {
                     return "Spielbrett";
                  }
               });

               if (dateiDialog.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                  String dateiPfad = dateiDialog.getSelectedFile().getPath();
                  // The editor loads with the second argument true, while the simulation loads
                  // with false. The loaded board replaces the edited one in the view.
                  setNeuesSpielfeld(new SpielbrettDao().load(dateiPfad,
                        true));
               }
            }
         });
      }
      return btLaden;
   }

   /**
    * Liefert bzw. erzeugt den Button zum Speichern eines existierenden/neuen
    * Spielfelds.
    * 
    * @return Der Button Speichern
    */
   private JButton getbtSpeichern() {
      if (btSpeichern == null) {
         btSpeichern = new JButton();
         btSpeichern.setLocation(600, 525);
         btSpeichern.setSize(100, 25);
         btSpeichern.setText("Speichern");
         btSpeichern.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
               JFileChooser dateiDialog = new JFileChooser();
               // Suchpfad anpassen (optional)
               File f;
               try {
                  f = new File(new File("./resources/sb").getCanonicalPath());
               }
               catch (IOException e1) {
                  f = new File("./resources/sb");
               }
               dateiDialog.setCurrentDirectory(f);
               // Dateifilter anpassen (optional)
               dateiDialog.setFileFilter(new FileFilter() {
                  public boolean accept(File datei) {
                     if (datei.isDirectory()) {
                        return true;
                     }
                     if (datei.getName().toLowerCase().endsWith(".sb")) {
                        return true;
                     }
                     return false;
                  }

                  public String getDescription() {
                     return "Spielbrett";
                  }
               });

               if (dateiDialog.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
                  String dateiPfad = dateiDialog.getSelectedFile().getPath();
                  // This check is case-sensitive, unlike the filter, so a name ending in .SB still
                  // gets .sb appended.
                  if (!dateiPfad.endsWith(".sb"))
                     dateiPfad += ".sb";
                  new SpielbrettDao().save(spielbrett,
                        dateiPfad);
               }
            }
         });
      }
      return btSpeichern;
   }

   /**
    * Liefert bzw. erzeugt den Button zum Schließen des Editors.
    * 
    * @return Der Button Schließen
    */
   private JButton getbtSchliessen() {
      if (btSchliessen == null) {
         btSchliessen = new JButton();
         btSchliessen.setLocation(800, 525);
         btSchliessen.setSize(100, 25);
         btSchliessen.setText("Schließen");
         btSchliessen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
               setVisible(false);
               dispose();
            }
         });
      }
      return btSchliessen;
   }

   /**
    * Liefert bzw. erzeugt die Werkzeugleiste.
    * 
    * @return Die Werkzeugleiste
    */
   private Werkzeugleiste getPnWerkzeugleiste() {
      if (pnWerkzeugleiste == null) {
         // The toolbar receives this frame, and its selected element is what the mouse handler
         // writes into fields.
         pnWerkzeugleiste = new Werkzeugleiste(this);
         pnWerkzeugleiste.setLocation(10, 10);
      }
      return pnWerkzeugleiste;
   }

   /**
    * Liefert bzw. erzeugt die Scrollpanes für den Inhalt.
    * 
    * @return Die Scrollpane
    */
   private JScrollPane getSpSpielfeld() {
      if (spSpielfeld == null) {
         spSpielfeld = new JScrollPane();
         spSpielfeld.setLocation(170, 10);
         spSpielfeld.setSize(800, 500);
         spSpielfeld.setBackground(Color.magenta);
      }
      return spSpielfeld;
   }

   /**
    * Setzt das Spielfeld des Editors auf ein neues Spielbrett.
    * 
    * @param pSpielfeld Das neue Spielbrett
    */
   private void setNeuesSpielfeld(Spielbrett pSpielfeld) {
      // Each board gets its own adapter, so position and drag state never carry over from a
      // previous board. The same instance is registered for clicks and for motion because both
      // read and write the shared fields.
      MyMouseInputAdapter myMouseInputAdapter = new MyMouseInputAdapter();
      spielbrett = pSpielfeld;
      spielbrett.addMouseMotionListener(myMouseInputAdapter);
      spielbrett.addMouseListener(myMouseInputAdapter);
      // Setting the viewport view replaces the previous board in the display.
      spSpielfeld.setViewportView(spielbrett);
      spSpielfeld.repaint();
   }

   /**
    * Klasse zum Bereitstellen der Überwachung der Mausaktivitäten auf dem
    * Spielbrett.
    */
   private class MyMouseInputAdapter extends MouseInputAdapter {
      /**
       * aktuellePosition stays null until the pointer has been over the board. dragging is true
       * from the first drag event until the button is released.
       */
      private Position aktuellePosition = null;
      private Position letztePosition = null;
      private boolean dragging = false;

      /**
       * Diese Methode wird durch das Überziehen mit gedrückter Maustaste auf
       * der Komponente (Spielfeld) ausgelöst und dient dem Einzeichnen von
       * Marken aus der Werkzeugleiste. Während des Ziehens wird ein Feld nur
       * beim Betreten gesetzt.
       */
      @Override
      public void mouseDragged(MouseEvent mouseEvent) {
         ermittleAktuelleMausposition(mouseEvent);

         // The first drag event of a press always sets the field under the pointer. Later events
         // set a field only when the pointer has entered a different one, so holding the button
         // inside one field writes it just once.
         if (!dragging) {
            spielbrett
                  .setzeFeld(aktuellePosition, pnWerkzeugleiste
                        .getAusgewaehltesSpielelement());
         }
         else if (aktuellePosition != null
               && !aktuellePosition.equals(letztePosition)) {
            spielbrett
                  .setzeFeld(aktuellePosition, pnWerkzeugleiste
                        .getAusgewaehltesSpielelement());
         }

         dragging = true;
      }

      /**
       * Diese Methode setzt bei Mausklick auf einem Feld eine Marke entsprechend
       * des ausgewählten Werkzeugs auf dem Spielfeld.
       * 
       * @param mouseEvent Das Mausereignis (klick)
       */
      @Override
      public void mouseClicked(MouseEvent mouseEvent) {
         // Uses the field recorded by the last motion event. Before any movement over the board, a
         // click sets nothing.
         if (aktuellePosition != null)
            spielbrett
                  .setzeFeld(aktuellePosition, pnWerkzeugleiste
                        .getAusgewaehltesSpielelement());
      }

      /**
       * Diese Methode überwacht die aktuelle Position der Maus über dem Spielfeld.
       * 
       * @param mouseEvent Das Mausereignis (Maus bewegt)
       */
      @Override
      public void mouseMoved(MouseEvent mouseEvent) {
         ermittleAktuelleMausposition(mouseEvent);
      }

      /**
       * Wird ausgelöst, wenn die Maustaste nach dem Klicken wieder losgelassen
       * wird. Die Variable dragging wird fuer den naechsten Klick wieder auf
       * false gesetzt.
       */
      public void mouseReleased(MouseEvent e) {
         dragging = false;
      }

      /**
       * Diese Methode ermittelt die Position auf dem Spielfeld, über der sich aktuell 
       * der Mauszeiger befindet. Das Ergebnis wird dann in der 
       * Instanzvariablen aktuellePosition gespeichert. Vorher wird die Instanzvariable 
       * letztePosition mit dem aktuellen Wert von aktuellePosition gefüllt.
       * Diese Feldpositionen wird für mouseDragged benötigt. 
       * 
       * @param mouseEvent Ausgelöstes Event
       */
      private void ermittleAktuelleMausposition(MouseEvent mouseEvent) {
         Position position = null;
         // Both pixel extents are computed from getFeldLabelWidth, so fields are taken as square.
         int breite = spielbrett.getFeldLabelWidth()
               * spielbrett.getBreite();
         int hoehe = spielbrett.getFeldLabelWidth()
               * spielbrett.getHoehe();

         int x = mouseEvent.getX();
         int y = mouseEvent.getY();

         // Events outside the board leave both positions unchanged. Field coordinates are 1-based:
         // with a field width of 50, x from 0 to 49 is column 1 and x 50 is column 2.
         if (x >= 0 && y >= 0 && x <= breite && y <= hoehe) {
            // aktuelle Position ermitteln
            int posX = 1
                  + x
                  / spielbrett.getFeldLabelWidth();
            int posY = 1
                  + y
                  / spielbrett.getFeldLabelWidth();

            // Clamps the column for x equal to breite, which the bounds check still accepts. For
            // example, 10 columns of width 50 with x 500 give 1 + 10 = 11, and the clamp keeps it
            // at 10. Rows are clamped the same way.
            posX = Math.min(posX, spielbrett.getBreite());
            posY = Math.min(posY, spielbrett.getHoehe());
            try {
               position = new Position(posX, posY, spielbrett);
            }
            catch (PositionOutOfBoardException e) {
               // wird nicht auftreten
               position = null;
            }
            // The shift happens only after a position inside the board was found, so
            // letztePosition is always the field visited before the current one.
            letztePosition = aktuellePosition;
            aktuellePosition = position;
         }
      }
   }
}
