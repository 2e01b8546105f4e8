/*
 * Represents a cell on a Spielbrett by 1-based coordinates. The constructor checks each instance
 * against the board's width and height, so every Position lies on its board. Stepping in a
 * Richtung builds a new Position one cell away. Leaving the board therefore shows up as a
 * PositionOutOfBoardException from the constructor, not as an invalid object. Equality needs the
 * same coordinates and the very same board instance, while hatGleicheKoordinaten compares
 * coordinates alone.
 */
package welt;

import exception.PositionOutOfBoardException;

import java.util.Objects;

public class Position {
	
	private final int x;
	private final int y;
	private final Spielbrett spielbrett;
	
	public Position(int x, int y, Spielbrett spielbrett) throws PositionOutOfBoardException {
		this.spielbrett = spielbrett;
		this.x = x;
		this.y = y;
		if (!istPositionAufSpielbrett()) {
			throw new PositionOutOfBoardException(x, y);
		}			
	}
	
	public Spielbrett getSpielbrett() {
		return this.spielbrett;
	}	
	
	public int getX() {
		return this.x;
	}
	
	public int getY() {
		return this.y;
	}
	
	/**
	 * North lowers y and east raises x. For example, from (3,1) facing NORDEN the target (3,0)
	 * fails the board check, and the exception propagates to the caller.
	 */
	public Position ermittlePositionVoraus(Richtung richtung) throws PositionOutOfBoardException {
		Position positionVoraus = null;

		switch (richtung) {
			case NORDEN:
				positionVoraus = new Position(this.x, this.y - 1, this.spielbrett);
				break;
			case OSTEN:
				positionVoraus = new Position(this.x + 1, this.y, this.spielbrett);
				break;
			case SUEDEN:
				positionVoraus = new Position(this.x, this.y + 1, this.spielbrett);
				break;
			case WESTEN:
				positionVoraus = new Position(this.x - 1, this.y, this.spielbrett);
				break;
		}
		return positionVoraus;
	}

	/**
	 * Builds the same neighbouring cell as ermittlePositionVoraus and never changes the current
	 * instance.
	 */
	public Position gehNach(Richtung richtung) throws PositionOutOfBoardException {
		Position neuePosition = null;

		switch (richtung) {
			case NORDEN:
				neuePosition = new Position(this.x, this.y - 1, this.spielbrett);
				break;
			case OSTEN:
				neuePosition = new Position(this.x + 1, this.y, this.spielbrett);
				break;
			case SUEDEN:
				neuePosition = new Position(this.x, this.y + 1, this.spielbrett);
				break;
			case WESTEN:
				neuePosition = new Position(this.x - 1, this.y, this.spielbrett);
				break;
		}
		return neuePosition;
	}	

	public boolean hatGleicheKoordinaten(Position position) {
		boolean equal = false;
		
		if (this.x == position.getX() && this.y == position.getY()) {
			equal = true;
		}
		return equal;
	}
	
	/**
	 * The valid range is 1..getBreite() for x and 1..getHoehe() for y, both ends included.
	 */
	private boolean istPositionAufSpielbrett() {
		boolean innerhalbDesSpielbretts = false;
		if (this.x > 0 && this.x <= this.spielbrett.getBreite() && this.y > 0 && this.y <= this.spielbrett.getHoehe()) {
			innerhalbDesSpielbretts = true;
		}
		return innerhalbDesSpielbretts;
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		if (obj == this) {
			isEqual = true;
		} else if (obj instanceof Position) {
			Position position = (Position) obj;
			// The board is compared by reference, so equal coordinates on two different boards
			// stay unequal.
			if (position.getX() == this.getX() && position.getY() == this.getY() && position.getSpielbrett() == this.spielbrett) {
				isEqual = true;
			}
		}
		return isEqual;
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(this.x, this.y, this.spielbrett);
	}		
}
