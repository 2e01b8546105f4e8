package gui;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import utils.ImageCreator;

/**
 * Diese Klasse stellt das Label für den Sensor dar. Sie ist von JLabel abgeleitet.
 */
public class SensorLabel extends JLabel {

   private final BufferedImage img = ImageCreator.getSensor();

   /**
    * Konstruktor
    * 
    */
   public SensorLabel() {
      setIcon(new ImageIcon(img));
      // The size is set explicitly so the label shows its full image in a container without a
      // layout manager.
      setSize(img.getWidth(), img.getHeight());
   }

   /**
    * Liefert die bevorzugte Größe des Sensors
    * 
    * @return Größe
    */
   @Override
   public Dimension getPreferredSize() {
      // Matches the explicit size, so layouts get the same dimensions.
      return new Dimension(img.getWidth(), img.getHeight());
   }

}
