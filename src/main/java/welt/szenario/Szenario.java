package welt.szenario;

import welt.Spielbrett;

/**
 * Definiert ein Szenario.
 */
public interface Szenario {

	/**
	 * Erstellt einen Robi innerhalb des Spielbretts und versorgt diesen mehr oder weniger mit Anweisungen um sich in dem Spielbrett zu bewegen.
	 * @param ausgewaehltesSpielbrett das Spielbrett, in dem Robi erstellt wird
	 */
	public void erstelleRobi(Spielbrett ausgewaehltesSpielbrett);
	
	/**
	 * Verwaltet Robi's Bewegungen.
	 */
	public void steuereRobi();
	
	/**
	 * @return Namen des aktuellen Szenario.
	 */
	public String getName();
	
}
