/*
 * Loads the TV listing screen and searches in lower case for a served channel. It checks that the
 * list narrows to one row, that the row's texts include the channel's name, languages, day and
 * timing, and that tapping the row shows a toast with the name, day and timing.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.TVHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** TV listings (tile 19): the channels with their day and time, searched by name. */
@RunWith(RobolectricTestRunner.class)
public class TVListingsTest extends DevoTest {

    @Test
    public void aSearchedChannelShowsWhenItIsOnAir() {
        JsonObject channel = served("member/tvListing", "name", "Shalom Channel");
        TVHome tv = start(TVHome.class, new Intent());
        RecyclerView list = EBooksTest.filled(tv, R.id.dailymanna_list);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 1);

        ((EditText) tv.findViewById(R.id.search)).setText("shalom");
        // This is checked right after setText with no wait, so the filter has to apply
        // synchronously.
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = Screens.visibleTexts(tapRow(list, 0));
        assertTrue(row.toString(), row.containsAll(List.of(channel.get("name").getAsString(), channel.get("languages").getAsString(),
                channel.get("day").getAsString(), channel.get("timing").getAsString())));
        // The toast is the name, a colon and a space, then the day, a space and the timing.
        assertEquals(channel.get("name").getAsString() + ": " + channel.get("day").getAsString() + " " + channel.get("timing").getAsString(),
                ShadowToast.getTextOfLatestToast());
    }
}
