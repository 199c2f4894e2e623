/*
 * Binds remainder_message_layout, whose root is a ConstraintLayout, to an object with typed
 * references to ten views beneath it. Among them are a CountdownView from the cn.iwgang
 * countdownview library, five TextViews, an ImageView and several nested layouts. inflate builds
 * the tree and passes the root to bind. bind looks each ID up in a fixed order and throws on the
 * first one it cannot find, so a binding exists only when all ten views are present. getRoot
 * returns the ConstraintLayout typed as such.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.jalrerex.noahmembers.R;

public final class RemainderMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeSubscriptionVie;

  /**
   * Typed as the library's CountdownView, so callers use that widget's own API through this field.
   */
  @NonNull
  public final CountdownView countDownTimer;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final ConstraintLayout mainRemainderLayout;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final TextView monthYearSuffix;

  @NonNull
  public final RelativeLayout reminderContainer;

  @NonNull
  public final TextView reminderMessage;

  @NonNull
  public final LinearLayout reminderMessageContainer;

  @NonNull
  public final TextView renewNowView;

  private RemainderMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeSubscriptionVie, @NonNull CountdownView countDownTimer,
      @NonNull LinearLayout counterLayout, @NonNull ConstraintLayout mainRemainderLayout,
      @NonNull TextView monthYear, @NonNull TextView monthYearSuffix,
      @NonNull RelativeLayout reminderContainer, @NonNull TextView reminderMessage,
      @NonNull LinearLayout reminderMessageContainer, @NonNull TextView renewNowView) {
    this.rootView = rootView;
    this.closeSubscriptionVie = closeSubscriptionVie;
    this.countDownTimer = countDownTimer;
    this.counterLayout = counterLayout;
    this.mainRemainderLayout = mainRemainderLayout;
    this.monthYear = monthYear;
    this.monthYearSuffix = monthYearSuffix;
    this.reminderContainer = reminderContainer;
    this.reminderMessage = reminderMessage;
    this.reminderMessageContainer = reminderMessageContainer;
    this.renewNowView = renewNowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainderMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() to a container when it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemainderMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while not attaching gives the root parent-specific layout params and
    // still returns the root itself for bind to search.
    View root = inflater.inflate(R.layout.remainder_message_layout, parent, false);
    // Attaching is manual, so a true flag needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainderMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // First lookup; if close_subscription_vie is missing, none of the other nine IDs are
      // searched and the message names closeSubscriptionVie.
      id = R.id.close_subscription_vie;
      missingId = "closeSubscriptionVie";
      ImageView closeSubscriptionVie = rootView.findViewById(id);
      if (closeSubscriptionVie == null) {
        break missingId;
      }

      id = R.id.countDownTimer;
      missingId = "countDownTimer";
      // The view found must be a CountdownView; a view of another class under this ID throws
      // ClassCastException at the assignment.
      CountdownView countDownTimer = rootView.findViewById(id);
      if (countDownTimer == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      missingId = "counterLayout";
      LinearLayout counterLayout = rootView.findViewById(id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.main_remainder_layout;
      missingId = "mainRemainderLayout";
      // findViewById checks the view it is called on before its children. If main_remainder_layout
      // is the root's own ID, this returns the root, and if it is a child, the child is returned;
      // the code accepts either.
      ConstraintLayout mainRemainderLayout = rootView.findViewById(id);
      if (mainRemainderLayout == null) {
        break missingId;
      }

      id = R.id.month_year;
      missingId = "monthYear";
      TextView monthYear = rootView.findViewById(id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.month_year_suffix;
      missingId = "monthYearSuffix";
      TextView monthYearSuffix = rootView.findViewById(id);
      if (monthYearSuffix == null) {
        break missingId;
      }

      id = R.id.reminder_container;
      missingId = "reminderContainer";
      RelativeLayout reminderContainer = rootView.findViewById(id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.reminder_message;
      missingId = "reminderMessage";
      TextView reminderMessage = rootView.findViewById(id);
      if (reminderMessage == null) {
        break missingId;
      }

      id = R.id.reminder_message_container;
      missingId = "reminderMessageContainer";
      LinearLayout reminderMessageContainer = rootView.findViewById(id);
      if (reminderMessageContainer == null) {
        break missingId;
      }

      id = R.id.renew_now_view;
      missingId = "renewNowView";
      TextView renewNowView = rootView.findViewById(id);
      if (renewNowView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all ten lookups succeed.
      return new RemainderMessageLayoutBinding((ConstraintLayout) rootView, closeSubscriptionVie,
          countDownTimer, counterLayout, mainRemainderLayout, monthYear, monthYearSuffix,
          reminderContainer, reminderMessage, reminderMessageContainer, renewNowView);
    }
    // Reached only by a break; for example, when reminder_message is the first absent ID, the
    // message ends in "reminderMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
