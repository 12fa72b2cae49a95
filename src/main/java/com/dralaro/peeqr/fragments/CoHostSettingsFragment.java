/*
 * Presents the co-host policy as a dialog with three options stored as an index through
 * UserPreferences. A text view opens a spinner, and picking an item writes the new index at once
 * and updates the text. Cancel writes back the index captured when the view was created. Confirm
 * only dismisses, since the choice is already saved.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.FragmentChangeCoHostingBinding;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

public class CoHostSettingsFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "aa";

    FragmentChangeCoHostingBinding binding;

    /**
     * Index read when the view is created. Cancel restores it to undo any spinner changes.
     */
    int selectedOption;

    @Inject
    UserPreferences userPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentChangeCoHostingBinding.inflate(inflater, container, false);

        selectedOption = userPrefs.getCoHost();

        binding.tvOrientation.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnPortrait.setOnClickListener(this);
        binding.btnLandscape.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // List order is the stored index: 0 is "disabled", 1 is "by request", 2 is "anyone can
        // co-host". A stored value outside 0 to 2 makes the get below throw
        // IndexOutOfBoundsException.
        ArrayList<String> arrayList = new ArrayList<>();

        arrayList.add("disabled");
        arrayList.add("by request");
        arrayList.add("anyone can co-host");

        binding.tvOrientation.setText(arrayList.get(userPrefs.getCoHost()));
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_spinner, arrayList);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        binding.spinnerOrientation.setAdapter(adapter);
        binding.spinnerOrientation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the spinner position straight to preferences, so every pick is persisted
                // before Confirm or Cancel.
                userPrefs.setCoHost(binding.spinnerOrientation.getSelectedItemPosition());
                binding.tvOrientation.setText(binding.spinnerOrientation.getSelectedItem().toString());
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.spinnerOrientation.setSelection(userPrefs.getCoHost());

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_orientation:
                // The text view stands in for the spinner, and a tap on it opens the spinner's
                // choices.
                binding.spinnerOrientation.performClick();
                break;
            case R.id.btnCancel:
                userPrefs.setCoHost(selectedOption);
                dismiss();
                break;
            case R.id.btnConfirm:
                dismiss();
                break;
        }
    }
}
