package welt.feld;

import java.awt.image.BufferedImage;

/**
 * A path field: a storage place where a road can be built only while it is empty and therefore
 * enterable.
 */
public class Wegfeld extends Lagerplatz
{
    private static BufferedImage grafik;

    public static void initGrafik(BufferedImage grafik)
    {
        Wegfeld.grafik = grafik;
    }
    
    public Wegfeld()
    {
        super(grafik);

        setName("Weg");
    }

    @Override
    public boolean istStrassenbauMoeglich()
    {
        return istBetretbar();
    }

}
