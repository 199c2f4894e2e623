package com.jalrerex.noahmembers.utils;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.jalrerex.noahmembers.ui.NewNoahTubePlayer;

/**
 * The Cast route button, moved between the phone player's controls and the Cast controls.
 */
public class MediaRouteButtonUtils {

    private MediaRouteButtonUtils() {
    }

    public static MediaRouteButton initMediaRouteButton(Context context) {
        MediaRouteButton button = new MediaRouteButton(context);
        CastButtonFactory.setUpMediaRouteButton(context, button);
        return button;
    }

    /**
     * Gives the button the colour resource as its tint and moves it out of one container (null
     * for none) into the other.
     */
    public static void addMediaRouteButtonToPlayerUi(MediaRouteButton button, int colorRes,
                                                     NewNoahTubePlayer.MediaRouteButtonContainer removeFrom,
                                                     NewNoahTubePlayer.MediaRouteButtonContainer addTo) {
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), colorRes)));
        if (removeFrom != null) removeFrom.removeMediaRouteButton(button);
        if (addTo != null) addTo.addMediaRouteButton(button);
    }
}
