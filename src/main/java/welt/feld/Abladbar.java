/*
 * Interface for elements that can be unloaded, with a check and a quantity query.
 */
package welt.feld;

public interface Abladbar
{
	public abstract void abladen();

	public abstract boolean istAbladenMoeglich();

	public abstract int ermittleMenge();
}
