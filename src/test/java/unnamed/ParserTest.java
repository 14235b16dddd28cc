/*
 * Drives the Parser as the console does: one parseItem per statement, with reInit to reuse the
 * parser even after a ParseException. The last test loads a broken .m file through a temporary
 * search path and checks the error text on AppState.stdout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import garrania.FnattLab;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDevice;

/**
 * The front end as FnattLab drives it: a Parser on a Reader, parseItem per statement, reInit
 * after each one, and parse errors printed to AppState.stdout.
 */
public class ParserTest {
	@Test
	public void blanksBetweenTokensAreSkipped() throws Exception {
		Parser parser = new Parser(new StringReader("a = 1\n"));
		assertTrue(parser.parseItem() instanceof AssignStmt);
	}

	@Test
	public void failedRightHandSideDoesNotLeakIntoNextStatement() throws Exception {
		// An unclosed parenthesis must throw ParseException.
		Parser parser = new Parser(new StringReader("x = (\n"));
		try {
			parser.parseItem();
			fail("parsed an unclosed parenthesis");
		} catch (ParseException expected) {
		}
		parser.reInit(new StringReader("y\n"));
		RangeExpr s = (RangeExpr) parser.parseItem();
		// After reInit, y parses as a plain variable of kind 0, so nothing from the failed
		// statement carries over.
		assertEquals(0, ((VariableExpr) s.getElement(0)).kind);
	}

	@Test
	public void parseErrorInScriptReachesConsole() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AppState.stdout = new PrintStream(out);
		// loadFunction reads through FileBrowser, a List, whose commands need a device.
		DeviceFactory.setDevice(new J2SEDevice());
		// A search path entry, since String's resources are the emulator's to redirect.
		FnattLab.searchPaths.addElement("res/m/");
		try {
			FnattLab.loadFunction("broken");
		} finally {
			// Removed in finally so the shared search path list is unchanged for other tests.
			FnattLab.searchPaths.removeElement("res/m/");
		}
		// The message gives the line, the column and the file's path.
		assertEquals("Error: Parse error at line 2, column 1 in res/m/broken.m", out.toString());
	}
}
