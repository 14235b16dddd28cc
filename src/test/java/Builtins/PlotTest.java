package Builtins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import garrania.FnattLab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import unnamed.AppState;
import unnamed.ComplexMatrix;
import unnamed.Matrix;
import unnamed.PlotCanvas;
import unnamed.SymbolTable;

/**
 * plot and hold as the console calls them, on MicroEmulator's headless device. Only the series
 * and bounds a plot window holds are checked, not the screen.
 */
public class PlotTest {
	/** Started by MicroEmulator only to hand out a Display. */
	public static class Host extends MIDlet {
		static Display display;
		public void startApp() { display = Display.getDisplay(this); }
		public void pauseApp() { }
		public void destroyApp(boolean unconditional) { }
	}

	@BeforeClass
	public static void startDevice() {
		Headless.main(new String[] {"--usesystemclassloader", Host.class.getName()});
		AppState.init(Host.display);
	}

	private static Matrix row(double[] values) {
		return new Matrix(new double[][] {values});
	}

	private static PlotCanvas call(String name, Matrix[] args) throws Exception {
		FnattLab.loadFunction(name).call(new SymbolTable(), args, 1);
		return PlotFunction.window;
	}

	private static void assertBounds(PlotCanvas w, double xMin, double xMax, double yMin,
			double yMax) {
		assertEquals(xMin, w.xMin, 1e-9);
		assertEquals(xMax, w.xMax, 1e-9);
		assertEquals(yMin, w.yMin, 1e-9);
		assertEquals(yMax, w.yMax, 1e-9);
	}

	@Test
	public void holdAddsToTheWindowAndHoldOffReplaces() throws Exception {
		double[] x = new double[61];
		double[] y = new double[61];
		for (int i = 0; i < x.length; i++) {
			x[i] = i * 0.1;
			y[i] = Math.sin(x[i]);
		}
		PlotCanvas w = call("plot", new Matrix[] {row(x), row(y)});
		assertEquals(1, w.series.size());
		assertBounds(w, 0, 6, -1, 1);

		call("hold", new Matrix[] {new ComplexMatrix("on")});
		// one matrix against its index 1..3: the bounds widen, they are not replaced
		assertSame(w, call("plot", new Matrix[] {row(new double[] {5, -2, 1})}));
		assertEquals(2, w.series.size());
		assertBounds(w, 0, 6, -2, 5);

		call("hold", new Matrix[] {new ComplexMatrix("off")});
		assertSame(w, call("plot", new Matrix[] {row(new double[] {0, 1}), row(new double[] {0, 1})}));
		assertEquals(1, w.series.size());
		assertBounds(w, 0, 1, 0, 1);
	}

	@Test
	public void eachPairOfOneCallIsScaledByItsOwnValues() throws Exception {
		call("hold", new Matrix[] {new ComplexMatrix("off")});
		PlotCanvas w = call("plot", new Matrix[] {row(new double[] {100, 200}),
			new ComplexMatrix("r"), row(new double[] {1, 2}), row(new double[] {3, 4})});
		assertEquals(2, w.series.size());
		assertBounds(w, 1, 2, 0, 200);
	}

	@Test
	public void xAndYOfOtherLengthsFail() throws Exception {
		try {
			call("plot", new Matrix[] {row(new double[] {1, 2, 3}), row(new double[] {1, 2})});
			fail();
		} catch (Exception e) {
			assertEquals("X and Y must be same length", e.getMessage());
		}
	}

	@Test
	public void aClosedWindowIsNotDrawnIntoAgain() throws Exception {
		PlotCanvas w = call("plot", new Matrix[] {row(new double[] {1, 2})});
		AppState.consoleScreen.handleMenuCommand("Close");
		PlotCanvas v = call("plot", new Matrix[] {row(new double[] {3, 4})});
		assertNotSame(w, v);
		assertEquals(1, v.series.size());
	}
}
