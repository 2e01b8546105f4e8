package mybib.dataaccess;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Liest und schreibt den Text einer Datei (UTF-8).
 */
public class TextFileHandler {

	private final String path;

	/**
	 * @param path Pfad der Datei
	 */
	public TextFileHandler(String path) {
		this.path = path;
	}

	/**
	 * Schreibt den Text in die Datei und ersetzt ihren bisherigen Inhalt.
	 * @param text Der zu schreibende Text
	 * @throws IOException Schreibfehler
	 */
	public void save(String text) throws IOException {
		Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Liest den gesamten Text der Datei.
	 * @return Der Inhalt der Datei
	 * @throws IOException Lesefehler
	 */
	public StringBuilder loadToStringBuilder() throws IOException {
		return new StringBuilder(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
	}
}
