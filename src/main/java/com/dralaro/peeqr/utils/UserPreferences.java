/*
 * Wraps an AuthPreferences store for user account values and app settings. Nearly every method
 * forwards to the AuthPreferences method of matching name. The exceptions are getAuthHeader, which
 * builds a bearer header; setAccountStatus, which writes the user status entry; hasKey and
 * storeFlag, which work on keyed flags; and isRestricted, which is derived from user status.
 * Nothing is cached here, so each read reflects the store at that moment.
 */
package com.dralaro.peeqr.utils;

import android.util.Log;

import com.dralaro.peeqr.prefs.AuthPreferences;

/**
 * Each accessor uses the AuthPreferences entry of the same name.
 */
public class UserPreferences {
    /**
     * The only state, set once in the constructor; every read and write goes through it.
     */
    AuthPreferences prefs;

    public UserPreferences(AuthPreferences authPrefs) {
        prefs = authPrefs;
    }

    public String getAuthHeader() {
        // A stored token "abc" gives "Bearer abc"; a null token gives "Bearer null", because
        // string concatenation prints null as text.
        return "Bearer " + prefs.getAccessToken();
    }

    public void setAccessToken(String accessToken) {
        prefs.setAccessToken(accessToken);
    }

    public String getRedeemRequestId() {
        return prefs.getRedeemRequestId();
    }

    public void setRedeemRequestId(String redeemRequestId) {

        prefs.setRedeemRequestId(redeemRequestId);
    }

    public String getEmailVerification() {
        return prefs.getEmailVerification();
    }

    public void setEmailVerification(String emailVerification) {
        prefs.setEmailVerification(emailVerification);
    }

    public boolean isChangeCover() {
        return prefs.isChangeCover();
    }

    public void setChangeCover(boolean changeCover) {
        prefs.setChangeCover(changeCover);
    }

    public String getUserId() {
        return prefs.getUserId();
    }

    public void setUserId(String userId) {

        prefs.setUserId(userId);
    }

    public String getUsername() {
        return prefs.getUsername();
    }

    public void setUsername(String username) {
        prefs.setUsername(username);
    }

    public String getNameDisplay() {
        return prefs.getNameDisplay();
    }

    public void setNameDisplay(String nameDisplay) {
        prefs.setNameDisplay(nameDisplay);
    }

    public int getUserTag() {
        return prefs.getUserTag();
    }

    public void setUserTag(int userTag) {
        prefs.setUserTag(userTag);
    }

    public void setEmail(String email) {
        prefs.setEmail(email);
    }

    public String getEmail() {
        return prefs.getEmail();
    }

    public void setFbToken(String fbToken) {
        prefs.setFbToken(fbToken);
    }

    public void setVideoItems(String videoItems) {
        prefs.setVideoItems(videoItems);
    }

    public String getVideoItems() {
        return prefs.getVideoItems();
    }

    public void clearVideoItems() {
        prefs.clearVideoItems();
    }

    public String getFbToken() {
        return prefs.getFbToken();
    }

    public void setTwToken(String twToken) {
        prefs.setTwToken(twToken);
    }

    public String getTwToken() {
        return prefs.getTwToken();
    }

    public void setPpTime(String ppTime) {
        prefs.setPpTime(ppTime);
    }

    public String getPpTime() {
        return prefs.getPpTime();
    }

    public void setTwSecret(String twSecret) {
        prefs.setTwSecret(twSecret);
    }

    public String getTwSecret() {
        return prefs.getTwSecret();
    }

    public void setLoginWith(String loginWith) {
        prefs.setLoginWith(loginWith);
    }

    public void setVideoTitle(String videoTitle) {
        prefs.setVideoTitle(videoTitle);
    }

    //region Password
    public String getPassword() {
        // Logs a fixed tag and text, never the password value.
        Log.v("AuthPassword","AuthGet");
        return prefs.getPassword();
    }
    //endregion

    public void setPassword(String password) {
        // Saving likewise logs only constant strings.
        Log.v("AuthPassword","AuthSave");

        prefs.setPassword(password);

    }

    public String getLoginWith() {
        return prefs.getLoginWith();
    }

    public void setCurrentTime(int currentTime) {
        prefs.setCurrentTime(currentTime);
    }

    public void setPinCode(String pinCode) {
        prefs.setPinCode(pinCode);
    }

    public String getPinCode() {
        return prefs.getPinCode();
    }

    public void setVideoTitleDisplay(String videoTitleDisplay) {

        prefs.setVideoTitleDisplay(videoTitleDisplay);
    }

    public boolean hasKey(String key) {
        // Pairs with storeFlag: both go through the flag accessors of prefs with the same key.
        return prefs.getFlag(key);
    }

    public void storeFlag(String key, boolean flag) {
        prefs.setFlag(key, flag);
    }

    public void clearPreferences() {
        prefs.clear();
    }

    public void setShowUpdatePopUp(boolean showUpdatePopUp) {
        prefs.setShowUpdatePopUp(showUpdatePopUp);
    }

    public boolean isShowUpdatePopUp() {
        return prefs.isShowUpdatePopUp();
    }

    public String getCategories() {
        return prefs.getCategories();
    }

    public void setCategories(String categories) {

        prefs.setCategories(categories);
    }

    public void setUserStatus(int userStatus) {
        prefs.setUserStatus(userStatus);
    }

    public void setAccountStatus(int status) {
        // Writes the same entry as setUserStatus, so it also changes what getUserStatus and
        // isRestricted return.
        prefs.setUserStatus(status);
    }

    public int getUserStatus() {
        // isRestricted depends on it.
        return prefs.getUserStatus();
    }

    public void setCanSuspend(boolean canSuspend) {
        prefs.setCanSuspend(canSuspend);
    }

    public void setSelfieMode(boolean selfieMode) {
        prefs.setSelfieMode(selfieMode);
    }

    public boolean isSelfieMode() {
        return prefs.isSelfieMode();
    }

    public String getMirrored() {
        return prefs.getMirrored();
    }

    public void setMirrored(String mirrored) {
        prefs.setMirrored(mirrored);
    }

    public String getUsernamePp() {
        return prefs.getUsernamePp();
    }

    public void setUsernamePp(String usernamePp) {
        prefs.setUsernamePp(usernamePp);
    }

    public String getSelectThumbnail() {
        return prefs.getSelectThumbnail();
    }

    public void setSelectThumbnail(String selectThumbnail) {

        prefs.setSelectThumbnail(selectThumbnail);
    }

    public String getDefaultOrientation() {
        return prefs.getDefaultOrientation();
    }

    public void setDefaultOrientation(String defaultOrientation) {

        prefs.setDefaultOrientation(defaultOrientation);
    }

    public int getCoHost() {
        return prefs.getCoHost();
    }

    public void setCoHost(int coHost) {

        prefs.setCoHost(coHost);
    }

    /**
     * Reads the status from the store once for each comparison.
     */
    public boolean isRestricted() {
        // True only for user status 1 or 2.
        return getUserStatus() == 2 || getUserStatus() == 1;
    }

    public String getCurrency() {
        return prefs.getCurrency();
    }

    public void setCurrency(String currency) {
        prefs.setCurrency(currency);
    }

    public void setLiveStreaming(boolean liveStreaming) {
        prefs.setLiveStreaming(liveStreaming);
    }

    public void setKeyDuration(String keyDuration) {
        prefs.setKeyDuration(keyDuration);
    }

    public String getKeyDuration() {
        return prefs.getKeyDuration();
    }

    public void setLastChannel(String lastChannel) {
        prefs.setLastChannel(lastChannel);
    }

    public String getLastChannel() {
        return prefs.getLastChannel();
    }

    public String getLastTier() {
        return prefs.getLastTier();
    }


    public void setLastTier(String lastTier) {
        prefs.setLastTier(lastTier);
    }

}
