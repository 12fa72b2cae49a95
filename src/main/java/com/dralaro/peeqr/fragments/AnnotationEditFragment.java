/*
 * Builds a form for creating or editing a text annotation, with a preview label that restyles live
 * as the user types text, drags the size seek bar or flips the background toggle. The link field
 * keeps its scheme in a separate label. onCreateView injects preferences and repository before
 * building AnnotationApi from them, so injection must come first. Edit mode is set when an
 * annotation arrives through newInstanceFor arguments or saved state. On save, the preview text,
 * the joined link, the size and the toggle go to presenter.updateAnnotation or createAnnotation,
 * and finishWithResult shows a toast and closes the host activity with RESULT_OK.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.SeekBar;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.FragmentCreateAnnotationBinding;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.api.AnnotationApi;
import com.dralaro.peeqr.utils.FontUtils;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;

import static android.app.Activity.RESULT_OK;

public class AnnotationEditFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "bk";
    com.dralaro.peeqr.utils.UserPreferences preferences;
    AnnotationApi presenter;
    FragmentCreateAnnotationBinding binding;
    /**
     * Maps seek bar progress to text size in sp: progress 0 is 11sp, and a stored size of "20"
     * restores as progress 9.
     */
    int sizeOffset = 11;
    com.dralaro.peeqr.data.AnnotationService repository;
    /**
     * Non-null means edit mode; it is written back under "arg_anno" on save so a recreated
     * fragment stays in the same mode.
     */
    private Annotation annotation = null;

    private boolean isEditing() {
        return annotation != null;
    }

    public static Fragment newInstance() {
        return new AnnotationEditFragment();
    }

    /**
     * Uses the same "arg_anno" key as onSaveInstanceState, so onCreateView reads both sources with
     * one key.
     */
    public static Fragment newInstanceFor(Annotation anno) {
        AnnotationEditFragment fragment = new AnnotationEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_anno", anno);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // In create mode this stores null, so after recreation the restore branch finds no
        // annotation and the form stays in create mode.
        outState.putParcelable("arg_anno", annotation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before AnnotationApi is built below, because it fills the repository and
        // preferences that are passed in.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentCreateAnnotationBinding.inflate(inflater, container, false);
        presenter = new AnnotationApi(this, repository, preferences);
        FontUtils.applyFont(hostActivity, getString(R.string.font_montserrat), binding.toggleBackground);
        binding.httpText.setText("http://");
        // Measuring with unspecified specs gives the label a measured width now, while getWidth
        // stays unset until layout.
        binding.httpText.measure(0, 0);
        Logger.log("AnnoWIdth", String.valueOf(binding.httpText.getWidth()));
        Logger.log("AnnoWIdth", String.valueOf(binding.httpText.getMeasuredWidth()));
        // Widens the link field's text padding by 35dp plus the scheme label's width, so typed
        // text starts after the label.
        binding.edtAnnotationLink.setCompoundDrawablePadding((int) (UiUtils.dpToPx(hostActivity, 35) + binding.httpText.getMeasuredWidth()));
        binding.edtAnnotationLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves a typed or pasted scheme from the field to the label before it, so the
                // field holds only what follows it. The setText call fires this watcher again,
                // which then finds no prefix and stops.
                if (binding.edtAnnotationLink.getText().toString().startsWith("http://")) {
                    binding.httpText.setText("http://");
                    binding.edtAnnotationLink.setText(binding.edtAnnotationLink.getText().toString().substring("http://".length()));
                } else if (binding.edtAnnotationLink.getText().toString().startsWith("https://")) {
                    binding.httpText.setText("https://");
                    binding.edtAnnotationLink.setText(binding.edtAnnotationLink.getText().toString().substring("https://".length()));
                }
            }
        });
        binding.edtAnnotation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview, not the field, is what save sends, so an empty field saves the
                // untitled placeholder text.
                if (s.length() > 0) {
                    binding.txtAnnotationPreview.setText(s.toString());
                } else {
                    binding.txtAnnotationPreview.setText(getText(R.string.untitled_1));
                }
            }
        });
        binding.seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 5 gives 16sp.
                binding.txtAnnotationPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress + sizeOffset);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Checked gives a translucent grey backdrop; unchecked removes the background entirely
        // rather than setting a colour.
        binding.toggleBackground.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.txtAnnotationPreview.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.transparent_grey));
            } else {
                binding.txtAnnotationPreview.setBackground(null);
            }
        });
        binding.btnSave.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.backButtonArea.setOnClickListener(this);
        // Saved state takes precedence over arguments; both branches fill the fields the same way,
        // and a non-numeric size makes parseInt throw NumberFormatException.
        if (savedInstanceState != null) {
            annotation = savedInstanceState.getParcelable("arg_anno");
            if (annotation != null) {
                binding.edtAnnotation.setText(annotation.getName());
                binding.toggleBackground.setChecked(annotation.getBackground());
                binding.seekBarSize.setProgress(Integer.parseInt(annotation.getSize()) - sizeOffset);
                if(annotation.getLink()!=null){
                    binding.edtAnnotationLink.setText(annotation.getLink().startsWith("http://") ? annotation.getLink().substring("http://".length()) : annotation.getLink());
                }
            }

        } else {
            if (getArguments() != null) {
                annotation = getArguments().getParcelable("arg_anno");
                if (annotation != null) {
                    binding.edtAnnotation.setText(annotation.getName());
                    binding.toggleBackground.setChecked(annotation.getBackground());
                    binding.seekBarSize.setProgress(Integer.parseInt(annotation.getSize()) - sizeOffset);
                    if(annotation.getLink()!=null){
                        binding.edtAnnotationLink.setText(annotation.getLink().startsWith("http://") ? annotation.getLink().substring("http://".length()) : annotation.getLink());
                    }
                }
            } else {
                // A new annotation starts its preview at 14sp directly, because the seek bar
                // listener runs only when progress changes.
                binding.txtAnnotationPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                if (binding.edtAnnotationLink.getText().length() == 0
                        || android.util.Patterns.WEB_URL.matcher("http://" + binding.edtAnnotationLink.getText().toString()).matches()) {
                    hostActivity.onFragmentReady();
                    String link = binding.edtAnnotationLink.getText().length() > 0 ? binding.edtAnnotationLink.getText().toString().equals("http://") ? "" : binding.httpText.getText().toString() + binding.edtAnnotationLink.getText().toString() : "";
                    if (isEditing()) {
                        // Size is progress plus sizeOffset, the inverse of the restore mapping, so
                        // progress 9 is sent as 20.
                        presenter.updateAnnotation(annotation.getId(),
                                binding.txtAnnotationPreview.getText().toString(),
                                link,
                                binding.seekBarSize.getProgress() + sizeOffset,
                                binding.toggleBackground.isChecked());
                    } else {
                        presenter.createAnnotation(binding.txtAnnotationPreview.getText().toString(),
                                link,
                                binding.seekBarSize.getProgress() + sizeOffset,
                                binding.toggleBackground.isChecked());
                    }
                } else {
                    showToast("URL is not valid");
                }
                break;
            case R.id.btnClear:
                // Clears only the annotation text, which resets the preview to the placeholder
                // through its watcher; the link, size and toggle keep their values.
                binding.edtAnnotation.setText("");
                break;

            case R.id.backButtonArea:
                getHostActivity().finish();
                break;
        }
    }

    /**
     * Chooses the toast by mode, and sets RESULT_OK before finishing so the caller receives the
     * success result.
     */
    public void finishWithResult() {
        if (isEditing())
            showToast(R.string.edit_annotation_success);
        else
            showToast(R.string.create_annotation_success);

        hostActivity.setResult(RESULT_OK);
        getHostActivity().finish();
    }
}
