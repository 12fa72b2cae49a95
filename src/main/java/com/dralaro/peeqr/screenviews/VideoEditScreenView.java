/*
 * Edits a video's title, thumbnail, category and hashtags and offers screenshot, delete and export
 * actions through a VideoEditPresenter made in setPresenter. Closing saves in a fixed chain:
 * fadeOut shows progress and submits the title, and each flag setter called with true starts the
 * next step, title leading to category and category to hashtags. completeIfReady closes the view
 * through the parent fadeOut only when all three flags are true. Close and export go to an
 * OptionsListener, the screenshot button to a ScreenshotListener.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.VideoEditPresenter;
import com.dralaro.peeqr.databinding.VodOptionsBinding;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.HashtagModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.views.HashtagTextView;

import java.util.ArrayList;
import java.util.List;

public class VideoEditScreenView extends VideoScreenView implements View.OnClickListener {

    public static final String TAG9 = "ap";
    VodOptionsBinding binding;
    VideoEditPresenter presenter;
    OptionsListener optionsListener;
    ArrayList<String> hashtags = new ArrayList<>();
    ArrayList<Categories> categories = new ArrayList<>();
    private ArrayAdapter hashtagAdapter;
    /**
     * Follows the spinner through setSelectedIndex; submitCategory reads the spinner position
     * directly instead.
     */
    int selectedIndex = 0;
    /**
     * The three save flags: cleared at the start of each save, set true as each step finishes, and
     * checked together by completeIfReady.
     */
    boolean titleUpdated = false;
    boolean categoryUpdated = false;
    boolean hashtagUpdated = false;

    private ScreenshotListener screenshotListener;

    public VideoEditScreenView(Context context) {
        super(context);
    }

    public void closeOptions() {
        if (optionsListener != null) {
            // In AnnotationScreenController this refreshes the fragment's title.
            optionsListener.onClose();
        }
    }

    public OptionsListener getOptionsListener() {
        return optionsListener;
    }

    public void setOptionsListener(OptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    public void showThumbnail(Bitmap thumb, int thumbType) {
        binding.imgThumbnail.setImageBitmap(thumb);
        // thumbType 3 picks the upload label, 4 the take-a-photo label, and any other value the
        // screenshot label; the bitmap is shown whatever the type.
        if (thumbType == 3) {
            binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_upload);
        } else if (thumbType == 4){
            binding.thumbnailTextIndicator.setText(R.string.take_a_photo);
        } else {
            binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text);
        }
    }

    public void loadThumbnail(String url) {
        // The URL is loaded with Glide's defaults and the label switches to the cover text
        // whatever the load result.
        Glide.with(activity)
                .load(url)
                .into(binding.imgThumbnail);
        binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_cover);
    }

    public void setVodListener(ScreenshotListener screenshotListener) {
        this.screenshotListener = screenshotListener;
    }

    /**
     * Same effect as setVodListener; either one replaces the listener used by the screenshot
     * button.
     */
    public void setVodlistener(ScreenshotListener listener) {
        this.screenshotListener = listener;
    }

    @Override
    protected void initViews(Context context) {
        binding = VodOptionsBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnCancel.setOnClickListener(this);
        binding.btnMenuScreenshot.setOnClickListener(this);
        binding.etBgCategories.setOnClickListener(this);
        // Suggestions come from presenter.searchHashtags, so setPresenter must have run before
        // typing reaches this listener.
        binding.etHashTags.setInputTextListener(new HashtagTextView.HashtagInputListener() {
            @Override
            public void onInputReady(String text) {
                presenter.searchHashtags(text);
            }

            @Override
            public void onInputTooShort() {
                // No adapter exists until the first setHashtagSuggestions call, so there may be
                // nothing to clear yet.
                if (hashtagAdapter != null) {
                    hashtagAdapter.clear();
                    hashtagAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setSelectedIndex(i);
                // Mirrors the chosen name into etBgCategories, which acts as the visible field for
                // the spinner.
                binding.etBgCategories.setText(binding.categorySpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        setCompoundIcon(binding.etTitle, R.drawable.setting_title);
        setCompoundIcon(binding.etShow, R.drawable.white_tv);
        binding.etShow.setEnabled(false);
        setCompoundIcon(binding.etHashTags, R.drawable.setting_hashtag);
        setCompoundIcon(binding.tvThumbnail, R.drawable.setting_thumb);
        setCompoundIcon(binding.etBgCategories, R.drawable.setting_category);
        binding.etBgCategories.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnExport.setOnClickListener(this);
    }

    @Override
    protected void loadVideo(Video video) {
        binding.etTitle.setText(video.getTitle());

        AvatarLoader.loadThumbnail(activity, binding.imgThumbnail, video);
        // Source type 2 picks the cover label, 3 the upload label, and anything else the
        // screenshot label.
        switch (video.getThumbnailSourceType()) {
            case 2:
                binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_cover);
                break;
            case 3:
                binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_upload);
                break;
            default:
                binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text);
                break;
        }
        presenter.loadCategories();

    }

    @Override
    protected void setPresenter(Video video) {
        Logger.log("LoadVideo3", String.valueOf(video == null));

        // The presenter is created once and reused; later calls only swap the video it works on.
        if (presenter == null) {
            presenter = new VideoEditPresenter(this, utils, apiService);
        }
        presenter.setVideo(video);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonArea:
            case R.id.btnCancel:
                // Both the back area and Cancel save before closing, since fadeOut here starts the
                // save chain.
                fadeOut();
                break;
            case R.id.btn_menu_screenshot:
                if (screenshotListener != null) {
                    Logger.log("OnBtnMenuScreenshotClicked", "OnBtnMenuScreenshotClicked");
                    screenshotListener.onScreenshot();
                }
                break;
            case R.id.et_bgcategories:
                binding.categorySpinner.performClick();
                break;
            case R.id.btnDelete:
                // Deletion waits for the Yes button; the null negative listener just dismisses the
                // dialog.
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(R.string.title_delete_video)
                        .setMessage(R.string.message_deleteVideo)
                        .setPositiveButton("Yes", (dialogInterface, i) -> presenter.deleteVideo())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.btnExport:
                if (optionsListener != null) {
                    // presenter.getVideo() is dereferenced, so a presenter with a video must be
                    // set before export; the URL reaches the fragment through
                    // AnnotationScreenController.
                    optionsListener.onExport(presenter.getVideo().getMp4_url());
                }
                break;
        }
    }

    public void onTitleDone() {
        submitTitle();
    }

    public void submitHashtags() {
        // Each token in the hashtag field is turned to text with toString before being sent.
        ArrayList<String> newHashtags = new ArrayList<>();
        List<String> allHashtags = binding.etHashTags.getObjects();
        for (Object object : allHashtags) {
            newHashtags.add(object.toString());
        }
        if (presenter != null) {
            presenter.updateHashtags(newHashtags);
        }
    }

    public void submitCategory() {
        // Otherwise the spinner position indexes categories, so the spinner items must be in the
        // same order as that list.
        if (presenter != null && presenter.getVideo().getCategory().size() > 0) {
            presenter.setCategory(categories.get(binding.categorySpinner.getSelectedItemPosition()).getId().toString());
        } else {
            // Nothing to send, so the chain moves straight on to the hashtags.
            setUpdateCategoryFlag(true);
        }
    }

    public void submitTitle() {
        presenter.updateTitle(binding.etTitle.getText().toString());
    }

    public void showHashtags(ArrayList<String> list, ArrayList<HashtagModel> model) {
        // Clears first so the field holds exactly the returned list, then stores the model list on
        // the presenter's video.
        binding.etHashTags.clear();
        for (String w : list) {
            binding.etHashTags.addObject(w);
        }
        presenter.getVideo().setHashtags(model);
    }

    public void setHashtagSuggestions(ArrayList<String> hashtags) {
        hashtagAdapter = new ArrayAdapter<>(activity, R.layout.item_autocomplete, hashtags);
        binding.etHashTags.setAdapter(hashtagAdapter);
        hashtagAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the parent's close: it only starts the save chain, and the view closes later in
     * completeIfReady.
     */
    @Override
    public void fadeOut() {
        // Clearing the flags first makes each save start from scratch, so a flag left true by an
        // earlier save can't close the view early.
        resetUpdateFlags();

        showProgress();
        onTitleDone();

    }

    public ArrayList<String> getHashtags() {
        // Returns a new list, so changing it does not touch the hashtag field.
        return new ArrayList<String>(binding.etHashTags.getObjects());
    }

    public void addHashtags(List<HashtagModel> objects) {
        for (HashtagModel hashtagModel : objects) {
            binding.etHashTags.addObject(hashtagModel.getName());
        }
    }

    public void showCategorySpinner(ArrayList<String> list, Categories passedCategory) {
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.item_spinner, list);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        binding.categorySpinner.setAdapter(adapter);
        if (passedCategory != null) {
            // The passed category is matched by name against list; with none passed, the first
            // entry is chosen.
            binding.categorySpinner.setSelection(list.indexOf(passedCategory.getName()));
        } else {
            binding.categorySpinner.setSelection(0);
        }
        binding.etBgCategories.setText(binding.categorySpinner.getSelectedItem().toString());
    }

    public void setCategoriesList(ArrayList<Categories> models) {
        // The contents are replaced in place, so a caller holding the list from getCategoriesList
        // sees the new entries.
        categories.clear();
        categories.addAll(models);
    }

    public ArrayList<Categories> getCategoriesList() {
        return categories;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public interface OptionsListener {
        void onClose();
        void onExport(String mp4Url);
    }

    public interface ScreenshotListener {
        void onScreenshot();
    }

    private void setCompoundIcon(EditText view, int drawableRes) {
        Drawable icon = android.support.v4.content.ContextCompat.getDrawable(activity, drawableRes);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(icon, android.support.v4.content.ContextCompat.getColor(activity, R.color.white));
        // setCompoundDrawables draws with the bounds already set, so dividing by 3 sets the size:
        // a 96 by 96 icon shows at 32 by 32.
        icon.setBounds(0, 0, icon.getIntrinsicWidth() / 3, icon.getIntrinsicHeight() / 3);
        ScaleDrawable sd = new ScaleDrawable(icon, 0, 1.684326E07F, 1.684326E07F);
        // This is the icon wrapped by sd, so the tint and bounds set above are what the field
        // shows.
        Drawable drawable = sd.getDrawable();
        view.setCompoundDrawables(drawable, null, null, null);
    }

    private void showProgress() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    private void resetUpdateFlags() {
        // Passing false never submits anything, and each nested completeIfReady sees a false flag,
        // so resetting can't close the view or rerun a save.
        setUpdateCategoryFlag(false);
        setUpdateHashtagFlag(false);
        setUpdateTitleFlag(false);
    }

    public void setUpdateTitleFlag(boolean value) {
        if (value) {
            // The category step starts before titleUpdated is stored; for a video with no category
            // the category flag is set inside this call, and the check below then sees all the
            // flags together.
            submitCategory();
        }
        titleUpdated = value;

        completeIfReady();
    }

    public void setUpdateCategoryFlag(boolean value) {
        if (value) {
            // Same pattern: the hashtag step starts before categoryUpdated is stored, and the
            // check below catches a hashtag save that finished meanwhile.
            submitHashtags();
        }
        this.categoryUpdated = value;

        completeIfReady();
    }

    public void setUpdateHashtagFlag(boolean value) {
        this.hashtagUpdated = value;

        completeIfReady();
    }

    // Closes the screen only once title, category and hashtags have all been saved.
    private void completeIfReady() {
        if (hashtagUpdated && categoryUpdated && titleUpdated) {
            // Progress is hidden and the flags cleared before closing, so the next open starts
            // with no save marked done.
            hideProgress();
            resetUpdateFlags();
            // super.fadeOut bypasses this class's override, so closing here does not start another
            // save.
            super.fadeOut();
        }
    }
}
