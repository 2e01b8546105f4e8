/*
 * A road field: a storage place that holds a crate or stones and is enterable when empty, but it
 * never allows another road to be built on it.
 */
package welt.feld;

import java.awt.image.BufferedImage;

public class Strassenfeld extends Lagerplatz
{
    private static BufferedImage grafik;

    public static void initGrafik(BufferedImage grafik)
    {
        Strassenfeld.grafik = grafik;
    }

    public Strassenfeld()
    {
        super(grafik);

        setName("Straße");
    }

    @Override
    public boolean istStrassenbauMoeglich()
    {
        // Auf einer Strasse kann keine weitere Strasse gebaut werden.
        return false;
    }

}
