/*
 * Shows a member's location-wise posts as a three-column photo grid and loads further pages on
 * request. The constructor hands in an initial list, which onActivityCreated shows at once.
 * onLoadMorePosts then calls getMemberInfo, which sends a GET to the location-wise post endpoint
 * with the search text, an optional beforeId and limit. Each successful response appends its
 * photos to the shared photoList on the OkHttp callback thread. Then, on the main thread, it hides
 * progressBar2 and rebuilds the adapter over the whole list through setAdapter. An empty page sets
 * dataCount to 0, which stops later load requests.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.MyPostsAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.models.Photo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentMyPostsPlaces extends Fragment {

    public static final String TAG = FragmentMyPostsPlaces.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    GridView gridView;
    TextView noPhotos;
    Gson gson = new Gson();
    NoahGramMember member;
    /**
     * Page size sent with each request, so each call asks the server for at most three posts.
     */
    int limit = 3;
    List<Photo> photoList = new ArrayList<>();
    int postCount = 0;
    /**
     * Size of the last page received. It starts at 1 so that the first onLoadMorePosts call goes
     * through; once a response brings zero items, onLoadMorePosts sends no more requests.
     */
    int dataCount = 1;
    ProgressBar progressBar2;
    MyPostsAdapter adapter;
    int beforeId = 0;
    int memberId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Not filled: each response appends its page to photoList, and that whole list is handed to
     * the adapter.
     */
    List<Photo> photos = new ArrayList<>();
    SharedPreferences sharedPreferences;
    String searchString = "";
    public FragmentMyPostsPlaces() {
    }

    /**
     * photoList is shown as it is when the view is created. Pages loaded later are appended to it.
     */
    public FragmentMyPostsPlaces(List<Photo> photoList, int postCount, String searchText) {
        this.photoList = photoList;
        this.postCount = postCount;
        this.searchString= searchText;
    }

    /**
     * Builds the request parameters, sends them asynchronously and does its UI work on the main
     * thread through getActivity(), skipping that work when the fragment has no activity.
     * progressBar2 is hidden on every path that reaches the UI: failure, unparseable body,
     * success, error status and no network. Any exception while building the request, such as a
     * JSONException from put, is caught and printed at the end.
     */
    private void getMemberInfo(int beforeId, String search) {

        try {
            if (CommonHelper.isNetworkAvailable(getContext())) {
                JSONObject params = new JSONObject();
                params.put("searchText", search );
                // beforeId is sent only when positive; with 0 the key is left out entirely, while
                // beforeId 42 adds "beforeId":42 to the parameters.
                if (beforeId > 0 ) {
                    params.put("beforeId", beforeId);
                }
                params.put("limit", limit);
                Log.d(TAG, "getMemberInfo: "+ params.toString());
                dbHelper.formSubmit(getContext(), "member/noahGram/locationWisePost", params, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar2.setVisibility(View.GONE);
                                    Toast.makeText(getContext(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read into a string once and then closed; everything below
                        // works on that string.
                        final String scheduleList = response.body().string();
                        Log.d(TAG, "onResponse: " + scheduleList);
                        response.body().close();
                        final JsonObject jsonObject;
                        // A body that is not a JSON object fails the parse or the cast with a
                        // RuntimeException; the progress bar is then hidden and nothing is added.
                        try {
                            jsonObject = (JsonObject) new JsonParser().parse(scheduleList);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar2.setVisibility(View.GONE);
                                    }
                                });
                            }
                            return;
                        }
                        // matches treats "success" as a regular expression over the whole string,
                        // so only an exact "success" status takes this branch.
                        if (jsonObject.get("status").getAsString().matches("success")) {
                           JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                           // Recorded before the loop so that an empty data array turns later
                           // onLoadMorePosts calls into no-ops.
                           dataCount = jsonArray.size();
                            if (jsonArray.size() > 0) {
                                for (int i =0; i < jsonArray.size(); i++) {
                                    JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                                    Photo photo = new Photo();
                                    photo.setId(jsonObject1.get("id").getAsInt());
                                    photo.setMemberId(jsonObject1.get("memberId").getAsInt());
                                    // Path and count are set only when present and non-null (path
                                    // also non-empty), so a photo without them keeps Photo's
                                    // defaults.
                                    if (jsonObject1.has("photoUrl") && !jsonObject1.get("photoUrl").isJsonNull() && !jsonObject1.get("photoUrl").getAsString().equals("")) {
                                        photo.setPath(jsonObject1.get("photoUrl").getAsString());
                                    }
                                    if (jsonObject1.has("photoCOunt") && !jsonObject1.get("photoCOunt").isJsonNull()) {
                                        photo.setCount(jsonObject1.get("photoCOunt").getAsInt());
                                    }
                                    if (jsonObject1.has("locationName") && !jsonObject1.get("locationName").isJsonNull() && !jsonObject1.get("locationName").getAsString().equals("")) {
                                        String locationName =  jsonObject1.get("locationName").getAsString();
                                    }
                                    // Photos go into photoList here, off the main thread, so a
                                    // list handed in by the constructor grows by each page.
                                    photoList.add(photo);
                                }
                            }
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar2.setVisibility(View.GONE);
                                        // Passes the whole accumulated list, not just this page,
                                        // so the grid shows every post loaded so far.
                                        setAdapter(photoList);
                                    }
                                });
                            }

                        } else {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar2.setVisibility(View.GONE);
                                        // On a non-success status the server's errors text is
                                        // shown.
                                        CommonHelper.errorMessage(jsonObject.get("errors").getAsString() );
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar2.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here because getView() already returns the inflated layout; the
        // toolbar that the gallery layout contains is hidden for this page.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        ((Toolbar) getView().findViewById(R.id.toolbar)).setVisibility(View.GONE);
        gridView = (GridView) getView().findViewById(R.id.files_grid_view);
        gridView.setNestedScrollingEnabled(true);
        noPhotos = (TextView) getView().findViewById(R.id.no_photos);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        gridView.setNumColumns(3);
        // An initial list from the constructor is shown immediately; with an empty list, the grid
        // and noPhotos keep the layout's own visibility until a page arrives.
        if (photoList.size() > 0) {
            Log.d(TAG, "onResume: " + photoList.size());
            adapter = new MyPostsAdapter(getContext(), photoList);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
            noPhotos.setVisibility(View.GONE);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_member_gallery, container, false);
    }


    /**
     * Stores the search text and, unless the last page came back empty, shows progressBar2 and
     * requests the page before beforeId. Must be called after onActivityCreated, which assigns
     * progressBar2.
     */
    public void onLoadMorePosts(int memberId, int beforeId, String search) {
        searchString = search;
        if (dataCount > 0) {
            progressBar2.setVisibility(View.VISIBLE);
            getMemberInfo(beforeId, search );
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: "+ photoList.size());

    }

    /**
     * Each call replaces the grid's adapter with a new MyPostsAdapter over the given list; an
     * empty list leaves the current adapter in place. Unlike onActivityCreated, it does not change
     * the visibility of the grid or noPhotos.
     */
    public void setAdapter(List<Photo> photoList) {
        if (photoList.size() > 0) {
            Log.d(TAG, "onResume: " + photoList.size());
            adapter = new MyPostsAdapter(getContext(), photoList);
            gridView.setAdapter(adapter);

        }
    }
}
