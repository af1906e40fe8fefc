/*
 * Exposes a fixed catalogue of autofill field names as SerializedName values. The nested FieldKeys
 * class builds its singleton in a static initializer, then passes each name string through
 * FieldKeyFactory.create in a fixed order. Only the password, email address and phone number
 * results are kept in fields. KEYS on the interface is the shared entry point to that singleton.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public interface AutofillFieldKeys {
    /**
     * Reading KEYS forces FieldKeys to initialise, so every factory call in its static block has
     * run before the value is available.
     */
    public static final FieldKeys KEYS = FieldKeys.INSTANCE;

    /**
     * Its static block runs once when the class initialises, so each name goes through
     * FieldKeyFactory.create once.
     */
    public static final class FieldKeys {
        public static final FieldKeys INSTANCE;
        public static final SerializedName PASSWORD;
        public static final SerializedName EMAIL_ADDRESS;
        public static final SerializedName PHONE_NUMBER;

        static {
            FieldKeys keys;
            keys = new FieldKeys();
            INSTANCE = keys;
            FieldKeyFactory.create("username");
            // The returned SerializedName is stored only for this name, the email address and the
            // phone number; the other calls keep no result here.
            PASSWORD = FieldKeyFactory.create("password");
            EMAIL_ADDRESS = FieldKeyFactory.create("emailAddress");
            FieldKeyFactory.create("newUsername");
            FieldKeyFactory.create("newPassword");
            FieldKeyFactory.create("postalAddress");
            FieldKeyFactory.create("postalCode");
            FieldKeyFactory.create("creditCardNumber");
            FieldKeyFactory.create("creditCardSecurityCode");
            FieldKeyFactory.create("creditCardExpirationDate");
            FieldKeyFactory.create("creditCardExpirationMonth");
            FieldKeyFactory.create("creditCardExpirationYear");
            FieldKeyFactory.create("creditCardExpirationDay");
            FieldKeyFactory.create("addressCountry");
            FieldKeyFactory.create("addressRegion");
            FieldKeyFactory.create("addressLocality");
            FieldKeyFactory.create("streetAddress");
            FieldKeyFactory.create("extendedAddress");
            FieldKeyFactory.create("extendedPostalCode");
            FieldKeyFactory.create("personName");
            FieldKeyFactory.create("personGivenName");
            FieldKeyFactory.create("personFamilyName");
            FieldKeyFactory.create("personMiddleName");
            FieldKeyFactory.create("personMiddleInitial");
            FieldKeyFactory.create("personNamePrefix");
            FieldKeyFactory.create("personNameSuffix");
            PHONE_NUMBER = FieldKeyFactory.create("phoneNumber");
            FieldKeyFactory.create("phoneNumberDevice");
            FieldKeyFactory.create("phoneCountryCode");
            FieldKeyFactory.create("phoneNational");
            FieldKeyFactory.create("gender");
            FieldKeyFactory.create("birthDateFull");
            FieldKeyFactory.create("birthDateDay");
            FieldKeyFactory.create("birthDateMonth");
            FieldKeyFactory.create("birthDateYear");
            FieldKeyFactory.create("smsOTPCode");
        }
    }
}
