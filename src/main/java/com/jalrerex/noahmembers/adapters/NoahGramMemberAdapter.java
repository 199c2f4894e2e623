/*
 * Shows a list of members, or of places when isFrom is 1, with a photo, name, verified badge and
 * follow button on each row. For isFrom 3 and 4, binding the last row of a list at least `limit`
 * long asks the host Activity for another page through OnCallBack.loadMore. The host answers with
 * update(), which clears isLoading, and calls setDataFinished(false) once no pages remain. Tapping
 * the follow button goes through setFollowing, which posts to member/follow or member/unfollow and
 * shows a progress dialog. On success it flips the model's isFollowing, reports the change through
 * onLoadFollow and restyles the button on the UI thread. Button colours come from the "M_COLOR"
 * preference, or from R.string.default_color when it is unset.
 */
package com.jalrerex.noahmembers.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.ui.NoahGramMemberProfile;
import com.jalrerex.noahmembers.ui.NoahGramPlaceProfile;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NoahGramMemberAdapter extends RecyclerView.Adapter<NoahGramMemberAdapter.ViewHolder>{
    Context context;
    List<NoahGramMember> noahGramMembers;
    private RecyclerView listsView;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * One ProgressDialog shared by every follow request; each setFollowing call replaces it, and
     * the network callbacks dismiss whatever dialog the field holds at that moment.
     */
    ProgressDialog dialog;
    SharedPreferences sharedPreferences;
    ZDBHelper dBHelper = new ZDBHelper();
    /**
     * Page size. A list shorter than this never triggers loadMore, since a short page means
     * nothing more exists. The two-argument constructor leaves it at 0.
     */
    int limit = 0;
    public static final String TAG = "NoahGramMemberAdapter";
    /**
     * Mode flag: 1 shows places (fixed pin image, no follow button, place profile on tap), and 3
     * and 4 turn on paging. Any other value shows members without paging.
     */
    int isFrom = 0;
    /**
     * Set only by the four-argument constructor; the null checks before loadMore and onLoadFollow
     * make the two-argument form work without a host callback.
     */
    OnCallBack onCallBack;
    /**
     * True from a loadMore request until update() arrives, so rebinding the last row does not
     * request the same page twice.
     */
    boolean isLoading = false;
    /**
     * Cleared by the host through setDataFinished when the server has no more pages; paging stays
     * off until it is set back to true.
     */
    boolean isMoreDataAvailable = true;


    /**
     * Plain list with no callback: isFrom and limit stay 0, so the paging branch never fires.
     */
    public NoahGramMemberAdapter(Context context, List<NoahGramMember> noahGramMembers){
        this.noahGramMembers = noahGramMembers;
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME,  Context.MODE_PRIVATE);
    }

    /**
     * The context must implement OnCallBack or a RuntimeException is thrown, so the host Activity
     * is both the paging source and the follow-change listener.
     */
    public NoahGramMemberAdapter(Context context, List<NoahGramMember> noahGramMembers, int isFrom, int limit){
        this.isFrom = isFrom;
        this.noahGramMembers = noahGramMembers;
        this.limit = limit;
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME,  Context.MODE_PRIVATE);
        Log.d(TAG, "NoahGramMemberAdapter: " + isFrom + " " + noahGramMembers.size());

        if (context instanceof OnCallBack) {
            onCallBack = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount(){
        return noahGramMembers.size();
    }

    @Override
    public NoahGramMemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        listsView = (RecyclerView) parent;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View likeView = layoutInflater.inflate(R.layout.gram_like_by_item, parent, false);
        return new NoahGramMemberAdapter.ViewHolder(likeView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // request the next page when the last item of a full page is bound
        if (noahGramMembers.size() >= limit) {
            if (position == noahGramMembers.size() - 1) {
                if (isFrom == 3) {
                    Log.d(TAG, "onBindViewHolder: coming1");
                    if (position == noahGramMembers.size() - 1 && isMoreDataAvailable && !isLoading && onCallBack != null) {
                        Log.d(TAG, "onBindViewHolder: coming 12");
                        Log.d(TAG, "onBindViewHolder: "+position + " " + noahGramMembers.size() + " " + isMoreDataAvailable);
                        isLoading = true;
                        onCallBack.loadMore(isFrom);
                    }
                } else if (isFrom == 4) {
                    Log.d(TAG, "onBindViewHolder: coming2");
                    if (position == noahGramMembers.size() - 1 && isMoreDataAvailable && !isLoading && onCallBack != null) {
                        isLoading = true;
                        onCallBack.loadMore(isFrom);
                    }
                }
            }
        }
        holder.bind(position);
    }


    /**
     * The host passes false once a page comes back empty or short, which stops onBindViewHolder
     * from asking again.
     */
    public void setDataFinished(boolean isMoreDataAvailable){
        this.isMoreDataAvailable = isMoreDataAvailable;

    }

    /**
     * Keeps the caller's list object itself, so later changes to it show up here. It also clears
     * isLoading so the next end of list can page again, and redraws every row.
     */
    public void update(List<NoahGramMember> noahGramMembers){
        Log.d(TAG, "update: ");
        this.noahGramMembers = noahGramMembers;

        isLoading = false;
        this.notifyDataSetChanged();
    }

    /**
     * loadMore receives the adapter's isFrom so one host can serve several lists. onLoadFollow
     * gets the row position and the new follow state (0 or 1) after the server accepts a change.
     */
    public interface OnCallBack {
        public void loadMore(int isFrom);
        public void onLoadFollow(int position, int isFor);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView memberImage, verifiedBadge;
        TextView memberName;
        RelativeLayout likeCont;
        Button followButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            memberImage = itemView.findViewById(R.id.member_image);
            memberName = itemView.findViewById(R.id.member_name);
            likeCont = itemView.findViewById(R.id.like_container);
            followButton = itemView.findViewById(R.id.follow_button);
            verifiedBadge = itemView.findViewById(R.id.verified_badge);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final int position){
            try {
                // Reset before loading so a recycled row does not briefly show the previous
                // member's photo.
                memberImage.setImageResource(R.drawable.user_loading);
                memberName.setText(noahGramMembers.get(position).getFirstName() + " " + noahGramMembers.get(position).getLastName());
                // Placeholder and error image are the same loading drawable, so a missing or
                // failed photo keeps that image, cropped to a circle.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.user_loading);
                requestOptions.apply(RequestOptions.circleCropTransform());
                requestOptions.error(R.drawable.user_loading);
                // Places get a fixed pin image instead of a photo download.
                if (isFrom == 1) {
                    memberImage.setImageResource(R.drawable.map_location_colour);
                } else {
                    Glide.with(context)
                            .setDefaultRequestOptions(requestOptions)
                            .load(noahGramMembers.get(position).getPhoto())
                            .apply(RequestOptions.circleCropTransform())
                            .into(memberImage);
                }
                Log.d(TAG, "bind: verified:" + noahGramMembers.get(position).getProfileVerified());
                // The badge shows only when the verified value is exactly 1.
                if (noahGramMembers.get(position).getProfileVerified() == 1) {
                    verifiedBadge.setVisibility(ImageView.VISIBLE);
                } else {
                    verifiedBadge.setVisibility(ImageView.GONE);
                }

                // no follow button for the logged-in member or for places
                if (noahGramMembers.get(position).getId() == sharedPreferences.getInt("MEM_ID", 0)) {
                    followButton.setVisibility(Button.GONE);
                } else {
                    if (isFrom != 1) {
                        followButton.setVisibility(Button.VISIBLE);
                    } else {
                        followButton.setVisibility(Button.GONE);
                    }
                }
                // Following state: filled with the member colour and white text. Not following:
                // white fill with a member-colour outline and text.
                if (noahGramMembers.get(position).getIsFollowing() == 1) {
                    followButton.setText(context.getString(R.string.title_following));
                    GradientDrawable gradientDrawable = (GradientDrawable) followButton.getBackground();
                    gradientDrawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                    gradientDrawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                    followButton.setTextColor(Color.WHITE);
                } else {
                    followButton.setText(context.getString(R.string.follow_label));
                    GradientDrawable gradientDrawable = (GradientDrawable) followButton.getBackground();
                    gradientDrawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                    gradientDrawable.setColor(Color.WHITE);
                    followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                }

                // The listener uses the position captured when the row was bound; a rebind
                // installs a new listener with the current position.
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unfollowing needs confirmation in a dialog; following starts at once.
                        if (noahGramMembers.get(position).getIsFollowing() == 1) {
                            // ask for confirmation before unfollowing
                            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
                            dialogBuilder.title(context.getString(R.string.dialog_title_unfollow));
                            dialogBuilder.content(context.getString(R.string.content_dialog_unfollow));
                            dialogBuilder.positiveText(context.getString(R.string.dialog_option_unfollow));
                            dialogBuilder.negativeText(context.getString(R.string.dialog_option_cancel));
                            dialogBuilder.cancelable(true);
                            dialogBuilder.positiveColor(context.getResources().getColor(android.R.color.holo_red_dark));
                            dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Interim "unfollowing" label in the filled style while the
                                    // request runs; setFollowing gets the current state 1, so it
                                    // calls unfollow.
                                    followButton.setText(context.getString(R.string.unfollowing_message));
                                    GradientDrawable gradientDrawable = (GradientDrawable) followButton.getBackground();
                                    gradientDrawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                                    gradientDrawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                                    followButton.setTextColor(Color.WHITE);
                                    setFollowing(noahGramMembers.get(position).getIsFollowing(), position, followButton);
                                }
                            });
                            dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            });
                            MaterialDialog dialog = dialogBuilder.build();
                            dialog.show();
                        } else {
                            // The label changes to "following" right away but keeps the outline
                            // style until the server answers. setFollowing gets state 0, so it
                            // calls follow.
                            followButton.setText(context.getString(R.string.title_following));
                            GradientDrawable gradientDrawable = (GradientDrawable) followButton.getBackground();
                            gradientDrawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                            gradientDrawable.setColor(Color.WHITE);
                            followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                            setFollowing(noahGramMembers.get(position).getIsFollowing(), position, followButton);
                        }
                    }
                });
                // Tapping the row opens the place profile for isFrom 1 and the member profile
                // otherwise. Each gets the id, the first name as searchText, and isFrom.
                likeCont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "onClick: likesCount::");
                        try {
                            Intent profileIntent;
                            if (isFrom == 1) {
                                profileIntent = new Intent(context, NoahGramPlaceProfile.class);
                                profileIntent.putExtra("memberId", noahGramMembers.get(position).getId());
                                profileIntent.putExtra("searchText", noahGramMembers.get(position).getFirstName());
                                profileIntent.putExtra("isFrom", isFrom);
                                context.startActivity(profileIntent);
                            } else {
                                profileIntent = new Intent(context, NoahGramMemberProfile.class);
                                profileIntent.putExtra("memberId", noahGramMembers.get(position).getId());
                                profileIntent.putExtra("searchText", noahGramMembers.get(position).getFirstName());
                                profileIntent.putExtra("isFrom", isFrom);
                                context.startActivity(profileIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * isFollowing is the state at tap time: 1 sends unfollow, any other value sends follow. The
     * dialog is shown and cannot be cancelled before the network check, so every path below must
     * dismiss it.
     */
    private void setFollowing(final int isFollowing, final int position, final Button fButton) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
        Log.d(TAG, "setFollowing: position " + position);
        if (CommonHelper.isNetworkAvailable(context)) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The request body is the single field followingMemberId holding the row member's
                // id.
                jsonObject.put("followingMemberId", noahGramMembers.get(position).getId());
                Call call;
                if (isFollowing == 1) {
                    call = dBHelper.formSubmit(context, "member/unfollow", jsonObject, "POST");
                    dialog.setMessage(context.getString(R.string.unfollowing_message));
                } else {
                    call = dBHelper.formSubmit(context, "member/follow", jsonObject, "POST");
                    dialog.setMessage(context.getString(R.string.title_following));
                }
                // OkHttp runs these callbacks off the main thread, so all view and dialog work is
                // posted with runOnUiThread. That requires the context to be an Activity.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                Toast.makeText(context, context.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The body can be read only once, so it is copied to a string before
                            // closing. Parsing happens here on the network thread, and a non-JSON
                            // answer goes to the outer catch.
                            String jsonData = response.body().string();
                            response.body().close();
                            Log.d(TAG, jsonData);
                            final JSONObject jsonObj = new JSONObject(jsonData);
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void run() {
                                    try {
                                        try {
                                            // Anything other than a status of exactly "success"
                                            // dismisses the dialog and shows the server's "errors"
                                            // text, then returns before any model or button
                                            // change.
                                            if (!jsonObj.getString("status").matches("success")) {
                                                dialog.dismiss();
                                                try {
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                    return;
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    return;
                                                }
                                            } else {
                                                Log.d(TAG, "run: " + jsonObj.toString());
                                                // The result is unused, but a missing or non-object
                                                // "data" field throws into the catch below, which
                                                // returns before the model is updated.
                                                jsonObj.getJSONObject("data");

                                                Log.d(TAG, "run: position 2 " + position);
                                                // Flips the stored state. Example: was 1, becomes 0,
                                                // and the host is told onLoadFollow(position, 0).
                                                if (isFollowing == 1) {
                                                    noahGramMembers.get(position).setIsFollowing(0);
                                                    if (onCallBack != null) onCallBack.onLoadFollow(position, 0);
                                                } else {
                                                    noahGramMembers.get(position).setIsFollowing(1);
                                                    if (onCallBack != null) onCallBack.onLoadFollow(position, 1);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        try {
                                            // Restyles from the updated model. Example: after an
                                            // unfollow the model holds 0, so the button shows the
                                            // follow label with a white fill and member-colour
                                            // text.
                                            if (noahGramMembers.get(position).getIsFollowing() == 1) {
                                                fButton.setText(context.getString(R.string.title_following));
                                                GradientDrawable gradientDrawable = (GradientDrawable) fButton.getBackground();
                                                gradientDrawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                                                gradientDrawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                                                fButton.setTextColor(Color.WHITE);
                                            } else {
                                                fButton.setText(context.getString(R.string.follow_label));
                                                GradientDrawable gradientDrawable = (GradientDrawable) fButton.getBackground();
                                                gradientDrawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                                                gradientDrawable.setColor(Color.WHITE);
                                                fButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                public void run() {
                                                    dialog.dismiss();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // An answer that is not JSON (an error page) also closes the dialog.
                            e.printStackTrace();
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Toast.makeText(context, context.getString(R.string.message_exit_app_and_try_again), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Without a network the dialog that was just shown is dismissed and no request is
            // sent.
            dialog.dismiss();
            Toast.makeText(context, context.getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }
}
