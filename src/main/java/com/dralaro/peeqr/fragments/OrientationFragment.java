/*
 * Dialog for choosing the default stream orientation, offered both as two buttons and as a spinner
 * behind a label. Every change is written to UserPreferences at once: the buttons update the
 * button colors, and the spinner also updates the label. The value read when the view is created
 * is kept in savedOrientation. Cancel writes that value back, undoing any changes, while Confirm
 * only closes because the changes are already stored.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.FragmentChangeOrientationBinding;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class OrientationFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener {
    public static final String TAG = "ae";
    FragmentChangeOrientationBinding binding;
    UserPreferences prefs;
    /**
     * The orientation at open time, used by Cancel to undo changes made through either the buttons
     * or the spinner.
     */
    String savedOrientation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentChangeOrientationBinding.inflate(inflater, container, false);

        // Runs after injection, so prefs is set; any later change is compared against this
        // snapshot only by Cancel.
        savedOrientation = prefs.getDefaultOrientation();
        binding.tvOrientation.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnPortrait.setOnClickListener(this);
        binding.btnLandscape.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvOrientation.setText(prefs.getDefaultOrientation());

        // The stored value is compared with the portrait string resource, and any other value
        // highlights landscape.
        if (prefs.getDefaultOrientation().equals(getString(R.string.portrait))) {
            binding.btnLandscape.setTextColor(getResources().getColor(R.color.grey));
            binding.btnPortrait.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.btnLandscape.setTextColor(getResources().getColor(R.color.black));
            binding.btnPortrait.setTextColor(getResources().getColor(R.color.grey));
        }

        // List order matters: index 0 is "portrait" and index 1 is "landscape", matching the
        // setSelection calls below.
        List<String> dataSpinner = new ArrayList<>();
        dataSpinner.add("portrait");
        dataSpinner.add("landscape");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, dataSpinner);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        binding.spinnerOrientation.setAdapter(adapter);
        binding.spinnerOrientation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Each spinner selection is stored immediately and mirrored in the label.
                prefs.setDefaultOrientation(binding.spinnerOrientation.getSelectedItem().toString());

                binding.tvOrientation.setText(binding.spinnerOrientation.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Here the comparison is with the literal "portrait"; any other stored value selects index
        // 1, landscape.
        if (prefs.getDefaultOrientation().equals("portrait")) {
            binding.spinnerOrientation.setSelection(0);
        } else {
            binding.spinnerOrientation.setSelection(1);
        }
        return binding.getRoot();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_orientation:
                // Tapping the label opens the spinner, which it stands in for.
                binding.spinnerOrientation.performClick();
                break;
            case R.id.btnCancel:
                // Restores the snapshot from creation before closing.
                prefs.setDefaultOrientation(savedOrientation);
                dismiss();
                break;
            case R.id.btnConfirm:
                // Nothing to save because every choice was already written to prefs.
                dismiss();
                break;
            case R.id.btnPortrait:
                // The buttons change the colors and the pref, but not the spinner selection or the
                // label.
                binding.btnLandscape.setTextColor(getResources().getColor(R.color.grey));
                binding.btnPortrait.setTextColor(getResources().getColor(R.color.black));
                prefs.setDefaultOrientation(getString(R.string.portrait));
                break;
            case R.id.btnLandscape:
                binding.btnLandscape.setTextColor(getResources().getColor(R.color.black));
                binding.btnPortrait.setTextColor(getResources().getColor(R.color.grey));
                prefs.setDefaultOrientation(getString(R.string.landscape));
                break;
        }
    }


}
