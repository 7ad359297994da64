/*
 * Declares one getter and setter pair per stored field of an address record, covering the contact
 * name and number, address lines, suggested alternatives, zip, city, state, text timestamps, a
 * remark, flags, sort order and map coordinates. Each pair uses the Realm accessor form
 * realmGet$name and realmSet$name, so reads and writes for a field go through these methods.
 */
package io.realm;

public interface com_galnevel_Blanchards_Pojo_Response_Profile_ListAddressRealmProxyInterface {
    public String realmGet$SuggestedAddress1();
    public void realmSet$SuggestedAddress1(String value);
    public String realmGet$SuggestedAddress2();
    public void realmSet$SuggestedAddress2(String value);
    /**
     * The id is a boxed Integer, so a record can hold no id at all, unlike the primitive
     * sortNumber.
     */
    public Integer realmGet$addressId();
    public void realmSet$addressId(Integer value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$addressName();
    public void realmSet$addressName(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$contactNo();
    public void realmSet$contactNo(String value);
    public String realmGet$createdOn();
    public void realmSet$createdOn(String value);
    public String realmGet$updatedOn();
    public void realmSet$updatedOn(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    /**
     * Boxed Boolean gives three states: true, false, or null when the default flag was never set.
     */
    public Boolean realmGet$isDefault();
    public void realmSet$isDefault(Boolean value);
    /**
     * These flags are primitive booleans, so null can never be stored.
     */
    public boolean realmGet$selected();
    public void realmSet$selected(boolean value);
    public boolean realmGet$isAddressFromCart();
    public void realmSet$isAddressFromCart(boolean value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public String realmGet$createdOnDt();
    public void realmSet$createdOnDt(String value);
    public String realmGet$updatedOnDt();
    public void realmSet$updatedOnDt(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    /**
     * Both coordinates are primitive doubles, so a record cannot hold a missing location as null.
     */
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
}
