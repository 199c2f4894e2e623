package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Share images into the app (job 52): another app's image share opens the share screen, which keeps the shared Uris. */
public class NoahGramShareTest extends GramTestBase {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // The screen sets the default locale from the member's language.
        Locale.setDefault(locale);
    }

    /** The NoahGram target among the app's screens Android offers for this share, started with it. */
    NoahGramShare share(Intent send) {
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(send, 0);
        assertTrue(targets.stream().anyMatch(t -> t.activityInfo.name.equals(NoahGramShare.class.getName())));
        return start(new Intent(send).setClass(app, NoahGramShare.class));
    }

    @Test
    public void sharedImagesAreKept() {
        Uri one = Uri.parse("content://media/external/images/media/41");
        NoahGramShare single = share(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, one));
        assertEquals(one, single.fileUri);
        single.finish();

        ArrayList<Uri> two = new ArrayList<>(List.of(one, Uri.parse("content://media/external/images/media/42")));
        NoahGramShare multiple = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, two));
        assertEquals(two, multiple.fileUris);
        multiple.finish();
    }
}
