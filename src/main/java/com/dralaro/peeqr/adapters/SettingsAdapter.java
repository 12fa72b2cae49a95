/*
 * Renders a settings screen from a list of BaseSetting objects, with one row layout for each
 * setting class: header, button, switch, image and email. The adapter keeps the list it was given
 * and changes those setting objects directly. setHeaderSubText and setEmailDetails rely on fixed
 * positions and do not notify, so a refresh must follow them. Enabled rows pass taps to each
 * setting's own listener. Switch rows also keep an "All Notifications" switch at index 0 in step
 * with the others, store its value in UserPreferences, and ask the optional
 * NotificationSettingsFragment to refresh.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.HeaderSettingItemBinding;
import com.dralaro.peeqr.databinding.ImageSettingItemBinding;
import com.dralaro.peeqr.databinding.ItemButtonSettingBinding;
import com.dralaro.peeqr.databinding.ItemEmailSettingBinding;
import com.dralaro.peeqr.databinding.SwitchSettingBinding;
import com.dralaro.peeqr.fragments.NotificationSettingsFragment;
import com.dralaro.peeqr.model.setting.BaseSetting;
import com.dralaro.peeqr.model.setting.ButtonSetting;
import com.dralaro.peeqr.model.setting.EmailSetting;
import com.dralaro.peeqr.model.setting.HeaderSetting;
import com.dralaro.peeqr.model.setting.ImageSetting;
import com.dralaro.peeqr.model.setting.SwitchSetting;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<BaseSetting> settings;
    Context context;
    UserPreferences preferences;
    /**
     * Set only by the four-argument constructor. When it is null, switch changes skip the delayed
     * fragment refresh.
     */
    NotificationSettingsFragment fragment;

    public SettingsAdapter(Context context, ArrayList<BaseSetting> settings, UserPreferences preferences){
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
    }

    public SettingsAdapter(Context context, ArrayList<BaseSetting> settings, UserPreferences preferences, NotificationSettingsFragment fragment){
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
        this.fragment = fragment;
    }

    /**
     * Each setting class has a fixed view type from 0 to 4; any other subclass gets -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (settings.get(position) instanceof HeaderSetting) {
            return 0;
        } else if (settings.get(position) instanceof ButtonSetting) {
            return 1;
        } else if (settings.get(position) instanceof SwitchSetting) {
            return 2;
        }else if(settings.get(position) instanceof ImageSetting){
            return 3;
        }else if(settings.get(position) instanceof EmailSetting){
            return 4;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 0: return new HeaderViewHolder(HeaderSettingItemBinding.inflate(inflater, parent, false));
            case 1: return new ButtonViewHolder(ItemButtonSettingBinding.inflate(inflater, parent, false));
            case 2: return new SwitchViewHolder(SwitchSettingBinding.inflate(inflater, parent, false));
            case 3: return new ImageViewHolder(ImageSettingItemBinding.inflate(inflater, parent, false));
            case 4: return new EmailViewHolder(ItemEmailSettingBinding.inflate(inflater, parent, false));
        }

        // Reached only for view type -1, so a list holding an unknown setting type gets a null
        // holder.
        return null;
    }

    /**
     * Assumes the first setting is a HeaderSetting. It only updates the model, so a notify call
     * must follow for the row to change.
     */
    public void setHeaderSubText(String subText){
        ((HeaderSetting)settings.get(0)).setSubText(subText);
    }

    /**
     * Assumes index 3 holds the EmailSetting. The flag is kept as a string, which the bind code
     * compares to "true" and "false".
     */
    public void setEmailDetails(String email, String isEmailVerfied){
        ((EmailSetting)settings.get(3)).setSubText(email);
        ((EmailSetting)settings.get(3)).setIsEmailVerfied(isEmailVerfied);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and email rows look up their item by getAdapterPosition. The later branches test
        // the bound position, then read the item by adapter position.
        if(settings.get(holder.getAdapterPosition()) instanceof HeaderSetting){
            final HeaderSetting setting = (HeaderSetting) settings.get(holder.getAdapterPosition());
            HeaderSettingItemBinding binding = ((HeaderViewHolder)holder).binding;
            binding.headerText.setText(setting.getText());
            binding.bodyText.setText(setting.getSubText());
            binding.captionText.setText(setting.getCaption());
            // The icon is set only when a drawable exists, and the same drawable also fills
            // iconAlignment.
            if(setting.getDrawable() != null) {
                binding.iconHeaderView.setVisibility(View.VISIBLE);
                binding.iconHeaderView.setImageDrawable(setting.getDrawable());
                binding.iconAlignment.setImageDrawable(setting.getDrawable());
            }
            // Disabled rows are greyed out with dark_white and get no click listener. Enabled rows
            // pass taps on only when the setting has a listener.
            if(!setting.isEnabled()){
                binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.dark_white));
                binding.headerText.setTextColor(ContextCompat.getColor(context, R.color.dark_white));
            } else {
                if(setting.getSettingListener() != null)
                    binding.getRoot().setOnClickListener(view -> setting.getSettingListener().OnSettingClicked());
            }
        }else if(settings.get(holder.getAdapterPosition()) instanceof EmailSetting){
            final EmailSetting setting = (EmailSetting) settings.get(holder.getAdapterPosition());
            ItemEmailSettingBinding binding = ((EmailViewHolder)holder).binding;
            binding.headerText.setText(setting.getText());
            // The body text follows the email stored in preferences, not the setting. With no
            // stored email it asks the user to add one; otherwise it shows the setting's sub text.
            if(TextUtils.isEmpty(preferences.getEmail())){
                binding.bodyText.setText("add an email");
            }else{
                binding.bodyText.setText(setting.getSubText());
            }

            binding.captionText.setText(setting.getCaption());
            if(setting.getDrawable() != null) {
                binding.iconHeader.setVisibility(View.VISIBLE);
                binding.iconHeader.setImageDrawable(setting.getDrawable());
                binding.iconAlignment.setImageDrawable(setting.getDrawable());
            }

            // A badge shows only when preferences hold both an email and a verification value.
            // Then "true" shows the green badge and "false" the red one; any other string leaves
            // both badges as they were.
            if(!TextUtils.isEmpty(preferences.getEmailVerification()) && !TextUtils.isEmpty(preferences.getEmail())){
                Logger.log("ChangeEmailAdapter", "enter if");
                if(setting.getIsEmailVerfied().equals("true")){
                    binding.redEmailVerification.setVisibility(View.GONE);
                    binding.greenEmailVerification.setVisibility(View.VISIBLE);
                }else if(setting.getIsEmailVerfied().equals("false")){
                    binding.greenEmailVerification.setVisibility(View.GONE);
                    binding.redEmailVerification.setVisibility(View.VISIBLE);
                }
            } else {
                binding.redEmailVerification.setVisibility(View.GONE);
                binding.greenEmailVerification.setVisibility(View.GONE);
            }

            if(!setting.isEnabled()){
                binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.dark_white));
                binding.headerText.setTextColor(ContextCompat.getColor(context, R.color.dark_white));
            } else {
                if(setting.getSettingListener() != null)
                    binding.getRoot().setOnClickListener(view -> setting.getSettingListener().OnSettingClicked());
            }
        } else if(settings.get(position) instanceof ButtonSetting){
            // Button rows show their text and an optional icon. A disabled button only changes its
            // text color.
            final ButtonSetting setting = (ButtonSetting) settings.get(holder.getAdapterPosition());
            ItemButtonSettingBinding binding = ((ButtonViewHolder)holder).binding;
            binding.text.setText(setting.getText());
            if(setting.getDrawable() != null) {
                binding.iconSetting.setVisibility(View.VISIBLE);
                binding.iconSetting.setImageDrawable(setting.getDrawable());
            }
            if(!setting.isEnabled()){
                binding.text.setTextColor(ContextCompat.getColor(context, R.color.dark_white));
            }else {
                if(setting.getSettingListener() != null)
                    binding.getRoot().setOnClickListener(view -> setting.getSettingListener().OnSettingClicked());
            }
        }else if(settings.get(position) instanceof ImageSetting){
            // Image rows take their icon from a resource id rather than a drawable.
            final ImageSetting setting = (ImageSetting) settings.get(holder.getAdapterPosition());
            ImageSettingItemBinding binding = ((ImageViewHolder)holder).binding;
            binding.textView.setText(setting.getText());
            binding.icon.setImageResource(setting.getImgId());
            if(!setting.isEnabled()){
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.dark_white));
            }else {
                if(setting.getSettingListener() != null)
                    binding.getRoot().setOnClickListener(view -> setting.getSettingListener().OnSettingClicked());
            }
        }else if(settings.get(position) instanceof SwitchSetting){
            final SwitchSetting setting = (SwitchSetting) settings.get(holder.getAdapterPosition());
            SwitchSettingBinding binding = ((SwitchViewHolder)holder).binding;
            binding.switchView.setChecked(setting.getValue());
            binding.text.setText(setting.getText());
            // Disabled switches are greyed out and cannot be toggled. Enabled ones are turned on
            // again here because holders are reused across rows.
            if(!setting.isEnabled()){
                binding.text.setTextColor(ContextCompat.getColor(context, R.color.dark_white));
                binding.switchView.setEnabled(false);
            } else {
                binding.switchView.setEnabled(true);
                if(setting.getSwitchSettingListener() != null){
                    // Unchecking will cause "All Notifications" to be unchecked as well
                    // Checking all other switches will check "All Notifications"
                    binding.switchView.setOnCheckedChangeListener((compoundButton, b) -> {
                        // Only real user presses are handled, so the setChecked call during bind,
                        // or a refresh, does not feed back into the model and listeners.
                        if(compoundButton.isPressed()){
                            setting.setValue(b);
                            setting.getSwitchSettingListener().OnSwitchChanged(b);
                            // position is the value captured when this row was bound.
                            if(position != 0){ // element 0 is "All Notifications", element > 0 is any other switch
                                if(settings.get(0) instanceof SwitchSetting){ // "All Notifications" is a switch
                                    // The combined value is the AND of every switch after index 0,
                                    // skipping rows that are not switches. For switches true,
                                    // true, false the loop stops at the third and stores false;
                                    // when all are true it stores true.
                                    boolean isChecked = true;
                                    for(int i=1; i<getItemCount(); i++){
                                        if(settings.get(i) instanceof SwitchSetting){
                                            isChecked = isChecked && ((SwitchSetting)settings.get(i)).getValue();
                                            if(!isChecked) break;
                                        }
                                    }
                                    ((SwitchSetting)settings.get(0)).setValue(isChecked);
                                    // The combined value is saved under the "All Notifications"
                                    // key. When a fragment was given, it refreshes the list 100 ms
                                    // later through a Handler on the current thread's looper.
                                    preferences.storeFlag("All Notifications", isChecked);
                                    if(fragment != null) new Handler().postDelayed(() -> fragment.refreshSettings(), 100);
                                }
                            }
                        }});
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when a null list was passed to the constructor.
        return settings != null ? settings.size() : 0;
    }

    /**
     * Replaces the contents of the list held since construction, keeping the same list object,
     * then redraws every row.
     */
    public void setSettings(ArrayList<BaseSetting> settings){
        this.settings.clear();
        this.settings.addAll(settings);
        notifyDataSetChanged();
    }

    /**
     * Each holder only keeps its inflated binding; all view setup happens in onBindViewHolder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderSettingItemBinding binding;
        HeaderViewHolder(HeaderSettingItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ButtonViewHolder extends RecyclerView.ViewHolder {
        ItemButtonSettingBinding binding;
        ButtonViewHolder(ItemButtonSettingBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class SwitchViewHolder extends RecyclerView.ViewHolder {
        SwitchSettingBinding binding;
        SwitchViewHolder(SwitchSettingBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    class ImageViewHolder extends RecyclerView.ViewHolder{
        ImageSettingItemBinding binding;
        ImageViewHolder(ImageSettingItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class EmailViewHolder extends RecyclerView.ViewHolder{
        ItemEmailSettingBinding binding;
        EmailViewHolder(ItemEmailSettingBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
