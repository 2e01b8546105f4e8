/*
 * A portable element for an unknown stone count that takes, when built, the shared image last set
 * through initGrafik.
 */
package welt.feld.erweiterung;

import java.awt.image.BufferedImage;

public class UnbekannteSteinmenge
extends PortablesElement
{
	private static BufferedImage grafik;
	
	public static void initGrafik(BufferedImage grafik)	{UnbekannteSteinmenge.grafik=grafik;}
	
	public UnbekannteSteinmenge()
	{
		setName("Unbekannte Steinmenge");
		setGrafik(grafik);
	}

}
