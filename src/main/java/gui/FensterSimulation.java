package gui;

import dataaccess.SpielbrettDao;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.filechooser.FileFilter;

import welt.Spielbrett;
import welt.szenario.Szenario;

/**
 * GUI für die Simulation. 
 */
@SuppressWarnings("serial")
public class FensterSimulation extends JInternalFrame implements Runnable {

   /**
    * Spielbrett, welches in der Simulation verwendet wird.
    */
   private Spielbrett aktuellesSpielbrett;
   
   /**
    * Szenario, welches für die Simulation ausgeführt wird.
    */
   private Szenario aktuellesSzenario;

   private JPanel contentPane;
   private JButton btLadeSpielbrett;
   private JButton btLadeSzenario;
   private JButton btStarteSzenario;
   private JButton btSchliessen;
   private JScrollPane spSpielfeld;

   /**
    * Konstruktor. Initialisiert die GUI.
    */
   public FensterSimulation() {
      setTitle("Simulation");
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      // This fires both for the close icon and for dispose via the Schließen button, so the thread
      // is stopped however the frame ends. Without a loaded board there is nothing to stop.
      addInternalFrameListener(new InternalFrameAdapter() {
         public void internalFrameClosed(InternalFrameEvent e) {
            if (aktuellesSpielbrett != null) {
               aktuellesSpielbrett.stoppeRobiBrenntThread();
            }
         }
      });
      setSize(830, 600);
      setIconifiable(true);
      setMaximizable(true);
      setClosable(true);

      btLadeSpielbrett = new JButton("Lade Spielbrett");
      btLadeSpielbrett.setLocation(60, 525);
      btLadeSpielbrett.setSize(130, 25);
      btLadeSpielbrett.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ladeSpielbrett();
         }
      });

      btLadeSzenario = new JButton("Lade Szenario");
      btLadeSzenario.setLocation(250, 525);
      btLadeSzenario.setSize(130, 25);
      // Buttons unlock in order: a scenario needs a loaded board, and a start needs a loaded
      // scenario.
      btLadeSzenario.setEnabled(false);
      btLadeSzenario.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ladeSzenario();
         }
      });
      
      btStarteSzenario = new JButton("Starte Szenario");
      btStarteSzenario.setLocation(440, 525);
      btStarteSzenario.setSize(130, 25);
      btStarteSzenario.setEnabled(false);
      btStarteSzenario.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            starteSzenario();
            // Disabled right after starting, so the same scenario is not started a second time in
            // another thread.
            btStarteSzenario.setEnabled(false);
         }
      });

      btSchliessen = new JButton();
      btSchliessen.setText("Schließen");
      btSchliessen.setLocation(630, 525);
      btSchliessen.setSize(123, 25);
      btSchliessen.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            schliesseSimulation();
         }
      });

      spSpielfeld = new JScrollPane();
      spSpielfeld.setLocation(10, 10);
      spSpielfeld.setSize(800, 500);
      spSpielfeld.setBackground(Color.YELLOW);

      contentPane = new JPanel();
      contentPane.setLayout(null);
      contentPane.add(btLadeSpielbrett);
      contentPane.add(btLadeSzenario);
      contentPane.add(btStarteSzenario);
      contentPane.add(btSchliessen);
      contentPane.add(spSpielfeld);

      setContentPane(contentPane);
   }

   /**
    * Dialogfenster zum Auswählen eines Spielbretts
    */
   private void ladeSpielbrett() {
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

      if (dateiDialog.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
         String dateiPfad = dateiDialog.getSelectedFile().getPath();
         aktuellesSpielbrett = new SpielbrettDao().load(dateiPfad, false);
         spSpielfeld.setViewportView(aktuellesSpielbrett);
         // Ein geladenes Szenario gehoert zum vorigen Spielbrett und muss neu geladen werden.
         btStarteSzenario.setEnabled(false);

         // Once enabled, the scenario button stays enabled for later boards.
         btLadeSzenario.setEnabled(true);
      }
   }

   /**
    * Dialogfenster zum Auswählen eines Szenarios
    */
   private void ladeSzenario() {
      DialogSzenarioLaden dialogSzenarioLaden = new DialogSzenarioLaden();
      dialogSzenarioLaden.setModal(true);
      dialogSzenarioLaden.setLocationRelativeTo(this);
      
      Szenario szenario = dialogSzenarioLaden.showDialog();
      // Falls ein neuer Roboter gesetzt wird, 
      // muss auch sicher gehen, dass der Aktuelle deaktiviert wird
      aktuellesSpielbrett.entferneRoboter();
      btStarteSzenario.setEnabled(false);
      
      // The robot is removed before this check, so a dialog that returns null leaves the board
      // without a robot and the start button disabled.
      if(szenario != null) { 
        aktuellesSzenario = szenario;
        // Roboter erzeugen (benötigt das aktuelle Spielbrett)
        aktuellesSzenario.erstelleRobi(aktuellesSpielbrett);
        btStarteSzenario.setEnabled(true);
      }
   }
   
   /**
    * Startet die Simulation in einem eigenen Thread
    */
   private void starteSzenario() {
      // Den Simulationsthread starten
      new Thread(this).start();
   }

   /**
    * Beendet die Simulation
    */
   private void schliesseSimulation() {
      setVisible(false);
      dispose();
   }

   //// Ab hier Methoden für den Simulationsthread
   
   /**
    * Deaktiviert alle Buttons und führt anschließend das Szenario aus.
    * Nach der Ausführung werden die Öffnen/Schließen - Buttons wieder aktiviert. 
    */
   public void run() {
      // Runs on the simulation thread and blocks until steuereRobi returns. Meanwhile the board,
      // scenario and close buttons stay disabled. The buttons are changed on the event dispatch
      // thread.
      SwingUtilities.invokeLater(() -> {
         btLadeSpielbrett.setEnabled(false);
         btLadeSzenario.setEnabled(false);
         btSchliessen.setEnabled(false);
      });
      aktuellesSzenario.steuereRobi();
      // Only board loading and closing are re-enabled. The scenario button returns only after a
      // new board is loaded, so a second run needs a board and a scenario again.
      SwingUtilities.invokeLater(() -> {
         btLadeSpielbrett.setEnabled(true);
         btSchliessen.setEnabled(true);
      });
   }
}
