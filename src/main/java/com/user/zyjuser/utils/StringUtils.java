/*
 * String and number helpers: DecimalFormat rounding, blank, phone and ID-length checks, phone
 * masking, indentation and price trimming. isFirstOrUpdateVersion compares the app's version code
 * with one kept through SPUtils and stores the newer one. IsInside is a point-in-polygon test over
 * MPoint latitude and longitude.
 */
package com.user.zyjuser.utils;

import android.content.Context;

import com.user.zyjuser.bean.MPoint;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符解析帮助类
 */
public class StringUtils {
    public static double doubleFormat(double number, String format
    ) {
        // US symbols make the decimal separator a dot, so Double.valueOf can read the text back;
        // the pattern must not produce grouping commas. Example: 3.14159 with "0.00" gives "3.14",
        // then 3.14.
        DecimalFormat myformat = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.US));
        String p = myformat.format(number);
        return Double.valueOf(p);
    }

    /**
     * Returns "" when number does not parse; otherwise the double's own text, so "3.10" with
     * "0.00" yields "3.1".
     */
    public static String doubleFormat(String number, String format
    ) {
        String result = "";
        try {
            Double num = Double.valueOf(number);
            result = "" + doubleFormat(num.doubleValue(), format);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static boolean isFirstOrUpdateVersion(Context context) {
        boolean isNewVersion = false;
//判断是否为第一次使用这个版本的程序
        int savedVersionCode = (Integer) SPUtils.get(context, "versionCode", 0);
//如果本地保存的版本号小于当前的版本号则说明你之前没运行这个程序,或者之前下载的是一个老版本都要执行你想要执行的代码
        int currentVersionCode = SystemUtils.getVersionCode(context);
        // Saved code defaults to 0, so the first run returns true. The new code is then stored, so
        // later calls return false until the version code rises.
        if (currentVersionCode > savedVersionCode) {
            isNewVersion = true;
            SPUtils.put(context, "versionCode", currentVersionCode);
        }
        return isNewVersion;
    }

    /**
     * 判断给定字符串是否空白串。<br>
     * 空白串是指由空格、制表符、回车符、换行符组成的字符串<br>
     * 若输入字符串为null或空字符串，返回true
     *
     * @param input
     * @return boolean
     */
    public static boolean isEmpty(String input) {
        // trim() strips characters up to and including space, so tabs and line breaks alone also
        // count as empty.
        if (null == input || "".equals(input) || "".equals(input.trim()))
            return true;
        return false;
    }

    /**
     * <p>
     * 判断电话号码是否正确
     * </p>
     *
     * @return
     * @Param input 手机号
     */
    public static boolean isMobilePhoneNum(String input) {
        // Accepts exactly 11 digits starting with 13, 14, 15, 17 or 18; a null input throws.
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        return m.matches();
    }


    /**
     * <p>
     * 判断身份证号码是否正确
     * </p>
     *
     * @return
     * @Param input 身份证号码
     */
    public static boolean isChinaIdCard(String input) {
        // Only the length is checked, so any 15- or 18-character string passes.
        return input.length() == 15 || input.length() == 18;
    }

    /**
     * Ray casting: counts polygon edges that cross the point's latitude at a smaller longitude,
     * and an odd count means inside. Fewer than three vertices returns false.
     */
    public static boolean IsInside(MPoint mk, List<MPoint> pts) {
        int N = pts.size();
        if (N < 3) {
            return false;
        }
        boolean inside = false;
        MPoint p1, p2;//当前顶点和前一个顶点
        // j starts at the last vertex, so the closing edge from last to first is tested too.
        for (int i = 0, j = N - 1; i < N; j = i++) {//第一个顶点到最后一个顶点
            p1 = pts.get(i);
            p2 = pts.get(j);
            if (p1.getLat() < mk.getLat() && p2.getLat() >= mk.getLat()
                    || p2.getLat() < mk.getLat() && p1.getLat() >= mk.getLat()) {//两顶点在mk点的两侧
                // The division cannot be by zero, because this branch runs only when the two
                // latitudes lie on opposite sides of mk and so differ.
                if (p1.getLng() + (mk.getLat() - p1.getLat()) / (p2.getLat() - p1.getLat()) * (p2.getLng() - p1.getLng()) < mk.getLng()) {  //边与mk所在纬线的交点位于mk左侧
                    inside = !inside;//每次右侧交点加一，就会在 内外之间来回切换 。
                }
            }
        }
        return inside;
    }

    public static String sdfPhoneNum(String phoneNum) {

        // Needs at least 11 characters, else substring throws; "13812345678" becomes
        // "138****5678", and characters after the eleventh are dropped.
        String num1 = phoneNum.substring(0, 3);
        String num2 = phoneNum.substring(7, 11);
        return num1 + "****" + num2;
    }

    /**
     * 在字符串开头补空格缩进
     *
     * @return
     */

    public static String addDoubleBlank(String content) {
        // Strings under 4 characters, or ones already starting with four spaces, come back
        // unchanged. Each branch adds enough spaces that the later checks fail, so 0, 1, 2 or 3
        // leading spaces become 8, 7, 6 or 5.
        if (content.length() >= 4) {
            if (!content.substring(0, 1).equals(" ")) {
                content = "        " + content;
            }
            if (content.substring(0, 1).equals(" ") && !content.substring(1, 2).equals(" ")) {
                content = "      " + content;
            }
            if (content.substring(0, 2).equals("  ") && !content.substring(2, 3).equals(" ")) {
                content = "    " + content;
            }
            if (content.substring(0, 3).equals("   ") && !content.substring(3, 4).equals(" ")) {
                content = "  " + content;
            }

        }
        return content;
    }

    /**
     * 除去金额中.00
     *
     * @param price
     * @return
     */
    public static String deletePriceZero(String price) {
        String text = price;
        // Only a trailing ".00" after at least one character is cut: "12.00" gives "12", while
        // ".00" and "1.50" stay as they are.
        if (text.length() > 3) {
            if (text.substring(text.length() - 3).equals(".00")) {
                text = text.substring(0, text.length() - 3);
            }
        }

        return text;
    }
}
