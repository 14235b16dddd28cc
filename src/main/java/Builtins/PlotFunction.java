/*
 * Draws its arguments into one shared plot window. The static window field remembers that window,
 * openWindow screens out a window the user has closed, and HoldFunction reads the same window.
 */
package Builtins;

import unnamed.AppState;
import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.PlotCanvas;
import unnamed.SymbolTable;

/**
 * plot(y), plot(x, y) and plot(x, y, 'style', ...) draw into a plot window on the desktop.
 */
public class PlotFunction extends BuiltinFunction {

	/**
	 * The window the last plot made. Plots go on into it, and hold sets its keepBounds, until the
	 * user closes it.
	 */
	public static PlotCanvas window = null;

	public PlotFunction() {
		this.minInputs = 1;
		this.functionName = "plot";
	}

	/**
	 * The window of the last plot, or null when there is none or the user has closed it.
	 */
	public static PlotCanvas openWindow() {
		// A closed window stays in the field, so membership in the desktop's window list decides
		// whether it is still open.
		if (window != null && AppState.desktop.windows.contains(window)) {
			return window;
		}
		return null;
	}

	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		if (openWindow() == null) {
			PlotCanvas canvas = new PlotCanvas();
			// A new canvas gets its data before it is stored and shown; an open window instead
			// gets new data and a refresh, and the desktop is brought forward.
			canvas.setData(in);
			window = canvas;
			window.show();
		} else {
			window.setData(in);
			window.refresh();
			AppState.showDesktop();
		}
		return null;
	}
}
