package com.jalrerex.noahmembers.ui;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Throwback (job 44): an old post shown again with a new caption reaches the feed. */
public class NoahGramThrowbackTest extends GramTestBase {

    /** Grace, whose photo post the seed holds. */
    @Override
    protected String phone() {
        return "5550100002";
    }

    @Test
    public void repostAnOldPost() {
        int id = 1;
        syncMember();
        // As the feed's throwback card opens it.
        NoahgramThrowbackPost throwback = start(new Intent(app, NoahgramThrowbackPost.class).putExtra("id", id));
        TestBackend.waitFor(() -> throwback.adapter != null && throwback.adapter.getItemCount() == 1);
        throwback.captionContent.setHtml("<b>One year ago today</b>");
        shadowOf(throwback).clickMenuItem(R.id.action_share);
        TestBackend.waitFor(throwback::isFinishing);
        assertEquals(9989, shadowOf(throwback).getResultCode());

        JsonObject created = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, created.get("throwBackPostId").getAsInt());
        assertEquals("<b>One year ago today</b>", created.get("throwBackCaption").getAsString());
        assertEquals(TestBackend.call("GET", "member/noahGram/1").getAsJsonObject("data").get("caption").getAsString(), created.get("caption").getAsString());
    }
}
