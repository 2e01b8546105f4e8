/*
 * Callback interface through which a field reports a change or a filled hole.
 */
package welt.feld;

public interface FeldListener
{
    public void feldAktualisiert();
    
    public void meldeErdlochAufgefuellt();
}
