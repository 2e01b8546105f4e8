/*
 * Saves a board as pretty-printed JSON and rebuilds a board from such a file. The save path relies
 * on the board's own createJson tree, while load reads the top-level breite, hoehe and felder
 * entries itself and turns each felder object into a field by its class name. Both methods route
 * file access through TextFileHandler. An IOException in either method is only printed, so load
 * then returns null.
 */
package dataaccess;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import mybib.dataaccess.TextFileHandler;

import welt.Spielbrett;
import welt.feld.Erdlochfeld;
import welt.feld.Feld;
import welt.feld.Lagerplatz;
import welt.feld.Mauerfeld;
import welt.feld.Strassenfeld;
import welt.feld.Wegfeld;
import welt.feld.Zielfeld;
import welt.feld.erweiterung.Kiste;
import welt.feld.erweiterung.Steine;

public class SpielbrettDao {

	/**
	 * Overwrites or creates the file at path with the JSON text; a write failure is printed and
	 * not passed to the caller.
	 */
	public void save(Spielbrett spielbrett, String path) {
		TextFileHandler tfh = new TextFileHandler(path);
		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		Gson gson = builder.create();
		// The board builds its own JSON tree, so the field and attribute names that load expects
		// come from createJson.
		String json = gson.toJson(spielbrett.createJson());
		try {
			tfh.save(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * toEditor decides whether stored -1 values for tiefe and steine are kept as numbers or
	 * replaced by the types' no-argument constructors.
	 */
	public Spielbrett load(String path, boolean toEditor) {
		
		Spielbrett spielbrett = null;
		
		try {
			TextFileHandler tfh = new TextFileHandler(path);
			String json = tfh.loadToStringBuilder().toString();
			
			// Only IOException is caught, so a file whose top level is not an object, or that
			// lacks breite, hoehe or felder, makes load throw instead of returning null.
			JsonObject jsonSpielbrett = (JsonObject) JsonParser.parseString(json);
			
			int breite = jsonSpielbrett.get("breite").getAsInt();
			int hoehe = jsonSpielbrett.get("hoehe").getAsInt();
			JsonArray jsonFelder = jsonSpielbrett.getAsJsonArray("felder");
			
			List<Feld> felder = new LinkedList<Feld>();
			for (JsonElement jsonElement : jsonFelder) {
				JsonObject jsonFeld = (JsonObject) jsonElement;
				// A class name matching none of the five branches adds no field, so felder can
				// hold fewer entries than breite times hoehe.
				String className = jsonFeld.get("class").getAsString();
				if (className.equals("Erdlochfeld")) {
					int tiefe = jsonFeld.get("tiefe").getAsInt();
					Erdlochfeld erdlochfeld = null;
					// For example, tiefe 3 gives new Erdlochfeld(3) in both modes, while tiefe -1
					// gives new Erdlochfeld(-1) only for the editor.
					if (toEditor || tiefe != -1) {
						erdlochfeld = new Erdlochfeld(tiefe);
					} else {
						erdlochfeld = new Erdlochfeld();
					}
					// Only the presence of the markierung key counts; its value is never read.
					if (jsonFeld.get("markierung") != null) {
						erdlochfeld.markieren();
					}
					felder.add(erdlochfeld);
				} else
				if (className.equals("Mauerfeld")) {
					Mauerfeld mauerfeld = new Mauerfeld();
					if (jsonFeld.get("markierung") != null) {
						mauerfeld.markieren();
					}
					felder.add(mauerfeld);
				} else
				if (className.equals("Strassenfeld")) {
					Strassenfeld strassenfeld = new Strassenfeld();
					if (jsonFeld.get("markierung") != null) {
						strassenfeld.markieren();
					}
					if (jsonFeld.get("steine") != null) {
						hinzufuegenSteine(strassenfeld, jsonFeld.get("steine").getAsInt(), toEditor);
					}
					// Kiste is applied after steine, so when both keys exist it is the later
					// setPortablesElement call on the same Lagerplatz.
					if (jsonFeld.get("kiste") != null) {
						hinzufuegenKiste(strassenfeld, jsonFeld.get("kiste").getAsBoolean(), toEditor);
					}
					felder.add(strassenfeld);
				} else
				if (className.equals("Wegfeld")) {
					Wegfeld wegfeld = new Wegfeld();
					if (jsonFeld.get("markierung") != null) {
						wegfeld.markieren();
					}
					if (jsonFeld.get("steine") != null) {
						hinzufuegenSteine(wegfeld, jsonFeld.get("steine").getAsInt(), toEditor);
					}
					if (jsonFeld.get("kiste") != null) {
						hinzufuegenKiste(wegfeld, jsonFeld.get("kiste").getAsBoolean(), toEditor);
					}
					felder.add(wegfeld);
				} else
				if (className.equals("Zielfeld")) {
					Zielfeld zielfeld = new Zielfeld();
					if (jsonFeld.get("markierung") != null) {
						zielfeld.markieren();
					}
					felder.add(zielfeld);
				} 
			}
			// Fields keep the order of the JSON array, and the constructor receives them together
			// with the stored width and height.
			spielbrett = new Spielbrett(breite, hoehe, felder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return spielbrett;
	}
	
	private void hinzufuegenKiste(Lagerplatz lagerplatz, boolean hell, boolean toEditor) {
		lagerplatz.setPortablesElement(new Kiste(hell));
	}

	private void hinzufuegenSteine(Lagerplatz lagerplatz, int menge, boolean toEditor) {
		Steine steine;
		// Same rule as tiefe: a menge of 5 gives new Steine(5), and -1 keeps the value only when
		// loading into the editor.
		if (toEditor || menge != -1) {
			steine = new Steine(menge);
		} else {
			steine = new Steine();
		}
		lagerplatz.setPortablesElement(steine);
	}
	
}
