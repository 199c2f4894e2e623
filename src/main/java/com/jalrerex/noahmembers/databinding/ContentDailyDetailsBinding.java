/*
 * Binds content_daily_details, whose root is a ScrollView, to typed references for ten TextViews,
 * three ImageViews and two RelativeLayouts. The static inflate methods create the view tree and
 * hand its root to bind. bind looks up all fifteen children in a fixed order before calling the
 * private constructor. So a binding either holds every view non-null or is never created, and a
 * missing view ends bind with a NullPointerException that names its field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDailyDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view unchanged. bind's lookups start from it and reach descendants at any
   * depth.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dailyImage;

  @NonNull
  public final RelativeLayout dailyMannaComment;

  @NonNull
  public final TextView mannaDay;

  @NonNull
  public final TextView prayer;

  @NonNull
  public final TextView prayerCount;

  @NonNull
  public final TextView prayerLabel;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView publishedDay;

  @NonNull
  public final TextView publishedMonth;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView writer;

  /**
   * Only bind calls this constructor, once all fifteen lookups have succeeded.
   */
  private ContentDailyDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView content,
      @NonNull ImageView dailyImage, @NonNull RelativeLayout dailyMannaComment,
      @NonNull TextView mannaDay, @NonNull TextView prayer, @NonNull TextView prayerCount,
      @NonNull TextView prayerLabel, @NonNull TextView published, @NonNull TextView publishedDay,
      @NonNull TextView publishedMonth, @NonNull ImageView readImage,
      @NonNull ImageView sendMessage, @NonNull RelativeLayout threadPictureContainer,
      @NonNull TextView title, @NonNull TextView writer) {
    this.rootView = rootView;
    this.content = content;
    this.dailyImage = dailyImage;
    this.dailyMannaComment = dailyMannaComment;
    this.mannaDay = mannaDay;
    this.prayer = prayer;
    this.prayerCount = prayerCount;
    this.prayerLabel = prayerLabel;
    this.published = published;
    this.publishedDay = publishedDay;
    this.publishedMonth = publishedMonth;
    this.readImage = readImage;
    this.sendMessage = sendMessage;
    this.threadPictureContainer = threadPictureContainer;
    this.title = title;
    this.writer = writer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent. The root comes back detached and
    // without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens in the next step, so bind
    // always receives the ScrollView itself rather than the parent.
    View root = inflater.inflate(R.layout.content_daily_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // A failed lookup breaks to the throw after this block, carrying the name assigned just before
    // it. The return inside runs only when nothing broke out.
    missingId: {
      missingId = "content";
      // The ids mix camelCase (dailyImage, readImage, threadPictureContainer) and snake_case
      // (manna_day, send_message). Each lookup must use the exact id from the layout, while the
      // reported name is always the field name.
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "dailyImage";
      ImageView dailyImage = rootView.findViewById(R.id.dailyImage);
      if (dailyImage == null) {
        break missingId;
      }

      missingId = "dailyMannaComment";
      RelativeLayout dailyMannaComment = rootView.findViewById(R.id.daily_manna_comment);
      if (dailyMannaComment == null) {
        break missingId;
      }

      missingId = "mannaDay";
      TextView mannaDay = rootView.findViewById(R.id.manna_day);
      if (mannaDay == null) {
        break missingId;
      }

      missingId = "prayer";
      TextView prayer = rootView.findViewById(R.id.prayer);
      if (prayer == null) {
        break missingId;
      }

      missingId = "prayerCount";
      TextView prayerCount = rootView.findViewById(R.id.prayer_count);
      if (prayerCount == null) {
        break missingId;
      }

      missingId = "prayerLabel";
      TextView prayerLabel = rootView.findViewById(R.id.prayer_label);
      if (prayerLabel == null) {
        break missingId;
      }

      missingId = "published";
      TextView published = rootView.findViewById(R.id.published);
      if (published == null) {
        break missingId;
      }

      missingId = "publishedDay";
      TextView publishedDay = rootView.findViewById(R.id.published_day);
      if (publishedDay == null) {
        break missingId;
      }

      missingId = "publishedMonth";
      TextView publishedMonth = rootView.findViewById(R.id.published_month);
      if (publishedMonth == null) {
        break missingId;
      }

      missingId = "readImage";
      ImageView readImage = rootView.findViewById(R.id.readImage);
      if (readImage == null) {
        break missingId;
      }

      missingId = "sendMessage";
      ImageView sendMessage = rootView.findViewById(R.id.send_message);
      if (sendMessage == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "writer";
      TextView writer = rootView.findViewById(R.id.writer);
      if (writer == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView. Any other root type throws ClassCastException
      // here, even after every lookup has passed.
      return new ContentDailyDetailsBinding((ScrollView) rootView, content, dailyImage,
          dailyMannaComment, mannaDay, prayer, prayerCount, prayerLabel, published, publishedDay,
          publishedMonth, readImage, sendMessage, threadPictureContainer, title, writer);
    }
    // For example, if both R.id.prayer_count and R.id.writer were absent, prayerCount is checked
    // first, so the message ends in "prayerCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
