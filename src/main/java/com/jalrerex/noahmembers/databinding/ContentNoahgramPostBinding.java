/*
 * Holds typed references to the views of the content_noahgram_post layout so callers can reach
 * them without their own lookups. Creation runs one way: either inflate overload inflates the
 * layout and hands its root to bind. Bind looks up each required child by ID, and it alone calls
 * the private constructor that stores the references. The object keeps no other state; every field
 * is final and set once. A null lookup stops bind with a NullPointerException naming that view, so
 * a returned binding never holds a null reference.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * Only the private constructor can create an instance, and bind is its only caller, so instances
 * come from bind or the inflate overloads that call it.
 */
public final class ContentNoahgramPostBinding implements ViewBinding {
    /**
     * The inflated root is private and exposed only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.caption; the MultiAutoCompleteTextView type lets callers attach a tokenizer
     * and adapter for completing several entries in one text.
     */
    @NonNull
    public final MultiAutoCompleteTextView caption;

    /**
     * Bound from R.id.card_view; field names follow the IDs turned from snake_case into camelCase,
     * so card_view_gif becomes cardViewGif.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardViewGif;

    @NonNull
    public final CardView cardViewLink;

    @NonNull
    public final CardView cardViewVideo;

    @NonNull
    public final CardView cardViewVimeo;

    @NonNull
    public final CardView cardViewYoutube;

    /**
     * Bound from R.id.corrLocationSelector, the only multi-word ID already written in camelCase,
     * so field and ID names match exactly.
     */
    @NonNull
    public final TextView corrLocationSelector;

    @NonNull
    public final ImageView deleteVideo;

    @NonNull
    public final LinearLayout gif;

    @NonNull
    public final LinearLayout image;

    @NonNull
    public final RecyclerView imagesGridView;

    @NonNull
    public final LinearLayout link;

    @NonNull
    public final ImageView locationClear;

    @NonNull
    public final LinearLayout locationContainer;

    @NonNull
    public final LinearLayout mediaContainer;

    @NonNull
    public final LinearLayout mediaSecondContainer;

    @NonNull
    public final ImageView noahgramGifAdd;

    @NonNull
    public final ImageView noahgramImageAdd;

    @NonNull
    public final ImageView noahgramLinkAdd;

    @NonNull
    public final ImageView noahgramVideoAdd;

    @NonNull
    public final ImageView noahgramVimeoAdd;

    @NonNull
    public final ImageView noahgramYoutubeAdd;

    @NonNull
    public final ImageButton playButton;

    /**
     * Bound from R.id.record_video; recordVideoThumb and playButton are looked up separately from
     * the IDs record_video_thumb and play_button.
     */
    @NonNull
    public final VideoView recordVideo;

    @NonNull
    public final ImageView recordVideoThumb;

    @NonNull
    public final LinearLayout video;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final LinearLayout vimeo;

    @NonNull
    public final LinearLayout youtube;

    private ContentNoahgramPostBinding(@NonNull ConstraintLayout rootView,
            @NonNull MultiAutoCompleteTextView caption, @NonNull CardView cardView,
            @NonNull CardView cardViewGif, @NonNull CardView cardViewLink,
            @NonNull CardView cardViewVideo, @NonNull CardView cardViewVimeo,
            @NonNull CardView cardViewYoutube, @NonNull TextView corrLocationSelector,
            @NonNull ImageView deleteVideo, @NonNull LinearLayout gif, @NonNull LinearLayout image,
            @NonNull RecyclerView imagesGridView, @NonNull LinearLayout link,
            @NonNull ImageView locationClear, @NonNull LinearLayout locationContainer,
            @NonNull LinearLayout mediaContainer, @NonNull LinearLayout mediaSecondContainer,
            @NonNull ImageView noahgramGifAdd, @NonNull ImageView noahgramImageAdd,
            @NonNull ImageView noahgramLinkAdd, @NonNull ImageView noahgramVideoAdd,
            @NonNull ImageView noahgramVimeoAdd, @NonNull ImageView noahgramYoutubeAdd,
            @NonNull ImageButton playButton, @NonNull VideoView recordVideo,
            @NonNull ImageView recordVideoThumb, @NonNull LinearLayout video,
            @NonNull FrameLayout videoContainer, @NonNull LinearLayout vimeo,
            @NonNull LinearLayout youtube) {
        this.rootView = rootView;
        this.caption = caption;
        this.cardView = cardView;
        this.cardViewGif = cardViewGif;
        this.cardViewLink = cardViewLink;
        this.cardViewVideo = cardViewVideo;
        this.cardViewVimeo = cardViewVimeo;
        this.cardViewYoutube = cardViewYoutube;
        this.corrLocationSelector = corrLocationSelector;
        this.deleteVideo = deleteVideo;
        this.gif = gif;
        this.image = image;
        this.imagesGridView = imagesGridView;
        this.link = link;
        this.locationClear = locationClear;
        this.locationContainer = locationContainer;
        this.mediaContainer = mediaContainer;
        this.mediaSecondContainer = mediaSecondContainer;
        this.noahgramGifAdd = noahgramGifAdd;
        this.noahgramImageAdd = noahgramImageAdd;
        this.noahgramLinkAdd = noahgramLinkAdd;
        this.noahgramVideoAdd = noahgramVideoAdd;
        this.noahgramVimeoAdd = noahgramVimeoAdd;
        this.noahgramYoutubeAdd = noahgramYoutubeAdd;
        this.playButton = playButton;
        this.recordVideo = recordVideo;
        this.recordVideoThumb = recordVideoThumb;
        this.video = video;
        this.videoContainer = videoContainer;
        this.vimeo = vimeo;
        this.youtube = youtube;
    }

    /**
     * Meets ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with no parent the inflater has nothing to
     * build layout params from, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static ContentNoahgramPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller passing attachToParent true must also pass a non-null parent, because parent is
     * dereferenced directly in that case.
     */
    @NonNull
    public static ContentNoahgramPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach false: the parent supplies layout params for the
        // root, while the call returns the inflated root itself rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.content_noahgram_post, parent, false);
        // Attaching by hand lets the binding still wrap root; addView appends it as the last child
        // and keeps the layout params set by the inflate call.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required child is absent, bind throws here, after root has already been added to
        // parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Accepts any view, not only one inflated above; it searches rootView and its descendants for
     * each ID, then casts rootView, so the root must be a ConstraintLayout.
     */
    @NonNull
    public static ContentNoahgramPostBinding bind(@NonNull View rootView) {
        // Name of the first required view that is not found, used in the exception message
        String missingView;
        // The labeled block turns each failed lookup into a jump past the return to the throw
        // below; since missingView is updated before each lookup, it names the view whose lookup
        // failed at the break.
        missingId: {
            // Lookups run in field order and stop at the first null, so only the first absent view
            // is reported; if caption and gif were both missing, the message would name caption.
            missingView = "caption";
            MultiAutoCompleteTextView caption = rootView.findViewById(R.id.caption);
            if (caption == null) {
                break missingId;
            }

            missingView = "cardView";
            // The message uses the field name, not the resource name: a missing R.id.card_view is
            // reported as cardView.
            CardView cardView = rootView.findViewById(R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            missingView = "cardViewGif";
            CardView cardViewGif = rootView.findViewById(R.id.card_view_gif);
            if (cardViewGif == null) {
                break missingId;
            }

            missingView = "cardViewLink";
            CardView cardViewLink = rootView.findViewById(R.id.card_view_link);
            if (cardViewLink == null) {
                break missingId;
            }

            missingView = "cardViewVideo";
            CardView cardViewVideo = rootView.findViewById(R.id.card_view_video);
            if (cardViewVideo == null) {
                break missingId;
            }

            missingView = "cardViewVimeo";
            CardView cardViewVimeo = rootView.findViewById(R.id.card_view_vimeo);
            if (cardViewVimeo == null) {
                break missingId;
            }

            missingView = "cardViewYoutube";
            CardView cardViewYoutube = rootView.findViewById(R.id.card_view_youtube);
            if (cardViewYoutube == null) {
                break missingId;
            }

            missingView = "corrLocationSelector";
            TextView corrLocationSelector = rootView.findViewById(R.id.corrLocationSelector);
            if (corrLocationSelector == null) {
                break missingId;
            }

            missingView = "deleteVideo";
            ImageView deleteVideo = rootView.findViewById(R.id.delete_video);
            if (deleteVideo == null) {
                break missingId;
            }

            missingView = "gif";
            LinearLayout gif = rootView.findViewById(R.id.gif);
            if (gif == null) {
                break missingId;
            }

            missingView = "image";
            LinearLayout image = rootView.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }

            missingView = "imagesGridView";
            // If an ID appeared more than once in the tree, findViewById returns the first match
            // it finds, and the binding would hold only that view.
            RecyclerView imagesGridView = rootView.findViewById(R.id.images_grid_view);
            if (imagesGridView == null) {
                break missingId;
            }

            missingView = "link";
            LinearLayout link = rootView.findViewById(R.id.link);
            if (link == null) {
                break missingId;
            }

            missingView = "locationClear";
            ImageView locationClear = rootView.findViewById(R.id.location_clear);
            if (locationClear == null) {
                break missingId;
            }

            missingView = "locationContainer";
            LinearLayout locationContainer = rootView.findViewById(R.id.location_container);
            if (locationContainer == null) {
                break missingId;
            }

            missingView = "mediaContainer";
            LinearLayout mediaContainer = rootView.findViewById(R.id.media_container);
            if (mediaContainer == null) {
                break missingId;
            }

            missingView = "mediaSecondContainer";
            LinearLayout mediaSecondContainer = rootView.findViewById(R.id.media_second_container);
            if (mediaSecondContainer == null) {
                break missingId;
            }

            missingView = "noahgramGifAdd";
            ImageView noahgramGifAdd = rootView.findViewById(R.id.noahgram_gif_add);
            if (noahgramGifAdd == null) {
                break missingId;
            }

            missingView = "noahgramImageAdd";
            ImageView noahgramImageAdd = rootView.findViewById(R.id.noahgram_image_add);
            if (noahgramImageAdd == null) {
                break missingId;
            }

            missingView = "noahgramLinkAdd";
            ImageView noahgramLinkAdd = rootView.findViewById(R.id.noahgram_link_add);
            if (noahgramLinkAdd == null) {
                break missingId;
            }

            missingView = "noahgramVideoAdd";
            ImageView noahgramVideoAdd = rootView.findViewById(R.id.noahgram_video_add);
            if (noahgramVideoAdd == null) {
                break missingId;
            }

            missingView = "noahgramVimeoAdd";
            ImageView noahgramVimeoAdd = rootView.findViewById(R.id.noahgram_vimeo_add);
            if (noahgramVimeoAdd == null) {
                break missingId;
            }

            missingView = "noahgramYoutubeAdd";
            ImageView noahgramYoutubeAdd = rootView.findViewById(R.id.noahgram_youtube_add);
            if (noahgramYoutubeAdd == null) {
                break missingId;
            }

            missingView = "playButton";
            ImageButton playButton = rootView.findViewById(R.id.play_button);
            if (playButton == null) {
                break missingId;
            }

            missingView = "recordVideo";
            // The result is assigned straight to VideoView; a view of another type under this ID
            // throws ClassCastException here instead of counting as missing.
            VideoView recordVideo = rootView.findViewById(R.id.record_video);
            if (recordVideo == null) {
                break missingId;
            }

            missingView = "recordVideoThumb";
            ImageView recordVideoThumb = rootView.findViewById(R.id.record_video_thumb);
            if (recordVideoThumb == null) {
                break missingId;
            }

            missingView = "video";
            LinearLayout video = rootView.findViewById(R.id.video);
            if (video == null) {
                break missingId;
            }

            missingView = "videoContainer";
            FrameLayout videoContainer = rootView.findViewById(R.id.video_container);
            if (videoContainer == null) {
                break missingId;
            }

            missingView = "vimeo";
            LinearLayout vimeo = rootView.findViewById(R.id.vimeo);
            if (vimeo == null) {
                break missingId;
            }

            missingView = "youtube";
            // This is the last of the 30 lookups; getting past this check means every required
            // view was found.
            LinearLayout youtube = rootView.findViewById(R.id.youtube);
            if (youtube == null) {
                break missingId;
            }

            // The root cast comes only after all children are found, so a wrong root type surfaces
            // as ClassCastException rather than as the missing-view message.
            return new ContentNoahgramPostBinding((ConstraintLayout) rootView, caption, cardView,
                    cardViewGif, cardViewLink, cardViewVideo, cardViewVimeo, cardViewYoutube,
                    corrLocationSelector, deleteVideo, gif, image, imagesGridView, link,
                    locationClear, locationContainer, mediaContainer, mediaSecondContainer,
                    noahgramGifAdd, noahgramImageAdd, noahgramLinkAdd, noahgramVideoAdd,
                    noahgramVimeoAdd, noahgramYoutubeAdd, playButton, recordVideo,
                    recordVideoThumb, video, videoContainer, vimeo, youtube);
        }
        // Reached only through a break; concat joins the fixed prefix and the name, so a missing
        // youtube gives "Missing required view with ID: youtube".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
