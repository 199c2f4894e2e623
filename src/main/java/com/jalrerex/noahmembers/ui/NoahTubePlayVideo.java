/*
 * Shows one video from the local database with its title, image, description, category, like count
 * and comment count, and lets the user play it, like or unlike it, open its comments and share a
 * link. The video id comes in through the constructor or setData and is kept in the arguments, and
 * onResume calls setData each time so the views are refilled from the stored row. setData also
 * sends a view stat through CategorySync, guarded by a flag that a main-thread handler clears, and
 * fetches recommended videos into a horizontal list. Each server request is built by
 * ZDBHelper.formSubmit and answered on OkHttp's background thread, and the callbacks move to the
 * UI thread before touching views or fragment state. The host activity must implement
 * OnFragmentInteractionListener, which is told the id of each video the user starts playing.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.CategorySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahTubePlayVideo extends Fragment {
    private static final String TAG = NoahTubePlayVideo.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreate; the video id is stored under
     * its own "videoId" key by setData.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Private preferences file read in onCreateView for the member id stored under MEM_ID.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    public static final int REQUEST_CODE = 1234;
    SharedPreferences sharedPreferences;
    TextView videoTitle, commentsCountText,descriptionTextView;
    LinearLayout videoDetailsContainer;
    ImageView playVideo, videoImage;
    String title;
    LinearLayout comment, like;
    ScrollView scrollViewObject;
    Gson gson = new Gson();

    /**
     * Builds the OkHttp call for every request this fragment sends; when formSubmit returns null
     * the request is skipped.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Size given to videoImage in onCreateView; it is only assigned when the measured display
     * width is positive.
     */
    RelativeLayout.LayoutParams params;

    /**
     * 1 when the current member likes this video, 0 otherwise; loaded from the row in setData,
     * flipped by markAsLike and flipped back when the server rejects the change.
     */
    private int isLikedByMe = 0;
    TextView likesCountText;
    ImageView likeImage;
    /**
     * Local mirror of the count shown in likesCountText; markAsLike changes it before the server
     * answers and writes it to the videos table only after a success reply.
     */
    int likesCount = 0;
    private TextView categoryName;
    /**
     * Gate for incrementCount: it starts true so the first setData sends a stat, and the handler
     * passed to sendStat sets it false when it receives a message, which stops later resumes from
     * sending again.
     */
    boolean calledOnce = true;

    /**
     * Row loaded by setData for videoId, or null when the database holds none; the play, like and
     * share handlers read it.
     */
    Videos video;
    private String mParam1;
    private String mParam2;
    /**
     * Taken from preferences in onCreateView, 0 when no member is stored; sent with the view stat
     * and passed to the comments screen.
     */
    int memberId = 0;
    int videoId;
    private OnFragmentInteractionListener mListener;
    /**
     * Display width in pixels, measured in onCreateView to size the video image.
     */
    int width = 0;
    Members member;
    private LinearLayout shareLayout;
    /**
     * Set from the data field of a successful video/url reply just before the share chooser opens.
     */
    private String videoSharingLink = "";

    /**
     * Replaced with a new list only when a recommendations reply has at least one entry, so an
     * empty array leaves the previous list and adapter in place.
     */
    List<Videos> recommVideosList;

    VideosAdapter recommendedVideoAdapter;
    private MultiSnapRecyclerView recommendedVideoListView;

    /**
     * The id given here is kept in the field and in the arguments, which setData keeps current. A
     * fragment recreated by the system goes through the no-argument constructor and onCreate reads
     * the id back from the arguments.
     */
    @SuppressLint("ValidFragment")
    public NoahTubePlayVideo(int videoId) {
        this.videoId = videoId;
        setArguments(new Bundle());
    }

    public NoahTubePlayVideo() {
    }

    /**
     * Asks the server for videos related to videoId and shows them in the horizontal list. Nothing
     * is sent when offline, and a failed request only shows a toast. The reply is read and parsed
     * on OkHttp's thread, and the list is built and shown on the UI thread.
     */
    private void getRecommendedVideosData() {

        NetworkConnectivity connectivity = new NetworkConnectivity(getContext());

        if (connectivity.isNetworkAvailable()) {

            try {
                JSONObject params = new JSONObject();
                params.put("videoId", videoId);
                Log.d(TAG, gson.toJson(params));
                Call call = dbHelper.formSubmit(getContext(), "video/topTenLikeVideos", params, "GET");

                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // The callback can arrive after the fragment has left its activity,
                            // when getContext is null and the cast below could not work, so it
                            // returns first.
                            if (getActivity() == null) return;
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // An OkHttp body can be read only once, so it is kept as a string
                                // before being closed and parsed.
                                String responseStr = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseStr);

                                final JSONObject jsonObj = new JSONObject(responseStr);
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // matches treats its argument as a regular expression
                                            // over the whole string, so status must be exactly
                                            // success; any other value takes the error branch.
                                            if (jsonObj.getString("status").matches("success")) {
                                                JSONArray recommedndedVideosArray = jsonObj.getJSONArray("data");

                                                if (recommedndedVideosArray.length() > 0) {

                                                    recommVideosList = new ArrayList<>();
                                                    for (int i = 0; i < recommedndedVideosArray.length(); i++) {
                                                        // Entries whose thumb, title or portraitImage is
                                                        // missing, null or empty keep the Videos defaults
                                                        // for that field; videoId is required, and a missing
                                                        // one throws, ending the loop in the catch below
                                                        // before any adapter is set.
                                                        if (recommedndedVideosArray.getJSONObject(i) != null) {
                                                            JSONObject videoObj = recommedndedVideosArray.getJSONObject(i);
                                                            Videos recommVideo = new Videos();
                                                            recommVideo.setId(videoObj.getInt("videoId"));
                                                            if (videoObj.has("thumb") && !videoObj.isNull("thumb")
                                                                    && !videoObj.getString("thumb").equals("") && videoObj.getString("thumb") != null) {
                                                                recommVideo.setThumb(videoObj.getString("thumb"));
                                                            }
                                                            if (videoObj.has("categoryId") && !videoObj.isNull("categoryId")) {
                                                                recommVideo.setCategoryId(videoObj.getInt("categoryId"));
                                                            }
                                                            if (videoObj.has("title") && !videoObj.isNull("title")
                                                                    && !videoObj.getString("title").equals("") && videoObj.getString("title") != null) {
                                                                recommVideo.setTitle(videoObj.getString("title"));
                                                            }

                                                            if (videoObj.has("portraitImage") && !videoObj.isNull("portraitImage")
                                                                    && !videoObj.getString("portraitImage").equals("") && videoObj.getString("portraitImage") != null) {
                                                                recommVideo.setPortraitImage(videoObj.getString("portraitImage"));
                                                            }
                                                            recommVideosList.add(recommVideo);
                                                        }
                                                    }
                                                }
                                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The adapter is rebuilt around the new list on
                                                        // every reply, and nested scrolling is turned off so
                                                        // the list does not take part in nested scrolling
                                                        // with the enclosing scroll view.
                                                        if (recommVideosList.size() > 0) {
                                                            recommendedVideoAdapter = new VideosAdapter(getContext(), recommVideosList, new ArrayList<>(), 2);
                                                            recommendedVideoListView.setAdapter(recommendedVideoAdapter);
                                                            recommendedVideoListView.setNestedScrollingEnabled(false);
                                                        }

                                                    }
                                                });
                                            } else {
                                                try {
                                                    // An error reply shows the server's errors text and
                                                    // leaves the current list as it was.
                                                    CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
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
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Sends a view stat for the given video and the stored member on a background thread, doing
     * nothing when offline or once calledOnce is false. CategorySync is created here on the
     * calling thread with the fragment's context, and sendStat runs on AsyncTask's default
     * executor with the handler below.
     */
    private void incrementCount(final int videoId) {

        NetworkConnectivity connectivity = new NetworkConnectivity(getContext());

        if (connectivity.isNetworkAvailable() && calledOnce) {
                final CategorySync startSync = new CategorySync(getContext());
                // Bound to the main looper, so calledOnce is cleared on the UI thread, the same
                // thread that reads it at the top of this method.
                Handler optHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message inputMessage) {
                        calledOnce = false;
                    }
                };

                AsyncTask.execute(new Runnable() {
                    public void run() {
                        Log.d(TAG + ":GO", "STEP 3");
                        try {
                            Log.d(TAG + ":GO", "Background Process => afterId -> ");
                            Log.d(TAG + ":GO", "STEP 4");
                            // memberId is read when the task runs, not when it is queued.
                            startSync.sendStat(videoId, memberId, optHandler);
                        } catch (Exception  e) {
                            Log.d(TAG + ":GO", "STEP E 1");
                            Log.d(TAG + ":GO", "ERRRRRRRRR");
                            e.printStackTrace();
                        }
                    }
                });
        }
    }


    /**
     * Changes the like state and count on screen at once, then posts the change to like/create for
     * this video. When offline, only the local change happens: nothing is stored and nothing is
     * reverted. A success reply writes the count and flag to the videos row for videoId, so the
     * next setData reload shows them, and an error reply undoes the local change.
     */
    private void markAsLike() {

        NetworkConnectivity connectivity = new NetworkConnectivity(getContext());

        Log.d(TAG, "markAsLike: " + isLikedByMe);

        // Toggle the like state locally
        if (isLikedByMe == 1) {
            isLikedByMe = 0;
            // Example: liked at 5 becomes unliked at 4. At a count of 0 the count and heart icon
            // stay as they are, although the flag still turns 0.
            if (likesCount > 0) {
                likesCount--;
                likesCountText.setText("" + likesCount);
                likeImage.setImageResource(R.drawable.vector_heart_white);
            }
        } else {
            isLikedByMe = 1;
            likesCount++;
            likesCountText.setText("" + likesCount);
            likeImage.setImageResource(R.drawable.vector_heart_red);
        }
        if (connectivity.isNetworkAvailable()) {
            try {
                JSONObject params = new JSONObject();
                // The component number together with componentId names this video; the comments
                // screen gets the same pair.
                params.put("component", 13);
                params.put("componentId", videoId);
                Log.d(TAG, gson.toJson(params));
                Call call = dbHelper.formSubmit(getContext(), "like/create", params, "POST");

                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            if (getActivity() == null) return;
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String responseStr = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseStr);

                                final JSONObject jsonObj = new JSONObject(responseStr);
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                // Stores the values as they stand when the reply is
                                                // handled, which can differ from those sent if the
                                                // user tapped again in between.
                                                ContentValues contentValues = new ContentValues();
                                                contentValues.put("likes", likesCount);
                                                contentValues.put("likedByMe", isLikedByMe);
                                                Database.exeUpdateQuery("videos", contentValues, "id = " + videoId);
                                            } else {
                                                try {
                                                    // Revert the local like state in case of server error
                                                    if (isLikedByMe == 1) {
                                                        isLikedByMe = 0;
                                                        if (likesCount > 0) {
                                                            likesCount--;
                                                            likesCountText.setText("" + likesCount);
                                                            likeImage.setImageResource(R.drawable.vector_heart_white);
                                                        }
                                                    } else {
                                                        isLikedByMe = 1;
                                                        likesCount++;
                                                        likesCountText.setText("" + likesCount);
                                                        likeImage.setImageResource(R.drawable.vector_heart_red);
                                                    }

                                                    // The error text is shown only after the state has
                                                    // been rolled back, so the screen already matches
                                                    // the stored row.
                                                    CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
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
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the fragment through the no-argument constructor with the two string arguments. No
     * video id is stored, so onCreate leaves videoId at 0, and the first setData from onResume
     * deletes no notification and requests no recommendations.
     */
    public static NoahTubePlayVideo newInstance(String param1, String param2) {
        NoahTubePlayVideo fragment = new NoahTubePlayVideo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches a shareable link for this video and its category from video/url and hands it to the
     * system share chooser as plain text. A non-cancelable progress dialog covers the request and
     * is dismissed on each outcome reached while the fragment is attached: success, error reply,
     * parse failure, network failure, or a null call. When offline nothing is shown or sent.
     */
    private void shareVideoLink() {

        if (new NetworkConnectivity(getContext()).isNetworkAvailable() == true) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
            builder.content("Loading...");
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            final MaterialDialog updateDialog = builder.show();

            try {
                JSONObject params = new JSONObject();
                params.put("videoId", videoId);
                // video is read here; if setData found no row this throws and the outer catch
                // dismisses the dialog.
                params.put("categoryId", video.getCategoryId());
                Log.d(TAG, "PARAMS :" + gson.toJson(params));
                Call call = dbHelper.formSubmit(getContext(), "video/url", params, "GET");

                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    updateDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String responseStr = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseStr);

                                final JSONObject jsonObj = new JSONObject(responseStr);
                                // getActivity is not checked on this path, unlike onFailure, so
                                // the reply is handled with the fragment assumed attached.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                videoSharingLink = jsonObj.getString("data");
                                                // runOnUiThread called from the UI thread runs its
                                                // action at once, so the chooser opens within this
                                                // callback.
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        updateDialog.dismiss();
                                                        Intent sendIntent = new Intent();
                                                        sendIntent.setAction(Intent.ACTION_SEND);
                                                        sendIntent.setType("text/plain");
                                                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Link");
                                                        sendIntent.putExtra(Intent.EXTRA_TEXT, videoSharingLink);
                                                        startActivity(Intent.createChooser(sendIntent, "Share Video"));
                                                    }
                                                });
                                            } else {
                                                try {
                                                    // The dialog is dismissed before errors is read, so
                                                    // a reply without that key cannot leave it open.
                                                    updateDialog.dismiss();
                                                    CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            updateDialog.dismiss();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                updateDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    updateDialog.dismiss();
                }
            } catch (Exception ex) {
                updateDialog.dismiss();
                ex.printStackTrace();
            }
        }

    }

    /**
     * Any context that does not implement OnFragmentInteractionListener throws here; the play
     * button handler calls mListener without checking for null.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards a Uri to the host, and does nothing before onAttach has set the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Reads back the arguments. videoId keeps its current value when the arguments hold no id, as
     * with the empty Bundle from the id constructor, while after a recreation the field starts at
     * 0 and the id stored by setData brings it back.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            videoId = getArguments().getInt("videoId", videoId);
        }
    }

    /**
     * Inflates the layout, finds the views, sizes the image and wires the click handlers; the
     * views are filled later by setData from onResume, so nothing here reads the video row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        Log.d(TAG, "onCreateView: ");


        View rootView = inflater.inflate(R.layout.fragment_noah_tube_play_video, container, false);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        videoTitle = (TextView) rootView.findViewById(R.id.video_title);
        playVideo = (ImageView) rootView.findViewById(R.id.play_video);
        videoImage = (ImageView) rootView.findViewById(R.id.video_image);
        descriptionTextView = (TextView) rootView.findViewById(R.id.description);
        videoDetailsContainer = (LinearLayout) rootView.findViewById(R.id.video_details_container);

        recommendedVideoListView = rootView.findViewById(R.id.recommanded_videos_list);
        // Horizontal, not reversed, so recommendations scroll sideways under the main video.
        recommendedVideoListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        memberId = sharedPreferences.getInt("MEM_ID", 0);
        comment = (LinearLayout) rootView.findViewById(R.id.comment);
        commentsCountText = (TextView) rootView.findViewById(R.id.comments_count);
        like = (LinearLayout) rootView.findViewById(R.id.like);
        likesCountText = (TextView) rootView.findViewById(R.id.likes_count);
        likeImage = (ImageView) rootView.findViewById(R.id.like_img);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.share);
        categoryName = (TextView) rootView.findViewById(R.id.category_name);

        // The fragment's context is its host activity, so the cast reaches the window manager;
        // getSize fills the point with the display size in pixels.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;

        // Video image height follows a 1.6 width-to-height ratio
        if (width != 0 && width > 0) {
            // Example: a width of 1080 gives a height of 675, and 1081 gives 675.625, which the
            // int cast truncates to 675.
            int vHeight = (int) (width / 1.6);
            try {
                params = new RelativeLayout.LayoutParams(width, vHeight);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        videoImage.setLayoutParams(params);

        // Tapping the image acts as a tap on the play button, so both go through the same checks
        // in its handler.
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo.performClick();
            }
        });

        // Reports the video to the host, then opens the player chosen by source type: 1 opens
        // NewNoahTubePlayer and any other value opens NoahTubePlayer. Without a video loaded by
        // setData (no stored row for the id) nothing opens.
        playVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video == null) {
                    return;
                }

                // The host gets the id before the player activity is started.
                mListener.setCurrentPlayingVideo(videoId);
                Log.d(TAG, "VIDEO ID => " + videoId);

                Intent intent;
                // The source type is read from the row loaded by setData, so after a reload it can
                // pick a different player for the same id.
                if (video.getVideoSourceType() == 1) {
                    intent = new Intent(getContext(), NewNoahTubePlayer.class);
                } else {
                    intent = new Intent(getContext(), NoahTubePlayer.class);

                }

                intent.putExtra("id", videoId);
                startActivity(intent);
            }
        });

        // Opens GlobalComments with the member id and the same component pair that markAsLike
        // sends.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GlobalComments.class);
                intent.putExtra("title", title);
                intent.putExtra("memberId", memberId);
                intent.putExtra("component", 13);
                intent.putExtra("componentId", videoId);

                startActivity(intent);
            }
        });

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unliking asks for confirmation first while liking happens at once; both paths go
                // through markAsLike, which reads isLikedByMe again when it runs.
                if (isLikedByMe == 1) {
                    Log.d(TAG, "likedbymeval" + video.getLikedByMe());

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title(getString(R.string.dialog_title_unlike_video));
                    builder.content(getString(R.string.content_dialog_unlike_video));
                    builder.positiveText(getString(R.string.dialog_option_unlike));
                    builder.negativeText(getString(R.string.dialog_option_cancel));
                    builder.cancelable(true);
                    builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));

                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog prayerTimeReminderDialog, @NonNull DialogAction which) {
                            // No explicit dismiss is called here; the dialog is left to close
                            // itself after the positive button.
                            markAsLike();
                        }
                    });

                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog prayerTimeReminderDialog, @NonNull DialogAction which) {
                            // Cancel only closes the dialog and leaves the like state untouched.
                            prayerTimeReminderDialog.dismiss();
                        }
                    });

                    MaterialDialog customdialog = builder.build();
                    customdialog.show();
                } else {
                    markAsLike();
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideoLink();
            }
        });

        // Looked up last; setData uses it and runs from onResume, after this method has returned.
        scrollViewObject = (ScrollView) rootView.findViewById(R.id.scrollview);

        return rootView;
    }

    /**
     * Reloads the video every time the fragment resumes, so any change to the stored row made
     * while away, such as a new like count, shows on return.
     */
    public void onResume() {
        super.onResume();
        Log.d(TAG, "obj:videoId:" + videoId);

        setData(videoId);

        try {
            // The returned value is not used; when setData found no row the null access throws and
            // is only logged.
            video.getVideoSourceType();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches the fragment to the given video and refills the screen from the local database. For
     * a positive id the matching notification is deleted first, and the id goes into the field and
     * the arguments so a recreated fragment shows the same video. When no row is stored the views
     * keep their previous content, but the scroll reset and the recommendations request still run.
     */
    public void setData(int videoId) {
        if (videoId > 0) {
            try {
                Database.deleteNotification(videoId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.videoId = videoId;
        if (getArguments() != null) getArguments().putInt("videoId", videoId);

        // Database is initiated with this context before each lookup below.
        Database.initiate(getContext());
        video = Database.getVideoData(videoId);
        Log.d(TAG, "updateData: obj:2:" + gson.toJson(video));

        if (video != null) {
            videoTitle.setText(video.getTitle());


            RequestOptions options = new RequestOptions();
            // The same drawable is shown while the image loads and when it fails.
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.centerInsideTransform());
            options.error(R.drawable.daily_prayers);
            Glide.with(getContext()).load(video.getLandscapeImage()).apply(options).into(videoImage);
            isLikedByMe = video.getLikedByMe();
            likeImage.setImageResource(isLikedByMe == 1 ? R.drawable.vector_heart_red : R.drawable.vector_heart_white);
            likesCount = video.getLikes();
            // A zero comment count leaves the text as the layout or an earlier video set it.
            if (video.getComments() > 0) {
                commentsCountText.setText("" + video.getComments());
            }
            likesCountText.setText("" + video.getLikes());
            // Sends a view stat only while calledOnce is still true, so reloads on resume do not
            // repeat it once the handler has replied.
            incrementCount(video.getId());

            // Hidden first so a video without a description does not keep the previous video's
            // text on screen.
            videoDetailsContainer.setVisibility(View.GONE);

            if (null != video.getDescription() && !video.getDescription().equals("") ) {
                descriptionTextView.setText(video.getDescription());
                videoDetailsContainer.setVisibility(View.VISIBLE);
            }

            try {
                int categoryId = video.getCategoryId();
                Log.d(TAG, "setData: " + categoryId);
                // A category id of 0 or less, or one with no stored row, leaves the category text
                // unchanged.
                if (categoryId > 0) {
                    Categories categoryObj = Database.getCategoryData(categoryId);
                    if (null != categoryObj) {
                        categoryName.setText(categoryObj.getTitle());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        // Returns the scroll view to the top 600 ms after each setData, on the view's own message
        // queue.
        scrollViewObject.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollViewObject.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 600);

        // Recommendations are requested only for a positive id, so the id 0 left by newInstance
        // makes no request.
        if (videoId > 0) {
            getRecommendedVideosData();
        }
    }

    /**
     * Implemented by the host activity and checked in onAttach; setCurrentPlayingVideo receives
     * the id just before a player activity is started, and onFragmentInteraction receives the Uri
     * passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void setCurrentPlayingVideo(int videoId);
    }
}
