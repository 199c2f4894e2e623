/*
 * Plays a podcast episode along its whole path: the podcast list, the episode list, the music
 * player screen and the audio service behind it. Robolectric starts no services, so the test
 * builds the service itself and registers its binder before the player screen follows the episode
 * intent. Playback state is read from the service's static media player, which is checked through
 * play, pause, resume and skipping to the next episode. A final check confirms the track stops
 * when the service is destroyed.
 */
package com.jalrerex.noahmembers.devo;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.services.BackgroundAudioService;
import com.jalrerex.noahmembers.ui.MusicPlayer;
import com.jalrerex.noahmembers.ui.PodcastEpisodeActivity;
import com.jalrerex.noahmembers.ui.PodcastHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Listen to podcasts (tile 39): podcast, episode, the player and its background service. */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest extends DevoTest {

    @Test
    public void anEpisodePlaysInTheBackgroundServiceAndThePlayerControlsIt() {
        playableMedia();
        JsonObject podcast = served("member/podcast", "id", "1");
        JsonObject first = served("member/podcast/episode", "id", "1", "podcastId", "1");
        JsonObject second = served("member/podcast/episode", "id", "2", "podcastId", "1");

        PodcastHome home = start(PodcastHome.class, new Intent());
        tapRow(EBooksTest.filled(home, R.id.podcast_list), podcast.get("title").getAsString());
        PodcastEpisodeActivity episodes = follow(home, PodcastEpisodeActivity.class);
        RecyclerView list = EBooksTest.filled(episodes, R.id.podcast_list);
        tapRow(list, first.get("title").getAsString());
        // Peeked so follow can still take the intent; its position extra is passed to the service
        // so both start on the tapped episode.
        Intent play = shadowOf(episodes).peekNextStartedActivity();

        // Android starts and binds the player's service for it (Robolectric starts none).
        ServiceController<BackgroundAudioService> service = Robolectric.buildService(BackgroundAudioService.class,
                new Intent(app, BackgroundAudioService.class).putExtra("position", play.getIntExtra("position", 0))).create().startCommand(0, 1);
        IBinder binder = service.get().onBind(service.getIntent());
        // The binder from onBind is registered for the service's intent, so the player's
        // bindService call receives this very service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service.getIntent(), new ComponentName(app, BackgroundAudioService.class), binder);

        MusicPlayer player = follow(episodes, MusicPlayer.class);
        // The player fills in after binding, so the test waits until it shows both the first
        // episode's title and a visible pause button.
        TestBackend.waitFor(() -> text(player, R.id.track_description).equals(first.get("title").getAsString())
                && player.findViewById(R.id.pause_button).getVisibility() == View.VISIBLE);
        assertEquals(podcast.get("title").getAsString(), text(player, R.id.track_title));
        // The titles and controls stand inside the container the player colours from the artwork,
        // shown with a size to tap; next and previous have a picture.
        View coloured = player.findViewById(R.id.full_screen_music_player);
        for (int id : new int[]{R.id.track_title, R.id.track_description, R.id.pause_button, R.id.previous_track_button, R.id.next_track_button}) {
            View v = player.findViewById(id);
            // Each view must sit somewhere below the coloured container, be shown and have a size
            // above zero; the message names the view and its size, for example "pause_button 0x0".
            assertTrue(player.getResources().getResourceEntryName(id) + " " + v.getWidth() + "x" + v.getHeight(), inside(v, coloured) && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        for (int id : new int[]{R.id.previous_track_button, R.id.next_track_button}) {
            assertNotNull(((ImageView) player.findViewById(id)).getDrawable());
        }
        // The method reference captures the media player held in the static field when the
        // reference is created, and polls only that instance.
        TestBackend.waitFor(BackgroundAudioService.mMediaPlayer::isPlaying);
        // The data source must be the first episode's URL, which shows that the tapped row's track
        // was loaded.
        assertEquals(DataSource.toDataSource(app, Uri.parse(first.get("url").getAsString())),
                shadowOf(BackgroundAudioService.mMediaPlayer).getDataSource());

        press(player.findViewById(R.id.pause_button));
        assertFalse(BackgroundAudioService.mMediaPlayer.isPlaying());
        // Pausing swaps the controls, so the play button must now be visible.
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_button).getVisibility());

        assertTrue(inside(player.findViewById(R.id.play_button), coloured));
        press(player.findViewById(R.id.play_button));
        TestBackend.waitFor(BackgroundAudioService.mMediaPlayer::isPlaying);

        press(player.findViewById(R.id.next_track_button));
        TestBackend.waitFor(() -> text(player, R.id.track_description).equals(second.get("title").getAsString()));
        TestBackend.waitFor(BackgroundAudioService.mMediaPlayer::isPlaying);
        // The track stops with its service.
        MediaPlayer playing = BackgroundAudioService.mMediaPlayer;
        service.destroy();
        assertFalse(playing.isPlaying());
    }

    /**
     * Walks up the parent chain starting above v, so a view never counts as inside itself; returns
     * true on reaching the container and false at the top.
     */
    private static boolean inside(View v, View container) {
        for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (p == container) return true;
        }
        return false;
    }
}
