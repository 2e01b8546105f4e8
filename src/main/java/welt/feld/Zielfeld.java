/*
 * A goal field that the robot can always enter. It accepts no stones or crate, offers nothing to
 * load and allows no road building.
 */
package welt.feld;

import java.awt.image.BufferedImage;

public class Zielfeld extends Feld
{
    private static BufferedImage grafik;

    /**
     * This must run before any goal field is built, because the constructor reads this static
     * image when it is called.
     */
    public static void initGrafik(BufferedImage grafik)
    {
        Zielfeld.grafik = grafik;
    }
    
    public Zielfeld()
    {
        super(grafik);

        setName("Ziel");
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
        return true;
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
