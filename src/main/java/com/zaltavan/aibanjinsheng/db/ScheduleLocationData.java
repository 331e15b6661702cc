/*
 * Plain holder for one reported point: an ID string, an int type, an address and text coordinates.
 * Unlike ScheduleLocation it has no Long row key and no times.
 */
package com.zaltavan.aibanjinsheng.db;

/**
 * A place reported for a plan: type 1 sign-in, 2 sign-out, 3 leave.
 */
public class ScheduleLocationData {
    private String ID;
    private int type;
    private String address;
    private String lat;
    private String lon;

    public String getID() { return ID; }
    public void setID(String ID) { this.ID = ID; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLon() { return lon; }
    public void setLon(String lon) { this.lon = lon; }
}
