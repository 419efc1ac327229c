/*
 * Does decimal arithmetic on Doubles through BigDecimal, with results rounded half-up to two
 * places. Also formats one-decimal values, prices held as integer hundredths, and scores.
 */
package com.jalnevel.module.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DoubleUtil {
    //默认运算精度
    private static final Integer def_div_scale = 2;

    /**
     * desc:提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static Double add(Double v1, Double v2) {
        // Double.toString gives the short decimal form, so 0.1 becomes exactly 0.1 instead of its
        // binary expansion; a null argument fails with a NullPointerException on unboxing.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // 1.005 + 0 gives 1.01 here, because the input is the exact decimal 1.005 and HALF_UP
        // rounds it up.
        return b1.add(b2).setScale(def_div_scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * desc:提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).setScale(def_div_scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Unlike sub, this does no rounding and returns the exact difference as a BigDecimal.
     */
    public static BigDecimal sub2(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2);
    }

    /**
     * desc:提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static Double mul(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // 1.25 × 1.1 = 1.375, which rounds to 1.38.
        return b1.multiply(b2).setScale(def_div_scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * desc:提供（相对）精确的除法运算，当发生除不尽的情况时，精确到 小数点以后2位，以后的数字四舍五入。
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return 两个参数的商
     */
    public static Double divide(Double dividend, Double divisor) {
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        // 10 / 3 gives 3.33; a divisor of zero throws ArithmeticException.
        return b1.divide(b2, def_div_scale.intValue(), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * desc:提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 表示需要精确到小数点以后几位。
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("精度必须是正的Integer类型或者为0");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale and rounding: round(2.345, 2) gives 2.35, and
        // scale 0 turns 2.5 into 3.0.
        return b.divide(one, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留一位小数
     */
    public static String retainDecimalPoint(double mes) {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f", mes);
    }

    /**
     * 根据规则保留小数点位数
     */
    public static String retainDecimalPoint(double mes, String regular) {
        return String.format(regular, mes);
    }

    /**
     * 按DecimalFormat格式保留小数
     */
    public static String retainDecimalPoint2(double num, String regular) {
        // DecimalFormat rounds HALF_EVEN by default, so 2.25 with "0.0" gives "2.2", unlike the
        // HALF_UP methods above.
        DecimalFormat format = new DecimalFormat(regular);
        return format.format(num);
    }
    /**
     * 按"0.0"格式保留一位小数
     */
    public static String retainFirstDecimalPoint2(double num) {
        return retainDecimalPoint2(num, "0.0");
    }

    public static Float getYuanPrice2(int price) {
        // Input is in hundredths: 1999 gives 19.99.
        return price * 1f / 100;
    }

    public static String getYuanPrice(int price) {
        // Trailing zeros are dropped: 150000 gives "¥1,500" and 1990 gives "¥19.9".
        DecimalFormat decimalFormat = new DecimalFormat("¥#,##0.##");
        return decimalFormat.format(price * 1f / 100);
    }

    public static String getYuanPrice(float price) {
        // Takes a value already in whole currency units and always shows two decimals: 19.9 gives
        // "¥19.90".
        DecimalFormat decimalFormat = new DecimalFormat("¥#,##0.00");
        return decimalFormat.format(price);
    }

    public static String getYuanPrice3(int price) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return decimalFormat.format(price * 1f / 100);
    }

    public static String scoreFormat(float score) {
        // Shows up to two decimals with trailing zeros dropped: 85.5 gives "85.5" and 90 gives
        // "90".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setMinimumFractionDigits(0);
        return decimalFormat.format(score);
    }
}
