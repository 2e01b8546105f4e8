/*
 * A portable crate that is either light or dark; the colour, fixed at construction, picks which of
 * two shared static images and which name it gets.
 */
package welt.feld.erweiterung;

import java.awt.image.BufferedImage;

public class Kiste
extends PortablesElement
{

	private static BufferedImage grafikHell;
	private static BufferedImage grafikDunkel;
	

	public static void initGrafik(BufferedImage grafikHell, BufferedImage grafikDunkel)
	{
		Kiste.grafikHell=grafikHell;
		Kiste.grafikDunkel=grafikDunkel;
	}
	
	
	private boolean hell;
	
	/**
	 * The current static image is passed on here, so images set later through initGrafik do not
	 * reach crates already built.
	 */
	public Kiste(boolean hell)
	{
		
		this.hell=hell;
		
		if(hell)
		{
			setGrafik(grafikHell);
			setName("Kiste (hell)");
		}
		
		else
		{
			setGrafik(grafikDunkel);
			setName("Kiste (dunkel)");
		}
		

	}
	
	
	public boolean istHell()	{return hell;}
	public boolean istDunkel()	{return (!hell);}
	
}
