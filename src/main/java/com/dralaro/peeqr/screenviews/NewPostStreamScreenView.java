/*
 * Post-stream screen that shows a finished stream's counts and duration and lets the user edit its
 * title, category and hashtags and choose whether to keep the recording. Public setters fill the
 * screen: setCategoriesList and setSelectedCategory fill the category spinner,
 * setHashtagSuggestions feeds the hashtag autocomplete, and showSummary and setPearls fill the
 * counters. Saving runs as a chain: updateTitle starts it, setting the title flag starts the
 * category update, and setting the category flag starts the hashtag update. finishUpdate closes
 * the activity once all three flags are true, or after a 20-second timeout if they never are.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivity;
import com.dralaro.peeqr.api.PostStreamPresenter;
import com.dralaro.peeqr.databinding.PostStreamScreenBinding;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.FontUtils;
import com.dralaro.peeqr.utils.NetworkUtils;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.views.HashtagTextView;

import java.util.ArrayList;

public class NewPostStreamScreenView extends VideoScreenView implements View.OnClickListener {

    public static final String LOG_TAG = "NewPostStreamScreenView";
    /**
     * Suggestion adapter for the hashtag field; it stays null until the first
     * setHashtagSuggestions call, which is why onInputTooShort checks it.
     */
    private ArrayAdapter hashtagAdapter;

    public PostStreamScreenBinding binding;

    /**
     * Created once in setPresenter and then reused; submitPost and the hashtag input listener
     * assume it already exists.
     */
    PostStreamPresenter presenter;
    Point screenSize;
    /**
     * Pending save timeout; it is non-null only between submitPost and finishUpdate.
     */
    Handler timeoutHandler;

    public NewPostStreamScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Completion flags for the three save steps; submitIfReady finishes only when all are true,
     * and resetFlags clears them at the start of each save.
     */
    boolean titleFlag = false;
    boolean categoryFlag = false;
    boolean hashtagFlag = false;
    private ArrayList<String> hashtags = new ArrayList<>();
    /**
     * Category objects in the same order as the spinner's names, so updateCategory can use a
     * spinner position as an index into this list.
     */
    ArrayList<Categories> categories = new ArrayList<>();
    /**
     * Last spinner position reported by onItemSelected.
     */
    int selectedIndex = 0;

    @Override
    protected void initViews(Context context) {
        // Inflating with attach set to true places the layout inside this view, and binding must
        // exist before any other method here touches it.
        binding = PostStreamScreenBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etBgCategories.setOnClickListener(this);
        NewPostStreamScreenView.this.screenSize = UiUtils.getScreenSize(context);
        setDrawableIcon(binding.etTitle, R.drawable.setting_title);
        setDrawableIcon(binding.etShow, R.drawable.white_tv);
        setDrawableIcon(binding.etHashTags, R.drawable.setting_hashtag);
        setDrawableIcon(binding.etBgCategories, R.drawable.setting_category);
        setDrawableIcon(binding.etSaveTooPeeqr, R.drawable.setting_save);

        binding.etHashTags.setInputTextListener(new HashtagTextView.HashtagInputListener() {
            @Override
            public void onInputReady(String text) {
                // Text long enough for a lookup starts a presenter search; text that is too short
                // empties the current suggestions instead.
                presenter.searchHashtags(text);
            }

            @Override
            public void onInputTooShort() {
                if (hashtagAdapter != null) {
                    hashtagAdapter.clear();
                    hashtagAdapter.notifyDataSetChanged();
                }
            }
        });

        FontUtils.applyFont(context, context.getString(R.string.font_montserrat),
                new TextView[]{
                        binding.toggleSaveToPeeqr
                }
        );
        binding.btnSave.setOnClickListener(this);
        binding.etCategories.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                        setSelectedIndex(pos);
                        // The visible category field is a plain text field that mirrors the
                        // spinner's choice; clicking it opens the spinner through onClick.
                        binding.etBgCategories.setText(binding.etCategories.getSelectedItem().toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
    }

    @Override
    protected void loadVideo(Video video){
        binding.etTitle.setText(video.getTitle());
        // Only the first category is used, and its id is parsed and passed as the spinner
        // position; a non-numeric id throws NumberFormatException.
        binding.etCategories.setSelection(Integer.valueOf(video.getCategory().get(0).getId()));

        // duration come from presenter
    }

    @Override
    protected void setPresenter(Video video){
        // Keeping one presenter across repeated loads means only its video is replaced on later
        // calls.
        if (presenter == null) {
            presenter = new PostStreamPresenter(this, utils, apiService);
        }
        presenter.setVideo(video);

        presenter.loadCategories();
        presenter.fetchPearls();

        // sync with local value
        binding.toggleSaveToPeeqr.setChecked(utils.hasKey("Save streams by default"));
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_save:
                submitPost();
                break;
            case R.id.et_bgcategories:
                // Forwards the click to the spinner so its dropdown opens.
                binding.etCategories.performClick();
                break;
        }
    }

    private void submitPost (){

        // When offline, the save stops here with a toast; nothing is sent and the screen stays
        // open.
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.showToast(activity, "No Internet Connection");
            return;
        }


            // When checked, this saves the video and runs the title, category and hashtag chain.
            // When unchecked, it only deletes the video and neither closes the screen nor starts a
            // timeout.
            if (binding.toggleSaveToPeeqr.isChecked()) {
                startRecording();

                presenter.saveVideo();

                // close after updating is finished.
                // callbacks in presenter.
                resetFlags();

                // The flags were cleared just above, so leftovers from an earlier save cannot end
                // this one early; any earlier timeout is cancelled before a new one is posted, so
                // only one can be pending.
                if (timeoutHandler != null)
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = new Handler();
                // After 20000 ms (20 s) the screen closes with a timeout toast, even if some flags
                // are still false.
                timeoutHandler.postDelayed(() -> finishUpdate(true), 20000);

                // The title step goes first because setUpdateTitleFlag(true) is what starts
                // updateCategory.
                presenter.updateTitle(binding.etTitle.getText().toString());

            } else {
                presenter.deleteVideo();
            }

    }

    /**
     * Shared end point for both success (from submitIfReady) and timeout. It removes any pending
     * timeout so this handler cannot close the screen a second time, then hides loading and closes
     * the activity.
     */
    private void finishUpdate(boolean isTimeout) {
        if (isTimeout) {
            ToastUtils.showToast(activity, "Timeout while updating data");
        }
        stopRecording();

        if (timeoutHandler!=null)
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler = null;

        closeActivity();
    }

    public void startRecording(){
        // The loading UI exists only on AgoraRecordActivity; any other host gets nothing.
        if (activity instanceof AgoraRecordActivity) {
            ((AgoraRecordActivity)activity).showLoading();
        }
    }

    public void stopRecording(){
        if (activity instanceof AgoraRecordActivity) {
            ((AgoraRecordActivity)activity).hideLoading();
        }
    }

   public void setDuration(int duration) {
        binding.txtDuration.setText(String.valueOf(duration));
    }

    /**
     * Binds the video, pushes its hashtags into both the field and the presenter, then fades the
     * screen in.
     */
    public void loadVideo(Video video, ArrayList<String> hashtags) {
        Log.v("SlideIn", "called");
        bindVideo(video);
        setHashtags(hashtags);

        presenter.setHashtags(hashtags);
        fadeIn();
    }

    public void setHashtags(ArrayList<String> hashtags) {
        // Replaces rather than appends: existing tags are cleared before each new tag is added.
        binding.etHashTags.clear();
        for (String tag : hashtags) {
            binding.etHashTags.addObject(tag);
        }
    }

    public void setHashtagSuggestions(ArrayList<String> hashtags) {
        // The adapter is rebuilt and reattached on each call, so the field always shows the newest
        // suggestion list.
        this.hashtags.clear();
        this.hashtags.addAll(hashtags);
        this.hashtagAdapter = new ArrayAdapter<String>(activity, R.layout.item_autocomplete, hashtags);
        binding.etHashTags.setAdapter(hashtagAdapter);
        this.hashtagAdapter.notifyDataSetChanged();
    }

    public void showSummary(int views, int likes, int comments, int pearls, String duration) {
        // Counts are shown as plain decimal strings; the duration arrives already formatted.
        binding.txtViews.setText(views + "");
        binding.txtLikes.setText(likes + "");
        binding.txtComments.setText(comments + "");
        binding.txtPearls.setText(pearls + "");
        binding.txtDuration.setText(duration);

        // Restricted users get read-only fields, and saving the stream is forced off.
        if (utils.isRestricted()){
            binding.etTitle.setEnabled(false);
            binding.etCategories.setEnabled(false);
            binding.etHashTags.setEnabled(false);
            binding.toggleSaveToPeeqr.setChecked(false);
            binding.toggleSaveToPeeqr.setEnabled(false);
        }
    }

    public void setSelectedCategory(ArrayList<String> list, Categories category) {

            // The spinner gets a fresh adapter over the names, and this list's order must match
            // setCategoriesList's order so updateCategory sends the right id.
            ArrayAdapter<String> spinnerAdapter =
                    new ArrayAdapter<>(this.getContext(), R.layout.item_spinner, list);
            spinnerAdapter.setDropDownViewResource(R.layout.item_spinner);
            binding.etCategories.setAdapter(spinnerAdapter);
            // Selects the category by name; for example, with the list [Music, Sports] and Sports
            // as the category, position 1 is selected.
            binding.etCategories.setSelection(list.indexOf(category.getName()));

            binding.etBgCategories.setText(category.getName());
        }

    public void setCategoriesList(ArrayList<Categories> list) {
        this.categories.clear();
        this.categories.addAll(list);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setPearls(String pearls) {
        binding.txtPearls.setText(pearls);
    }

    // White-tinted icon at a third of its size, shown at the start of the field
    private void setDrawableIcon(EditText etnamePartner, int drawableId) {

        // The icon is tinted white and bounded to a third of its intrinsic size, so 96x96 becomes
        // 32x32; integer division drops any remainder.
        final Drawable drawable = ContextCompat.getDrawable(this.activity, drawableId);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this.activity, R.color.white));

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 3, drawable.getIntrinsicHeight() / 3);
        ScaleDrawable sd = new ScaleDrawable(drawable, 0, 1.684326E07F, 1.684326E07F);
        Drawable d = sd.getDrawable();
        // Sets only the start (left) drawable and clears the other three.
        etnamePartner.setCompoundDrawables(d, null, null, null);
    }

    public void collectHashtags() {
        // Reads the field's current tag objects, converts each with toString, and sends them to
        // the presenter as one list.
        ArrayList<String> hashtags = new ArrayList<>();

        for (Object tag : binding.etHashTags.getObjects()) {
            hashtags.add(tag.toString());
        }

        presenter.updateHashtags(hashtags);
    }


    public void updateCategory() {

        try {
            // Maps the spinner position to the matching category id; for example, position 2 sends
            // the id of categories.get(2).
            presenter.setCategory(categories.get(binding.etCategories.getSelectedItemPosition()).getId().toString());
        } catch (IndexOutOfBoundsException e) {
            ToastUtils.showToast(getContext(), "Fail to update category.");
            setUpdateCategoryFlag(true);
        }
    }

    private void resetFlags(){
        // Passing false never starts a follow-up step and cannot satisfy submitIfReady.
        setUpdateCategoryFlag(false);
        setUpdateHashtagFlag(false);
        setUpdateTitleFlag(false);
    }

    public void setUpdateTitleFlag(boolean flag) {
        // A finished title step starts the category step before its own flag is set.
        if (flag) {
            updateCategory();
        }
        this.titleFlag = flag;
        submitIfReady();
    }

    public void setUpdateCategoryFlag(boolean flag) {
        // A finished category step starts the hashtag step.
        if (flag) {
            collectHashtags();
        }
        this.categoryFlag = flag;
        submitIfReady();
    }

    public void setUpdateHashtagFlag(boolean flag) {
        this.hashtagFlag = flag;
        submitIfReady();
    }

    private void submitIfReady() {
        // For example, if title and category are true but hashtags is false, the screen keeps
        // waiting; the 20-second timeout covers the case where hashtags never complete.
        if (hashtagFlag && categoryFlag && titleFlag) {
            // submit it only when all the tasks are done.
            finishUpdate(false);
        }
    }
}
