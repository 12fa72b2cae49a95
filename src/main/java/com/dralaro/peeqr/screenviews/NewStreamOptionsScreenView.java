/*
 * Lets the user edit a live stream's title, category, hashtags and usertags, and saves them
 * through StreamOptionsPresenter before the screen closes. The overridden fadeOut does not hide
 * the view at once. It clears four progress flags, shows a spinner, starts a 20-second timeout and
 * sends the title. Each setUpdate*Flag(true) then starts the next save in the order title,
 * category, hashtags, usertags. Once all four flags are true, or the timeout fires, finishUpdate
 * hides the spinner and calls the inherited fadeOut. The hashtag and usertag fields ask the
 * presenter for autocomplete suggestions, which come back as new adapters.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.UsertagArrayAdapter;
import com.dralaro.peeqr.api.StreamOptionsPresenter;
import com.dralaro.peeqr.databinding.StreamOptionsBinding;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.UsertagModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.views.HashtagTextView;
import com.dralaro.peeqr.views.UsertagTextView;

import java.util.ArrayList;
import java.util.List;

public class NewStreamOptionsScreenView extends VideoScreenView implements View.OnClickListener {

    public static final String TAG6 = "NewStreamOptionsScreenView";

    StreamOptionsBinding binding;
    /**
     * Created in the constructor from the utils and apiService fields inherited from
     * VideoScreenView. Every save and search goes through it.
     */
    StreamOptionsPresenter updater;

    //keeps track of how much data has been successfully updated on the server
    boolean titleUpdated = false;
    boolean categoryUpdated = false;
    boolean hashtagUpdated = false;
    boolean usertagUpdated = false;

    OptionsListener optionsListener;
    /**
     * Non-null only between startUpdateTimeout and finishUpdate. finishUpdate uses the null to
     * make any later call a no-op.
     */
    Handler updateTimeoutHandler;

    /**
     * Holds the hashtag suggestions. onInputTooShort clears it, and setHashtagSuggestions replaces
     * it.
     */
    private ArrayAdapter titleAdapter; //Autocomplete
    private ArrayAdapter usertagAdapter; //Autocomplete

    /**
     * sendCategory looks up this list by spinner position, so its order must match the strings
     * given to setCategories.
     */
    ArrayList<Categories> categories = new ArrayList<>();
    /**
     * The last spinner position reported by the selection listener. sendCategory reads the spinner
     * itself, not this field.
     */
    int selectedIndex = 0;

    /**
     * The range sent with every usertag query. Both ends stay 0 until setSearchRange is called.
     */
    long searchStart = 0;
    long searchEnd = 0;


    public NewStreamOptionsScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = StreamOptionsBinding.inflate(LayoutInflater.from(context), this, true);

        if (updater == null) {
            updater = new StreamOptionsPresenter(this, utils, apiService);
        }

        // Each field icon is tinted white and drawn at a third of its intrinsic size.
        setIconDrawable(binding.etTitle, R.drawable.setting_title);
        setIconDrawable(binding.etShow, R.drawable.white_tv);
        setIconDrawable(binding.etHashTags, R.drawable.setting_hashtag);
        setIconDrawable(binding.etUserTag, R.drawable.usertag);
        setIconDrawable(binding.etBgcategories, R.drawable.setting_category);
        setIconDrawable(binding.tvThumbnail, R.drawable.setting_thumb);

        binding.btnStop.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnPause.setOnClickListener(this);
        binding.etBgcategories.setOnClickListener(this);
        binding.btnMenuScreenshot.setOnClickListener(this);

        // Text long enough for a search queries the server. Shorter text empties the current
        // suggestion list so stale matches vanish.
        binding.etHashTags.setInputTextListener(new HashtagTextView.HashtagInputListener() {
            @Override
            public void onInputReady(String text) {
                updater.searchHashtags(text);
            }

            @Override
            public void onInputTooShort() {
                if (titleAdapter != null) {
                    titleAdapter.clear();
                    titleAdapter.notifyDataSetChanged();
                }
            }
        });

        binding.etUserTag.setInputTextListener(new UsertagTextView.InputTextListener() {
            @Override
            public void onQueryChanged(String tag) {
                // Each query carries the range last passed to setSearchRange.
                updater.searchUsertags(tag, searchStart, searchEnd);
            }

            @Override
            public void onQueryCleared() {
                if (usertagAdapter != null) {
                    usertagAdapter.clear();
                    usertagAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onMultiCharSelected() {
                binding.etUserTag.performCompletion();
            }
        });

        // etBgcategories serves as the visible label of the spinner. Every selection copies the
        // chosen text into it, and tapping it opens the spinner (see onClick).
        binding.etCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                setSelectedIndex(pos);
                binding.etBgcategories.setText(binding.etCategories.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.btnPause.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    /**
     * Example: a 96×96 icon gets bounds 0,0,32,32. setCompoundDrawables uses those bounds as set,
     * not the intrinsic size. sd.getDrawable() returns bg itself, so the tinted and resized bg is
     * what is shown.
     */
    private void setIconDrawable(EditText tv, int resId) {
        Drawable bg = ContextCompat.getDrawable(activity, resId);
        DrawableCompat.setTint(bg, ContextCompat.getColor(activity, R.color.white));
        bg.setBounds(0, 0, bg.getIntrinsicWidth() / 3, bg.getIntrinsicHeight() / 3);
        ScaleDrawable sd = new ScaleDrawable(bg, 0, 1.684326E07F, 1.684326E07F);

        Drawable bg2 = sd.getDrawable();

        tv.setCompoundDrawables(bg2, null, null, null);
    }


    @Override
    protected void initViews(Context context) {
    }

    @Override
    protected void loadVideo(Video v) {
        binding.etTitle.setText(v.getTitle());
    }

    @Override
    protected void setPresenter(Video v) {
        Logger.log("Thumbnail", v.getThumbnail());
        Logger.log("ThumbnailCode", String.valueOf(v.getThumbnailSourceType()));

        Glide.with(activity)
                .load(v.getThumbnail())
                .into(binding.imgThumbnail);

        // Source type 1 is a screenshot, 2 a cover, 3 an upload and 4 a photo. Any other value
        // leaves the label as it was.
        if(v.getThumbnailSourceType() == 1){
            binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text);
        } else if(v.getThumbnailSourceType() == 2){
            binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_cover);
        } else if( v.getThumbnailSourceType() == 3){
            binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_upload);
        } else if( v.getThumbnailSourceType() == 4)
        {
            binding.thumbnailTextIndicator.setText(R.string.take_a_photo);
        }

        updater.setVideo(v);
        updater.loadCategories();
    }

    @Override
    public void fadeOut() {
        // Flags left true from an earlier run would otherwise let checkUpdateComplete finish
        // before anything is saved.
        resetUpdateFlags();
        showProgress();
        startUpdateTimeout();
    }

    @Override
    public void reloadVideo(Video v){
        fadeIn();
    }

    public void setThumbnailBitmap(Bitmap bmp, int source_code) {
        binding.imgThumbnail.setImageBitmap(bmp);
        // Only code 1 is labelled as a screenshot. Every other code shows the upload label.
        if (source_code == 1) {
            binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text);
        } else {
            binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_upload);
        }
    }

    /**
     * Thumbnails given by URL are always labelled as cover images.
     */
    public void setThumbnailUrl(String url) {
        Glide.with(activity)

                .load(url)
                .into(binding.imgThumbnail);

        binding.thumbnailTextIndicator.setText(R.string.btn_screenshot_text_cover);
    }

    public void setSearchRange(long from, long to) {
        searchStart = from;
        searchEnd = to;
    }

    public void updateHashtags(ArrayList<String> hashtags) {
        updater.checkHashtags(hashtags);
    }

    /**
     * Gives the options screen its video: thumbnail, title, categories, and the video the saves go
     * to.
     */
    public void setVideo(Video video) {
        bindVideo(video);
    }

    public void setOptionsListener(OptionsListener listener) {
        optionsListener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnCancel:
                fadeOut();
                break;
            case R.id.btn_menu_screenshot:
                if (optionsListener != null) optionsListener.onScreenshotRequested();
                break;
            case R.id.btn_pause:
                hideImmediately();
                if (optionsListener != null) optionsListener.onOptionsReset();
                break;
            case R.id.btn_stop:
                hideImmediately();
                if (optionsListener != null) optionsListener.onStopRequested();
                break;
            case R.id.et_bgcategories:
                binding.etCategories.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Any pending timeout is removed before a new Handler is made, so only one timeout can fire.
     * new Handler() binds to the calling thread's Looper, which must exist.
     */
    public void startUpdateTimeout() {
        if (updateTimeoutHandler != null) {
            updateTimeoutHandler.removeCallbacksAndMessages(null);
        }
        updateTimeoutHandler = new Handler();

        updateTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 20 000 ms without all four confirmations, the screen closes anyway with a
                // toast, whatever the flags say.
                ToastUtils.show(activity, "Timeout while updating data");
                finishUpdate();
            }
        }, 1000 * 20);

        sendTitle();
    }

    /**
     * Expects updateTimeoutHandler from startUpdateTimeout. It cancels the pending timeout and leaves
     * updateTimeoutHandler null.
     */
    private void finishUpdate() {
        if (updateTimeoutHandler == null) {
            return;
        }
        hideProgress();
        // The false calls only record and check the flags. A false value never sends anything.
        resetUpdateFlags();
        updateTimeoutHandler.removeCallbacksAndMessages(null);
        updateTimeoutHandler = null;
        // The inherited fadeOut, which this class's own fadeOut bypasses, does the actual hiding.
        super.fadeOut();
    }

    public void sendTitle() {
        // The first link of the save chain. setUpdateTitleFlag(true) leads on to sendCategory.
        updater.updateTitle(binding.etTitle.getText().toString());
    }

    public void setHashtags(ArrayList<String> hashtags) {
        binding.etHashTags.clear();
        for (String tag : hashtags) {
            binding.etHashTags.addObject(tag);
        }
    }

    public void setUsertags(ArrayList<UsertagModel> usertags) {
        binding.etUserTag.clear();
        for (UsertagModel u : usertags) {
            binding.etUserTag.addObject(u);
        }
    }

    /**
     * A new adapter is built for each result set rather than refilling the old one.
     */
    public void setHashtagSuggestions(ArrayList<String> suggestions) {
        titleAdapter = new ArrayAdapter<>(activity, R.layout.item_autocomplete, suggestions);
        binding.etHashTags.setAdapter(titleAdapter);
        titleAdapter.notifyDataSetChanged();
    }

    public void setUsertagSuggestions(List<UsertagModel> suggestions) {
        usertagAdapter = new UsertagArrayAdapter(activity, new ArrayList<>(suggestions));
        binding.etUserTag.setAdapter(usertagAdapter);
        usertagAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a copy, so callers such as the post-stream screen cannot change the field's chips.
     */
    public ArrayList<String> getHashtags() {
        return new ArrayList<>(binding.etHashTags.getObjects());
    }

    public void setUsertagEnabled(boolean b) {
        binding.etUserTag.setEnabled(b);
    }

    /**
     * With an empty list, getSelectedItem() returns null and toString() throws. The catch leaves
     * the label unchanged in that case.
     */
    public void setCategories(ArrayList<String> categories, int selection) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, categories);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        binding.etCategories.setAdapter(adapter);
        binding.etCategories.setSelection(selection);

        try {
            binding.etBgcategories.setText(binding.etCategories.getSelectedItem().toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * The list is refilled in place, so the object returned by getCategoriesList sees the new
     * contents.
     */
    public void setCategoriesList(ArrayList<Categories> catList) {
        categories.clear();
        categories.addAll(catList);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Categories> getCategoriesList() {
        return categories;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Sends the toString() of each chip in the hashtag field. It is the third link of the save
     * chain.
     */
    public void sendHashtags() {
        ArrayList<String> selected = new ArrayList<>();

        for (Object tag : binding.etHashTags.getObjects()) {
            selected.add(tag.toString());
        }

        updater.checkHashtags(selected);
    }

    public void sendUsertags() {
        ArrayList<String> selected = new ArrayList<>();

        for (Object tag : binding.etUserTag.getObjects()) {
            Logger.log("Usertags", tag.toString());
            selected.add(tag.toString());
        }

        updater.checkUsertags(selected);
    }

    /**
     * The second link: it sends the id of the Categories entry at the spinner's position.
     */
    public void sendCategory() {

        try {
            // With no selection the position is -1 and get throws. The error is shown and the
            // chain goes on with the next step.
            updater.setCategory(categories.get(binding.etCategories.getSelectedItemPosition()).getId().toString());
        } catch (IndexOutOfBoundsException ex) {
            ToastUtils.show(getContext(), "Fail to update category.");
            // Marking the category as done on failure lets the chain move on to hashtags.
            setUpdateCategoryFlag(true);
        }
    }

    private void resetUpdateFlags() {
        setUpdateCategoryFlag(false);
        setUpdateHashtagFlag(false);
        setUpdateTitleFlag(false);
        setUpdateUsertagFlag(false);
    }

    /**
     * A true value starts the next save before the flag is stored. If the rest of the chain
     * finished at once, the nested checks would still see titleUpdated false. The check after the
     * assignment below then completes the update.
     */
    public void setUpdateTitleFlag(boolean value) {
        if (value) {
            sendCategory();
        }

        titleUpdated = value;
        checkUpdateComplete();
    }

    public void setUpdateCategoryFlag(boolean value) {
        if (value) {
            sendHashtags();
        }

        categoryUpdated = value;
        checkUpdateComplete();
    }

    public void setUpdateHashtagFlag(boolean value) {

        if (value) {
            sendUsertags();
        }

        hashtagUpdated = value;
        checkUpdateComplete();
    }

    /**
     * The last link, so there is no next step to start.
     */
    public void setUpdateUsertagFlag(boolean value) {
        usertagUpdated = value;
        checkUpdateComplete();
    }

    /**
     * Finishes only when all four saves are confirmed. The timeout is the only other way out.
     */
    private void checkUpdateComplete() {

        if (hashtagUpdated && categoryUpdated && titleUpdated && usertagUpdated) {
            finishUpdate();
        }
    }

    private void showProgress() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    /**
     * Lets the host react to the screenshot, pause and stop buttons. Each call is skipped when no
     * listener is set.
     */
    public interface OptionsListener {
        void onScreenshotRequested();

        void onOptionsReset();

        void onStopRequested();
    }
}
