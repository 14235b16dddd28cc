/*
 * Computes hyperbolic functions, asinh, gamma and log-gamma in double precision. Each function
 * splits on |x|: tiny inputs return a direct value, moderate ones sum a Chebyshev series through
 * clenshaw at an argument mapped into [-1, 1], and large ones use exp or log closed forms. gamma
 * and lgamma share stirlingCorrection for |x| above 10 and use the reflection formula for negative
 * x, while lgamma reuses gamma for |x| up to 10. All members are static and the methods keep no
 * state.
 */
package unnamed;

public class SpecialMath {

    // Chebyshev series coefficients that none of the methods below use.
    static private final double nineTermSeries[] = {
        0.2402591609829563D, -0.016533031601500228D, -4.299839193172402E-05D, -1.5928322332754105E-07D, -6.191093135129349E-10D, -2.430197415072646E-12D, -9.56093675880008E-15D, 
        -3.763537981945806E-17D, -1.4816657464674657E-19D
    };
    /**
     * Chebyshev coefficients for sinh on |x| up to 1, summed by clenshaw at 2x*x - 1.
     */
    static private final double sinhCoefficients[] = {
        0.1730421940471796D, 0.08759422192276048D, 0.00107947777456713D, 6.37484926075E-06D, 2.202366404E-08D, 4.98794E-11D, 7.973E-14D, 
        9E-17D
    };
    /**
     * Chebyshev coefficients for tanh on |x| up to 1, summed at 2x*x - 1.
     */
    static private final double tanhCoefficients[] = {
        -0.2582875664363471D, -0.11836106330053497D, 0.009869442648006398D, -0.000835798662344582D, 7.0904321198943E-05D, -6.01642431812E-06D, 5.105241908E-07D, 
        -4.3320729077E-08D, 3.675999055E-09D, -3.11928496E-10D, 2.6468828E-11D, -2.246023E-12D, 1.90587E-13D, -1.6172E-14D, 
        1.372E-15D, -1.16E-16D, 9E-18D
    };
    /**
     * Chebyshev coefficients for asinh on |x| up to 1, summed at 2x*x - 1.
     */
    static private final double asinhCoefficients[] = {
        -0.12820039911738187D, -0.05881176118995177D, 0.004727465432212481D, -0.0004938363162653618D, 5.850620705855741E-05D, -7.466998328931368E-06D, 
        1.00116935835582E-06D, -1.3903543858708333E-07D, 1.9823169483172795E-08D, -2.8847468417848845E-09D, 4.2672965467159937E-10D, -6.397608465436636E-11D, 
        9.699168608906471E-12D, -1.4844276972043772E-12D, 2.290373793902745E-13D, -3.5588395132732646E-14D, 5.563969408005679E-15D, -8.746250959962468E-16D, 
        1.381524884452669E-16D, -2.1916688282900364E-17D, 3.490465852482756E-18D
    };
    static private final double sixteenTermSeries[] = {
        0.0943951023931955D, 0.04919843705578616D, 0.002102593522455433D, 0.00010735544497761166D, 5.978267249293031E-06D, 3.505062030889135E-07D, 2.1263743437653402E-08D, 
        1.3216945357155272E-09D, 8.36587550117807E-11D, 5.370503749311002E-12D, 3.4866594701571077E-13D, 2.284549509603433E-14D, 1.508407105944793E-15D, 1.0024188168041091E-16D, 
        6.69867473816507E-18D, 4.497954546494931E-19D
    };
    /**
     * Chebyshev coefficients for gamma, summed at 2t - 1, where t is the offset of x from its
     * floor, so the argument stays in [-1, 1].
     */
    static private final double gammaCoefficients[] = {
        0.00857119559098933D, 0.004415381324841007D, 0.05685043681599363D, -0.00421983539641856D, 0.0013268081812124603D, -0.00018930245297988805D, 3.606925327441245E-05D, 
        -6.056761904460864E-06D, 1.0558295463022833E-06D, -1.811967365542384E-07D, 3.117724964715322E-08D, -5.354219639019687E-09D, 9.193275519859589E-10D, -1.5779412802883398E-10D, 
        2.7079806229349544E-11D, -4.64681865382573E-12D, 7.97335019200742E-13D, -1.368078209830916E-13D, 2.3473194865638007E-14D, -4.027432614949067E-15D, 6.910051747372101E-16D, 
        -1.185584500221993E-16D, 2.034148542496374E-17D, -3.490054341717406E-18D, 5.987993856485306E-19D, -1.027378057872228E-19D
    };
    /**
     * Chebyshev coefficients for stirlingCorrection, summed at 2(10/x)^2 - 1.
     */
    static private final double stirlingCoefficients[] = {
        0.16663894804518634D, -1.384948176067564E-05D, 9.81082564692473E-09D, -1.809129475572494E-11D, 6.221098041892606E-14D, -3.399615005417722E-16D, 
        2.683181998482699E-18D
    };
    static private final double twentySixTermSeries[] = {
        1.037869356274377D, -0.13364301504908918D, 0.019408249135520562D, -0.0030107551127535777D, 0.0004869461479715485D, -8.105488189317536E-05D, 1.3778847799559525E-05D, 
        -2.380221089435897E-06D, 4.1640416213865184E-07D, -7.359582837807599E-08D, 1.3117611876241675E-08D, -2.3546709317742423E-09D, 4.2522773276035E-10D, -7.71908941348408E-11D, 
        1.407574648135907E-11D, -2.5769072058024682E-12D, 4.734240666629442E-13D, -8.724901267474264E-14D, 1.612461490274055E-14D, -2.9875652015665774E-15D, 5.548070120908289E-16D, 
        -1.0324619158271569E-16D, 1.9250239203049852E-17D, -3.595507346526515E-18D, 6.726454253787686E-19D, -1.260262416873522E-19D
    };
    static private final double fourteenTermSeries[] = {
        -0.049046121234691806D, -0.14226120510371365D, 0.010035582187599796D, -0.0005768764699767485D, 2.741993125219606E-05D, -1.1043175507344507E-06D, 3.8488755420345036E-08D, 
        -1.1808582533875466E-09D, 3.2334215826050907E-11D, -7.991015947004549E-13D, 1.7990725113961456E-14D, -3.718635487818693E-16D, 7.103599003714253E-18D, -1.2612455119155226E-19D
    };
    static private final double twentySevenTermSeries[] = {
        -0.0696013466023095D, -0.04110133936262089D, 0.003914495866689627D, -0.0004906395650548979D, 7.157479001377036E-05D, -1.1530716341312328E-05D, 1.9946705902019974E-06D, 
        -3.642666471599223E-07D, 6.944372610005012E-08D, -1.371220902104366E-08D, 2.7883896610071373E-09D, -5.814164724331161E-10D, 1.2389204917527532E-10D, -2.6906391453067435E-11D, 
        5.942614350847911E-12D, -1.3323867357581197E-12D, 3.0280468061771323E-13D, -6.966648814941033E-14D, 1.620854541053923E-14D, -3.809934465250492E-15D, 9.040487815978831E-16D, 
        -2.1640061950896072E-16D, 5.222102233995855E-17D, -1.2697296023645554E-17D, 3.1091455042761977E-18D, -7.663762920320386E-19D, 1.9008192513627452E-19D
    };
    static private final double twentyNineTermSeries[] = {
        0.07151793102029248D, -0.026532434337606717D, 0.0017111539779208558D, -0.00016375166345851787D, 1.9871293500552038E-05D, -2.843712412766555E-06D, 4.6061613089631305E-07D, 
        -8.227753025879209E-08D, 1.5921418727709012E-08D, -3.295071362252843E-09D, 7.223439760400556E-10D, -1.6648558133987297E-10D, 4.010392588237665E-11D, -1.004816214425731E-11D, 
        2.608275913300334E-12D, -6.991110560404025E-13D, 1.9294923332617072E-13D, -5.470131188754331E-14D, 1.5896633097626975E-14D, -4.726893980197555E-15D, 1.4358733767849847E-15D, 
        -4.449510561817358E-16D, 1.4048108847682335E-16D, -4.5138183877642106E-17D, 1.474521541045133E-17D, -4.8926214069457765E-18D, 1.6476121414106467E-18D, -5.626817176329408E-19D, 
        1.9474433822320786E-19D
    };

    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private SpecialMath() {
    }

    // Sums a Chebyshev series at x with Clenshaw's recurrence.
    public static double clenshaw(double x, double coefficients[]) {
        double b0 = 0.0D;
        double b1 = 0.0D;
        double b2 = 0.0D;
        double x2 = 2D * x;
        // Runs from the last coefficient down and keeps only the three newest partial values, so
        // the cost is linear in the series length.
        for (int i = coefficients.length - 1; i >= 0; i--) {
            b2 = b1;
            b1 = b0;
            b0 = (x2 * b1 - b2) + coefficients[i];
        }

        // Halving b0 - b2 counts the first coefficient at half weight. For coefficients {c0, c1},
        // the passes give b0 = c1 and then b0 = 2x*c1 + c0 with b2 = 0, so the result is c0/2 +
        // c1*x.
        return 0.5D * (b0 - b2);
    }

    // Magnitude of the first argument with the sign of the second.
    private static double copySign(double magnitude, double sign) {
        // Negative zero is not below 0.0, so a sign argument of -0.0 gives a positive result.
        double m = magnitude < 0.0D ? -magnitude : magnitude;
        return sign < 0.0D ? -m : m;
    }

    public static double sinh(double x) {
        double ax = MathUtil.abs(x);
        double result;
        double ez;
        // NaN passes through; infinities and |x| below the tiny cutoff return x. Once exp(|x|)
        // reaches the upper cutoff, 1/ez no longer changes the difference and is dropped, with
        // copySign restoring the sign of x.
        if (Double.isNaN(x))
            result = Double.NaN;
        else
        if (Double.isInfinite(ax))
            result = x;
        else
        if (ax < 2.58096E-08D)
            result = x;
        else
        if (ax <= 1.0D) {
            // Maps |x| up to 1 onto [-1, 1] for the series; multiplying by x keeps the sign
            // without copySign.
            double x2 = 2D * x * x - 1.0D;
            result = x * (1.0D + clenshaw(x2, sinhCoefficients));
        } else
        if ((ez = MathUtil.exp(ax)) >= 9.490626562E07D)
            result = copySign(0.5D * ez, x);
        else
            result = copySign(0.5D * (ez - 1.0D / ez), x);
        return result;
    }

    public static double cosh(double x) {
        double ax = MathUtil.abs(x);
        double result;
        double ex;
        // Both infinities give +infinity; otherwise exp(|x|) is computed once, and 1/ex is dropped
        // once ex reaches the cutoff, where it no longer affects the sum.
        if (Double.isNaN(x))
            result = Double.NaN;
        else
        if (Double.isInfinite(x))
            result = ax;
        else
        if ((ex = MathUtil.exp(ax)) < 9.490626562E07D)
            result = 0.5D * (ex + 1.0D / ex);
        else
            result = 0.5D * ex;
        return result;
    }

    public static double tanh(double x) {
        double ax = MathUtil.abs(x);
        double result;
        // Tiny |x| returns x, |x| up to 1 uses the series, moderate |x| uses exponentials, and
        // larger |x| returns plus or minus 1.
        if (Double.isNaN(x))
            result = Double.NaN;
        else
        if (ax < 1.82501E-08D)
            result = x;
        else
        if (ax <= 1.0D) {
            double x2 = 2D * x * x - 1.0D;
            result = x * (1.0D + clenshaw(x2, tanhCoefficients));
        } else
        if (ax < 7.977294885D) {
            // One exp call gives both exponentials; working on |x| keeps ep large and em small,
            // and copySign restores the sign.
            double ep = MathUtil.exp(ax);
            double em = 1.0D / ep;
            result = copySign((ep - em) / (ep + em), x);
        } else
        {
            // Beyond the upper cutoff tanh rounds to plus or minus 1; infinite x also ends here,
            // since it fails the comparison above.
            result = copySign(1.0D, x);
        }
        return result;
    }

    /**
     * Works on |x| and negates at the end, so asinh(-x) = -asinh(x). Above the cutoff the log form
     * skips the square root, so ax*ax is never formed.
     */
    public static double asinh(double x) {
        double ax = MathUtil.abs(x);
        double result;
        if (Double.isNaN(x))
            result = Double.NaN;
        else
        if (ax <= 1.05367E-08D)
            result = ax;
        else
        if (ax <= 1.0D) {
            double z = 2D * x * x - 1.0D;
            // Uses ax rather than x, because the final negation supplies the sign.
            result = ax * (1.0D + clenshaw(z, asinhCoefficients));
        } else
        if (ax < 9.490626562E07D)
            result = MathUtil.log(ax + MathUtil.sqrt(ax * ax + 1.0D));
        else {
            // For the largest inputs, the 1 under the root is negligible, so the value becomes a
            // fixed offset plus log(ax).
            result = 0.6931471805599453D + MathUtil.log(ax);
        }
        if (x < 0.0D)
            result = -result;
        return result;
    }

    public static double gamma(double x) {
        double ax = MathUtil.abs(x);
        double result;
        if (ax <= 10D) {
            // The cast truncates toward zero, so negative x steps down once more to reach the
            // floor. For x = 3.5: n = 3 and t = 0.5, then n = 2. For x = -2.5: n = -3 and t = 0.5,
            // then n = -4. For a negative integer such as -2, t comes out as 1.
            int n = (int)x;
            if (x < 0.0D)
                n--;
            double t = x - n;
            n--;
            double c = 2D * t - 1.0D;
            result = 0.9375D + clenshaw(c, gammaCoefficients);
            if (n != 0)
                if (n < 0) {
                    n = -n;
                    // For n below 0, the series value is divided by x, x+1, and so on for n terms;
                    // x = -2.5 gives the divisors -2.5, -1.5, -0.5 and 0.5. Zero gives NaN, a t
                    // below the tiny cutoff gives infinity, and a negative integer gives NaN
                    // through x + (n - 2) == 0 (x = -2 gives n = 4).
                    if (x == 0.0D)
                        result = Double.NaN;
                    else
                    if (t < 5.562684646268003E-309D)
                        result = Double.POSITIVE_INFINITY;
                    else
                    if (x < 0.0D && x + (n - 2) == 0.0D)
                        result = Double.NaN;
                    else
                        for (int i = 0; i < n; i++)
                            result /= x + i;

                } else {
                    // For n above 0, the series value is multiplied by t+1 up to t+n; x = 3.5
                    // multiplies by 1.5 and 2.5.
                    for (int i = 1; i <= n; i++)
                        result *= t + i;

                }
        } else
        if (x > 171.614D)
            result = Double.POSITIVE_INFINITY;
        else
        if (x < -170.56D)
            result = 0.0D;
        else {
            // Above 171.614 the result is infinity and below -170.56 it is 0; in between, the log
            // of gamma(|x|) comes from Stirling's formula plus stirlingCorrection and is then
            // exponentiated.
            double y = (ax - 0.5D) * MathUtil.log(ax) - ax + 0.9189385332046727D + stirlingCorrection(ax);
            result = MathUtil.exp(y);
            // Negative x uses the reflection formula -pi / (|x| * sin(pi|x|) * gamma(|x|)); an
            // integer |x| gives NaN.
            if (x < 0.0D) {
                double t = ax * MathUtil.PI;
                t = MathUtil.sin(t);
                if (t == 0.0D || ax == MathUtil.floor(ax))
                    result = Double.NaN;
                else
                    result = -MathUtil.PI / (ax * t * result);
            }
        }
        return result;
    }

    public static double lgamma(double x) {
        double ax = MathUtil.abs(x);
        double result;
        // Above 10 in magnitude, positive x stays in log space, so lgamma stays finite where gamma
        // already returns infinity past 171.614.
        if (ax <= 10D) {
            // Takes the log of |gamma(x)|, so a negative gamma value still gives a real result.
            double y = gamma(x);
            y = MathUtil.abs(y);
            result = MathUtil.log(y);
        } else
        if (x > 0.0D)
            result = 0.9189385332046727D + (x - 0.5D) * MathUtil.log(x) - x + stirlingCorrection(ax);
        else {
            // Large negative x uses the reflection formula in log form and never exponentiates; an
            // integer x gives NaN.
            double t = ax * MathUtil.PI;
            t = MathUtil.abs(MathUtil.sin(t));
            if (t == 0.0D || ax == MathUtil.floor(ax)) {
                result = Double.NaN;
            } else {
                double u = 0.22579135264472744D;
                u += (x - 0.5D) * MathUtil.log(ax);
                u = (u - x) - MathUtil.log(t);
                u -= stirlingCorrection(ax);
                result = u;
            }
        }
        return result;
    }

    // Correction term added to Stirling's approximation of log-gamma; defined for x >= 10.
    public static double stirlingCorrection(double x) {
        double result;
        // Below 10 the result is NaN; callers reach this method only with |x| above 10.
        if (x < 10D)
            result = Double.NaN;
        else
        if (x < 9.490626562E07D) {
            // 10/x lies in (0, 1] for x of at least 10, and 2z*z - 1 maps it into (-1, 1]; x = 20
            // gives z = 0.5 and a series argument of -0.5.
            double z = 10D / x;
            z = 2D * z * z - 1.0D;
            result = clenshaw(z, stirlingCoefficients) / x;
        } else
        if (x < 1.39118E11D) {
            // Past the middle cutoff only 1/(12x) is kept; past the last cutoff the correction is
            // taken as 0.
            result = 1.0D / (12D * x);
        } else
        {
            result = 0.0D;
        }
        return result;
    }

}
