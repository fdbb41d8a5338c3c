/*
 * Declares a getter and setter pair for each value kept between launches. Code depends on this
 * interface, while ApplicationModule binds it to AppPreferencesHelper as a singleton, so every
 * injection point shares one store. A getter returns whatever its setter last wrote, or the
 * implementation's default when nothing has been written.
 */
package com.jalvavo.user.data.prefs;

import com.jalvavo.user.data.DataManager;

/**
 * Values kept between launches: login state, tokens, the user's profile and the settings that
 * the splash screen loads.
 */
public interface PreferencesHelper {

    /**
     * Returns the type of a DataManager.LoggedInMode; LOGGED_IN_MODE_LOGGED_OUT when nothing is
     * stored.
     */
    int getCurrentUserLoggedInMode();

    /**
     * Stores mode.getType(), not the enum, which is why the matching getter returns an int.
     */
    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);

    /**
     * In AppPreferencesHelper this returns null until a token has been stored.
     */
    String getAccessToken();

    void setAccessToken(String accessToken);

    String getFireBaseToken();

    void setFireBaseToken(String fireBaseToken);

    String getCurrentUserName();

    void setCurrentUserName(String userName);

    String getCurrentUserEmail();

    void setCurrentUserEmail(String email);

    /**
     * This is a separate entry from getCurrentUserName, and the two are never kept in sync.
     */
    String getCurentName();

    void setCurentName(String name);

    String getCurentUserFamily();

    void setCurentUserFamily(String family);

    String getCurentUserPhoneNumber();

    /**
     * The phone number is read and written under this one pair, with nothing tied to
     * getCurentUserTell.
     */
    void setCurentUserPhoneNumber(String mobile);

    String getCurentUserNational_Id();

    void setCurentUserNational_Id(String nationalId);

    String getCurentUserPostalCode();

    void setCurentUserPostalCode(String postalCode);

    String getCurentUserBirthDay();

    void setCurentUserBirthDay(String birthday);

    String getCurentUserAddress();

    void setCurentUserAddress(String address);

    String getCurentUserTell();

    void setCurentUserTell(String tell);

    String getCurentUserWallet();

    void setCurentUserWallet(String wallet);

    String getReagent_code();

    void setReagent_code(String reagentCode);

    /**
     * From here on, each pair carries one settings text, matching one field of
     * SettingResponse.Result.
     */
    String getSetting_Title();

    void setSetting_Title(String title);

    String getSetting_aboute_us();

    void setSetting_aboute_us(String aboutUs);

    String getSetting_aboute_us_short();

    void setSetting_aboute_us_short(String aboutUsShort);

    String getSetting_contact_us();

    void setSetting_contact_us(String contactUs);

    String getSetting_contact_us_short();

    void setSetting_contact_us_short(String contactUsShort);

    String getSetting_help();

    void setSetting_help(String help);

    String getSetting_Rules();

    /**
     * This is the last pair. Adding a stored value means adding both methods here and in
     * AppPreferencesHelper.
     */
    void setSetting_Rules(String rules);
}
