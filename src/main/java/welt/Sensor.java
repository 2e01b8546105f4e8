package welt;

import exception.PositionOutOfBoardException;

/**
 * Sensor dient dem Roboter zur Erkennung von Objekten in der Welt.
 * 
 */
public class Sensor
{

    /**
     * Placement relative to the robot's heading. FRONT uses the heading itself, while LINKS and
     * RECHTS turn it once to the left or right.
     */
    public enum Sensorplatzierung
    {
        FRONT, LINKS, RECHTS;
    }

    // ---------------------------------------------

    private Roboter roboter;
    private Sensorplatzierung sensorplatzierung;

    public Sensor(Roboter roboter, Sensorplatzierung sensorplatzierung)
    {
        this.roboter = roboter;
        this.sensorplatzierung = sensorplatzierung;
    }

    /**
     * Finds the neighbouring position in the sensor's direction. It throws when that position is
     * off the board; every query below turns that into false.
     */
    private Position ermittlePositionVoraus()
            throws PositionOutOfBoardException
    {
        // Ausrichtung des Sensors
        Richtung sensorausrichtung = null;
        // A placement without its own case leaves sensorausrichtung null, and null is then passed
        // on, so each new enum constant needs a case here.
        switch (sensorplatzierung)
        {
        case FRONT:
            sensorausrichtung = roboter.getRichtung();
            break;
        case LINKS:
            sensorausrichtung = roboter.getRichtung().drehLinks();
            break;
        case RECHTS:
            sensorausrichtung = roboter.getRichtung().drehRechts();
            break;
        default:
            break;
        }
        return roboter.getPosition().ermittlePositionVoraus(sensorausrichtung);
    }

    /**
     * Liefert true, wenn sich von dem betreffenden Feld vor dem Roboter
     * etwas aufladen laesst.
     * 
     * @return
     */
    public boolean istAufladenMoeglich()
    {
        boolean istAufladenMoeglich;
        try
        {
            // The sensor field is shown before the position is computed, so it is shown even when
            // the query then falls back to false at the board edge.
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istAufladenMoeglich = roboter.getSpielbrett().istAufladenMoeglich(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            // Off the board counts as "nothing there". At the edge every query is false, so
            // istWegFrei never lets the robot step off.
            istAufladenMoeglich = false;
        }
        return istAufladenMoeglich;
    }

    /**
     * Liefert true, wenn das Feld vor dem Roboter ein Erdloch ist.
     * 
     * @return
     */
    public boolean istErdlochVoraus()
    {
        boolean istErdlochVoraus;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istErdlochVoraus = roboter.getSpielbrett().istErdloch(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istErdlochVoraus = false;
        }
        return istErdlochVoraus;
    }

    /**
     * Liefert true, wenn sich vor dem Roboter eine dunkle Kiste befindet.
     * 
     * @return
     */
    public boolean istKisteDunkelVoraus()
    {
        boolean istKisteDunkelVoraus;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istKisteDunkelVoraus = roboter.getSpielbrett().istKisteDunkelVoraus(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istKisteDunkelVoraus = false;
        }
        return istKisteDunkelVoraus;
    }

    /**
     * Liefert true, wenn sich vor dem Roboter eine helle Kiste befindet.
     * 
     * @return
     */
    public boolean istKisteHellVoraus()
    {
        boolean istKisteHellVoraus;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istKisteHellVoraus = roboter.getSpielbrett().istKisteHellVoraus(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istKisteHellVoraus = false;
        }
        return istKisteHellVoraus;
    }

    /**
     * Liefert true, wenn sich vor dem Roboter eine Kiste befindet - es
     * spielt dabei keine Rolle, ob die Kiste dunkel oder hell ist.
     * 
     * @return
     */
    public boolean istKisteVoraus()
    {
        boolean istKisteVoraus;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istKisteVoraus = roboter.getSpielbrett().istKisteVoraus(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istKisteVoraus = false;
        }
        return istKisteVoraus;
    }

    /**
     * Liefert true, wenn das betreffende Feld vor dem Roboter eine
     * Markierung enthaelt.
     * 
     * @return
     */
    public boolean istMarkierungVoraus()
    {
        // Unlike the other queries, this flag is preset to false, but the result is the same
        // because the catch also sets false.
        boolean istMarkierungVoraus = false;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istMarkierungVoraus = roboter.getSpielbrett().istMarkierung(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istMarkierungVoraus = false;
        }
        return istMarkierungVoraus;
    }

    /**
     * Liefert true, wenn sich der Roboter in unmittelbarer Naehe
     * (nebenan/voraus) eines Feldes befindet, auf dem eine Kiste
     * abgeladen werden kann.
     * 
     * @return
     */
    public boolean istPlatzFuerKiste()
    {
        // Only the single neighbouring field in the sensor's direction is checked.
        boolean istAbladenMoeglich;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istAbladenMoeglich = roboter.getSpielbrett().istPlatzFuerKiste(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istAbladenMoeglich = false;
        }
        return istAbladenMoeglich;
    }

    /**
     * Liefert true, wenn sich der Roboter in unmittelbarer Naehe
     * (nebenan/voraus) eines Feldes befindet, auf dem Steine abgeladen
     * werden koennen.
     * 
     * @return
     */
    public boolean istPlatzFuerSteine()
    {
        boolean istAbladenMoeglich;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istAbladenMoeglich = roboter.getSpielbrett().istPlatzFuerSteine(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istAbladenMoeglich = false;
        }
        return istAbladenMoeglich;
    }

    /**
     * Liefert true, wenn sich vor dem Roboter ein Feld mit einem
     * Steinhaufen befindet.
     * 
     * @return
     */
    public boolean istSteinhaufenVoraus()
    {
        boolean istSteinhaufenVoraus;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istSteinhaufenVoraus = roboter.getSpielbrett().istSteinhaufen(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istSteinhaufenVoraus = false;
        }
        return istSteinhaufenVoraus;
    }

    /**
     * Liefert true, wenn auf dem betreffenden Feld vor dem Roboter eine
     * Strasse gebaut werden kann.
     * 
     * @return
     */
    public boolean istStrassenbauMoeglich()
    {
        boolean istStrassenbauMoeglich;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istStrassenbauMoeglich = roboter.getSpielbrett()
                    .istStrassenbauMoeglich(ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istStrassenbauMoeglich = false;
        }
        return istStrassenbauMoeglich;
    }

    /**
     * Liefert true, wenn das betreffende Feld vor dem Roboter eine
     * Strasse enthaelt.
     * 
     * @return
     */
    public boolean istStrasseVoraus()
    {
        boolean istStrasseVoraus;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istStrasseVoraus = roboter.getSpielbrett().istStrasse(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istStrasseVoraus = false;
        }
        return istStrasseVoraus;
    }

    /**
     * Liefert true, wenn das betreffende Feld vor dem Roboter betreten
     * werden kann.
     * 
     * @return
     */
    public boolean istWegFrei()
    {
        // Walkability comes from the field's istBetretbar, so an occupied path or a hole reports
        // false here.
        boolean istWegFrei;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istWegFrei = roboter.getSpielbrett().istBetretbar(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istWegFrei = false;
        }
        return istWegFrei;
    }

    /**
     * Liefert true, wenn das betreffende Feld vor dem Roboter ein Weg
     * ist.
     * 
     * @return
     */
    public boolean istWegVoraus()
    {
        // Asks for the kind of field, not whether it can be entered. A path carrying a Kiste still
        // counts.
        boolean istWegVoraus;
        try
        {
            roboter.getSpielbrett().zeigeSensorfeld(roboter, sensorplatzierung);
            istWegVoraus = roboter.getSpielbrett().istWeg(
                    ermittlePositionVoraus());
        }
        catch (PositionOutOfBoardException e)
        {
            istWegVoraus = false;
        }
        return istWegVoraus;
    }    
}
