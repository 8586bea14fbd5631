/*
 * Holds a signed-in user's profile as parsed from a server JSON object. parse reads the required
 * string fields, the optional subscription and address arrays and the numeric gender, and feeds
 * most of them through Builder. It then appends the addresses directly to the built object.
 * Session id and the warning, license-button and account-type flags are not read from the JSON;
 * callers set them afterwards through the setters.
 */
package com.mirovel.android.bigpara.model.hurpass.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HurpassUser implements Serializable {

    private String sessionId;

    /**
     * Birth date truncated to the start of the day, or null when the JSON value does not parse as
     * yyyy-MM-dd.
     */
    private FDate birthDate;
    private Gender gender;
    /**
     * Same list instance handed to the builder; getSubscriptions returns it without copying, so
     * callers see and can change the stored list.
     */
    private List<UserSubscription> userSubscriptionList;
    private String registrationKey;
    private boolean isAgreed;
    private String domain;
    private String email;
    private String userId;
    private String firstName;
    private String lastName;
    private String fullName;

    private boolean showLevel1Warning;
    private boolean isShowLicenseBuyButton;
    private boolean isFacebookAccount;
    /**
     * Initialized here because Builder has no address setter; parse fills this list after build,
     * and getAddresses returns it live.
     */
    private List<String> addresses = new ArrayList<>();

    public FDate getBirthDate() {
        return birthDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public List<UserSubscription> getSubscriptions() {
        return userSubscriptionList;
    }

    public boolean isFacebookAccount() {
        return isFacebookAccount;
    }

    public boolean isShowLevel1Warning() {
        return showLevel1Warning;
    }

    public boolean isShowLicenseBuyButton() {
        return isShowLicenseBuyButton;
    }

    public void setFacebookAccount(boolean facebookAccount) {
        isFacebookAccount = facebookAccount;
    }

    public void setShowLicenseBuyButton(boolean showLicenseBuyButton) {
        isShowLicenseBuyButton = showLicenseBuyButton;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowLevel1Warning(boolean showLevel1Warning) {
        this.showLevel1Warning = showLevel1Warning;
    }

    @Override
    public String toString() {
        return "HurpassUser{" +
                "registrationKey='" + registrationKey + '\'' +
                ", isAgreed=" + isAgreed +
                ", domain='" + domain + '\'' +
                ", email='" + email + '\'' +
                ", userId='" + userId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", isFacebookAccount='" + isFacebookAccount + '\'' +
                '}';
    }

    /**
     * Copies every value the Builder holds; sessionId and the level-1 warning and license-button
     * flags are not in the Builder, so they start as null and false.
     */
    private HurpassUser(Builder builder) {
        this.registrationKey = builder.registrationKey;
        this.isAgreed = builder.agreed;
        this.domain = builder.domain;
        this.email = builder.email;
        this.userId = builder.userId;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.fullName = builder.fullName;
        this.birthDate = builder.birthDate;
        this.gender = builder.gender;
        this.userSubscriptionList = builder.userSubscriptionList;
        this.isFacebookAccount = builder.facebookAccount;
    }

    /**
     * Uses getString for birthDate, regKey, agree, domain, email, userId, firstName, lastName and
     * fullName, so a missing key throws JSONException; subscriptions and addresses are optional
     * and leave empty lists when absent.
     */
    public static HurpassUser parse(JSONObject jsonObject) throws JSONException {
        List<UserSubscription> userSubscriptionList = new ArrayList<>();

        if (jsonObject.has("subscriptions")) {
            JSONArray subscriptionList = jsonObject.getJSONArray("subscriptions");
            for (int i = 0; i < subscriptionList.length(); i++) {
                JSONObject subscriptionJsonObject = subscriptionList.getJSONObject(i);
                userSubscriptionList.add(UserSubscription.parse(subscriptionJsonObject));
            }
        }

        // The null default means an unparseable date yields null, which the check below must guard
        // before startOfDay is called.
        FDate fetchedBirthDate = DateUtils.parseOrDefault(jsonObject.getString("birthDate"), "yyyy-MM-dd", null);

        if (fetchedBirthDate != null) {
            fetchedBirthDate = fetchedBirthDate.startOfDay();
        }

        Builder builder = new Builder();
        builder.setRegistrationKey(jsonObject.getString("regKey"));
        // Exact, case-sensitive match: only the string "yes" gives true.
        builder.setAgreed(jsonObject.getString("agree").equals("yes"));
        builder.setDomain(jsonObject.getString("domain"));
        builder.setEmail(jsonObject.getString("email"));
        builder.setUserId(jsonObject.getString("userId"));
        builder.setFirstName(jsonObject.getString("firstName"));
        builder.setLastName(jsonObject.getString("lastName"));
        builder.setFullName(jsonObject.getString("fullName"));

        // optInt falls back to -1 when gender is missing or not numeric, producing "-1", which
        // matches no Gender key, so gender ends up null; a value of 1 becomes "1" and maps to
        // MALE.
        String genderKey = "" + jsonObject.optInt("gender", -1);
        Gender gender = Gender.findByKey(genderKey);

        builder.setGender(gender);

        builder.setUserSubscriptionList(userSubscriptionList);
        builder.setBirthDate(fetchedBirthDate);

        HurpassUser user = builder.build();
        // optJSONArray gives null for a missing or non-array value; the loop condition checks for
        // that, so the list then stays empty.
        JSONArray addressList = jsonObject.optJSONArray("addresses");
        for (int i = 0; addressList != null && i < addressList.length(); i++) {
            user.addresses.add(addressList.getString(i));
        }
        return user;
    }

    /**
     * Mutable builder whose setters return itself for chaining; it has no setter for
     * facebookAccount, so users it builds start with that flag false.
     */
    public static class Builder {

        private String registrationKey;
        private boolean agreed;
        private String domain;
        private String email;
        private String userId;
        private String firstName;
        private String lastName;
        private String fullName;
        private FDate birthDate;
        private boolean facebookAccount;
        private Gender gender;
        private List<UserSubscription> userSubscriptionList;

        public Builder setBirthDate(FDate birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        /**
         * Each call creates a new user that shares the builder's subscription list reference.
         */
        public HurpassUser build() {
            return new HurpassUser(this);
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder setAgreed(boolean agreed) {
            this.agreed = agreed;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setRegistrationKey(String registrationKey) {
            this.registrationKey = registrationKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserSubscriptionList(List<UserSubscription> userSubscriptionList) {
            this.userSubscriptionList = userSubscriptionList;
            return this;
        }

    }

}
