/*
 * A marker game element that takes, when built, the one shared image last set through initGrafik.
 */
package welt.feld.erweiterung;

import java.awt.image.BufferedImage;

import welt.feld.Spielelement;

public class Markierung extends Spielelement
{
	private static BufferedImage grafik;

	public static void initGrafik(BufferedImage grafik)	{Markierung.grafik=grafik;}
	
	public Markierung()
	{
		setGrafik(grafik);
		setName("Markierung");
	}
}
