/*
 * Declares a realmGet$/realmSet$ pair for each of the nine persisted UnUploadedRecords fields.
 * LocationService fills every field except TEMPERATURE.
 */
package io.realm;

/**
 * The accessors of UnUploadedRecords that its generated proxy overrides to read and write the object's row.
 */
public interface UnUploadedRecordsRealmProxyInterface {
    public String realmGet$ADDRESS();
    public void realmSet$ADDRESS(String value);
    /**
     * LATITUDE and LONGITUDE are primitive doubles, so they cannot be null and read as 0 until
     * set; the seven String fields may hold null.
     */
    public double realmGet$LATITUDE();
    public void realmSet$LATITUDE(double value);
    public double realmGet$LONGITUDE();
    public void realmSet$LONGITUDE(double value);
    public String realmGet$TIME_STAMP();
    public void realmSet$TIME_STAMP(String value);
    public String realmGet$DATE();
    public void realmSet$DATE(String value);
    public String realmGet$USER_ID();
    public void realmSet$USER_ID(String value);
    public String realmGet$LINKED_ID();
    public void realmSet$LINKED_ID(String value);
    public String realmGet$TEMPERATURE();
    public void realmSet$TEMPERATURE(String value);
    public String realmGet$NAME();
    public void realmSet$NAME(String value);
}
