/*
 * A scenario whose robot setup and control methods do nothing, so only getName has an effect,
 * returning a fixed title.
 */
package welt.szenario;

import welt.Roboter;
import welt.Spielbrett;

public class SzenarioVorlage implements Szenario {
	private String name = "Aufgabe ?-?: Szenario - ?";
	private Roboter robi;
	
	@Override
	public void erstelleRobi(Spielbrett ausgewaehltesSpielbrett) {
	}
	
	@Override
	public void steuereRobi() {
		
	}

	@Override
	public String getName() {
		return name;
	}

}
