package welt;

import gui.FensterDesktop;

/**
 * Zentrale Klasse des Robodraw-Programms.
 * 
 */
public class Start
{
    
    /**
     * Startet das Programm.
     * 
     * @param args werden nicht verwendet
     * @throws ClassNotFoundException
     */
    public static void main(String[] args) throws ClassNotFoundException
    {
        // Grafiken aus Bilddateien ermitteln
        Class.forName("utils.ImageCreator");
        
        // Class.forName above has already initialised ImageCreator, so its static setup runs
        // before any window exists.
        FensterDesktop desktop = new FensterDesktop();
        desktop.setVisible(true);
    }

}
