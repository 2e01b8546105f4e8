/*
 * A wall field that blocks everything: it cannot be entered, loaded from, built on, or given
 * stones or a crate.
 */
package welt.feld;

import java.awt.image.BufferedImage;

public class Mauerfeld extends Feld
{
    private static BufferedImage grafik;

    /**
     * This must run before any wall is constructed. The constructor passes the current static
     * image, so walls created earlier keep a null image.
     */
    public static void initGrafik(BufferedImage grafik)
    {
        Mauerfeld.grafik = grafik;
    }

    public Mauerfeld()
    {
        super(grafik);

        setName("Mauer");
    }
    
    @Override
    public boolean istAufladenMoeglich()
    {
        return false;
    }

    @Override
    public boolean istStrassenbauMoeglich()
    {
        return false;
    }

    @Override
    public boolean istBetretbar()
    {
        return false;
    }

    @Override
    public boolean istPlatzFuerSteine()
    {
        return false;
    }
    
    @Override
    public boolean istPlatzFuerKiste()
    {
        return false;
    }

}
