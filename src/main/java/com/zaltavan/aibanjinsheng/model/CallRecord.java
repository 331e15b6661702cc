/*
 * Plain mutable holder. Number, date and duration are all strings, so any parsing or formatting is
 * left to the code that reads them.
 */
package com.zaltavan.aibanjinsheng.model;

/**
 * One call-log entry read after a call.
 */
public class CallRecord {
    private String number;
    private String date;
    private String duration;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
}
