/*
 * Holds the parts of a remaining time as strings, with one field each for days, hours, minutes and
 * seconds. Because they are text, the values are shown as given, and nothing here checks their
 * form or range.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * Time left in a countdown, each part as two digits.
 */
public class RushBuyBean {
    private String day;
    private String hour;
    private String min;
    private String second;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
