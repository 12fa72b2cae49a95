package com.dralaro.peeqr.wallet;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import peeqr.backend.WalletRoutes;

/** Reaching the wallet as a user does: sign in, home tab 3 (profile), "My wallet". */
final class Wallet {

    private Wallet() {
    }

    static ProfilePageActivity open(Backend backend) {
        return open(backend, 0);
    }

    /** Opens the wallet of a new account that has earned the given pearls (as gifts would give them). */
    static ProfilePageActivity open(Backend backend, int pearls) {
        return open(backend, pearls, userId -> { });
    }

    /** As above, with what else happened on the server (given the user id) before the wallet opens. */
    static ProfilePageActivity open(Backend backend, int pearls, java.util.function.Consumer<String> elsewhere) {
        NewHomeActivity home = Session.signIn(backend);
        if (pearls > 0) {
            WalletRoutes.earnPearls(backend.server.store, userId(backend), pearls);
        }
        elsewhere.accept(userId(backend));
        home.findViewById(R.id.btn_profile).performClick();
        Fragment[] page = new Fragment[1];
        Backend.await(() -> (page[0] = home.getSupportFragmentManager().findFragmentByTag(ProfilePageFragment.TAG)) != null
                && page[0].getView() != null);
        page[0].getView().findViewById(R.id.btnMyWallet).performClick();
        Intent intent = Session.awaitStarted(home);
        return Robolectric.buildActivity(ProfilePageActivity.class, intent).setup().get();
    }

    static String userId(Backend backend) {
        return Session.profile(backend).get("id").getAsString();
    }

    /** The fragment the activity shows now, once its view exists. */
    static Fragment shown(ProfilePageActivity activity, String tag) {
        Fragment[] shown = new Fragment[1];
        Backend.await(() -> (shown[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && shown[0].getView() != null);
        return shown[0];
    }

    /** A page of a tab fragment (its pager's child), once its view exists. */
    static <T extends Fragment> T page(Fragment tabs, Class<T> type) {
        Object[] found = new Object[1];
        Backend.await(() -> {
            for (Fragment child : tabs.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) {
                    found[0] = child;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The row at a position of a list, laid out as on screen. */
    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        Backend.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog shown last, once it is showing. */
    static android.app.Dialog dialog(Class<? extends android.app.Dialog> type) {
        Backend.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A cash-out made from another device: TransferWise quote and redeem sent straight to the server. */
    static String cashOutElsewhere(Backend backend, String userId, int pearls) {
        JsonObject quote = post(backend, "/transferwise/create_quote",
                "{\"user_id\":" + userId + ",\"pearl_redeem_qty\":" + pearls + ",\"targetCurrency\":\"GBP\"}");
        int quoteId = quote.getAsJsonObject("data").getAsJsonObject("quotes").get("id").getAsInt();
        JsonObject redeem = post(backend, "/transferwise/create_redeem", "{\"user_id\":" + userId + ",\"pearl_redeem_qty\":" + pearls
                + ",\"quote_id\":" + quoteId + ",\"isRememberDetails\":false,\"recipient\":{\"type\":\"sort_code\","
                + "\"accountHolderName\":\"Ann Smith\",\"details\":{\"sortCode\":\"040075\",\"accountNumber\":\"37778842\","
                + "\"legalType\":\"PRIVATE\"}}}");
        return redeem.getAsJsonObject("data").get("redeem_id").getAsString();
    }

    private static JsonObject post(Backend backend, String path, String json) {
        Request request = new Request.Builder().url(backend.server.url() + "/prodV12" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try {
            return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
