/*
 * Wraps the private "peeqr-auth" SharedPreferences file with typed getters and setters, one key
 * per value, for login credentials and tokens, profile details, app flags and tutorial state. Most
 * writes use apply, which updates memory at once and saves in the background. A pending-log list
 * is stored as one JSON array string and rewritten whole on each add or remove. clear wipes every
 * key in the file at once.
 */
package com.dralaro.peeqr.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AuthPreferences {
    /**
     * The single preferences file behind every accessor; it is set once in the constructor.
     */
    private SharedPreferences prefs;

    /**
     * Stores the verification state as a string; getEmailVerification returns an empty string
     * until it is set.
     */
    public void setEmailVerification(String isVerify){
        prefs.edit().putString("email_verification", isVerify).apply();
    }

    public String getEmailVerification(){
        return prefs.getString("email_verification", "");
    }

    public void setRedeemRequestId(String redeemRequestId){
        prefs.edit().putString("redeem_request_id", redeemRequestId).apply();
    }

    public String getRedeemRequestId(){
        return prefs.getString("redeem_request_id", "");
    }

    public void setCurrency(String currency){
        prefs.edit().putString("currency", currency).apply();
    }

    public String getCurrency(){
        // Returns "USD" until a currency has been stored.
        return prefs.getString("currency", "USD");
    }


    public void setVideoItems(String videoType){
        // Uses commit, unlike the other setters, so the value is written to disk on the calling
        // thread before this returns.
        prefs.edit().putString("video_items", videoType).commit();
    }
    public String getVideoItems(){
        // Null means never stored, while clearVideoItems leaves an empty string, so callers can
        // tell the two apart.
        return prefs.getString("video_items", null);
    }
    public void clearVideoItems(){
        prefs.edit().putString("video_items", "").apply();
    }

    public void setUsernamePp(String username){
        prefs.edit().putString("username_pp", username).apply();
    }

    public String getUsernamePp(){
        return prefs.getString("username_pp", "");
    }

    public void setUserTag(int tag) {
        prefs.edit().putInt("usertag", tag).apply();
    }

    public int getUserTag() {
        return prefs.getInt("usertag", 0);
    }

    public void setSelectThumbnail(String tag){
        prefs.edit().putString("select_thumbnail", tag).apply();
    }
    public String getSelectThumbnail(){
        return prefs.getString("select_thumbnail", "");
    }

    public void setUserId(String id){
        prefs.edit().putString("user_id", id).apply();
    }

    public String getUserId(){
        return prefs.getString("user_id", "");
    }

    /**
     * The key is supplied by the caller, so these flags share the file's key space with the fixed
     * keys used here.
     */
    public void setFlag(String flag, boolean isFlag){
        prefs.edit().putBoolean(flag, isFlag).apply();
    }

    public boolean getFlag(String flag){
        // An unset flag reads as true.
        return prefs.getBoolean(flag, true);
    }

    /**
     * MODE_PRIVATE keeps the file to this app; every instance, whatever context builds it, reads
     * and writes the same file.
     */
    public AuthPreferences(Context context) {
        prefs = context.getSharedPreferences(
                "peeqr-auth", Context.MODE_PRIVATE);
    }

    public void clear() {
        // Removes every key, including tokens, tutorial state and the pending log, so later reads
        // return each getter's default.
        prefs.edit().clear().apply();
    }

    public void setAccessToken(String token) {
        prefs.edit().putString("access-token", token).apply();
    }

    public String getAccessToken() {
        // Returns null when no token has been stored.
        return prefs.getString("access-token", null);
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void setFbToken(String fbToken) {
        prefs.edit().putString("fb_token", fbToken).apply();
    }

    public String getFbToken() {
        return prefs.getString("fb_token", null);
    }

    public void setTwToken(String twToken) {
        prefs.edit().putString("tw_token", twToken).apply();
    }

    public String getTwToken() {
        return prefs.getString("tw_token", null);
    }

    public void setTwSecret(String twSecret) {
        prefs.edit().putString("tw_secret", twSecret).apply();
    }

    public String getTwSecret() {
        return prefs.getString("tw_secret", null);
    }

    public void setEmail(String email) {
        prefs.edit().putString("email", email).apply();
    }

    public String getEmail() {
        // Email defaults to an empty string, unlike username and the tokens, which default to
        // null.
        return prefs.getString("email", "");
    }

    public void setLoginWith(String loginWith) {
        prefs.edit().putString("loginWith", loginWith).apply();
    }

    public String getLoginWith() {
        return prefs.getString("loginWith", null);
    }

    public void setVideoTitle(String videoTitle) {
        prefs.edit().putString("video_title", videoTitle).apply();
    }

    public void setVideoTitleDisplay(String videoTitle) {
        prefs.edit().putString("video_title_display", videoTitle).apply();
    }

    public void setKeyDuration(String keyDuration) {
        prefs.edit().putString("key_duration", keyDuration).apply();
    }

    public String getKeyDuration() {
        return prefs.getString("key_duration", null);
    }

    public void setLiveStreaming(boolean isLiveStreaming) {
        prefs.edit().putBoolean("is_live_streaming", isLiveStreaming).apply();
    }

    public boolean isLiveStreaming() {
        // Defaults to false, so a fresh install reads as not streaming.
        return prefs.getBoolean("is_live_streaming", false);
    }

    public void setCurrentTime(int currentTime) {
        prefs.edit().putInt("current_time", currentTime).apply();
    }

    public void setPinCode(String pin) {
        prefs.edit().putString("pin_code", pin).apply();
    }

    public String getPinCode() {
        return prefs.getString("pin_code", "");
    }

    public void setPpTime(String pp_time) {
        prefs.edit().putString("pp_time", pp_time).apply();
    }

    public String getPpTime() {
        return prefs.getString("pp_time", "");
    }

    public void markHomeTutorialSeen(){
        // Storing false marks the tutorial as seen; the shouldShow methods read these keys with a
        // default of true.
        prefs.edit().putBoolean("tutorial_home", false).apply();
    }

    public void markStreamTutorialSeen(){
        prefs.edit().putBoolean("tutorial_stream", false).apply();
    }

    public void markCountdownTutorialSeen(){
        prefs.edit().putBoolean("tutorial_countdown", false).apply();
    }

    public void markPlayerTutorialSeen(){
        prefs.edit().putBoolean("tutorial_player", false).apply();
    }
    public boolean shouldShowHomeTutorial(){
        // Below Lollipop (API 21) no tutorial is shown, whatever has been stored.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        else{
            return prefs.getBoolean("tutorial_home", true);
        }

    }

    public boolean shouldShowStreamTutorial(){
        // Same API 21 check as the home tutorial; on newer devices the stream tutorial shows until
        // markStreamTutorialSeen stores false.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        else{
            return prefs.getBoolean("tutorial_stream", true);
        }

    }

    public boolean shouldShowCountdownTutorial(){
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        else{
            return prefs.getBoolean("tutorial_countdown", true);
        }

    }

    public boolean shouldShowPlayerTutorial(){
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        else{
            return prefs.getBoolean("tutorial_player", true);
        }

    }


    public void setNameDisplay(String nameDisplay) {
        prefs.edit().putString("name_display", nameDisplay).apply();
    }

    public String getNameDisplay() {
        return prefs.getString("name_display", null);
    }

    public void setShowUpdatePopUp(boolean showUpdatePopUp){
        prefs.edit().putBoolean("show_update_pop_up", showUpdatePopUp).apply();
    }

    public boolean isShowUpdatePopUp(){
        // Unset until the home screen has shown the popup once and stored false.
        return prefs.getBoolean("show_update_pop_up", true);
    }

    public void setCategories(String categories){
        prefs.edit().putString("categories", categories).apply();
    }

    public String getCategories(){
        return prefs.getString("categories", null);
    }

    public void setMirrored(String mirrored){
        prefs.edit().putString("mirrored", mirrored).apply();
    }

    public String getMirrored(){
        return prefs.getString("mirrored", null);
    }

    public void setUserStatus(int status){
        prefs.edit().putInt("user_status", status).apply();
    }

    public int getUserStatus(){
        return prefs.getInt("user_status", 0);
    }

    public void setCanSuspend(boolean status){
        prefs.edit().putBoolean("can_suspend", status).apply();
    }

    public void setSelfieMode(boolean status){
        prefs.edit().putBoolean("selfie_mode", status).apply();
    }

    public boolean isSelfieMode(){
        return prefs.getBoolean("selfie_mode", false);
    }

    public ArrayList<String> getPendingLog(){
        ArrayList<String> list = new ArrayList<>();
        try{
            // An unset key yields "", which JSONArray cannot parse; the JSONException is caught
            // and an empty list is returned. The same happens for any stored value that is not a
            // valid JSON array.
            JSONArray pendingLogs = new JSONArray(prefs.getString("PendingLog", ""));
            for(int i = 0; i < pendingLogs.length(); i ++){
                list.add(pendingLogs.getString(i));
            }
        } catch (JSONException e){
            e.printStackTrace();
        }

        return list;
    }

    public void addPendingLog(String str){
        ArrayList<String> list = new ArrayList<>();
        try{
            // Defaults to "[]" so the first add starts from an empty array instead of failing to
            // parse.
            JSONArray pendingLogs = new JSONArray(prefs.getString("PendingLog", "[]"));
            for(int i = 0; i < pendingLogs.length(); i ++){
                // Returns early without writing when the string is already present, so entries
                // added here stay unique; for stored ["a","b"], adding "b" changes nothing and
                // adding "c" stores ["a","b","c"].
                if(str.contentEquals(pendingLogs.getString(i))){
                    return;
                }
                list.add(pendingLogs.getString(i));
            }
            list.add(str);
            JSONArray jsonArray = new JSONArray();
            for(String item: list){
                jsonArray.put(item);
            }
            // The whole array is rebuilt and stored again, so each call costs time in proportion
            // to the list length.
            prefs.edit().putString("PendingLog", jsonArray.toString()).apply();
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void removePendingLog(String str){
        ArrayList<String> list = new ArrayList<>();
        try{
            // Unlike addPendingLog this defaults to "", so with nothing stored the parse fails,
            // the exception is caught and nothing is written.
            JSONArray pendingLogs = new JSONArray(prefs.getString("PendingLog", ""));
            for(int i = 0; i < pendingLogs.length(); i ++){
                // Matching entries are left out of the rebuilt list, so every occurrence is
                // dropped: for ["a","b","a"], removing "a" stores ["b"].
                if(str.contentEquals(pendingLogs.getString(i))){
                    list.remove(pendingLogs.getString(i));
                } else {
                    list.add(pendingLogs.getString(i));
                }
            }
            JSONArray jsonArray = new JSONArray();
            for(String item: list){
                jsonArray.put(item);
            }
            prefs.edit().putString("PendingLog", jsonArray.toString()).apply();
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void clearPendingLog(){
        // Stores an empty JSON array, so later reads parse it instead of taking the unset-key
        // path.
        prefs.edit().putString("PendingLog", "[]").apply();
    }

    public boolean isChangeCover(){
        return prefs.getBoolean("change_cover", false);
    }

    public void setChangeCover(boolean flag){
        prefs.edit().putBoolean("change_cover", flag).apply();
    }

    public void setDefaultOrientation(String value){
        prefs.edit().putString("default_orientation", value).apply();
    }

    public String getDefaultOrientation(){
        // Returns "portrait" until an orientation has been stored.
        return prefs.getString("default_orientation", "portrait");
    }

    public int getCoHost(){
        return prefs.getInt("co_host", 0);
    }

    public void setCoHost(int value){
        // getCoHost returns 0 until a value is stored here.
        prefs.edit().putInt("co_host", value).apply();
    }

    public void setLastChannel(String coHost){
        prefs.edit().putString("last_channel", coHost).apply();
    }

    /**
     * Empty string until a channel has been stored.
     */
    public String getLastChannel(){
        return prefs.getString("last_channel", "");
    }


    /**
     * Returns an empty string when no tier has been stored.
     */
    public String getLastTier() {
        return prefs.getString("last_tier", "");
    }

    public void setLastTier(String amount) {
        prefs.edit().putString("last_tier", amount).apply();
    }


}
