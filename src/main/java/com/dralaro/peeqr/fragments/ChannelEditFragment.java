/*
 * Builds the create-or-edit screen for a channel. populateForm reads an optional Show from the
 * "edit" argument to choose between the two modes. It fills the title, description, thumbnail and
 * event/session spinner, and asks the PeeqrApi presenter for categories and, when editing, for the
 * channel's ticket tiers. Presenter results come back through public methods such as
 * updateCategories, setCategoryOptions, showTickets, onImageUploaded and onChannelSaved. A
 * thumbnail goes through gallery pick, then cropper, then a confirmation dialog, and ends in
 * selectedImage for the upload step. The editing flag and channelId are shared state that switch
 * Save between createChannel and updateChannel and enable tier loading.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.ClassConfigActivity;
import com.dralaro.peeqr.adapters.TicketTierAdapter2;
import com.dralaro.peeqr.api.BitmapSampling;
import com.dralaro.peeqr.api.PeeqrApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentAddChannelsBinding;
import com.dralaro.peeqr.dialogs.SaveChannelDialog;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialog;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.model.TicketTier;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChannelEditFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "c";
    /**
     * Index into categories of the chosen category; getSelectedCategoryId turns it into the server
     * id.
     */
    private int selectedCategory = 0;
    UserPreferences userSession;
    ApiService apiService;
    S3UploadApi showRepository;
    UserApi channelRepository;
    FragmentAddChannelsBinding binding;
    EndlessScrollListener scrollListener;
    TicketTierAdapter2 channelAdapter;
    PeeqrApi presenter;
    LinearLayoutManager layoutManager;
    Bitmap selectedImage;
    /**
     * channelId comes from the edited Show or from onImageUploaded after a save; nextToken holds
     * the paging marker from the last tier response, and further loads stop when it is the text
     * "null".
     */
    String channelId, imagePath, nextToken;

    /**
     * Last tier page shown; showTickets resets it to 1 or increments it, and onLoadMore asks for
     * page+1.
     */
    int page = 1;
    /**
     * imageSelected becomes true only after a cropped thumbnail is confirmed, and decides whether
     * saving uploads an image; editing selects update over create.
     */
    boolean imageSelected = false, editing = false;
    /**
     * Filled by updateCategories; while it is empty, category lookups fall back to index 0 and id
     * 0.
     */
    ArrayList<Categories> categories = new ArrayList<>();

    public ChannelEditFragment() {

    }

    /**
     * Packs the Show under "edit"; populateForm's check for that key is what puts the fragment
     * into editing mode, so a fragment built without it opens in create mode.
     */
    public static Fragment newInstance(Show show) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("edit", show);
        Fragment fragment = new ChannelEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first because the presenter is built from the injected session and
        // services.
        PeeqrApp.getAppComponent().inject(this);
        presenter = new PeeqrApi(this, userSession, apiService, showRepository, channelRepository);
        binding = FragmentAddChannelsBinding.inflate(inflater, container, false);

        UiUtils.setCompoundIcon(hostActivity, binding.etTitle, R.drawable.setting_title, R.color.light_grey);
        UiUtils.setCompoundIcon(hostActivity, binding.etBgevent, R.drawable.event_icon, R.color.light_grey);
        UiUtils.setCompoundIcon(hostActivity, binding.tvThumbnail, R.drawable.setting_thumb, R.color.light_grey);
        UiUtils.setCompoundIcon(hostActivity, binding.etBgcategories, R.drawable.setting_category, R.color.light_grey);
        UiUtils.setCompoundIcon(hostActivity, binding.etDescription, R.drawable.ic_grey_annotation, R.color.light_grey);

        // Default title for a new channel; populateForm overwrites it with the show name when
        // editing.
        binding.etTitle.setText(String.format("%s Channel", userSession.getNameDisplay()));
        binding.etBgcategories.setOnClickListener(this);
        binding.etBgevent.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        binding.etCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Keeps the stored index in step with the spinner, so the id sent on save
                        // matches the visible choice.
                        setSelectedCategory(position);
                        binding.etBgcategories.setText(binding.etCategories.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.etEvent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        binding.etBgevent.setText(binding.etEvent.getSelectedItem().toString());
                        // Position 0 is Event and 1 is Session, following the order of items added
                        // in setupEventSpinner.
                        updateEventLabel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.backButtonArea.setOnClickListener(this);
        binding.backText.setOnClickListener(this);
        binding.btnCreateChannel.setOnClickListener(this);

        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 100, so a 30-character description shows "70 / 100 chars".
                int remaining = 100 -(binding.etDescription.getText().length());
                binding.descriptionChar.setText(remaining+" / 100 chars");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // populateForm sets editing and channelId, which the check below depends on, and setupList
        // must create the adapter before any tiers can be shown.
        populateForm();
        setupList();

        if (editing) {
            showLoading();
            presenter.loadTicketTiers(channelId, 1);
        }
        return binding.getRoot();
    }

    /**
     * Shows or hides the layoutEmptyCreatedChannels view.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            binding.layoutEmptyCreatedChannels.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmptyCreatedChannels.setVisibility(View.GONE);
        }
    }

    public void setClassCount(int count) {
        binding.classCount.setText(count + " classes");
    }

    /**
     * Receives a page of tiers. Page 1 replaces the list and resets the endless-scroll state so
     * loading can fire again; any other page appends and advances page by one, so after pages 1
     * and 2 arrive page is 2 and the next load asks for 3.
     */
    public void showTickets(List<TicketTier> tiers, int mPage, String next) {
        nextToken = next;
        // Removing before adding keeps exactly one copy of the listener attached, however often
        // this runs.
        binding.listClasses.removeOnScrollListener(scrollListener);
        binding.listClasses.addOnScrollListener(scrollListener);

        if (mPage == 1) {
            scrollListener.resetState();
            channelAdapter.setTiers(tiers);
            page = 1;
        } else {
            channelAdapter.addTiers(tiers);
            page = page+1;
        }
        channelAdapter.notifyDataSetChanged();
    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listClasses.setLayoutManager(layoutManager);

        // Requests the page after the last one shown, using this fragment's page counter rather
        // than the listener's mPage, and only while nextToken is not the literal text "null".
        scrollListener = new EndlessScrollListener(layoutManager, 2) {
            @Override
            public void onLoadMore(int mPage, int totalItemsCount, RecyclerView view) {
                if (!nextToken.equals("null")) {
                    presenter.loadTicketTiers(channelId, page+1);
                }
            }
        };

        binding.listClasses.addOnScrollListener(scrollListener);

        // A tier's purchase click opens ClassConfigActivity for that tier in this channel, started
        // from this fragment.
        channelAdapter = new TicketTierAdapter2(getContext(), new TicketTierAdapter2.OnTierPurchaseListener() {
            @Override
            public void onPurchaseClicked(String tierId, String channelName, String channelImageUrl) {
                ClassConfigActivity.start(ChannelEditFragment.this, false, channelId, channelName, tierId, channelImageUrl);
            }
        });

        binding.listClasses.setAdapter(channelAdapter);
    }

    private void populateForm() {
        // A Show under "edit" means editing an existing channel; otherwise a new one starts with
        // the event spinner at position 0.
        if (getArguments() != null && getArguments().getParcelable("edit") != null) {
            Show show = getArguments().getParcelable("edit");
            binding.etTitle.setText(show.getShowName());
            binding.etDescription.setText(show.getDescription());

            Glide.with(hostActivity)
                    .load(show.getThumbnail())
                    .into(binding.thumbnailImage);

            // On a first creation categories is still empty here, so indexOfCategory yields 0.
            selectedCategory = indexOfCategory(show.getCategory());
            // The show type is used directly as the spinner position, 0 for Event and 1 for
            // Session.
            setupEventSpinner(show.getShowType());
            setChannelId(show.getId());
            editing = true;
        } else {
            setupEventSpinner(0);
            editing = false;
        }
        // Requested in both modes, so the category spinner can be filled whether creating or
        // editing.
        presenter.loadCategories();
    }

    /**
     * Bolds a fixed character range of the caption: characters 4 to 8 for Event (the end index 9
     * is exclusive) and 4 to 10 for Session. Other positions leave the label as it was. setSpan
     * needs the string resources to be at least that long.
     */
    private void updateEventLabel(int i) {
        if (i == 0) {
            SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.event_text));
            str.setSpan(new StyleSpan(Typeface.BOLD), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvEvent.setText(str);
        } else if (i == 1) {
            SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.session_text));
            str.setSpan(new StyleSpan(Typeface.BOLD), 4, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvEvent.setText(str);
        }
    }
    public void setSelectedCategory(int position) {
        selectedCategory = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("OnActivityResult", "fragment " + requestCode + " " + resultCode);
        com.theartofdev.edmodo.cropper.CropImage.ActivityResult result;

        // Pick code 1 therefore returns its crop under 11. A cancelled pick or crop hides the
        // loading indicator that openImagePicker showed.
        switch (requestCode) {
            // crop results come back under the pick request code plus 10
            case 11:
            case 12:
                result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    onCropResult(result);
                } else {
                    hideLoading();
                }
                break;
            case 1:
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's Uri goes to the cropper with a rectangle crop shape and
                    // themed colours.
                    Uri imageUri = data.getData();

                    startActivityForResult(com.theartofdev.edmodo.cropper.CropImage.activity(imageUri)
                            .setBackgroundColor(Color.parseColor("#80805e9e"))
                            .setBorderLineColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary))
                            .setBorderCornerColor(ContextCompat.getColor(hostActivity, R.color.colorPrimaryDark))
                            .setGuidelinesColor(Color.parseColor("#80805e9e"))
                            .setCropShape(com.theartofdev.edmodo.cropper.CropImageView.CropShape.RECTANGLE)
                            .setBorderCornerThickness(0.0F)
                            .getIntent(hostActivity), requestCode+10);
                } else {
                    hideLoading();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_channel:
                // Once a channel exists, this opens class setup for it; before that, the user
                // confirms in SaveChannelDialog and the channel is created first.
                if (editing) {
                    ClassConfigActivity.start(ChannelEditFragment.this, true, channelId);
                } else {
                    new SaveChannelDialog(hostActivity, new SaveChannelDialog.OnSaveListener() {
                        @Override
                        public void onSave() {
                            presenter.createChannel(binding.etTitle.getText().toString(),
                                    binding.etDescription.getText().toString(),
                                    binding.etEvent.getSelectedItemPosition(),
                                    getSelectedCategoryId());
                        }
                    }).show();
                }

                break;
            case R.id.backText:
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.et_bgcategories:
                // The visible text fields forward taps to their spinners so the dropdown opens
                // from the field.
                binding.etCategories.performClick();
                break;
            case R.id.et_bgevent:
                binding.etEvent.performClick();
                break;
            case R.id.tv_upload:
                openImagePicker();
                break;
            case R.id.btn_save:
                // The indicator shown here is hidden in onChannelSaved.
                showLoading();
                if (editing) {
                    presenter.updateChannel(binding.etTitle.getText().toString(),
                            binding.etDescription.getText().toString(),
                            binding.etEvent.getSelectedItemPosition(), getSelectedCategoryId(), channelId);
                } else {
                    presenter.createChannel(binding.etTitle.getText().toString(),
                            binding.etDescription.getText().toString(),
                            binding.etEvent.getSelectedItemPosition(),
                            getSelectedCategoryId());
                }

                break;
        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    public String getChannelId() {
        return channelId;
    }

    /**
     * Called with the id of the saved channel. If a cropped thumbnail was confirmed, it is
     * uploaded under the title with spaces removed, so "My Channel" becomes "MyChannel"; otherwise
     * the save is finished at once.
     */
    public void onImageUploaded(String channelId) {
        setChannelId(channelId);

        if (imageSelected) {
            String imageName = binding.etTitle.getText().toString().replace(" ", "");
            presenter.uploadScreenshot(selectedImage, channelId, imageName);
        } else {
            onChannelSaved();
        }
    }

    /**
     * After an edit the screen closes. After a create it stays open but flips to editing, so the
     * next Save updates the new channel instead of creating another, and the create-channel button
     * opens class setup.
     */
    public void onChannelSaved() {
        hideLoading();
        ToastUtils.show(hostActivity, "Channel saved");
        if (editing) {
            hostActivity.onBackPressed();
        } else {
            editing = true;
        }
    }

    /**
     * Scales the bitmap to 200 by 200, writes it as a quality-100 JPEG to a randomly named file in
     * app-private storage and returns a file Uri for it; any exception is logged and the result is
     * null.
     */
    public Uri saveBitmapToUri(Bitmap b) {
        Uri bmpUri = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = BitmapSampling.calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;

            Bitmap out = Bitmap.createScaledBitmap(b, 200, 200, true);

            File file = new File(getHostActivity().getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            // openFileOutput takes only the name and writes into the getFilesDir directory, so the
            // absolute path built from file points at the written file.
            FileOutputStream fOut = getHostActivity().openFileOutput(file.getName(), Context.MODE_PRIVATE);
            out.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

            String filepath = file.getAbsolutePath();
            File imagefile = new File(filepath);
            bmpUri = Uri.fromFile(imagefile);
        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }

        return bmpUri;
    }

    private void openImagePicker() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // The indicator is hidden again when the pick or crop is cancelled, or when the
        // confirmation dialog is confirmed or dismissed.
        showLoading();
        startActivityForResult(photoPickerIntent, 1);
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes a subsampled
     * bitmap aimed at about 100 by 100. Each pass opens its own stream because the first one is
     * consumed. On a read error the stack trace is printed and no dialog appears.
     */
    public void onCropResult(com.theartofdev.edmodo.cropper.CropImage.ActivityResult res) {
        try {
            Uri imageUri = res.getUri();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsStream = hostActivity.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            options.inSampleSize = BitmapSampling.calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;

            InputStream imageStream = hostActivity.getContentResolver().openInputStream(imageUri);
            Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();
            showCropDialog(img, 3);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the image for confirmation. On confirm, the dialog's image and path become the pending
     * thumbnail and imageSelected is set; on dismiss nothing is kept.
     */
    public void showCropDialog(Bitmap bitmap, int type) {
        ScreenshotConfirmDialog dialog = new ScreenshotConfirmDialog(hostActivity, bitmap, null, null, type);

        dialog.setListener(new ScreenshotConfirmDialog.OnScreenshotConfirmListener() {
            @Override
            public void onConfirmed(Bitmap image, String imagePath) {
                hideLoading();
                ChannelEditFragment.this.imagePath = imagePath;
                selectedImage = image;
                Glide.with(hostActivity)
                        .load(saveBitmapToUri(bitmap))
                        .into(binding.thumbnailImage);
                imageSelected = true;
            }

            @Override
            public void onDismissed() {
                Log.v("canceled", "enter");
                hideLoading();
            }
        });
        dialog.show();
    }


    /**
     * Builds the category spinner from display names, selects position and copies the chosen name
     * into the visible etBgcategories field. The list must not be empty, since getSelectedItem is
     * read straight away.
     */
    public void setCategoryOptions(ArrayList<String> list, int position) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(hostActivity,
                R.layout.item_spinner, list);
        dataAdapter.setDropDownViewResource(R.layout.item_spinner);
        binding.etCategories.setAdapter(dataAdapter);
        binding.etCategories.setSelection(position);
        binding.etBgcategories.setText(binding.etCategories.getSelectedItem().toString());
    }

    /**
     * The list order fixes what positions mean: 0 is Event and 1 is Session, the values later sent
     * to the create and update calls through getSelectedItemPosition.
     */
    public void setupEventSpinner(int position) {
        ArrayList<String> list = new ArrayList<>();

        list.add("Event");
        list.add("Session");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(hostActivity,
                R.layout.item_spinner, list);

        dataAdapter.setDropDownViewResource(R.layout.item_spinner);
        binding.etEvent.setAdapter(dataAdapter);
        binding.etEvent.setSelection(position);

        updateEventLabel(position);
    }

    /**
     * Replaces the contents rather than the list, so the field keeps the same instance.
     */
    public void updateCategories(ArrayList<Categories> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
    }

    public int getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Maps the selected index to that category's id parsed as an int, or returns 0 while no
     * categories are loaded. For example, index 2 with a third category whose id is "7" returns 7.
     */
    public int getSelectedCategoryId() {
        if (categories.size() != 0) {
            return Integer.valueOf(categories.get(selectedCategory).getId());
        } else {
            return 0;
        }
    }

    /**
     * Matches by name, not by id. With nothing loaded it returns 0; otherwise it returns the list
     * position of the matching name.
     */
    public int indexOfCategory(Categories c) {
        ArrayList<String> category = new ArrayList<>();
        for (int i = 0; i<categories.size(); i++) {
            category.add(categories.get(i).getName());
        }
        int index = 0;
        if (categories.size() != 0) {
            index = Integer.valueOf(category.indexOf(c.getName()));
        }
        return index;
    }

    /**
     * Reloads the first tier page on every return while editing, so tiers changed in
     * ClassConfigActivity appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v("isEditing",  String.valueOf(editing));
        if (editing) {
            presenter.loadTicketTiers(channelId, 1);
        }
    }

}
