/*
 * Static formatters for display text: placeholders for empty strings, lenient string-to-number
 * parsing that falls back to zero, phone masking, address shortening, conversion between epoch
 * millis and date text, zero padding, and fixing a decimal string to a set number of fraction
 * digits. Date text uses yyyy-MM-dd, or yyyy-MM-dd HH:mm:ss for the full form, in the device's
 * default time zone.
 */
package com.mivano.module_baibeibase.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {

    public static String getTxtReplaceNull(String s){
        // Uses "--" as the placeholder for null or empty text.
        return getTxtReplaceNull(s, "--");
    }


    /**
     * 如果数据为空，则显示空数据标志
     * @param s
     * @param empty
     * @return
     */
    public static String getTxtReplaceNull(String s, String empty) {
        if (TextUtils.isEmpty(s)) {
            return empty;
        }else {
            return s;
        }
    }



    /**
     * Null or non-numeric input returns 0f, so the caller cannot tell a real zero from a bad
     * value; formatStr2Int below behaves the same way.
     */
    public static float formatStr2Float(String s){
        float f = 0f;
        try {
            f = Float.parseFloat(s);
        }catch (Exception e){
            e.printStackTrace();
        }
        return f;
    }


    public static int formatStr2Int(String s){
        int num = 0;
        try {
            num = Integer.parseInt(s);
        }catch (Exception e){
            e.printStackTrace();
        }
        return num;
    }

    public static String formatPhone(String phone) {
        // Strings shorter than 7 chars are returned as they are. Otherwise chars 3 to 6 are
        // replaced by four stars, so "abcdefghijk" becomes "abc****hijk", and a 7-char string
        // keeps only its first 3 chars plus the stars.
        if (TextUtils.isEmpty(phone) || phone.length() < 7) return phone;
        return phone.substring(0, 3)
                + "****"
                + phone.substring(7, phone.length());
    }

    /**
     * 缩略显示地址
     * @param address
     * @return
     */
    public static String formatAddr(String address){
        // Empty input gives null and shorter text is returned as is. From 16 chars on, the first 8
        // and last 8 chars are kept around "......".
        if (TextUtils.isEmpty(address)) return null;
        if (address.length() < 16) return address;

        return address.substring(0, 8)
                + "......"
                + address.substring(address.length() - 8, address.length());
    }

    /**
     * 展示地址
     * @param address
     * @return
     */
    public static String formatAddr10(String address){
        // Works the same way with 10 chars on each side and "...", starting at 20 chars.
        if (TextUtils.isEmpty(address)) return null;
        if (address.length() < 20) return address;

        return address.substring(0, 10)
                + "..."
                + address.substring(address.length() - 10, address.length());
    }

    /**
     * 格式化时间为 yyyy-mm-dd
     * @param time
     * @return
     */
    public static String formatTime(long time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time));
    }

    public static String formatTime(String time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Expects a millisecond string; Long.parseLong throws NumberFormatException on anything
        // else.
        return format.format(new Date(Long.parseLong(time))) ;
    }

    public static String formatTimeYMDHMS(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(Long.parseLong(time))) ;
    }

    /**
     * yyyy-MM-dd 转日期
     * @param dateSrc
     * @return
     */
    public static long formatStrToTime(String dateSrc){
        // Returns -1 when parsing fails, which DateDialogUtils' pickers treat as no limit.
        long minTime = -1;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            minTime = df.parse(dateSrc).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minTime;
    }

    public static String formatDataPlaceHolder(int i, int length) {
        return formatDataPlaceHolder(i, length, "0", true);
    }

    /**
     * num是否需要补位并补位
     * @param num
     * @param length
     * @param pad
     * @param prepend 是否需要前置
     * @return
     */
    public static String formatDataPlaceHolder(int num, int length, String pad, boolean prepend) {
        // Pads up to length only; for example, (7, 2) gives "07", while (123, 2) stays "123"
        // because the loop never runs.
        String numStr = num+"";
        length -= numStr.length();
        while (length > 0){
            length--;
            if (prepend)
                numStr = pad + numStr;
            else
                numStr += pad;
        }

        return numStr;
    }

    /**
     * 截取一定长度，默认2位
     * @param amount
     * @return
     */
    public static String formatAmount(String amount){
        return formatAmount(amount, 2);
    }

    /**
     * 按长度截取
     * @param length
     * @return
     */
    public static String formatAmount(String s, int length){
        StringBuilder sb = new StringBuilder();
        s = TextUtils.isEmpty(s) ? "0" : s;
        // The fraction is cut, not rounded, and short fractions are padded with zeros. With length
        // 2: "12.345" gives "12.34", "12" and "12.3" give "12.00" and "12.30", and empty gives
        // "0.00". A length of 0 leaves a trailing ".".
        String[] splitdollar = s.split("\\.");
        sb.append(splitdollar[0]);
        sb.append(".");

        if (splitdollar.length > 1){
            // 如果存在小数点后，则需要进行截取，不足补0
            int currentLen = splitdollar[1].length();
            if (currentLen >= length) {
                sb.append(splitdollar[1].substring(0, length));
                length = 0;
            }else {
                length -= currentLen;
                sb.append(splitdollar[1]);
            }
        }

        while(length > 0) {
            length--;
            sb.append("0");
        }

        return sb.toString();
    }
}
