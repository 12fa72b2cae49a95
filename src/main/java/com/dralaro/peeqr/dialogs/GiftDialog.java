package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.GiftPresenter;
import com.dralaro.peeqr.databinding.GiftConfirmBinding;

/**
 * Confirms sending one gift: shows its name, image and coin price. Confirm sends it through the
 * GiftPresenter, which also posts the gift comment; the coin check is done by the caller.
 */
public class GiftDialog extends Dialog implements View.OnClickListener {

    public Context context;
    GiftConfirmBinding binding;
    GiftPresenter presenter;
    String streamId;
    String receiverName;
    String giftName;
    String price;
    Integer giftId;
    String imageUrl;

    /**
     * streamId is the stream the gift is sent in.
     */
    public GiftDialog(Context context, GiftPresenter presenter, String streamId, String receiverName,
                      String giftName, String price, Integer giftId, String imageUrl) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.streamId = streamId;
        this.receiverName = receiverName;
        this.giftName = giftName;
        this.price = price;
        this.giftId = giftId;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.gift_confirm_dialog, null, false);
        setContentView(binding.getRoot());

        binding.tvGiftName.setText(giftName);
        binding.giftPrice.setText(price);
        Glide.with(context).load(imageUrl).into(binding.imageGift);

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                // GiftPresenter.sendGift puts its first argument into the request's gift id and
                // its second into the request's stream id; the third goes with the comment.
                presenter.sendGift(giftId, streamId, streamId, "sent " + receiverName + " a " + giftName);
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
