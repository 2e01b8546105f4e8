/*
 * Interface for elements that can be loaded, with a check and a quantity query.
 */
package welt.feld;

public interface Aufladbar
{
	public abstract void aufladen();

	public abstract boolean istAufladenMoeglich();

	public abstract int ermittleMenge();
}
