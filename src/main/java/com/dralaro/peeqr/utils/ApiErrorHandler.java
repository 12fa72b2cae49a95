/*
 * Turns failed Retrofit responses into a message and reacts to particular HTTP status codes on
 * OkHttp responses. getErrorMessage prefers text from the JSON error body and falls back to the
 * raw response's status message.
 */
package com.dralaro.peeqr.utils;

import android.text.TextUtils;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.activities.UpdateAppActivity;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class ApiErrorHandler {

    public static String getErrorMessage(Response response) {
        String errorMsg = parseErrorBody(response.errorBody());
        if (TextUtils.isEmpty(errorMsg))
            errorMsg = response.raw().message();

        return errorMsg;
    }
    private static String parseErrorBody(ResponseBody errorBody) {
        try {
            String json = errorBody.string();

            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            // Uses whichever key keys() yields first and expects its value to be an array:
            // {"email":["already taken"]} gives "already taken". A null body, an empty object or a
            // non-array value throws inside the try and yields null.
            JSONArray jsonArray = jsonObject.optJSONArray(keys.next());

            return jsonArray.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static okhttp3.Response checkStatusCode(okhttp3.Response response) {
        // Acts only on 401, 412 and 423; every code returns the same response object unchanged.
        switch (response.code()) {
            case 401:
                PeeqrApp.instance.handleUnauthorized();
                break;

            case 412:
                UpdateAppActivity.start(PeeqrApp.instance);
                break;

            case 423:
                Logger.log("Suspended", "You're suspended");
                break;
        }
        return response;
    }
}
