package utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import welt.szenario.Szenario;

/**
 * Klasse zur Umsetzung des Dynamischen Crawlings nach Szenarios
 */
public class SzenarioCrawler {
	private static final String SZENARIO_PACKAGE = "/welt/szenario";

	/**
	 * Methode prüft auf die bestehenden Szenarios
	 * 
	 * @return Liste aller verfügbaren Szenarios
	 */
	public static List<Szenario> findSzenarioTypes() throws URISyntaxException, IOException, ClassNotFoundException,
			InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException,
			NoSuchMethodException, SecurityException {
		// The scenario directory is located below the classpath root that "." resolves to.
		URL ressourceUrl = ClassLoader.getSystemResource(".");
		// Aus einem Jar-Archiv heraus gibt es keinen Ordner, also auch keine Szenarios.
		if (ressourceUrl == null) {
			return new LinkedList<Szenario>();
		}
		File wurzel = new File(ressourceUrl.toURI().getPath());
		String uriPath = ressourceUrl.toURI().getPath() + SZENARIO_PACKAGE;
		
		// Verzeichnis scannen
		File folder = new File(uriPath);
		// If the path does not exist or is not a directory, this is null and the result is an
		// empty list.
		File[] files = folder.listFiles();
		
		// Liste vorbereiten
		List<Szenario> szenarios = new LinkedList<Szenario>();
		
		// Szenario erstellen
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if ( !files[i].isDirectory() &&	files[i].getAbsolutePath().endsWith(".class")) {
					// Klassennamen ermitteln
					String filename = files[i].getName();
					
					// Szenario.class ausschliessen
					if (!filename.equals("Szenario.class")) {
						// fqn ohne .class ermitteln
						String fullyQualifiedName = filename.substring(0, filename.length() - 6);
					
						// durch Pfad anreichern.
						for (File parent = files[i].getParentFile(); (parent != null) && !parent.equals(wurzel); parent = parent.getParentFile()) {
							fullyQualifiedName = parent.getName() + "." + fullyQualifiedName;
						}
						
						Class<?> clazz = null;
						try {
							clazz = Class.forName(fullyQualifiedName);
							// This needs an accessible no-argument constructor. Classes without
							// one, including abstract ones, fail and are left out by the catch.
							Object obj = clazz.getDeclaredConstructor().newInstance();
							// Classes that are not scenarios are created but dropped.
							if (obj instanceof Szenario) {
								Szenario szenario = (Szenario) obj;
								szenarios.add(szenario);
							}
						} catch (Exception e) {
							// Nicht jede Klasse passt hier...
						}
					}
				}
			}
		}
		
		return szenarios;
	}
}
