/*
 * Turns a double into text with a fixed maximum number of decimals, taken once from the pattern.
 * It rounds the value to a whole count of the smallest unit, then prints the whole and fraction
 * parts separately.
 */
package unnamed;

/**
 * Formats numbers by a pattern such as "##.##": at most as many decimals as the pattern has after
 * the point, trailing zeros dropped, a leading zero kept, and always a point as separator.
 */
public class DecimalFormatter {

    public int decimals;

    public DecimalFormatter(String pattern) {
        int point = pattern.indexOf('.');
        // Only the characters after the point are counted: "#.####" gives 4, and a pattern without
        // a point gives 0.
        decimals = point < 0 ? 0 : pattern.length() - point - 1;
    }

    /**
     * 0.5 gives "0.5", 2.0 gives "2" and -1.256 gives "-1.26" with "##.##".
     */
    public String format(double value) {
        long scale = 1;
        for (int i = 0; i < decimals; i++) {
            scale *= 10;
        }
        long n = MathUtil.round(value * scale);
        String s = "";
        // A value that rounds to zero loses its sign: -0.004 with two decimals gives n 0 and
        // prints "0".
        if (n < 0) {
            s = "-";
            n = -n;
        }
        s += n / scale;

        long fraction = n % scale;
        if (fraction != 0) {
            // The added scale keeps the leading zeros of the fraction: 5 in hundredths is "05".
            String digits = ("" + (fraction + scale)).substring(1);
            int end = digits.length();
            // Because fraction is nonzero, at least one digit is nonzero, so this loop stops
            // before end reaches 0.
            while (digits.charAt(end - 1) == '0') {
                end--;
            }
            s += "." + digits.substring(0, end);
        }
        return s;
    }
}
