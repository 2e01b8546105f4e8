/*
 * Builds the out-of-board message from a position, shifting each non-positive coordinate down by
 * one, so (0, 3) reads (-1, 3).
 */
package exception;

public class PositionOutOfBoardException extends Exception {

	public PositionOutOfBoardException(int x, int y) {
		super("Die Position " + getKoordinaten(x, y) + " liegt außerhalb des Spielbretts!");
	}
	
	private static String getKoordinaten(int x, int y) {
		if (x <= 0) {
			x--;
		}
		if (y <= 0) {
			y--;
		}
		return "(" + x + ", " + y + ")";
	}

}
