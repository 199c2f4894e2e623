/*
 * Shows one member's posts as a three-column grid and pages more of them in from the server. The
 * list comes either from the constructor or, when the system recreates the page, from the host
 * NoahGramMemberProfile in onAttach, and onActivityCreated shows it at once. getMemberInfo sends
 * memberId, limit and an optional beforeId through ZDBHelper.formSubmit. In the asynchronous reply
 * it appends each returned item to photoList and updates postCount and member. It then hides the
 * progress bar on the UI thread, reports postCount to the host and rebuilds the adapter.
 * onLoadMorePosts starts each further page and stops asking once a reply has carried no items.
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

/**
 * The ValidFragment lint check is suppressed because of the constructor that takes the list,
 * member id and post count, which the system does not use when it recreates the page.
 */
@SuppressLint("ValidFragment")
public class FragmentMyPosts extends Fragment{

    public static final String TAG = FragmentMyPosts.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    MyPostsAdapter adapter;
    Gson gson=new Gson();
    int lastPosition = -1;
    /**
     * Page size sent with every request.
     */
    int limit = 50;

    /**
     * The list the grid shows. Each successful reply appends to it, so it grows by up to limit
     * items per page, and it is the same instance the constructor or the host supplied.
     */
    List<Photo> photoList = new ArrayList<>();

    /**
     * Count shown on the host's tab; it is replaced by noahGramCount whenever a reply includes
     * that field.
     */
    int postCount = 0;
    /**
     * Number of items in the last successful reply. It starts at 1 so the first onLoadMorePosts
     * goes ahead; a value of 0 stops further loads.
     */
    int dataCount = 1;
    int beforeId = 0;
    TextView noPhotos;
    ProgressBar progressBar2;
    GridView gridView;
    /**
     * Rebuilt from memberInfo whenever a reply carries it.
     */
    NoahGramMember member;
    int memberId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    List<Photo> photos = new ArrayList<>();
    /**
     * Last visible grid position saved by onLoadMorePosts; setAdapter scrolls back to it after the
     * new page is appended. It is 0 until then.
     */
    int index = 0;

    private OnFragmentInteractionListener mListener;
    SharedPreferences sharedPreferences;

    // The system rebuilds a restored page with this one; it starts with an empty list and takes
    // the host's in onAttach.
    public FragmentMyPosts() {
    }

    /**
     * Keeps the given list itself rather than a copy, so later appends in getMemberInfo change
     * that same list.
     */
    public FragmentMyPosts(List<Photo> photoList, int memberId, int postCount) {
        this.photoList = photoList;
        this.memberId = memberId;
        this.postCount = postCount;
    }

    /**
     * Requests one page of the member's posts. skip is sent as beforeId only when it is positive,
     * so 0 asks for the first page. For example, skip 0 sends memberId and limit 50, while skip
     * 812 also adds beforeId 812. The outer try covers only building and sending the request,
     * because the reply is handled later on another thread.
     */
    private void getMemberInfo(int skip) {
        try {
            // Without a network, no request is made; the progress bar is hidden and a toast is
            // shown.
            if (CommonHelper.isNetworkAvailable(getContext())) {
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("memberId", memberId);

                if (skip > 0)
                    jsonParam.put("beforeId", skip);

                jsonParam.put("limit", limit);

                Log.d(TAG, "getMemberInfo: " + jsonParam.toString());

                // OkHttp runs these callbacks on a background thread, so every view change below
                // is posted with runOnUiThread and skipped when the fragment has no activity.
                dbHelper.formSubmit(getContext(), "member/noahGram/membersPost", jsonParam, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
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
                        // Read the response body as text, then close it
                        String responseData = response.body().string();
                        Log.d(TAG, "onResponse: " + responseData);
                        response.body().close();
                        // This runs later in the reply, so a non-JSON body is handled here rather
                        // than by the try in getMemberInfo.
                        final JsonObject asJsonObject;
                        try {
                            asJsonObject = (JsonObject) new JsonParser().parse(responseData);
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

                        // Only a status of exactly "success" is treated as data. matches must
                        // match the whole string, so "Success" or "success " falls to the error
                        // branch.
                        if (asJsonObject.get("status").getAsString().matches("success")) {
                            JsonArray jsonArray = asJsonObject.getAsJsonArray("data");
                            // Recorded before the loop. A reply with an empty data array sets it
                            // to 0, after which onLoadMorePosts stops asking.
                            dataCount = jsonArray.size();

                            Log.d(TAG, "onResponse: data:" + dataCount + " " + jsonArray.size());

                            if (jsonArray.size() > 0) {
                                // Items are appended in reply order after those already shown. id
                                // and memberId must be present; each optional field is set only
                                // when present and not JSON null, and for photoUrl, attachmentType
                                // and videoImage, only when also non-empty.
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject item = jsonArray.get(i).getAsJsonObject();

                                    Photo photo = new Photo();
                                    photo.setId(item.get("id").getAsInt());
                                    photo.setMemberId(item.get("memberId").getAsInt());

                                    if (item.has("photoUrl") && !item.get("photoUrl").isJsonNull() && !item.get("photoUrl").getAsString().equals("")) {
                                        photo.setPath(item.get("photoUrl").getAsString());
                                    }

                                    if (item.has("attachmentType") && !item.get("attachmentType").isJsonNull() && !item.get("attachmentType").getAsString().equals("") && item.get("attachmentType").getAsString() != null) {
                                        // attachmentType is checked as text for the empty case and
                                        // then read as an int.
                                        photo.setAttachmentType(item.get("attachmentType").getAsInt());
                                    }

                                    if (item.has("videoImage") && !item.get("videoImage").isJsonNull() && !item.get("videoImage").getAsString().equals("") && item.get("videoImage").getAsString() != null) {
                                        photo.setVideoThumbnail(item.get("videoImage").getAsString());
                                        Log.d(TAG, "onResponse: thumb " + photo.getVideoThumbnail());
                                    }

                                    if (item.has("photoCOunt") && !item.get("photoCOunt").isJsonNull()) {
                                        photo.setCount(item.get("photoCOunt").getAsInt());
                                    }

                                    if (item.has("videoId") && !item.get("videoId").isJsonNull()) {
                                        photo.setVideoId(item.get("videoId").getAsString());
                                    }

                                    photoList.add(photo);
                                }
                            }

                            // Without noahGramCount, the previous postCount is kept and reported
                            // again.
                            if (asJsonObject.has("noahGramCount") && !asJsonObject.get("noahGramCount").isJsonNull()) {
                                postCount = asJsonObject.get("noahGramCount").getAsInt();
                            }

                            if (asJsonObject.has("memberInfo") && !asJsonObject.get("memberInfo").isJsonNull()) {
                                JsonObject memberInfo = asJsonObject.getAsJsonObject("memberInfo");

                                // A new member object replaces the previous one whenever
                                // memberInfo is present. Its id is required; every other field
                                // follows the same present, non-null, non-empty rule.
                                member = new NoahGramMember();

                                member.setId(memberInfo.get("id").getAsInt());

                                if (memberInfo.has("salutation") && !memberInfo.get("salutation").isJsonNull()) {
                                    member.setSalutation(memberInfo.get("salutation").getAsInt());
                                }

                                if (memberInfo.has("firstName") && !memberInfo.get("firstName").isJsonNull() && !memberInfo.get("firstName").getAsString().equals("") && memberInfo.get("firstName").getAsString() != null) {
                                    member.setFirstName(memberInfo.get("firstName").getAsString());
                                }

                                if (memberInfo.has("middleName") && !memberInfo.get("middleName").isJsonNull() && !memberInfo.get("middleName").getAsString().equals("") && memberInfo.get("middleName").getAsString() != null) {
                                    member.setMiddleName(memberInfo.get("middleName").getAsString());
                                }

                                if (memberInfo.has("lastName") && !memberInfo.get("lastName").isJsonNull() && !memberInfo.get("lastName").getAsString().equals("") && memberInfo.get("lastName").getAsString() != null) {
                                    member.setLastName(memberInfo.get("lastName").getAsString());
                                }

                                if (memberInfo.has("countryCode") && !memberInfo.get("countryCode").isJsonNull() && !memberInfo.get("countryCode").getAsString().equals("") && memberInfo.get("countryCode").getAsString() != null) {
                                    member.setCountryCode(memberInfo.get("countryCode").getAsString());
                                }

                                if (memberInfo.has("mobileNumber1") && !memberInfo.get("mobileNumber1").isJsonNull() && !memberInfo.get("mobileNumber1").getAsString().equals("") && memberInfo.get("mobileNumber1").getAsString() != null) {
                                    member.setMobileNo(memberInfo.get("mobileNumber1").getAsString());
                                }

                                if (memberInfo.has("photo") && !memberInfo.get("photo").isJsonNull() && !memberInfo.get("photo").getAsString().equals("") && memberInfo.get("photo").getAsString() != null) {
                                    member.setPhoto(memberInfo.get("photo").getAsString());
                                }

                                if (memberInfo.has("aboutMe") && !memberInfo.get("aboutMe").isJsonNull() && !memberInfo.get("aboutMe").getAsString().equals("") && memberInfo.get("aboutMe").getAsString() != null) {
                                    member.setAboutMe(memberInfo.get("aboutMe").getAsString());
                                }
                            }

                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The tab count and the grid are updated together on the
                                        // UI thread, and setAdapter receives the whole grown
                                        // photoList, not just this page.
                                        progressBar2.setVisibility(View.GONE);

                                        mListener.updateTabCountFromPosts(postCount);

                                        setAdapter(photoList);
                                    }
                                });
                            }
                        } else {
                            // A non-success status hides the progress bar and, when errors is
                            // present and not JSON null, passes its string value to
                            // CommonHelper.errorMessage.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar2.setVisibility(View.GONE);
                                        if (asJsonObject.has("errors") && !asJsonObject.get("errors").isJsonNull()) {
                                            CommonHelper.errorMessage(asJsonObject.get("errors").getAsString());
                                        }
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
        } catch (Exception e) {
            // Catches failures while building the request, such as the JSONException that
            // JSONObject.put declares.
            e.printStackTrace();
        }
    }

    /**
     * Loads the page before count while the last reply had items. For example, after a 50-item
     * reply dataCount is 50 and the call goes ahead; after an empty reply dataCount is 0 and calls
     * do nothing.
     */
    public void onLoadMorePosts(int id, int count) {
        if (dataCount > 0) {
            // Saved before the request so setAdapter can scroll back to this spot once the new
            // page arrives.
            index = gridView.getLastVisiblePosition();
            Log.d(TAG, "onLoadMorePosts:index: " + index);
            progressBar2.setVisibility(View.VISIBLE);
            // count is sent as beforeId; a value of 0 or less sends no beforeId and so fetches the
            // first page again.
            getMemberInfo(count);
        }
    }

    /**
     * Binds the grid, the empty label and the progress bar from the layout this page shares with
     * the gallery page, and hides that layout's toolbar. A list already filled by the constructor
     * or onAttach is shown at once; an empty list leaves the layout's default visibility as it is.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        gridView = (GridView) getView().findViewById(R.id.files_grid_view);
        gridView.setNestedScrollingEnabled(true);
        noPhotos = (TextView) getView().findViewById(R.id.no_photos);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);

        gridView.setNumColumns(3);

        if (photoList.size() > 0) {
            Log.d(TAG, "onResume: " + photoList.size());
            adapter = new MyPostsAdapter(getContext(), photoList);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
            noPhotos.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // A page the system recreates takes the host's list and records itself in the host's
        // field; the host's reply then gives it the member id and shows the list.
        if (context instanceof NoahGramMemberProfile && ((NoahGramMemberProfile) context).fragmentMyPosts == null) {
            ((NoahGramMemberProfile) context).fragmentMyPosts = this;
            // Takes the very instance the host holds, so appends made here also appear in the
            // host's photos.
            photoList = ((NoahGramMemberProfile) context).photos;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_member_gallery, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * An empty list is ignored, so the current adapter stays. Otherwise a new adapter is set, the
     * "no photos" label is hidden and the grid scrolls to the position saved by onLoadMorePosts.
     */
    public void setAdapter(List<Photo> photos) {
        if (photos.size() > 0) {
            Log.d(TAG, "setAdapter: " + photos.size());
            adapter = new MyPostsAdapter(getContext(), photos);
            gridView.setAdapter(adapter);
            noPhotos.setVisibility(View.GONE);
            // Animates the grid to index, the position saved before the last load.
            gridView.smoothScrollToPosition(index);
        }
    }


    /**
     * Implemented by the host; the success branch of getMemberInfo reports postCount through it.
     */
    public interface OnFragmentInteractionListener {
        void updateTabCountFromPosts(int postCount);
    }
}
