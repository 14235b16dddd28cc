/*
 * Sets, clears or flips the keepBounds flag of the window PlotFunction.openWindow returns, so
 * later plot calls into that window see it; it returns no outputs.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.PlotCanvas;
import unnamed.SymbolTable;

/**
 * hold on: the next plot adds its series to the plot window; hold off: it replaces them. A bare
 * hold toggles.
 */
public class HoldFunction extends BuiltinFunction {

	public HoldFunction() {
		this.maxInputs = 1;
		this.functionName = "hold";
	}

	/**
	 * Without an open plot window there is nothing to hold, and nothing changes.
	 */
	public Matrix[] execute(SymbolTable env, Matrix[] in, int nargout) throws Exception {
		PlotCanvas canvas = PlotFunction.openWindow();
		// The argument is read through toString, so any text other than "on" or "off" toggles the
		// flag, including the empty string of a bare call.
		String option = in.length > 0 ? in[0].toString() : "";
		if (canvas != null) {
			if (option.equals("on")) {
				canvas.keepBounds = true;
			} else if (option.equals("off")) {
				canvas.keepBounds = false;
			} else {
				canvas.keepBounds = !canvas.keepBounds;
			}
		}
		return null;
	}
}
