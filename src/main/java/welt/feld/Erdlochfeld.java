/*
 * A hole field whose depth lies between 1 and MAX_TIEFE; it cannot be entered, loaded from, built
 * on or hold a crate, but it reports room for stones. The depth is set randomly or explicitly.
 * Each change through setTiefe swaps the image from ImageCreator and notifies listeners, except
 * that depth 0 sends the filled-hole notification instead. The JSON form adds the depth to the
 * base field's properties.
 */
package welt.feld;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;

import utils.ImageCreator;

public class Erdlochfeld extends Feld
{
    public final static int MAX_TIEFE = 5;
    
    private static BufferedImage[] grafik = new BufferedImage[MAX_TIEFE];
    
    public static void initGrafik(BufferedImage erdloch1Grafik,
                                  BufferedImage erdloch2Grafik,
                                  BufferedImage erdloch3Grafik,
                                  BufferedImage erdloch4Grafik,
                                  BufferedImage erdloch5Grafik)
    {
        grafik[0] = erdloch1Grafik;
        grafik[1] = erdloch2Grafik;
        grafik[2] = erdloch3Grafik;
        grafik[3] = erdloch4Grafik;
        grafik[4] = erdloch5Grafik;
    }

    private int tiefe;

    public Erdlochfeld()
    {
        // The image is null here and is set only inside setTiefe, right after.
        super(null);

        setName("Erdloch");
        erzeugeZufaelligeTiefe();
    }

    /**
     * 
     * @param tiefe
     */
    public Erdlochfeld(int tiefe)
    {
        super(null);
        
        setName("Erdloch");
        setTiefe(tiefe);
    }

    /**
     * @return Liefert tiefe des Erdlochfelds.
     */
    public int getTiefe()
    {
        return tiefe;
    }

    /**
     * @param tiefe
     */
    public void setTiefe(int tiefe)
    {
        // Depth -1 is accepted as a special value and gets its own image. Depth 0 keeps the old
        // image and only reports the hole as filled. Any other value outside 1..MAX_TIEFE throws.
        if (tiefe == -1)
        {
            this.tiefe = tiefe;
            setGrafik(ImageCreator.getErdloch(-1));
            meldeFeldAktualisiert();
        }
        else if (tiefe >= 1 && tiefe <= MAX_TIEFE)
        {
            this.tiefe = tiefe;
            setGrafik(ImageCreator.getErdloch(tiefe));
            meldeFeldAktualisiert();
        }
        else if (tiefe == 0)
        {
            this.tiefe  = tiefe;
            meldeErdlochAufgefuellt();
        }
        else
        {
            throw new IllegalArgumentException("Es wurde versucht ein Erdloch mit einer Tiefe von " + tiefe +
                                               " zu erzeugen. Zul\u00e4ssig sind nur Werte von 1 bis " + MAX_TIEFE + "!");
        }
    }

    /**
     * Setzt eine zufaellige Tiefe von 1 bis MAX_TIEFE.
     */
    private void erzeugeZufaelligeTiefe()
    {
        // Math.random() lies in [0,1). Multiplying by 5 and casting gives 0..4, so the result is
        // 1..5. For example, 0.73 gives 3.65, then 3, then depth 4.
        setTiefe((int)(Math.random() * MAX_TIEFE) + 1);
    }

    /**
     * Verringert die Tiefe um eins. Ist die Tiefe 0, so ist das Erdloch aufgefuellt.
     */
    public void auffuellen()
    {
        // Only positive depths shrink, so -1 and 0 stay unchanged. At depth 1 this reaches 0 and
        // fires meldeErdlochAufgefuellt. Listeners then receive feldAktualisiert as well, which
        // means a change within 1..5 reports the update twice.
        if (tiefe > 0)
        {
            setTiefe(tiefe - 1);
            meldeFeldAktualisiert();
        }
    }

    @Override
    public JsonObject createJsonObject()
    {
        JsonObject jo = super.createJsonObject();
        jo.addProperty("tiefe", tiefe);
        return jo;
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
        return true;
    }
    
    @Override
    public boolean istPlatzFuerKiste()
    {
        return false;
    }

}
