package utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import welt.szenario.SzenarioVorlage;

class SzenarioCrawlerTest {

	@Test
	void findetDieSzenarioVorlage() throws Exception {
		assertTrue(SzenarioCrawler.findSzenarioTypes().stream().anyMatch(s -> s instanceof SzenarioVorlage));
	}
}
