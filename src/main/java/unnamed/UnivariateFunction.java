/*
 * Lets any real function of one real variable be passed as an object with a single value method.
 */
package unnamed;

/** A real function of one real variable, as BrentSolver searches it for a root. */
public interface UnivariateFunction {
	double value(double x);
}
