/*
 * A field that holds at most one portable element: either a crate or one stone pile. It is
 * enterable only while empty. ladAuf takes the crate or a single stone, ladAb stores a crate or
 * adds one stone, and both notify listeners so the display can rebuild its layered image stack.
 */
package welt.feld;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;

import utils.ImageIconStack;

import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.PortablesElement;
import welt.feld.erweiterung.Steine;

public abstract class Lagerplatz extends Feld
{
    /**
     * null means the field is empty; every query below depends on this.
     */
    private PortablesElement portablesElement = null;


    /**
     * 
     * @param grafik
     */
    public Lagerplatz(BufferedImage grafik)
    {
        super(grafik);
    }


    /**
     * @return Liefert portablesElement.
     */
    public PortablesElement getPortablesElement()
    {
        return portablesElement;
    }


    /**
     * 
     * @param portablesElement
     */
    public void setPortablesElement(PortablesElement portablesElement)
    {
        this.portablesElement = portablesElement;
    }


    /**
     * Nimmt die Kiste oder einen Stein vom Feld. Liegen Steine auf dem Feld, so wird deren Menge um eins
     * verringert; liegt nur noch ein Stein auf dem Feld, wird das Steine-Objekt selbst entfernt und geliefert.
     * @return PortablesElement
     */
    public PortablesElement ladAuf()
    {
        PortablesElement ladung = null;

        // If the field is empty, the result stays null, but listeners are still notified.
        if (portablesElement instanceof Kiste)
        {
            ladung = portablesElement;
            portablesElement = null;
        }
        else if (portablesElement instanceof Steine)
        {
            Steine steine = (Steine) portablesElement;
            // The last stone hands over the pile object itself and empties the field. Otherwise a
            // new single stone is split off, so a pile of 3 returns Steine(1) and keeps 2.
            if (steine.getMenge() == 1)
            {
                ladung = steine;
                portablesElement = null;
            }
            else
            {
                ladung = new Steine(1);
                steine.eineEinheitEntfernen();
            }
        }

        meldeFeldAktualisiert();
        return ladung;
    }


    /**
     * @param ladung
     */
    public void ladAb(PortablesElement ladung)
    {
        // A crate is stored directly and replaces whatever reference the field held.
        if (ladung instanceof Kiste)
        {
            portablesElement = ladung;
            meldeFeldAktualisiert();

        }
        else if (ladung instanceof Steine)
        {
            // If there is no room, the stones are dropped without storing anything or notifying
            // listeners.
            if (istPlatzFuerSteine())
            {
                // wenn's auf dem Tile nix gibt
                if (portablesElement == null)
                {
                    // An empty field takes the passed object itself. An existing pile always grows
                    // by exactly one unit. The cast is sound because room with a non-null element
                    // implies a stone pile.
                    portablesElement = ladung;
                }
                else
                {
                    ((Steine) portablesElement).eineEinheitHinzufuegen();
                }

                meldeFeldAktualisiert();
            }
        }
    }


    @Override
    public boolean istBetretbar()
    {
        if (getPortablesElement() == null)
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean istPlatzFuerSteine()
    {
        boolean platzVorhanden = false;

        // There is room when the field is empty or when a stone pile is still below its maximum. A
        // crate blocks stones.
        if (portablesElement == null) // nix vorhanden
        {
            platzVorhanden = true;
        }
        else if (portablesElement instanceof Steine) // Steine verfuegbar
        {
            Steine steine = (Steine) portablesElement;
            if (!steine.istMaximumErreicht())
            {
                platzVorhanden = true;
            }
        }

        return (platzVorhanden);
    }

    @Override
    public boolean istPlatzFuerKiste()
    {
        if (portablesElement == null)
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean istAufladenMoeglich()
    {
        // Something can be loaded exactly when an element lies here, which also makes the field
        // non-enterable.
        return (!istBetretbar());
    }

    @Override
    public ImageIconStack createImageIconStack()
    {
        // The stack is layered from bottom to top: the field image, the carried element, then the
        // marker.
        ImageIconStack stack = new ImageIconStack(getGrafik());

        if (portablesElement != null)
        {
            stack.push(portablesElement.getGrafik());
        }

        if (getMarkierung() != null)
        {
            stack.push(getMarkierung().getGrafik());
        }

        return stack;
    }

    @Override
    public JsonObject createJsonObject()
    {
        // The JSON records either the stone count or the crate's brightness, never both.
        JsonObject jo = super.createJsonObject();
        if (portablesElement instanceof Steine)
        {
            Steine steine = (Steine) portablesElement;
            jo.addProperty("steine", steine.getMenge());
        }
        else if (portablesElement instanceof Kiste)
        {
            Kiste kiste = (Kiste) portablesElement;
            jo.addProperty("kiste", kiste.istHell());
        }
        return jo;
    }
}
