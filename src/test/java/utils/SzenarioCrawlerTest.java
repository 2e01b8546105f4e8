/*
 * Checks that SzenarioCrawler finds SzenarioVorlage on the current classpath and in a copy of the
 * classes directory, but finds nothing inside a jar. The last two tests run main in a child JVM
 * with only the given path as classpath, so the crawler sees just that location. main prints one
 * class name per line.
 */
package utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.spi.ToolProvider;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import welt.szenario.Szenario;
import welt.szenario.SzenarioVorlage;

class SzenarioCrawlerTest {

	@TempDir
	Path ordner;

	/** Gibt in einer eigenen JVM die gefundenen Szenarios aus. */
	public static void main(String[] args) throws Exception {
		for (Szenario szenario : SzenarioCrawler.findSzenarioTypes()) {
			System.out.println(szenario.getClass().getName());
		}
	}

	private static Path klassenordner() throws Exception {
		return Path.of(SzenarioCrawler.class.getProtectionDomain().getCodeSource().getLocation().toURI());
	}

	private static String crawle(Path klassenpfad) throws Exception {
		Process prozess = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				klassenpfad.toString(), SzenarioCrawlerTest.class.getName()).redirectErrorStream(true).start();
		// The output is read to its end before waitFor, so a child that fills the pipe cannot
		// block and hang the test. The output also serves as the failure message for a nonzero
		// exit code.
		String ausgabe = new String(prozess.getInputStream().readAllBytes());
		assertEquals(0, prozess.waitFor(), ausgabe);
		return ausgabe;
	}

	@Test
	void findetDieSzenarioVorlage() throws Exception {
		assertTrue(SzenarioCrawler.findSzenarioTypes().stream().anyMatch(s -> s instanceof SzenarioVorlage));
	}

	@Test
	void findetSzenariosAuchInEinemAnderenKlassenordner() throws Exception {
		Path klassen = ordner.resolve("klassen");
		Path bin = klassenordner();
		// Files.walk yields each directory before its contents. The first path is bin itself,
		// which relativizes to the empty path and so creates klassen, and every later directory
		// exists before its files are copied.
		try (Stream<Path> pfade = Files.walk(bin)) {
			for (Path pfad : (Iterable<Path>) pfade::iterator) {
				Files.copy(pfad, klassen.resolve(bin.relativize(pfad).toString()));
			}
		}
		assertTrue(crawle(klassen).contains(SzenarioVorlage.class.getName()));
	}

	@Test
	void ausEinemJarArchivGibtEsKeineSzenarios() throws Exception {
		Path jar = ordner.resolve("roboterwelt.jar");
		ToolProvider.findFirst("jar").get().run(System.out, System.err, "cf", jar.toString(), "-C",
				klassenordner().toString(), ".");
		assertEquals("", crawle(jar));
	}
}
