/*
 * greenDAO entity for one plan's sign-in and sign-out places and times, plus a leave time, stored
 * as a row of SCHEDULE_LOCATION by ScheduleLocationDao. Every value is a string, coordinates and
 * times included, so no parsing or format check happens here.
 */
package com.zaltavan.aibanjinsheng.db;

/**
 * Sign-in, sign-out and leave places and times of one plan.
 */
public class ScheduleLocation {

    /**
     * Row key. It is null until the entity is inserted, when the DAO writes the new row id back
     * here.
     */
    private Long id;
    /**
     * The plan this row belongs to; nothing in the table makes it unique.
     */
    private String planID;
    private String startAddress;
    /**
     * Coordinates are kept as text exactly as supplied.
     */
    private String startLat;
    private String startLon;
    private String startTime;
    private String endAddress;
    private String endLat;
    private String endLon;
    private String endTime;
    private String leaveTime;

    /**
     * Parameter order is the column order. ScheduleLocationDao.readEntity passes cursor columns 0
     * to 10 in this order, so reordering the parameters breaks loading.
     */
    public ScheduleLocation(Long id, String planID, String startAddress, String startLat, String startLon, String startTime, String endAddress, String endLat, String endLon, String endTime, String leaveTime) {
        this.id = id;
        this.planID = planID;
        this.startAddress = startAddress;
        this.startLat = startLat;
        this.startLon = startLon;
        this.startTime = startTime;
        this.endAddress = endAddress;
        this.endLat = endLat;
        this.endLon = endLon;
        this.endTime = endTime;
        this.leaveTime = leaveTime;
    }

    /**
     * Gives an empty entity, with all fields null, to be filled through setters.
     */
    public ScheduleLocation() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlanID() {
        return this.planID;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public String getStartAddress() {
        return this.startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLat() {
        return this.startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return this.startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndAddress() {
        return this.endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return this.endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return this.endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLeaveTime() {
        return this.leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }
}
