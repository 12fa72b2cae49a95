/*
 * Lets the user pick a ticket tier and confirm a purchase. The constructor copies the tier list
 * and records the preselected tier. onCreate fills in the title, description and balance, finds
 * the preselected tier's index, and passes the list, currency, coin count and that index to a
 * TicketTierAdapter. Selecting the last tier reveals the gain labels. Submit sends the adapter's
 * selected position to OnPurchaseListener and closes; setPurchaseMode relabels the submit button
 * and needs onCreate to have run first.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.TicketTierAdapter;
import com.dralaro.peeqr.databinding.TierDetailBinding;
import com.dralaro.peeqr.model.TicketTier;

import java.util.ArrayList;
import java.util.List;

public class PurchaseTierDialog extends Dialog implements View.OnClickListener {

    public Context context;
    TierDetailBinding binding;
    TicketTierAdapter adapter;
    /**
     * A private copy filled in the constructor, so later changes to the caller's list do not reach
     * the adapter.
     */
    ArrayList<TicketTier> tiers = new ArrayList<>();
    OnPurchaseListener listener;
    String title, description, coinBalance, currency;
    /**
     * Taken from selectedTier in the constructor. When it is empty, the title is shown without the
     * bracketed suffix.
     */
    String tierName = "";
    int coinCount = 0;
    /**
     * Stays 0 when no tier id matches selectedTier, so the first tier is then preselected.
     */
    int selectedTierIndex = 0;

    TicketTier selectedTier;

    public PurchaseTierDialog(Context context, String title, String description, String coinBalance, List<TicketTier> tiers, String currency, TicketTier selectedTier, int coinCount, OnPurchaseListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = description;
        this.coinBalance = coinBalance;
        this.tiers.addAll(tiers);
        this.currency = currency;
        this.listener = listener;
        this.selectedTier = selectedTier;
        // selectedTier must be non-null, because its name is read here.
        this.tierName = selectedTier.getTierName();
        this.coinCount = coinCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.window_show_purchase, null, false);

        setContentView(binding.getRoot());

        // Tints the cancel icon by multiplying its colors with the black color resource.
        binding.btnCancel.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        // For example, title "Show" with tier "VIP" displays "Show (VIP)"; an empty tier name
        // displays just "Show".
        if (!tierName.isEmpty()) {
            binding.title.setText(title + " (" + tierName + ")");
        } else {
            binding.title.setText(title);
        }
        if (description.isEmpty()) {
            binding.description.setText("No descriptions.");
        } else {
            binding.description.setText(description);
        }
        // coinBalance is formatted into the currently_coin string resource, so that resource
        // controls the wording.
        binding.tvCurrently.setText(String.format(context.getString(R.string.currently_coin), coinBalance));
        binding.btnCancel.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.tierList.setLayoutManager(layoutManager);

        // Ids are compared with equals and the scan does not stop at a match, so if several tiers
        // share the id, the last one wins. For example, ids [a, b, c] with b selected give index
        // 1.
        for (int i = 0; i < tiers.size(); i++) {
            if (tiers.get(i).getId().equals(selectedTier.getId())) {
                selectedTierIndex = i;
            }
        }

        adapter = new TicketTierAdapter(context, tiers, currency, coinCount, selectedTierIndex, new TicketTierAdapter.TicketTierSelectListener() {
            @Override
            public void onTierSelected(int position) {
                // Only the final tier shows the gain labels. With three tiers, position 2 shows
                // them and positions 0 or 1 hide them.
                if (position == tiers.size() - 1) {
                    binding.tvDotGain.setVisibility(View.VISIBLE);
                    binding.tvGain.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDotGain.setVisibility(View.GONE);
                    binding.tvGain.setVisibility(View.GONE);
                }
            }
        });
        binding.tierList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSubmit:
                // Sends the adapter's current selection rather than selectedTierIndex, so the tier
                // the user last tapped is what gets reported.
                listener.onPurchase(adapter.getSelectedPosition());
                dismiss();
                break;
        }
    }

    /**
     * binding is created in onCreate, so call this only after the dialog has been shown. true
     * labels the button "purchase" and false labels it "open wallet"; the click handling is the
     * same either way.
     */
    public void setPurchaseMode(boolean isAvailable) {
        if (isAvailable) {
            binding.btnSubmit.setText("purchase");
        } else {
            binding.btnSubmit.setText("open wallet");
        }
    }

    /**
     * Receives the chosen tier's position in the list given to the constructor.
     */
    public interface OnPurchaseListener {
        void onPurchase(int position);
    }
}
