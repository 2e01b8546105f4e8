package welt.feld;

import java.awt.image.BufferedImage;

/**
 * Alles, was das Spielfeld zeigen kann, auf dem der Roboter interagieren kann, stellen
 * Spielelemente dar.
 * 
 *
 */

public abstract class Spielelement implements Cloneable
{
    private BufferedImage grafik;
    private String name;

    /**
     * @return Liefert aktuelles Bild des Elements.
     */
    public BufferedImage getGrafik()
    {
        return grafik;
    }

    
    /**
     * @param grafik
     */
    public void setGrafik(BufferedImage grafik)
    {
        this.grafik = grafik;
    }

    /**
     * @return Name des Spielemelements
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name
     */
    protected void setName(String name)
    {
        this.name = name;
    }

    /**
     * Liefert eine Kopie des Elements.
     * 
     * @return
     */
    public Object klonen()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot occur, since this class implements Cloneable.
            throw new InternalError();
        }
    }

}
