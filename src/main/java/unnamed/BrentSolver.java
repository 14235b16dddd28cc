/*
 * Finds a root by mixing secant steps with bisection, using only element 1 of x, y and status.
 * Each pass swaps the end with the smaller |f| into x[1] and tests the bracket half-width against
 * a relative-plus-absolute tolerance. It then steps and re-evaluates, keeping fx and fy of
 * opposite sign once a sign change is bracketed.
 */
package unnamed;

public class BrentSolver
{
  // Searches a root of func between x[1] and y[1]; the estimate ends in x[1]
  // and a result code in status[1].
  public static void solve(UnivariateFunction func,
    double[] x,
    double[] y,
    double guess,
    double relTolerance,
    double absTolerance,
    int[] status)
  {
    double macheps = 2.4000000000000001E-016D;
    double start = guess;
    // A guess on or outside either end becomes y[1]: x=0, y=2, guess=3 gives start=2.
    if (guess <= Math.min(x[1], y[1]) || guess >= Math.max(x[1], y[1]))
      start = y[1];
    double relTol = Math.max(relTolerance, macheps);
    double absTol = Math.max(absTolerance, 0.0D);
    int steps = 0;
    double fStart = func.value(start);
    double fy = fStart;
    double fx = func.value(x[1]);
    int evaluations = 2;
    // Narrow the bracket to start and whichever end has the opposite sign; evaluations counts
    // the function calls so far.
    if (MathUtil.copySign(1.0D, fStart) != MathUtil.copySign(1.0D, fx))
    {
      y[1] = start;
    }
    else if (start != y[1])
    {
      fy = func.value(y[1]);
      evaluations = 3;
      if (MathUtil.copySign(1.0D, fStart) != MathUtil.copySign(1.0D, fy))
      {
        x[1] = start;
        fx = fStart;
      }
    }
    double prevX = y[1];
    double prevF = fy;
    double lastWidth = Math.abs(x[1] - y[1]);
    double fMax = Math.max(Math.abs(fx), Math.abs(fy));
    do
    {
      // Keeps x[1] as the better estimate; prevX ends equal to the new y[1].
      if (Math.abs(fy) < Math.abs(fx))
      {
        prevX = x[1];
        prevF = fx;
        x[1] = y[1];
        fx = fy;
        y[1] = prevX;
        fy = prevF;
      }
      double half = 0.5D * (y[1] - x[1]);
      double absHalf = Math.abs(half);
      // For example, relTol 1e-10, x[1]=100 and absTol 0 give tol 1e-8.
      double tol = relTol * Math.abs(x[1]) + absTol;
      if (absHalf <= tol)
      {
        // Converged without a sign change between the ends: code 4.
        if (MathUtil.copySign(1.0D, fx) == MathUtil.copySign(1.0D, fy))
        {
          status[1] = 4;
          return;
        }
        // Converged, but |fx| exceeds the largest starting |f| held in fMax: code 3.
        if (Math.abs(fx) > fMax)
        {
          status[1] = 3;
          return;
        }
        status[1] = 1;
        return;
      }
      if (fx == 0.0D)
      {
        status[1] = 2;
        return;
      }
      if (evaluations >= 500)
      {
        status[1] = 5;
        return;
      }
      // Secant step p/q from x[1] through prevX: x=1, fx=1, prevX=0, prevF=-1 gives p=1, q=-2,
      // landing on 0.5; the flip keeps p non-negative and puts the direction in q.
      double p = (x[1] - prevX) * fx;
      double q = prevF - fx;
      if (p < 0.0D)
      {
        p = -p;
        q = -q;
      }
      prevX = x[1];
      prevF = fx;
      steps++;
      // On every fourth step the half-width must be under an eighth of lastWidth, or the code
      // bisects; steps is not reset here, so bisection repeats until the test passes.
      if (steps >= 4 && 8D * absHalf >= lastWidth)
        x[1] = 0.5D * (y[1] + x[1]);
      else
      {
step:
        {
          if (steps >= 4)
          {
            steps = 0;
            lastWidth = absHalf;
          }
          if (p <= Math.abs(q) * tol)
          {
            x[1] += MathUtil.copySign(tol, half);
            break step;
          }
          // Bisect when the step points away from y[1] or would reach the midpoint or beyond.
          if (p >= half * q)
          {
            x[1] = 0.5D * (y[1] + x[1]);
            break step;
          }
          x[1] += p / q;
        }
      }
      fx = func.value(x[1]);
      evaluations++;
      // Same sign as fy: the previous x, which had the opposite sign, becomes the other end.
      if (MathUtil.copySign(1.0D, fx) == MathUtil.copySign(1.0D, fy))
      {
        y[1] = prevX;
        fy = prevF;
      }
    } while (true);
  }
}
