/*
 * Prints "-", since instanceof is false for a null reference.
 */
package welt.feld.erweiterung;

public class Test {
	
	public static void main (String[] args) {
		Kiste kiste = null;
		
		if (kiste instanceof Kiste)
			System.out.println("+");
		else
			System.out.println("-");
	}
	
}
