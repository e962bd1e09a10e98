/*
 * A Realm model of the user profile. Its public getters and setters each pass straight to the
 * realmGet$ or realmSet$ method of the same field, and a managed proxy overrides those to reach
 * the stored row. The constructor first binds a proxy to its row and then gives the seven required
 * strings and profilePicURL an empty value. The other strings, both coordinates and rapidUID stay
 * null until set. Both booleans start false.
 */
package com.evbebex.omni.model;

import io.realm.RealmObject;
import io.realm.UserInfoRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

/**
 * The signed-in user's profile as kept in Realm: one row per rapidUID (the primary key), replaced
 * whole by RealmHelper.saveUserInfoToDatabase. Every getter and setter goes through realmGet$/realmSet$,
 * so on a managed object (its generated proxy) they read and write the stored row. The required strings
 * and profilePicURL start empty rather than null (an empty URL means no picture).
 */
public class UserInfoRealm extends RealmObject implements UserInfoRealmRealmProxyInterface {

    @Required
    private String phoneNumber;
    @Required
    private String phoneCode;
    @Required
    private String lastName;
    @Required
    private String firstName;
    @Required
    private String facebookId;
    @Required
    private String emailAddress;
    @Required
    private String companyCode;
    /**
     * Optional columns that may stay null; callers must check before using them.
     */
    private String address;
    private String addressId;
    private String profilePicURL;
    private String stripeCustomerId;
    private String token;
    /**
     * Boxed Double, so null means no location, which is kept apart from a real 0.0.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Required primary key with no default: it must be set before the object goes into Realm, and
     * a second profile with the same value takes the place of the first.
     */
    @PrimaryKey
    @Required
    private String rapidUID;
    private boolean ischecked;
    /**
     * The getter is isActive and the setter setActive, but the column keeps the field name
     * isActive.
     */
    private boolean isActive;

    /**
     * On a proxy the row must be attached before the realmSet$ calls, or they would have no row to
     * write to; on a plain object they just fill the fields.
     */
    public UserInfoRealm() {
        // A managed proxy binds itself to its row first, so the defaults below reach that row.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every @Required string is set here, so a new unmanaged profile already holds no nulls
        // when it is copied into Realm.
        realmSet$phoneNumber("");
        realmSet$phoneCode("");
        realmSet$lastName("");
        realmSet$firstName("");
        realmSet$facebookId("");
        realmSet$emailAddress("");
        realmSet$companyCode("");
        // Not required, but given "" like the others so callers can test for emptiness without a
        // null check.
        realmSet$profilePicURL("");
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getPhoneCode() {
        return realmGet$phoneCode();
    }

    public void setPhoneCode(String phoneCode) {
        realmSet$phoneCode(phoneCode);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getFacebookId() {
        return realmGet$facebookId();
    }

    public void setFacebookId(String facebookId) {
        realmSet$facebookId(facebookId);
    }

    public String getEmailAddress() {
        return realmGet$emailAddress();
    }

    public void setEmailAddress(String emailAddress) {
        realmSet$emailAddress(emailAddress);
    }

    public String getCompanyCode() {
        return realmGet$companyCode();
    }

    public void setCompanyCode(String companyCode) {
        realmSet$companyCode(companyCode);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getAddressId() {
        return realmGet$addressId();
    }

    public void setAddressId(String addressId) {
        realmSet$addressId(addressId);
    }

    public String getProfilePicURL() {
        return realmGet$profilePicURL();
    }

    public void setProfilePicURL(String profilePicURL) {
        realmSet$profilePicURL(profilePicURL);
    }

    public String getStripeCustomerId() {
        return realmGet$stripeCustomerId();
    }

    public void setStripeCustomerId(String stripeCustomerId) {
        realmSet$stripeCustomerId(stripeCustomerId);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    /**
     * May return null; unboxing the result straight to double throws a NullPointerException, so
     * check for null first.
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * Null on a new object, since the constructor leaves it unset.
     */
    public String getRapidUID() {
        return realmGet$rapidUID();
    }

    public void setRapidUID(String rapidUID) {
        realmSet$rapidUID(rapidUID);
    }

    public boolean isIschecked() {
        return realmGet$ischecked();
    }

    public void setIschecked(boolean ischecked) {
        realmSet$ischecked(ischecked);
    }

    /**
     * Reads the isActive column; the getter name drops no letters, but the setter is setActive.
     */
    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean isActive) {
        realmSet$isActive(isActive);
    }

    /**
     * Plain field access used on unmanaged objects; a managed proxy overrides each of these pairs
     * to work on the row.
     */
    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        this.phoneNumber = value;
    }

    @Override
    public String realmGet$phoneCode() {
        return phoneCode;
    }

    @Override
    public void realmSet$phoneCode(String value) {
        this.phoneCode = value;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String value) {
        this.lastName = value;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String value) {
        this.firstName = value;
    }

    @Override
    public String realmGet$facebookId() {
        return facebookId;
    }

    @Override
    public void realmSet$facebookId(String value) {
        this.facebookId = value;
    }

    @Override
    public String realmGet$emailAddress() {
        return emailAddress;
    }

    @Override
    public void realmSet$emailAddress(String value) {
        this.emailAddress = value;
    }

    @Override
    public String realmGet$companyCode() {
        return companyCode;
    }

    @Override
    public void realmSet$companyCode(String value) {
        this.companyCode = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    @Override
    public String realmGet$addressId() {
        return addressId;
    }

    @Override
    public void realmSet$addressId(String value) {
        this.addressId = value;
    }

    @Override
    public String realmGet$profilePicURL() {
        return profilePicURL;
    }

    @Override
    public void realmSet$profilePicURL(String value) {
        this.profilePicURL = value;
    }

    @Override
    public String realmGet$stripeCustomerId() {
        return stripeCustomerId;
    }

    @Override
    public void realmSet$stripeCustomerId(String value) {
        this.stripeCustomerId = value;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String value) {
        this.token = value;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(Double value) {
        this.latitude = value;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(Double value) {
        this.longitude = value;
    }

    @Override
    public String realmGet$rapidUID() {
        return rapidUID;
    }

    @Override
    public void realmSet$rapidUID(String value) {
        this.rapidUID = value;
    }

    @Override
    public boolean realmGet$ischecked() {
        return ischecked;
    }

    @Override
    public void realmSet$ischecked(boolean value) {
        this.ischecked = value;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public void realmSet$isActive(boolean value) {
        this.isActive = value;
    }
}
