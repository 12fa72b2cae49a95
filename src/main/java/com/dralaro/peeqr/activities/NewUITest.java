/*
 * Activity that only inflates new_agora_record_activity through data binding and keeps the binding
 * in a field.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.AgoraRecordBinding;

public class NewUITest extends Activity {

    private static final String TAG = "NewUITest";
    AgoraRecordBinding binding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.new_agora_record_activity);
    }



}
