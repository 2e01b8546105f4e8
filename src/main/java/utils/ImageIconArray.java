/*
 * Draws a single icon from stacked layer images, one array slot per layer, so a field can show a
 * ground tile with a pit or stone pile on top. The add methods fill the BASIS or ADDON slot from
 * ImageCreator's shared images, replacing whatever the slot held, and clear empties a slot.
 */
package utils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

/**
 * Objekt für die Verwaltung von Bildern
 */
public class ImageIconArray extends ImageIcon{
	/**
	 * Each constant names the array slot of its layer; drawing follows the index, so MARK lies
	 * over ADDON, which lies over BASIS.
	 */
	private enum Type {
		BASIS(0), ADDON(1), MARK(2);
		final int index;
		
		Type(int index) {
			this.index = index;
		}
	}

	private BufferedImage[] imageIconArray = new BufferedImage[5];
	
	@Override
	public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
		ImageObserver imageObserver = getImageObserver();
		for (int i = 0; i < imageIconArray.length; i++) {
			if (imageIconArray[i] != null) {
				if (imageObserver == null) {
					g.drawImage(imageIconArray[i], x, y, c);
				} else {
					g.drawImage(imageIconArray[i], x, y, imageObserver);
				}
			}
		}
	}
	
	public void addMauer() {
		imageIconArray[Type.BASIS.index] = ImageCreator.getMauer();
	}
	
	public void addWeg() {
		imageIconArray[Type.BASIS.index] = ImageCreator.getWeg();
	}
	
	public void addStrasse() {
		imageIconArray[Type.BASIS.index] = ImageCreator.getStrasse();
	}

	public void addErdloch(int tiefe){
		imageIconArray[Type.ADDON.index] = ImageCreator.getErdloch(tiefe);
	}

	public void addSteine(int hoehe) {
		imageIconArray[Type.ADDON.index] = ImageCreator.getSteine(hoehe);
	}
	
	
	/**
	 * Entfernen von Teilen des Objekts
	 * @param type Die Ebene, deren Grafik entfernt wird
	 */
	public void clear(Type type) {
		imageIconArray[type.index] = null;
	}
}
