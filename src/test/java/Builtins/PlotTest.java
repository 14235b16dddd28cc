/*
 * Runs the plot and hold builtins on MicroEmulator's headless device and checks the window that
 * each plot leaves in PlotFunction.window: its series count, its axis bounds and, in one test,
 * painted pixels. The hold state and the open window outlive each test, which is why several tests
 * turn hold off before plotting.
 */
package Builtins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import garrania.FnattLab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import unnamed.AppState;
import unnamed.CharMatrix;
import unnamed.Container;
import unnamed.Matrix;
import unnamed.PlotCanvas;
import unnamed.SymbolTable;
import unnamed.WindowManager;

/**
 * plot and hold as the console calls them, on MicroEmulator's headless device. Only the series
 * and bounds a plot window holds are checked, not the screen.
 */
public class PlotTest {
	/** Started by MicroEmulator only to hand out a Display. */
	public static class Host extends MIDlet {
		static Display display;
		/**
		 * Stores the Display when MicroEmulator starts the MIDlet; startDevice reads it right
		 * after Headless.main returns.
		 */
		public void startApp() { display = Display.getDisplay(this); }
		public void pauseApp() { }
		public void destroyApp(boolean unconditional) { }
	}

	@BeforeClass
	public static void startDevice() {
		Headless.main(new String[] {"--usesystemclassloader", Host.class.getName()});
		// AppState.init needs the Display set by Host.startApp, so the device must be started
		// first.
		AppState.init(Host.display);
	}

	private static Matrix row(double[] values) {
		return new Matrix(new double[][] {values});
	}

	private static PlotCanvas call(String name, Matrix[] args) throws Exception {
		// Each call gets a new SymbolTable with no block entered, and the helper returns the
		// window the plot drew into, not the builtin's results.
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
		// Sixty-one samples of sin over 0 to 6 are expected to give x bounds 0..6 and y bounds
		// -1..1.
		assertBounds(w, 0, 6, -1, 1);

		call("hold", new Matrix[] {new CharMatrix("on")});
		// one matrix against its index 1..3: the bounds widen, they are not replaced
		assertSame(w, call("plot", new Matrix[] {row(new double[] {5, -2, 1})}));
		assertEquals(2, w.series.size());
		assertBounds(w, 0, 6, -2, 5);

		call("hold", new Matrix[] {new CharMatrix("off")});
		// With hold off, the same window is reused but its series are replaced, so the bounds
		// shrink to the new data.
		assertSame(w, call("plot", new Matrix[] {row(new double[] {0, 1}), row(new double[] {0, 1})}));
		assertEquals(1, w.series.size());
		assertBounds(w, 0, 1, 0, 1);
	}

	@Test
	public void eachPairOfOneCallIsScaledByItsOwnValues() throws Exception {
		call("hold", new Matrix[] {new CharMatrix("off")});
		// The lone [100 200], with colour 'r', is plotted against indices 1 and 2, and then [1 2]
		// is plotted against [3 4], giving two series.
		PlotCanvas w = call("plot", new Matrix[] {row(new double[] {100, 200}),
			new CharMatrix("r"), row(new double[] {1, 2}), row(new double[] {3, 4})});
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
		// Closing through the desktop's menu command makes the next plot open a new window that
		// holds only its own series.
		AppState.desktop.handleMenuCommand("Close");
		PlotCanvas v = call("plot", new Matrix[] {row(new double[] {3, 4})});
		assertNotSame(w, v);
		assertEquals(1, v.series.size());
	}

	@Test
	public void oneDashThenMarkerAndColourDrawsTheMarker() throws Exception {
		call("hold", new Matrix[] {new CharMatrix("off")});
		// '-or' is one dash followed by the o marker and the colour r.
		PlotCanvas w = call("plot", new Matrix[] {row(new double[] {1, 2, 3}),
			row(new double[] {1, 4, 9}), new CharMatrix("-or")});
		Image img = Image.createImage(w.width, w.height);
		w.paint(img.getGraphics());
		int[] rgb = new int[2];
		// the 'o' left of the first point (1, 1), and the line halfway to the second
		img.getRGB(rgb, 0, 1, w.xToPixel(1) - 3, w.yToPixel(1), 1, 1);
		img.getRGB(rgb, 1, 1, w.xToPixel(1.5), w.yToPixel(2.5), 1, 1);
		// Only the RGB bits are compared; the alpha byte is masked off.
		assertEquals(0xff0000, rgb[0] & 0xffffff);
		assertEquals(0xff0000, rgb[1] & 0xffffff);
	}

	@Test
	public void windowsPaintAndAnEdgeDraggedPastTheOtherLeavesAWindow() throws Exception {
		// a container with no layout manager paints
		new Container().paint(Image.createImage(1, 1).getGraphics());

		WindowManager desk = AppState.desktop;
		PlotCanvas w = call("plot", new Matrix[] {row(new double[] {1, 2})});
		int y = w.y + 50;
		// Pressing just inside the left edge and dragging it 100 pixels past the right edge must
		// still leave a window 50 pixels wide.
		desk.pointerPressed(w.x + 1, y);
		desk.pointerDragged(w.x + 1 + w.width + 100, y);
		desk.pointerReleased(w.x + 1 + w.width + 100, y);
		assertEquals(50, w.width);
	}
}
