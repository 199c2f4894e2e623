/*
 * Loads, page by page, the log of likes that other members left, and shows it through a
 * sticky-header list. setData sends the page size, plus a beforeId cursor when one is given, to
 * the "member/postLog" endpoint through ZDBHelper, and OkHttp answers on a background thread. The
 * callback turns each labelled group of logs into LikeBy rows, appends them to the shared likes
 * list, and then rebuilds the adapter and layout manager from the whole list on the UI thread.
 * onLoadMoreLikes asks for another page only while the last response reported isDataPresent above
 * zero. The views are bound in onActivityCreated, so no load may start before that runs.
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the paging state, the accumulated rows and the views it switches between list, spinner and
 * error message.
 */
@SuppressLint("ValidFragment")
public class FragmentLikedByOthers extends Fragment {

    public static final String TAG = FragmentLikedByOthers.class.getSimpleName();
    private final static String PREF_NAME = "USER_PREFERENCES";
    ZDBHelper dbHelper=new ZDBHelper();

    int beforeId = 0;
    /**
     * Page size: sent as "limit" with every request and also handed to each new adapter.
     */
    int limit = 20;

    LinearLayoutManager llm;
    StickyLayoutManager layoutManager;

    /**
     * Grows across pages and is never cleared here; its size being zero is how the code tells a
     * first load from a later page.
     */
    List<LikeBy> likes=new ArrayList<>();
    NoahGramLikeByAdapter noahGramLikeAdapter;
    private RecyclerView listsView;
    Gson gson = new Gson();
    /**
     * Last "isDataPresent" value from the server; it stays 0 until a response carries that key,
     * and while it is 0 onLoadMoreLikes does nothing.
     */
    int totalData=0;
    ProgressBar progressBar;
    ProgressBar progressBar2;
    RelativeLayout errorContainer;
    TextView errorMessage;
    SharedPreferences sharedPreferences;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, so setData and the callbacks touch
        // null fields if a load starts before this lifecycle step.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView=(RecyclerView) getView().findViewById(R.id.gram_list);
        progressBar=(ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar2=(ProgressBar) getView().findViewById(R.id.progress_bar_2);
        errorContainer=(RelativeLayout)getView().findViewById(R.id.error_container);
        errorMessage=(TextView) getView().findViewById(R.id.error_message);

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_listview_noah_gram, container, false);
    }

    /**
     * totalItemCount is not read; lastItem goes straight to setData as the beforeId cursor, so a
     * lastItem of 0 would request the first page again.
     */
    public void onLoadMoreLikes(int totalItemCount, int lastItem){
        if(totalData>0){
            progressBar2.setVisibility(View.VISIBLE);
            setData(lastItem);
        }
    }

    /**
     * A failed or refused page hides the loading spinner, and shows the message in place of the
     * list while nothing is listed yet.
     */
    private void showLoadError(final int messageId) {
        // Called from OkHttp callbacks off the main thread, so the views change through
        // runOnUiThread; once the fragment is detached getActivity is null and nothing is shown.
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar2.setVisibility(View.GONE);
                    if (likes.size()==0){
                        errorContainer.setVisibility(View.VISIBLE);
                        listsView.setVisibility(View.GONE);
                        errorMessage.setText(messageId);
                    }
                }
            });
        }
    }

    public void setData(int lastItem){
        try {
            JSONObject jsonObject=new JSONObject();
            // A cursor of 0 means the first page, so no beforeId is sent; with lastItem 57 the
            // body is {"beforeId":57,"limit":20}.
            if(lastItem!=0){
                jsonObject.put("beforeId",lastItem);
            }
            jsonObject.put("limit",limit);
            Log.d(TAG, gson.toJson(jsonObject));
            Call call=dbHelper.formSubmit(getContext(),"member/postLog",jsonObject,"GET");
            // When formSubmit returns no call, nothing is sent and the else branch shows the
            // check-connection message.
            if(call!=null) {
                // Only the first load hides the list behind the spinner; later pages keep the rows
                // on screen while the spinner set in onLoadMoreLikes shows.
                if (likes.size()==0){
                    progressBar2.setVisibility(View.VISIBLE);
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures such as no network or a timeout arrive here rather
                        // than in onResponse.
                        call.cancel();
                        showLoadError(R.string.message_check_internet_connection);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is read whole into a string and
                        // then closed before parsing.
                        String result = response.body().string();
                        Log.d(TAG, result);
                        response.body().close();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String status = jsonObject.getString("status");
                            // matches applies a regular expression to the whole string, so the
                            // status must be exactly "success"; any other status goes to
                            // showLoadError.
                            if (status.matches("success")) {
                                JSONArray dataArray=jsonObject.getJSONArray("data");
                                // Updated only when the key is present; otherwise the previous
                                // value keeps gating onLoadMoreLikes.
                                if(jsonObject.has("isDataPresent") ){
                                    totalData=jsonObject.getInt("isDataPresent");
                                }
                                Log.d(TAG, "onResponse: dataarray => "+dataArray.length());
                                if(dataArray.length()>0){
                                    Log.d(TAG, "onResponse: 1 ");
                                    for (int i=0;i<dataArray.length();i++){
                                        Log.d(TAG, "onResponse: 2");
                                        JSONObject dataObject=dataArray.getJSONObject(i);
                                        // Each element of "data" is a group; groups whose "logs"
                                        // key is missing, null or empty add no rows.
                                        if(dataObject.has("logs")){
                                            Log.d(TAG, "onResponse: 3 "+dataObject.toString());
                                            if(!dataObject.isNull("logs")){
                                                JSONArray logArray = dataObject.getJSONArray("logs");
                                                Log.d(TAG, "onResponse: 4 "+logArray.length());
                                                if(logArray.length()>0) {
                                                    Log.d(TAG, "onResponse: logarray => " + logArray.length());
                                                    for (int j = 0; j < logArray.length(); j++) {
                                                        JSONObject logObject = logArray.getJSONObject(j);
                                                        LikeBy like=new LikeBy();
                                                        // Every row copies its group's "label" as its time
                                                        // period; a group without "label" throws
                                                        // JSONException and fails the whole page.
                                                        like.setTimePeriod(dataObject.getString("label"));
                                                        // Each id field is set only when present and not
                                                        // JSON null, so missing ids keep LikeBy's default
                                                        // value.
                                                        if(logObject.has("noahGramId") && !logObject.isNull("noahGramId")){
                                                            like.setNoagGramId(logObject.getInt("noahGramId"));
                                                        }
                                                        if(logObject.has("likeId") && !logObject.isNull("likeId")){
                                                            like.setLikeId(logObject.getInt("likeId"));
                                                        }
                                                        if(logObject.has("memberId") && !logObject.isNull("memberId")){
                                                            like.setMemberId(logObject.getInt("memberId"));
                                                        }
                                                        if(logObject.has("componentId") && !logObject.isNull("componentId")){
                                                            like.setComponentId(logObject.getInt("componentId"));
                                                        }
                                                        // String fields must also be non-empty to be copied;
                                                        // an empty "created", "displayText" or "photo"
                                                        // leaves the field unset.
                                                        if(logObject.has("created") && !logObject.isNull("created") && !logObject.getString("created").equals("") && logObject.getString("created")!=null){
                                                            like.setCreated(logObject.getString("created"));
                                                        }
                                                        if(logObject.has("displayText") && !logObject.isNull("displayText") && !logObject.getString("displayText").equals("") && logObject.getString("displayText")!=null){
                                                            like.setDisplayText(logObject.getString("displayText"));
                                                        }
                                                        if(logObject.has("photo") && !logObject.isNull("photo") && !logObject.getString("photo").equals("") && logObject.getString("photo")!=null){
                                                            like.setPhoto(logObject.getString("photo"));
                                                        }
                                                        likes.add(like);
                                                        Log.d(TAG, "onResponse: like=> "+likes.size()+" "+like.getNoagGramId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    Log.d(TAG, "onResponse: else ");
                                }
                                // Rows are appended even when the fragment is detached; only the
                                // screen update is skipped.
                                if(getActivity()!=null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listsView.setVisibility(View.VISIBLE);
                                            progressBar2.setVisibility(View.GONE);
                                            errorContainer.setVisibility(View.GONE);
                                            if(progressBar2.getVisibility()==View.VISIBLE){
                                                progressBar2.setVisibility(View.GONE);
                                            }
                                            // The adapter and layout manager are rebuilt from the
                                            // whole accumulated list on every page, not just the
                                            // new items, so the first row shown before is scrolled
                                            // back to afterwards.
                                            int firstVisible = 0;
                                            // On the first page no layout manager is set yet, so
                                            // the restore position stays 0; the cast requires that
                                            // the manager set below be a LinearLayoutManager.
                                            if (listsView.getLayoutManager() != null) {
                                                firstVisible = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstVisibleItemPosition();
                                            }
                                            // The adapter gets the items that GramItemGenerator
                                            // builds from every accumulated row, not only the rows
                                            // from this page.
                                            noahGramLikeAdapter=new NoahGramLikeByAdapter(getContext(), GramItemGenerator.serviceList(likes),limit);
                                            layoutManager = new TopSnappedStickyLayoutManager(getContext(), noahGramLikeAdapter);
                                            layoutManager.elevateHeaders(true);
                                            listsView.setLayoutManager(layoutManager);
                                            listsView.setAdapter(noahGramLikeAdapter);
                                            listsView.setNestedScrollingEnabled(false);
                                            // The old first-visible index is reused as a position
                                            // in the rebuilt list, which keeps the view in place
                                            // only while earlier items keep their positions.
                                            layoutManager.scrollToPosition(firstVisible);

                                        }
                                    });
                                }
                            } else {
                                showLoadError(R.string.message_exit_app_and_try_again);
                            }
                        } catch (JSONException e) {
                            // Unlike showLoadError, a malformed body hides the list even when rows
                            // were already shown.
                            if(getActivity()!=null){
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
            }else {
                // Posted to the UI thread like the callbacks, and skipped when the fragment is
                // detached.
                if(getActivity()!=null){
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
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);
            errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
            e.printStackTrace();
        }

    }

}
