package mybib.dataaccess;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Liest und schreibt den Text einer Datei (UTF-8).
 */
public class TextFileHandler {

	private final Path path;

	/**
	 * @param path Pfad der Datei
	 */
	public TextFileHandler(String path) {
		this.path = Path.of(path);
	}

	/**
	 * Schreibt den Text in die Datei und ersetzt ihren bisherigen Inhalt.
	 * @param text Der zu schreibende Text
	 * @throws IOException Schreibfehler
	 */
	public void save(String text) throws IOException {
		Files.writeString(path, text);
	}

	/**
	 * Liest den gesamten Text der Datei.
	 * @return Der Inhalt der Datei
	 * @throws IOException Lesefehler
	 */
	public StringBuilder loadToStringBuilder() throws IOException {
		return new StringBuilder(Files.readString(path));
	}
}
