/*
 * Names a subsidy order by a string id and bounds a consumption query by start_time and end_time.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Consumption of a subsidy order between two times.
 */
public class SubsidyConsumeDetailRequest {
    private String id;
    /**
     * Both times are longs that read 0 when unset. This class does not fix their unit.
     */
    private long start_time;
    private long end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
