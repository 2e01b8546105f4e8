package utils;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Klasse zur Drehung des Inhalts eines JLabels
 */
public class BasicLabelUIRotator extends BasicLabelUI{

	/** Drehwinkel des Objekts */
    private double angle = 0d;

    /** Flag fuer Drehrichtung */
    private boolean clockwise = true;

    
    /**
     * Methode zum malen des Objekts inklusive Drehung
     * @see javax.swing.plaf.basic.BasicLabelUI#paint(java.awt.Graphics, javax.swing.JComponent)
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        // Drawing on a copy keeps the rotation from carrying over to the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        if (clockwise) {
            // The angle is taken as degrees and converted to radians before the rotation.
            g2.rotate(Math.toRadians(this.angle), c.getSize().width / 2, c.getSize().height / 2);
        }
        else {
            g2.rotate(Math.toDegrees(this.angle), c.getSize().width / 2, c.getSize().height / 2);
        }
        // The label text is painted into the already rotated copy.
        super.paint(g2, c);
        g2.dispose();
    }
    
    /**
     * Setzen des Drehwinkels
     * @param angle Drehwinkel
     */
    public void setAngle(double angle) {
    	this.angle = angle;
    }
    
    /**
     * Auslesen des Drehwinkels
     * @return Der Drehwinkel
     */
    public double getAngle() {
    	return this.angle;
    }
    
}
