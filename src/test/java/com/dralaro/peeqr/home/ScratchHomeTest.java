package com.dralaro.peeqr.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScratchHomeTest {
    @Rule public Backend backend = new Backend();

    static void dump(View v, String ind) {
        String s = ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " vis=" + v.getVisibility();
        if (v instanceof TextView) s += " text=" + ((TextView) v).getText();
        if (v instanceof RecyclerView) s += " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount());
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void home() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("id", "77"); other.addProperty("username", "bob"); other.addProperty("name_display", "Bob");
        backend.server.store.users.put("77", other);
        for (int i = 1; i <= 3; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("id", "" + (500 + i)); v.addProperty("title", "Video " + i); v.add("user", other);
            v.addProperty("live", false); v.addProperty("show_id", ""); v.addProperty("is_staffpicks", i != 2);
            v.add("hashtags", new JsonArray()); v.add("category", new JsonArray());
            backend.server.store.videos.put("" + (500 + i), v);
        }
        JsonObject b = new JsonObject(); b.addProperty("banner_url", backend.server.url() + "/b.png"); b.addProperty("link_url", "https://example.com/promo");
        backend.server.store.banners.add(b);
        JsonObject c = new JsonObject(); c.addProperty("id", "9"); c.addProperty("name", "Best of"); JsonArray ids = new JsonArray(); ids.add("502"); c.add("video_ids", ids);
        backend.server.store.collections.add(c);
        NewHomeActivity a = Session.signIn(backend);
        for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        System.out.println("LOG " + backend.server.log);
        dump(a.getWindow().getDecorView(), "");
    }
}
