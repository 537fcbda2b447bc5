/*
 * Static helpers that turn the current clock, a timestamp or a Date into display strings, plus a
 * minutes:seconds duration label and a relative time label. Each call builds its own
 * SimpleDateFormat, so output uses the default time zone and locale. The methods taking a double
 * expect milliseconds, while timestampToDate and timeStamp2Date expect seconds. sdfDateDay
 * compares a Date with now and uses sdfDateH2s, sdfDateM2m and sdfDateY2s for times not from
 * today.
 */
package com.user.zyjuser.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String curTime() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return timeFormat.format(curDate);
    }

    /**
     * Treats time as a duration in milliseconds, truncated to whole seconds; minutes are not
     * capped at 59.
     */
    public static String long2String(long time){
        int sec = (int)(time/1000);
        // Example: 125000 ms gives sec 125 and min 2, and 3700000 ms gives min 61.
        int min = sec/60;//分钟

        sec =sec % 60;//秒


        // Each part under 10 gets a leading zero, so 125000 ms returns "02:05" and 3700000 ms
        // returns "61:40".
        if(min < 10){//分钟补0
            if(sec<10){//秒补0
                return "0"+min+":"+"0"+sec;
            }else{
                return "0"+min+":"+sec;
            }

        }else{
            if(sec<10){
                return min+":"+"0"+sec;
            }else{
                return min+":"+sec;
            }
        }


    }
    /**
     * 得到当前的时间 (yyyyMMddHHmmss)
     * @return
     */
    public static String getCurrentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(System.currentTimeMillis());
    }

    /**
     * DateFormat.format(Object) accepts a Number and uses its long value, so any fractional
     * milliseconds are dropped; the same holds for the other double overloads.
     */
    public static String sdfDateY2s(double time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(time);

    }
    public static String sdfDateY2m(double time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(time);

    }
    //时间戳转化成具体时间
    public static String timestampToDate(long time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Seconds are scaled to milliseconds, so 1 becomes 1000 ms.
        return sdr.format(new Date(time * 1000));
    }
    public static String sdfDateY2d(double time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time);

    }
    public static String sdfDateM2S(double time){
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        return sdf.format(time);

    }
    public static String sdfDateM2m(double time){
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(time);

    }
    public static String sdfDateH2s(double time){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(time);

    }
    public static String sdfDateH2m(double time){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(time);

    }
    /**
     * Returns a relative label for times earlier today, "昨天" or month-day text for other days this
     * year, and the full date and time for other years.
     */
    public static String sdfDateDay(Date time){

        Date  date=new Date();
        String result;

        // The deprecated Date getters read fields in the default time zone, so "same year" and
        // "same day" follow local time.
        if(date.getYear() == time.getYear()){
            if(date.getMonth() == time.getMonth()&&date.getDate() == time.getDate()){
                // Milliseconds from time to now; this is negative when time is in the future.
                long chaTime=date.getTime()-time.getTime();
                // Each label applies from its own value: "1分钟前" starts at 60000 ms, and "刚刚"
                // covers under 10000 ms or a future time.
                result=chaTime/10/60/60/1000>=1?"10小时前":chaTime/5/60/60/1000>=1?"5小时前":chaTime/2/60/60/1000>=1?"2小时前":chaTime/1/60/60/1000>=1?"1小时前":chaTime/30/60/1000>=1?"30分钟前":chaTime/15/60/1000>=1?"15分钟前":chaTime/10/60/1000>=1?"10分钟前":chaTime/5/60/1000>=1?"5分钟前":chaTime/2/60/1000>=1?"2分钟前":chaTime/1/60/1000>=1?"1分钟前":chaTime/30/1000>=1?"30秒前":chaTime/10/1000>=1?"10秒前":"刚刚";

            }else{
                // The day before today in the same month gives "昨天" plus HH:mm:ss, otherwise
                // MM-dd HH:mm.
                result=date.getMonth() == time.getMonth()&&date.getDate()-time.getDate()==1?"昨天"+sdfDateH2s(time.getTime()):sdfDateM2m(time.getTime());
            }
        }
        else{
            // Any other calendar year, past or future, gets the full date and time.
            result=sdfDateY2s(time.getTime());
        }
        return result;
    }

    public static String timeStamp2Date(String seconds) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Appending "000" scales seconds to milliseconds as text, so "1500" becomes 1500000; text
        // that is not a whole number makes Long.valueOf throw NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }
}
