/*
 * Bundles a record header view with the API service and user session given to its constructor,
 * keeping all three as package-visible fields.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.RecordHeaderView;

public class RecordHeaderRequests {

    RecordHeaderView header;
    ApiService apiService;
    UserPreferences session;

    public RecordHeaderRequests(RecordHeaderView header, ApiService apiService, UserPreferences session ){
        this.header = header;
        this.apiService = apiService;
        this.session = session;
    }

}
