/*
 * Declares a realmGet$/realmSet$ pair for each of the seventeen persisted UserInfoRealm fields:
 * thirteen Strings, two boxed Doubles for the position and two primitive booleans. The dashboard
 * test stores first name, last name, email and rapidUID in the user's Firestore document and reads
 * the first name back through RealmHelper.
 */
package io.realm;

/**
 * The accessors of UserInfoRealm that its generated proxy overrides to read and write the object's row.
 */
public interface UserInfoRealmRealmProxyInterface {
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$phoneCode();
    public void realmSet$phoneCode(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$facebookId();
    public void realmSet$facebookId(String value);
    public String realmGet$emailAddress();
    public void realmSet$emailAddress(String value);
    public String realmGet$companyCode();
    public void realmSet$companyCode(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$addressId();
    public void realmSet$addressId(String value);
    public String realmGet$profilePicURL();
    public void realmSet$profilePicURL(String value);
    public String realmGet$stripeCustomerId();
    public void realmSet$stripeCustomerId(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    /**
     * latitude and longitude are boxed Double, so they can be null when no position is stored;
     * unboxing such a value into a double throws NullPointerException.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$rapidUID();
    public void realmSet$rapidUID(String value);
    /**
     * ischecked and isActive are primitive booleans, so they read as false until set and never
     * hold null.
     */
    public boolean realmGet$ischecked();
    public void realmSet$ischecked(boolean value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
}
