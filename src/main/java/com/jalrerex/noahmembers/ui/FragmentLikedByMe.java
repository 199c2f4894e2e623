/*
 * Lists the posts the signed-in member has liked, loaded page by page from member/postLog and
 * shown in a RecyclerView with sticky section headers. setData sends the request through ZDBHelper
 * and handles the reply on OkHttp's callback thread, flattening each labelled group of logs into
 * LikeBy items appended to likes; view changes are posted back with runOnUiThread. After each page
 * the adapter and layout manager are rebuilt over the whole list and the scroll position is
 * restored. onActivityCreated clears the list and loads the first page, and onLoadMoreLikes loads
 * later pages only while the server's isDataPresent value, kept in totalData, is above zero.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramLikeByAdapter;
import com.jalrerex.noahmembers.helpers.GramItemGenerator;
import com.jalrerex.noahmembers.helpers.TopSnappedStickyLayoutManager;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.LikeBy;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment with only an empty constructor; its state lives in fields filled by lifecycle callbacks
 * and by the network reply.
 */
@SuppressLint("ValidFragment")
public class FragmentLikedByMe extends Fragment {

    private static final String PREF_NAME = "USER_PREFERENCES";
    public static final String TAG = FragmentLikedByMe.class.getSimpleName();
    NoahGramLikeByAdapter noahGramLikeAdapter;
    ZDBHelper dbHelper = new ZDBHelper();
    int beforeId = 0;
    StickyLayoutManager layoutManager;
    private RecyclerView listsView;
    LinearLayoutManager llm;
    SharedPreferences sharedPreferences;
    RelativeLayout errorContainer;
    TextView errorMessage;
    ProgressBar progressBar, progressBar2;
    private int top = -1;
    private int index = -1;


    /**
     * Page size sent with each request and also passed to the adapter.
     */
    int limit = 20;
    /**
     * Grows across pages and is rebuilt into the adapter each time. Its size being zero is what
     * marks the first load in the spinner and error logic.
     */
    List<LikeBy> likes = new ArrayList<LikeBy>();
    /**
     * First visible row, saved in onPause and before each adapter swap, then scrolled back to
     * after the swap.
     */
    private int lastFirstVisiblePosition;
    Gson gson = new Gson();

    public FragmentLikedByMe() {
    }

    /**
     * Taken from the reply's isDataPresent when present. It stays 0 until a reply sets it, so
     * onLoadMoreLikes does nothing before the first page arrives.
     */
    int totalData = 0;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = (RecyclerView) getView().findViewById(R.id.gram_list);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        errorContainer = (RelativeLayout) getView().findViewById(R.id.error_container);
        errorMessage = (TextView) getView().findViewById(R.id.error_message);
        // Emptying the list here makes a recreated view start again from the first page instead of
        // appending to earlier items.
        likes.clear();
        setData(0);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listview_noah_gram, container, false);
    }

    /**
     * lastId is passed on as beforeId. The spinner is shown here because setData shows it only
     * while the list is empty.
     */
    public void onLoadMoreLikes(int current_page, int lastId) {
        if (totalData > 0) {
            progressBar2.setVisibility(View.VISIBLE);
            setData(lastId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // If there is no layout manager yet or it isn't a LinearLayoutManager, the exception
            // is logged and the previously saved position is kept.
            RecyclerView.LayoutManager manager = listsView.getLayoutManager();

            lastFirstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            Log.d(TAG, "onPause: " + lastFirstVisiblePosition);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * A failed or refused page hides the loading spinner, and shows the message in place of the
     * list while nothing is listed yet. Views change only while getActivity() is non-null.
     */
    private void showLoadError(final int messageId) {
        // Network callbacks run off the main thread, so views are touched only through
        // runOnUiThread, and only while the fragment still has an activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar2.setVisibility(View.GONE);
                    if (likes.size() == 0) {
                        errorContainer.setVisibility(View.VISIBLE);
                        listsView.setVisibility(View.GONE);
                        errorMessage.setText(messageId);
                    }
                }
            });
        }
    }

    /**
     * Requests one page of liked posts. A lastIdparam of 0 asks for the newest page; any other
     * value is sent as beforeId to get the page before it.
     */
    public void setData(int lastIdparam) {
        JSONObject params = new JSONObject();
        try {

            // beforeId is left out entirely for the first page rather than sent as 0.
            if (lastIdparam != 0)
                params.put("beforeId", lastIdparam);
            params.put("limit", limit);
            // This flag selects the member's own likes from the shared postLog endpoint.
            params.put("postLikeByMe", 1);

            Log.d(TAG, "object=> " + gson.toJson(params));
            // formSubmit returning null is treated like a missing connection and handled in the
            // else branch below.
            Call response = dbHelper.formSubmit(getContext(), "member/postLog", params, "GET");
            if (response != null) {
                // On the first page the list and any old error are hidden behind the spinner;
                // later pages keep the list visible.
                if (likes.size() == 0) {
                    progressBar2.setVisibility(View.VISIBLE);
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }

                response.enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        call.cancel();
                        showLoadError(R.string.message_check_internet_connection);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // The body can be read only once, so it is stored as a string before
                        // parsing.
                        final String myResponse = response.body().string();
                        Log.d(TAG, myResponse);
                        response.body().close();
                        try {
                            JSONObject jsonObject = new JSONObject(myResponse);
                            // matches is a whole-string regex test, which for this literal works
                            // like equals. Any other status hides the spinner and, while nothing
                            // is listed, shows the something-went-wrong message.
                            if (jsonObject.getString("status").matches("success")) {
                                // isDataPresent is optional; when it is missing, totalData keeps
                                // its last value.
                                if (jsonObject.has("isDataPresent")) {
                                    totalData = jsonObject.getInt("isDataPresent");
                                }
                                // Each entry in data is a labelled group, and every like in its
                                // logs gets that group's label as its time period. So data of
                                // [{label "A", logs [x, y]}, {label "B", logs null}] adds two
                                // items, both labelled "A", and skips B.
                                JSONArray data = jsonObject.getJSONArray("data");
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject1 = data.getJSONObject(i);
                                        if (jsonObject1.has("logs") && jsonObject1.isNull("logs") == false) {
                                            JSONArray logs = jsonObject1.getJSONArray("logs");
                                            if (logs.length() > 0) {
                                                for (int j = 0; j < logs.length(); j++) {
                                                    JSONObject like = logs.getJSONObject(j);
                                                    LikeBy temp = new LikeBy();
                                                    temp.setTimePeriod(jsonObject1.getString("label"));

                                                    // Numeric and string fields are copied only when
                                                    // present and not JSON null. String fields must also
                                                    // be non-empty, so missing ones keep LikeBy's
                                                    // defaults.
                                                    if (like.has("noahGramId") && like.isNull("noahGramId") == false) {
                                                        temp.setNoagGramId(like.getInt("noahGramId"));
                                                    }

                                                    if (like.has("likeId") && like.isNull("likeId") == false) {
                                                        temp.setLikeId(like.getInt("likeId"));
                                                    }
                                                    if (like.has("memberId") && like.isNull("memberId") == false) {
                                                        temp.setMemberId(like.getInt("memberId"));
                                                    }

                                                    if (like.has("componentId") && like.isNull("componentId") == false) {
                                                        temp.setComponentId(like.getInt("componentId"));
                                                    }

                                                    if (like.has("created") && like.isNull("created") == false && !like.getString("created").equals("") && like.getString("created") != null) {
                                                        temp.setCreated(like.getString("created"));
                                                    }

                                                    if (like.has("displayText") && like.isNull("displayText") == false && !like.getString("displayText").equals("") && like.getString("displayText") != null) {
                                                        temp.setDisplayText(like.getString("displayText"));
                                                    }

                                                    if (like.has("photo") && like.isNull("photo") == false && !like.getString("photo").equals("") && like.getString("photo") != null) {
                                                        temp.setPhoto(like.getString("photo"));
                                                    }
                                                    // New items are appended after earlier pages,
                                                    // keeping the server's order within and across
                                                    // pages.
                                                    likes.add(temp);
                                                    Log.d(TAG, "onResponse: like=> " + likes.size());
                                                }
                                            }

                                        }
                                    }
                                }

                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            listsView.setVisibility(View.VISIBLE);
                                            progressBar2.setVisibility(View.GONE);
                                            errorContainer.setVisibility(View.GONE);
                                            if (progressBar2.getVisibility() == View.VISIBLE) {
                                                progressBar2.setVisibility(View.GONE);
                                            }

                                            // A new adapter is made over the whole list on every
                                            // page rather than notifying the old one of the added
                                            // rows.
                                            noahGramLikeAdapter = new NoahGramLikeByAdapter(
                                                    getContext(), GramItemGenerator.serviceList(likes), limit
                                            );

                                            // The position must be read from the old manager
                                            // before it is replaced, because the new one starts at
                                            // the top.
                                            RecyclerView.LayoutManager current = listsView.getLayoutManager();
                                            if (current != null) {
                                                lastFirstVisiblePosition = ((LinearLayoutManager) current).findFirstVisibleItemPosition();
                                            }

                                            // setData from topSnappedSticky
                                            layoutManager = new TopSnappedStickyLayoutManager(getContext(), noahGramLikeAdapter);
                                            // TopSnappedStickyLayoutManager takes the adapter so
                                            // the label headers can stick to the top while
                                            // scrolling.
                                            layoutManager.elevateHeaders(true);
                                            listsView.setLayoutManager(layoutManager);
                                            // setData from topSnappedSticky end

                                            listsView.setAdapter(noahGramLikeAdapter);
                                            listsView.setNestedScrollingEnabled(false);

                                            if (index != -1) {
                                                    layoutManager.scrollToPositionWithOffset(index, top);
                                            }

                                            // Scrolls back to the row that was first visible
                                            // before the rebuild, so loading another page doesn't
                                            // jump the list to the top.
                                            RecyclerView.LayoutManager manager = listsView.getLayoutManager();

                                            ((LinearLayoutManager) manager).scrollToPosition(lastFirstVisiblePosition);
                                            Log.d(TAG, "onResume: " + lastFirstVisiblePosition);
                                        }
                                    });
                                }
                            } else {
                                showLoadError(R.string.message_exit_app_and_try_again);
                            }
                        } catch (JSONException e) {
                            // Unparseable JSON or a missing key shows the retry message and hides
                            // the list, even when earlier pages are already listed.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        errorContainer.setVisibility(View.VISIBLE);
                                        listsView.setVisibility(View.GONE);
                                        progressBar2.setVisibility(View.GONE);
                                        errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
                                    }
                                });
                            }
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // No call object means nothing was sent, so the connection message is shown.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorContainer.setVisibility(View.VISIBLE);
                            listsView.setVisibility(View.GONE);
                            progressBar2.setVisibility(View.GONE);
                            errorMessage.setText(getString(R.string.message_check_internet_connection));

                        }
                    });
                }
            }
        } catch (Exception e) {
            // This catch runs on the thread that called setData, so it changes views directly
            // without runOnUiThread.
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);
            errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
            e.printStackTrace();
        }
    }
}
