/*
 * Stores the login mode, the access and push tokens, the user's profile fields and the settings
 * texts as key/value pairs in SharedPreferences. Each getter reads one key and returns a fixed
 * default when the key is absent. Each setter opens an editor, writes one key and calls apply,
 * which updates the in-memory map at once and writes to disk in the background. The single field
 * is assigned once in the constructor and shared by every method, so the methods can be called in
 * any order.
 */
package com.jalvavo.user.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvavo.user.data.DataManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps every value in one private SharedPreferences file. Setting a value to null removes it.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * Changing this name points every method at a new, empty file, and all previously stored
     * values then read as their defaults.
     */
    private static final String PREF_FILE_NAME = "jalvavo_pref";
    /**
     * Each key string is the name stored on disk. Renaming a key makes values saved under the old
     * name unreachable, even though the constant's meaning is unchanged.
     */
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_FIREBASE_TOKEN = "PREF_KEY_FIREBASE_TOKEN";
    private static final String PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME";
    private static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
    /**
     * This key is distinct from PREF_KEY_CURRENT_USER_NAME, so getCurentName and
     * getCurrentUserName read two independent entries.
     */
    private static final String PREF_KEY_CURRENT_NAME = "PREF_KEY_CURRENT_NAME";
    private static final String PREF_KEY_CURRENT_USER_FAMILY = "PREF_KEY_CURRENT_USER_FAMILY";
    /**
     * Holds the value behind getCurentUserPhoneNumber and setCurentUserPhoneNumber, despite its
     * MOBILE name.
     */
    private static final String PREF_KEY_CURRENT_USER_MOBILE = "PREF_KEY_CURRENT_USER_MOBILE";
    private static final String PREF_KEY_CURRENT_USER_NATIONAL_ID = "PREF_KEY_CURRENT_USER_NATIONAL_ID";
    private static final String PREF_KEY_CURRENT_USER_POSTAL_CODE = "PREF_KEY_CURRENT_USER_POSTAL_CODE";
    private static final String PREF_KEY_CURRENT_USER_BIRTHDAY = "PREF_KEY_CURRENT_USER_BIRTHDAY";
    private static final String PREF_KEY_CURRENT_USER_ADDRESS = "PREF_KEY_CURRENT_USER_ADDRESS";
    private static final String PREF_KEY_CURRENT_USER_TELL = "PREF_KEY_CURRENT_USER_TELL";
    private static final String PREF_KEY_CURRENT_USER_WALLET = "PREF_KEY_CURRENT_USER_WALLET";
    private static final String PREF_KEY_REAGENT_CODE = "PREF_KEY_REAGENT_CODE";
    private static final String PREF_KEY_SETTING_TITLE = "PREF_KEY_SETTING_TITLE";
    private static final String PREF_KEY_SETTING_ABOUT_US = "PREF_KEY_SETTING_ABOUT_US";
    private static final String PREF_KEY_SETTING_ABOUT_US_SHORT = "PREF_KEY_SETTING_ABOUT_US_SHORT";
    private static final String PREF_KEY_SETTING_CONTACT_US = "PREF_KEY_SETTING_CONTACT_US";
    private static final String PREF_KEY_SETTING_CONTACT_US_SHORT = "PREF_KEY_SETTING_CONTACT_US_SHORT";
    private static final String PREF_KEY_SETTING_HELP = "PREF_KEY_SETTING_HELP";
    private static final String PREF_KEY_SETTING_RULES = "PREF_KEY_SETTING_RULES";

    /**
     * Assigned once and never replaced. Within one process, getSharedPreferences returns the same
     * object for the same file name, so other holders of this file see these writes.
     */
    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(Context context) {
        // The injected Context is the Application from ApplicationModule.provideContext, so this
        // reference can outlive any activity. MODE_PRIVATE keeps the file readable only by this
        // app.
        mPrefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // The default is the logged-out type, so on a fresh install, or after the key is removed,
        // the user reads as logged out. What is stored is the int from getType, so changing an
        // enum constant's type value changes how already-saved modes are read.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode) {
        // mode must not be null, because getType is called on it before anything is written.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()).apply();
    }

    @Override
    public String getAccessToken() {
        // Returns null until a token has been set, which callers can take as having no token.
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void setAccessToken(String accessToken) {
        // Because apply updates memory before the disk write, a getAccessToken call right after
        // this one already returns the new value.
        mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public String getFireBaseToken() {
        // MyFirebaseInstanceIdService.onTokenRefresh passes the refreshed token to the
        // DataManager's setFireBaseToken. Until something stores a token here, this returns null.
        return mPrefs.getString(PREF_KEY_FIREBASE_TOKEN, null);
    }

    @Override
    public void setFireBaseToken(String fireBaseToken) {
        mPrefs.edit().putString(PREF_KEY_FIREBASE_TOKEN, fireBaseToken).apply();
    }

    @Override
    public String getCurrentUserName() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_NAME, null);
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_NAME, userName).apply();
    }

    @Override
    public String getCurrentUserEmail() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null);
    }

    @Override
    public void setCurrentUserEmail(String email) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_EMAIL, email).apply();
    }

    @Override
    public String getCurentName() {
        // Reads PREF_KEY_CURRENT_NAME rather than the user-name key, so setting one of the two
        // names leaves the other unchanged.
        return mPrefs.getString(PREF_KEY_CURRENT_NAME, null);
    }

    @Override
    public void setCurentName(String name) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_NAME, name).apply();
    }

    @Override
    public String getCurentUserFamily() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_FAMILY, null);
    }

    @Override
    public void setCurentUserFamily(String family) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_FAMILY, family).apply();
    }

    @Override
    public String getCurentUserPhoneNumber() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_MOBILE, null);
    }

    @Override
    public void setCurentUserPhoneNumber(String mobile) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_MOBILE, mobile).apply();
    }

    @Override
    public String getCurentUserNational_Id() {
        // The national id is kept as a String, so leading zeros and the caller's exact text
        // survive unchanged.
        return mPrefs.getString(PREF_KEY_CURRENT_USER_NATIONAL_ID, null);
    }

    @Override
    public void setCurentUserNational_Id(String nationalId) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_NATIONAL_ID, nationalId).apply();
    }

    @Override
    public String getCurentUserPostalCode() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_POSTAL_CODE, null);
    }

    @Override
    public void setCurentUserPostalCode(String postalCode) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_POSTAL_CODE, postalCode).apply();
    }

    @Override
    public String getCurentUserBirthDay() {
        // The birthday is stored as plain text with no parsing or checks, and comes back in
        // whatever format the caller wrote.
        return mPrefs.getString(PREF_KEY_CURRENT_USER_BIRTHDAY, null);
    }

    @Override
    public void setCurentUserBirthDay(String birthday) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_BIRTHDAY, birthday).apply();
    }

    @Override
    public String getCurentUserAddress() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_ADDRESS, null);
    }

    @Override
    public void setCurentUserAddress(String address) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_ADDRESS, address).apply();
    }

    @Override
    public String getCurentUserTell() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_TELL, null);
    }

    @Override
    public void setCurentUserTell(String tell) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_TELL, tell).apply();
    }

    @Override
    public String getCurentUserWallet() {
        // The wallet amount is stored as a String, not a number, so callers must parse it and deal
        // with null or non-numeric text themselves.
        return mPrefs.getString(PREF_KEY_CURRENT_USER_WALLET, null);
    }

    @Override
    public void setCurentUserWallet(String wallet) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_WALLET, wallet).apply();
    }

    @Override
    public String getReagent_code() {
        return mPrefs.getString(PREF_KEY_REAGENT_CODE, null);
    }

    @Override
    public void setReagent_code(String reagentCode) {
        mPrefs.edit().putString(PREF_KEY_REAGENT_CODE, reagentCode).apply();
    }

    /**
     * From here on, the seven setting keys match the seven text fields of SettingResponse.Result
     * one to one, in the same order.
     */
    @Override
    public String getSetting_Title() {
        return mPrefs.getString(PREF_KEY_SETTING_TITLE, null);
    }

    @Override
    public void setSetting_Title(String title) {
        mPrefs.edit().putString(PREF_KEY_SETTING_TITLE, title).apply();
    }

    @Override
    public String getSetting_aboute_us() {
        // Returns null until the about text has been stored. Setting it to null clears it, so null
        // is the only signal that nothing has been stored.
        return mPrefs.getString(PREF_KEY_SETTING_ABOUT_US, null);
    }

    @Override
    public void setSetting_aboute_us(String aboutUs) {
        mPrefs.edit().putString(PREF_KEY_SETTING_ABOUT_US, aboutUs).apply();
    }

    @Override
    public String getSetting_aboute_us_short() {
        return mPrefs.getString(PREF_KEY_SETTING_ABOUT_US_SHORT, null);
    }

    @Override
    public void setSetting_aboute_us_short(String aboutUsShort) {
        mPrefs.edit().putString(PREF_KEY_SETTING_ABOUT_US_SHORT, aboutUsShort).apply();
    }

    @Override
    public String getSetting_contact_us() {
        return mPrefs.getString(PREF_KEY_SETTING_CONTACT_US, null);
    }

    @Override
    public void setSetting_contact_us(String contactUs) {
        mPrefs.edit().putString(PREF_KEY_SETTING_CONTACT_US, contactUs).apply();
    }

    @Override
    public String getSetting_contact_us_short() {
        return mPrefs.getString(PREF_KEY_SETTING_CONTACT_US_SHORT, null);
    }

    @Override
    public void setSetting_contact_us_short(String contactUsShort) {
        // The short contact text is its own entry, and nothing here keeps it consistent with the
        // full contact text.
        mPrefs.edit().putString(PREF_KEY_SETTING_CONTACT_US_SHORT, contactUsShort).apply();
    }

    @Override
    public String getSetting_help() {
        return mPrefs.getString(PREF_KEY_SETTING_HELP, null);
    }

    @Override
    public void setSetting_help(String help) {
        mPrefs.edit().putString(PREF_KEY_SETTING_HELP, help).apply();
    }

    @Override
    public String getSetting_Rules() {
        // Like the other settings getters, this returns null when no rules text has been saved.
        return mPrefs.getString(PREF_KEY_SETTING_RULES, null);
    }

    @Override
    public void setSetting_Rules(String rules) {
        // This is the last write method. No method clears the whole file at once, so logging out
        // needs a separate call for each key that should be reset.
        mPrefs.edit().putString(PREF_KEY_SETTING_RULES, rules).apply();
    }
}
