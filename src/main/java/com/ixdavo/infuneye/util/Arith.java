package com.ixdavo.infuneye.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic for shares and counts shown on screen.
 */
public class Arith {
    private static final int DIV_SCALE = 4;

    /** a / b to four decimals. */
    public static double div(int a, int b) {
        // Rounds half up at four decimals: 1/3 gives 0.3333 and 2/3 gives 0.6667. b = 0 throws
        // ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double a, double b) {
        // Going through Double.toString makes 0.1 × 3 give 0.3 rather than the binary product.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /** A count as shown: up to 9999 as it is, then in units of ten thousand ("1.2万"). */
    public static String resultDiv(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // DOWN truncates: 12999 gives "1.2万", not "1.3万", and 20000 gives "2万". Counts below
        // 10000, negatives included, are shown as they are.
        BigDecimal wan = new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /** Points in units of a hundred, as exchanged: 1250 points give "12". */
    public static String resultInt(int points) {
        // Integer division truncates: 1299 gives "12".
        return String.valueOf(points / 100);
    }
}
