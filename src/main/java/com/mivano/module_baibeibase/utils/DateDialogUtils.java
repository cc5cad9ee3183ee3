/*
 * Opens the platform DatePickerDialog from several kinds of start input: a yyyy-MM-dd string, an
 * offset in days or millis back from now, a Calendar, or year, month and day fields. Each overload
 * passes its input on until it reaches the year/month/day overload, which builds and shows the
 * dialog. The min and max limits are epoch millis, and a value that is not above zero means no
 * limit. The picked date goes to an IOnDateSetListener, which by default formats it as zero-padded
 * year, month and day joined by getPattern(). isCompile compares two date strings.
 */
package com.mivano.module_baibeibase.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期显示工具类
 */

public class DateDialogUtils {


    /**
     * 显示日期选择滚轮
     */
    public static void showDateDialog(
            Activity activity, String date, String minDate, String maxDate, IOnDateSetListener listener){
        // The calendar starts at the current time, so if date cannot be parsed the dialog opens on
        // today.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // -1 is kept for an empty or unparsable limit, and the final overload reads it as no
        // limit.
        long minTime = -1, maxTime = -1;
        // The date has a try of its own, so a bad date still keeps valid minDate and maxDate
        // limits. The two limits share one try, so a bad minDate skips maxDate.
        try {
            calendar.setTime(df.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            if( ! TextUtils.isEmpty(minDate)) minTime = df.parse(minDate).getTime();
            if( ! TextUtils.isEmpty(maxDate)) maxTime = df.parse(maxDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        showDateDialog(activity, calendar, minTime, maxTime, listener);
    }


    /**
     * 显示日期选择滚轮
     */
    public static void showDateDialog(Activity activity,IOnDateSetListener listener){
        // Opens on today's date with no min or max limit.
        showDateDialog(activity, Calendar.getInstance(), -1, -1, listener);
    }

    /**
     * 显示日期选择滚轮
     * @param millisInFuture 从现在起，时间回溯多少天
     * @param listener 选择回调函数
     */
    public static void showDateDialog(Activity activity, long millisInFuture, long minDate, long maxDate, IOnDateSetListener listener) {
        // Days are turned into millis in long arithmetic, so 3 days becomes 3*86,400,000 =
        // 259,200,000 ms before the dialog date is moved back by that amount.
        showDateDialogBeforeTime(activity, millisInFuture*1000*60*60*24, minDate, maxDate, listener);
    }


    /**
     * 显示日期选择滚轮
     * @param millisInFuture 从现在起，时间回溯多久
     * @param listener 选择回调函数
     */
    public static void showDateDialogBeforeTime(Activity activity, long millisInFuture, long minDate, long maxDate, IOnDateSetListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The offset is subtracted from now, so a positive value moves the start date into the
        // past and a negative value moves it forward.
        currentTimeMillis -= millisInFuture;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeMillis));
        showDateDialog(activity, calendar, minDate, maxDate, listener);
    }

    /**
     * 展示日期选择对话框
     * @param c 指定显示的日期
     * @param minDate 最小可选，-1为无限制
     * @param maxDate 最大可选，-1为无限制
     * @param listener 最终选择回调
     * @param context
     */
    public static void showDateDialog(Activity context, Calendar c,
                                      long minDate, long maxDate,
                                      IOnDateSetListener listener) {
        int year, month, day;
        // A null Calendar falls back to today's date.
        if (c == null){
            Calendar calendar = Calendar.getInstance();
            year=calendar.get(Calendar.YEAR);
            month=calendar.get(Calendar.MONTH);
            day=calendar.get(Calendar.DAY_OF_MONTH);
        }else {
            year=c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, and DatePickerDialog also takes a zero-based month, so
            // the value is passed on unchanged.
            month=c.get(Calendar.MONTH);
            day=c.get(Calendar.DAY_OF_MONTH);
        }
        showDateDialog(context, year, month, day, minDate, maxDate, listener);
    }


    /**
     * 展示日期选择对话框
     * @param year
     * @param month
     * @param day
     * @param minDate 最小可选，-1为无限制
     * @param maxDate 最大可选，-1为无限制
     * @param listener 最终选择回调
     * @param context
     */
    public static void showDateDialog(Activity context,
                                       int year, int month, int day,
                                       long minDate, long maxDate,
                                       IOnDateSetListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // With a null listener the picked date is dropped and the dialog simply closes.
                if (listener != null) listener.onDateSet(view, year, month, dayOfMonth);
            }
        }, year, month, day);

        DatePicker datePicker = dialog.getDatePicker();

        // Only positive bounds are applied, so both -1 and 0 leave the picker unlimited on that
        // side.
        if (minDate > 0) datePicker.setMinDate(minDate);
        if (maxDate > 0) datePicker.setMaxDate(maxDate);

        dialog.show();
    }


    /**
     * Subclasses usually override the String overload to receive formatted text; overriding the
     * int overload instead bypasses the formatting.
     */
    public static abstract class IOnDateSetListener{
        public void onDateSet(DatePicker view, int year, int month, int day){
            // The month gets +1 because the picker reports zero-based months; for example, month 0
            // and day 7 become "01" and "07", joined as year-01-07 with the default "-".
            onDateSet(
                    view,
                    FormatUtils.formatDataPlaceHolder(year, 2) + getPattern()
                    + FormatUtils.formatDataPlaceHolder(month+1, 2) + getPattern()
                    + FormatUtils.formatDataPlaceHolder(day, 2));
        };

        public void onDateSet(DatePicker view, String date){}

        /**
         * Override this to change the separator between year, month and day.
         */
        public String getPattern(){
            return "-";
        }

    }

    /**
     * 判断date1是否大于date2
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isCompile(String date1, String date2) {
        // The result is true only when date1 is strictly later; equal dates give false, and so
        // does a parse failure of either string.
        boolean isc = false;
        try {
            if(new SimpleDateFormat("yyyy-MM-dd").parse(date1).getTime()>new SimpleDateFormat("yyyy-MM-dd").parse(date2).getTime())
                isc = true;
        } catch (ParseException e1) {
            return false;
        }

        return isc;
    }
}
