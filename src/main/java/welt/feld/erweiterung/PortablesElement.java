package welt.feld.erweiterung;

import welt.feld.Spielelement;

/**
 * Portable Elemente sind Spielelemente, die vom Roboter aufgenommen werden können.
 */
public abstract class PortablesElement
extends Spielelement
{

}
