package utils;

import com.google.gson.JsonObject;

/**
 * Schnittstelle für Codierung und Decodierung in Json-Dateien
 */
public interface JsonObjectProducible {
	/**
	 * Methode gibt das Objekt als Json-Objekt zurück
	 * @return referenzierte Objekt als Json-Model
	 */
	public JsonObject createJsonObject();
}
