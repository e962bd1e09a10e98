package com.evbebex.omni.model;

/**
 * One day of tracking history, its date in dd-MM-yyyy. The natural order is calendar order, so
 * sorting and then reversing a list puts the newest day first.
 */
public class TrackHistoryDates implements Comparable<TrackHistoryDates> {

    private String date;

    public TrackHistoryDates(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int compareTo(TrackHistoryDates other) {
        return sortKey().compareTo(other.sortKey());
    }

    /**
     * dd-MM-yyyy turned into yyyyMMdd, whose text order is calendar order. A date of any other
     * form is compared as it is.
     */
    private String sortKey() {
        if (date == null) {
            return "";
        }
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return date;
        }
        return parts[2] + parts[1] + parts[0];
    }
}
