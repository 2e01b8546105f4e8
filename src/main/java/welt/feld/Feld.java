package welt.feld;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.LinkedList;

import utils.ImageIconStack;
import utils.JsonObjectProducible;

import welt.feld.erweiterung.Markierung;

/**
 * Base of all board fields. It holds an optional marking and notifies its listeners of changes.
 */
public abstract class Feld extends Spielelement implements JsonObjectProducible
{
    /**
     * Listeners are notified in the order they were added. Adding one twice notifies it twice, and
     * remove drops only the first occurrence.
     */
    private LinkedList<FeldListener> listeners = new LinkedList<FeldListener>();
    private Markierung markierung;

    /**
     * 
     * @param grafik
     */
    public Feld(BufferedImage grafik)
    {
        setGrafik(grafik);
    }

    /**
     * 
     * @param feldListener
     */
    public void addListener(FeldListener feldListener)
    {
        listeners.add(feldListener);
    }

    /**
     * 
     * @param feldListener
     */
    public void removeListener(FeldListener feldListener)
    {
        listeners.remove(feldListener);
    }

    /**
     * @return Liefert <code>true</code>, wenn der Roboter auf diesem Feld abgestellt werden kann und damit
     * betreten werden darf.
     */
    public abstract boolean istBetretbar();

    /**
     * 
     * @return Liefert <code>true</code>, wenn auf das Feld Steine gelegt werden koennen.
     */
    public abstract boolean istPlatzFuerSteine();

    /**
     * 
     * @return Liefert <code>true</code>, wenn auf das Feld eine Kiste gestellt werden kann.
     */
    public abstract boolean istPlatzFuerKiste();

    /**
     * 
     * @return Liefert <code>true</code>, wenn sich von dem Feld etwas aufladen laesst.
     */
    public abstract boolean istAufladenMoeglich();

    /**
     * 
     * @return Liefert <code>true</code>, wenn hier Strassenbau betrieben werden kann.
     */
    public abstract boolean istStrassenbauMoeglich();

    /**
     * Marking twice has no effect, and listeners are notified only when a marking is newly set.
     */
    public void markieren()
    {
        if (markierung == null)
        {
            markierung = new Markierung();
            meldeFeldAktualisiert();
        }
    }

    /**
     * Notifies listeners even when there was no marking.
     */
    public void entferneMarkierung()
    {
        markierung = null;
        meldeFeldAktualisiert();
    }

    /**
     * 
     * @return Liefert die ggf. auf das Feld platzierte Markierung - wenn keine natuerlich <code>null</code>.
     */
    public Markierung getMarkierung()
    {
        return markierung;
    }

    /**
     * @param markierung the markierung to set
     */
    public void setMarkierung(Markierung markierung)
    {
        // Unlike markieren, this sets the marking without notifying listeners.
        this.markierung = markierung;
    }

    /**
     * Generiert den ImageIconStack fuer dieses Feld. Hiermit werden alle dargestellten Bilder und Icons gesteuert.
     * @return createImageIconStack
     */
    public ImageIconStack createImageIconStack()
    {
        // The field image lies at the bottom and the marking is pushed on top.
        ImageIconStack stack = new ImageIconStack(getGrafik());
        if (markierung != null)
        {
            stack.push(markierung.getGrafik());
        }
        return stack;
    }

    public void meldeFeldAktualisiert()
    {
        // A listener that adds or removes listeners during this loop causes a
        // ConcurrentModificationException.
        for (FeldListener l : listeners)
        {
            l.feldAktualisiert();
        }
    }

    public void meldeErdlochAufgefuellt()
    {
        for (FeldListener l : listeners)
        {
            l.meldeErdlochAufgefuellt();
        }
    }

    @Override
    public JsonObject createJsonObject()
    {
        // "class" holds the simple class name. "markierung" is written only when set and is absent
        // otherwise, never false.
        JsonObject jo = new JsonObject();
        jo.addProperty("class", this.getClass().getSimpleName());
        if (getMarkierung() != null)
        {
            jo.addProperty("markierung", true);
        }
        return jo;
    }

}
