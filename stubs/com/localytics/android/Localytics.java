// Stands in for com.localytics.android.Localytics of the Localytics SDK, which no registry serves here.
// The real SDK uploads these values to Localytics; this one drops them.
package com.localytics.android;

public class Localytics {

    public static void setLoggingEnabled(boolean enabled) {
    }

    public static void setPushRegistrationId(String registrationId) {
    }

    public static void setProfileAttribute(String attributeName, String attributeValue) {
    }
}
