package utils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Klasse für Datenverwaltung von Grafiken
 */
public class ImageIconStack extends ImageIcon{
	/**
	 * The first image pushed is painted first and therefore lies at the bottom. The last image
	 * pushed lies on top.
	 */
	private LinkedList<BufferedImage> images = new LinkedList<BufferedImage>();
	
	/**
	 * Konstruktor für ImageIconStack mit Bildern
	 * @param image Das Grafikobjekt
	 */
	public ImageIconStack(BufferedImage image) {
		this.push(image);
	}
	
	/**
	 * Konstruktor für ImageIconStack mit Dateiname
	 * @param filename Das Dateiname
	 * @throws IOException Resourseerror
	 */
	public ImageIconStack(String filename) throws IOException {
		this.push(filename);
	}
	
	/**
	 * Methode um die Grafik zu malen
	 */
	@Override
	public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
		ImageObserver imageObserver = getImageObserver();
		// Every image is drawn at the same origin, so later images cover earlier ones.
		for (BufferedImage img : images) {
			if (imageObserver == null) {
				g.drawImage(img, x, y, c);
			} else {
				g.drawImage(img, x, y, imageObserver);
			}
		}
	}
	
	/**
	 * Methode um Grafik auf den Stack zu bringen
	 * @param image Das Objekt, das gestackt werden soll
	 */
	public void push(BufferedImage image) {
		this.images.add(image);
	}

	/**
	 * Methode um Grafik auf den ImageStack zu bringen
	 * @param filename Der Dateiname der Grafik
	 * @throws IOException Resourcefehler
	 */
	public void push(String filename) throws IOException {
		// The path is resolved against the working directory.
		this.images.add(ImageIO.read(new File(filename)));
	}
	
	/**
	 * Methode um Grafik von Stack zu holen
	 * @return Die Grafik oder null, wenn der Stack leer ist
	 */
	public BufferedImage pop() {
		BufferedImage image = null;
		// On an empty stack this returns null instead of throwing.
		if (this.images.size() > 0) {
			// Only the topmost image, the last one pushed, is removed.
			image = this.images.removeLast();
		}
		return image;
	}
	
	
	/**
	 * Anzahl der Grafiken auf dem Stack
	 * @return Die Anzahl
	 */
	public int size() {
		return images.size();
	}
}
