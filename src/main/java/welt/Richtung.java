/*
 * Four headings with clockwise angles in degrees. Turning adds or subtracts 90, wraps the result
 * into 0..270 and maps the angle back to a constant.
 */
package welt;

public enum Richtung {
	
	NORDEN(0), OSTEN(90), SUEDEN(180), WESTEN(270);
	
	private int winkel = 90;
	
	private Richtung(int winkel) {
		this.winkel = winkel;
	}
	
	private Richtung ermittleRichtung(int winkel) {
		Richtung richtung = null;

		switch(winkel) {
			case 0:
				richtung = NORDEN;
				break;
			case 90:
				richtung = OSTEN;
				break;
			case 180:
				richtung = SUEDEN;
				break;
			case 270:
				richtung = WESTEN;
				break;
		}		
		return richtung;
	}
	
	public int getWinkel() {
		return this.winkel;
	}
	
	/**
	 * For example, NORDEN gives 0 - 90 = -90, plus 360 gives 270, which is WESTEN.
	 */
	public Richtung drehLinks() {
		int winkelNeu = this.winkel - 90;
		if (winkelNeu < 0) {
			winkelNeu += 360;
		}
		return  ermittleRichtung(winkelNeu);
	}
	
	public Richtung drehRechts() {
		int winkelNeu = this.winkel + 90;
		if (winkelNeu >= 360) {
			winkelNeu -= 360;
		}
		return  ermittleRichtung(winkelNeu);
	}
}
