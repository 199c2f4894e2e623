/*
 * Wraps the featured video card layout so callers can reach its child views through typed fields
 * instead of looking each one up. Either inflate overload builds the view tree and passes its root
 * to bind. A caller that already has the tree can call bind directly. bind looks up each of the
 * eighteen child views by ID and creates the binding only when every lookup succeeds. Each field
 * is final and set once in the private constructor, and getRoot returns the RelativeLayout at the
 * top of the tree.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * A view binding class for the layout {@code featured_video_card.xml}.
 */
public final class FeaturedVideoCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
     * the tree's root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field holds a child found by ID under the root. None can be null, because the
     * constructor is reached only after every null check in bind has passed.
     */
    @NonNull
    public final ImageView bookImage;
    @NonNull
    public final ImageView commentImage;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout eventDetails;
    /**
     * likeLayout and likesLayout are separate views, looked up from like_layout and likes_layout
     * respectively. Keep the two apart when editing.
     */
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final TextView likes;
    @NonNull
    public final ImageView likesImage;
    @NonNull
    public final LinearLayout likesLayout;
    @NonNull
    public final ImageView readImage;
    @NonNull
    public final LinearLayout readLayout;
    @NonNull
    public final TextView separator;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView uploadedOn;
    @NonNull
    public final TextView videoCommentVal;
    /**
     * This is a RelativeLayout nested inside the card, distinct from rootView, which is the card's
     * own top view.
     */
    @NonNull
    public final RelativeLayout videoThumbContainer;
    @NonNull
    public final TextView views;

    /**
     * Private, so an instance can only come from bind, directly or through one of the inflate
     * overloads.
     */
    private FeaturedVideoCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
            @NonNull ImageView commentImage, @NonNull TextView description,
            @NonNull LinearLayout eventDetails, @NonNull LinearLayout likeLayout,
            @NonNull TextView likes, @NonNull ImageView likesImage,
            @NonNull LinearLayout likesLayout, @NonNull ImageView readImage,
            @NonNull LinearLayout readLayout, @NonNull TextView separator,
            @NonNull TextView status, @NonNull TextView title, @NonNull TextView type,
            @NonNull TextView uploadedOn, @NonNull TextView videoCommentVal,
            @NonNull RelativeLayout videoThumbContainer, @NonNull TextView views) {
        this.rootView = rootView;
        this.bookImage = bookImage;
        this.commentImage = commentImage;
        this.description = description;
        this.eventDetails = eventDetails;
        this.likeLayout = likeLayout;
        this.likes = likes;
        this.likesImage = likesImage;
        this.likesLayout = likesLayout;
        this.readImage = readImage;
        this.readLayout = readLayout;
        this.separator = separator;
        this.status = status;
        this.title = title;
        this.type = type;
        this.uploadedOn = uploadedOn;
        this.videoCommentVal = videoCommentVal;
        this.videoThumbContainer = videoThumbContainer;
        this.views = views;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers can use layout
     * methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, the inflater has no container
     * from which to build layout params for the root, so the layout's root layout_ attributes are
     * not applied until the view is added somewhere.
     */
    @NonNull
    public static FeaturedVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeaturedVideoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but false stops the
        // inflater from attaching. With true, inflate would return the parent rather than the
        // card's root, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.featured_video_card, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeaturedVideoCardBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        String missingName;
        // The name is set before each lookup, so the checks run in a fixed order and only the
        // first missing view is reported. For example, if book_image is found but commentImage is
        // not, the break leaves missingName as "commentImage" and no further lookups run.
        missingId: {
            missingName = "bookImage";
            // findViewById searches rootView and all of its descendants, so the view may sit at
            // any depth in the card.
            ImageView bookImage = rootView.findViewById(R.id.book_image);
            if (bookImage == null) {
                break missingId;
            }

            missingName = "commentImage";
            ImageView commentImage = rootView.findViewById(R.id.commentImage);
            if (commentImage == null) {
                break missingId;
            }

            missingName = "description";
            TextView description = rootView.findViewById(R.id.description);
            if (description == null) {
                break missingId;
            }

            missingName = "eventDetails";
            LinearLayout eventDetails = rootView.findViewById(R.id.event_details);
            if (eventDetails == null) {
                break missingId;
            }

            missingName = "likeLayout";
            LinearLayout likeLayout = rootView.findViewById(R.id.like_layout);
            if (likeLayout == null) {
                break missingId;
            }

            missingName = "likes";
            TextView likes = rootView.findViewById(R.id.likes);
            if (likes == null) {
                break missingId;
            }

            missingName = "likesImage";
            ImageView likesImage = rootView.findViewById(R.id.likesImage);
            if (likesImage == null) {
                break missingId;
            }

            missingName = "likesLayout";
            LinearLayout likesLayout = rootView.findViewById(R.id.likes_layout);
            if (likesLayout == null) {
                break missingId;
            }

            missingName = "readImage";
            ImageView readImage = rootView.findViewById(R.id.readImage);
            if (readImage == null) {
                break missingId;
            }

            missingName = "readLayout";
            LinearLayout readLayout = rootView.findViewById(R.id.read_layout);
            if (readLayout == null) {
                break missingId;
            }

            missingName = "separator";
            TextView separator = rootView.findViewById(R.id.separator);
            if (separator == null) {
                break missingId;
            }

            missingName = "status";
            TextView status = rootView.findViewById(R.id.status);
            if (status == null) {
                break missingId;
            }

            missingName = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingName = "type";
            TextView type = rootView.findViewById(R.id.type);
            if (type == null) {
                break missingId;
            }

            missingName = "uploadedOn";
            TextView uploadedOn = rootView.findViewById(R.id.uploaded_on);
            if (uploadedOn == null) {
                break missingId;
            }

            missingName = "videoCommentVal";
            TextView videoCommentVal = rootView.findViewById(R.id.video_commentVal);
            if (videoCommentVal == null) {
                break missingId;
            }

            missingName = "videoThumbContainer";
            RelativeLayout videoThumbContainer = rootView.findViewById(R.id.video_thumb_container);
            if (videoThumbContainer == null) {
                break missingId;
            }

            missingName = "views";
            TextView views = rootView.findViewById(R.id.views);
            if (views == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed. The cast throws ClassCastException
            // if the tree's root is not a RelativeLayout.
            return new FeaturedVideoCardBinding((RelativeLayout) rootView, bookImage, commentImage,
                description, eventDetails, likeLayout, likes, likesImage, likesLayout, readImage,
                readLayout, separator, status, title, type, uploadedOn, videoCommentVal,
                videoThumbContainer, views);
        }
        // Reached only through a break. The message carries the field name rather than the
        // resource name, for example "Missing required view with ID: uploadedOn" when uploaded_on
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
