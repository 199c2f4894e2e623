/*
 * Shows the list of reactions for one item, which is identified by the component and componentId
 * extras of the launching Intent. Each resume, and each load-more callback from the adapter, calls
 * setData. setData builds a JSON query, sends it through ZDBHelper.formSubmit, and parses the
 * reply on OkHttp's callback thread. Parsed rows are passed to the main thread, appended to the
 * shared likes list, sorted newest first and given to the adapter. The offset, maxCommentId and
 * totalData fields carry paging state from one request to the next, and the loading, error and
 * list views are switched to match each outcome.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramLikeAdapter;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Like;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahGramLikes extends AppCompatActivity implements NoahGramLikeAdapter.OnCallBack {
    /**
     * Tag used for every Log call in this activity.
     */
    public static final String TAG = NoahGramLikes.class.getSimpleName();
    /**
     * Preferences file read in onCreate for the status bar colour stored under M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    LinearLayoutManager llm;
    SharedPreferences sharedPreferences;

    Locale mylocale;

    String prayerTitle;

    /**
     * Server-reported total. It changes only when a response carries a positive totalComments, and
     * it is compared with likes.size() to decide whether more pages exist.
     */
    int totalData = 0;

    /**
     * Stays null until the first successful non-empty response creates the adapter on the main
     * thread.
     */
    private NoahGramLikeAdapter noahGramLikeAdapter = null;

    /**
     * Rows shown by the adapter. They are appended and re-sorted only inside main-thread
     * runnables.
     */
    List<Like> likes = new ArrayList<>();

    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Created in onCreate, then cancelled and cleared in onPause.
     */
    Timer longPolling;

    /**
     * These three ids come from Intent extras and default to 0 when an extra is absent.
     */
    int memberId = 0;
    int component = 0;
    int componentId = 0;
    ProgressBar progressBar;
    RelativeLayout progressBar2;

    RelativeLayout loadingContainer;
    RelativeLayout errorContainer;
    TextView errorMessage;

    TextView title;

    ImageView backArrow;

    /**
     * Page size. offset equals the number of rows held, so after two pages of 20 it is 40.
     * maxCommentId is the highest id parsed and is sent as afterId only for loadingType 1.
     */
    int limit = 20;
    int offset = 0;
    int maxCommentId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_gram_likes);

        longPolling = new Timer();

        Log.d(TAG, "onCreate: ");

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);


        // Color.parseColor throws IllegalArgumentException on a malformed colour string, and the
        // catch keeps the activity starting with the default status bar.
        try {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor exists only from API 21, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                String color = sharedPreferences.getString("M_COLOR", getString(R.string.default_color));
                window.setStatusBarColor(Color.parseColor(color));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        title = findViewById(R.id.comment_prayer_title);

        backArrow = findViewById(R.id.go_back);

        // Launch extras that select which item's reactions are requested.
        Intent i = getIntent();

        prayerTitle = i.getStringExtra("title");
        memberId = i.getIntExtra("memberId", 0);
        component = i.getIntExtra("component", 0);
        componentId = i.getIntExtra("componentId", 0);

        loadingContainer = findViewById(R.id.loading_container);
        errorContainer = findViewById(R.id.error_container);
        errorMessage = findViewById(R.id.error_message);
        progressBar = findViewById(R.id.progress_bar);

        // Footer loader shown while a further page is being fetched.
        progressBar2 = (RelativeLayout) findViewById(R.id.progress_bar_2);

        Log.d(TAG, String.valueOf(memberId));
        Log.d(TAG, String.valueOf(component));
        Log.d(TAG, String.valueOf(componentId));

        listsView = findViewById(R.id.prayers_comment_list);
        // setHasFixedSize tells RecyclerView that content changes do not resize the list view
        // itself.
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        listsView.setHasFixedSize(true);

        title.setText(prayerTitle);

        // The header arrow behaves like the system back button.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * Adapter callback. For example, with totalData 45 and 40 rows held, it shows the footer
     * loader and fetches from offset 40. With 45 rows held, it tells the adapter no more data
     * follows.
     */
    @Override
    public void onLoadMoreComment() {
        // Another page is fetched only while the rows held are fewer than the server total.
        if (likes.size() < totalData) {
            progressBar2.setVisibility(View.VISIBLE);

            setData(0);
        } else {
            noahGramLikeAdapter.setDataFinished(false);
        }

    }



    /**
     * Stops the Timer when the activity leaves the foreground. The try block catches whatever
     * cancel throws.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            longPolling.cancel();
            longPolling = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the page at the current offset each time the activity returns. On the first resume
     * offset is 0.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");

        setData(0);
    }

    private RecyclerView listsView;

    /**
     * Posts to the main thread because it is called from OkHttp's background callback. The footer
     * loader is always hidden, but the error screen replaces the list only while no rows are held,
     * so a failed later page keeps the rows already shown.
     */
    private void showLoadError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar2.setVisibility(View.GONE);
                if (likes.size() == 0) {
                    errorContainer.setVisibility(View.VISIBLE);
                    listsView.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.GONE);
                    errorMessage.setText(message);
                }
            }
        });
    }

    /**
     * loadingType 1 asks for entries after maxCommentId, and any other value pages by limit and
     * offset. The request runs asynchronously, and all view updates from the reply are posted back
     * to the main thread.
     */
    public void setData(int loadingType) {


        JSONObject jsonObject = new JSONObject();

        Gson gson = new Gson();

        try {

            jsonObject.put("component", component);
            jsonObject.put("componentId", componentId);

            // type 1 fetches entries newer than the highest id seen, otherwise pages by offset
            if (loadingType == 1) {
                jsonObject.put("afterId", maxCommentId);
            } else {
                jsonObject.put("limit", limit);
                jsonObject.put("offset", offset);
            }


            Log.d(TAG, gson.toJson(jsonObject));


            // A null Call is handled below as a connection error, without any request being sent.
            Call del = dbHelper.formSubmit(this,"likes", jsonObject, "GET");

            if (del != null) {

                // The full-screen loader appears only on the first load. Later pages rely on the
                // footer loader instead.
                if (likes.size() == 0) {
                    loadingContainer.setVisibility(View.VISIBLE);
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }



                // OkHttp runs these callbacks on a background thread, which is why every view
                // change below goes through runOnUiThread.
                del.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request hides the paging loader and shows an error while no rows are shown.
                        call.cancel();
                        showLoadError("Please check your Internet Connection and try again.");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body is read fully into a string before parsing.
                        String resp = response.body().string();
                        Log.d(TAG, resp);
                        response.body().close();
                        try {
                            JSONObject myResponse = new JSONObject(resp);
                            // A missing status key throws JSONException, which lands in the catch
                            // that shows the generic error.
                            String status = myResponse.getString("status");

                            // String.matches treats its argument as a regex over the whole string,
                            // so only exactly "success" passes.
                            if (status.matches("success")) {


                                // Rows from this response are collected here and added to the
                                // list on the main thread.
                                final List<Like> newLikes = new ArrayList<>();

                                JSONArray likeslist = myResponse.getJSONArray("data");

                                // An empty page shows the first-reaction prompt when nothing is
                                // held. Otherwise it returns with the list unchanged.
                                if (likeslist.length() <= 0) {
                                    if (likes.size() == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingContainer.setVisibility(View.GONE);
                                                errorContainer.setVisibility(View.VISIBLE);
                                                listsView.setVisibility(View.GONE);
                                                errorMessage.setText(getString(R.string.content_dialog_on_first_comment_below));
                                            }
                                        });



                                        return;
                                    } else {
                                        return;
                                    }

                                }


                                try {


                                    // A zero, null or absent total leaves the previous totalData
                                    // in place. For example, totalComments 45 sets it to 45, and a
                                    // later 0 keeps 45.
                                    if (myResponse.has("totalComments") && !myResponse.isNull("totalComments") && myResponse.getInt("totalComments") > 0) {
                                        totalData = myResponse.getInt("totalComments");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                for (int i = 0; i < likeslist.length(); i++) {

                                    if (likeslist.getJSONObject(i) != null) {

                                        JSONObject leave = likeslist.getJSONObject(i);

                                        Like like1 = new Like();

                                        // Tracks the largest id seen for the afterId query.
                                        if (maxCommentId < leave.getInt("id")) {
                                            maxCommentId = leave.getInt("id");
                                        }

                                        // getInt throws JSONException if an entry has no numeric
                                        // id, and the whole response then goes to the generic
                                        // error handler.
                                        like1.setId(leave.getInt("id"));


                                        // Each optional text field is set only when it is present,
                                        // non-null and non-empty. Otherwise the Like keeps its
                                        // default.
                                        if (leave.has("firstName") && !leave.isNull("firstName") && !leave.getString("firstName").equals("") && leave.getString("firstName") != null)
                                            like1.setFirdtName(leave.getString("firstName"));


                                        if (leave.has("location") && !leave.isNull("location") && !leave.getString("location").equals("") && leave.getString("location") != null)
                                            like1.setLocation(leave.getString("location"));

                                        if (leave.has("middleName") && !leave.isNull("middleName") && !leave.getString("middleName").equals("") && leave.getString("middleName") != null)
                                            like1.setMiddleName(leave.getString("middleName"));

                                        if (leave.has("lastName") && !leave.isNull("lastName") && !leave.getString("lastName").equals("") && leave.getString("lastName") != null)
                                            like1.setLastname(leave.getString("lastName"));

                                        if (leave.has("countryCode") && !leave.isNull("countryCode") && !leave.getString("countryCode").equals("") && leave.getString("countryCode") != null)
                                            like1.setCountryCode(leave.getString("countryCode"));

                                        if (leave.has("mobileNumber1") && !leave.isNull("mobileNumber1") && !leave.getString("mobileNumber1").equals("") && leave.getString("mobileNumber1") != null)
                                            like1.setMobileNo(leave.getString("mobileNumber1"));

                                        if (leave.has("photo") && !leave.isNull("photo") && !leave.getString("photo").equals("") && leave.getString("photo") != null)
                                            like1.setPhoto(leave.getString("photo"));

                                        // Numeric fields are set only when present and non-null.
                                        if (leave.has("reactionId") && !leave.isNull("reactionId"))
                                            like1.setReactionId(leave.getInt("reactionId"));

                                        if (leave.has("profileVerified") && !leave.isNull("profileVerified"))
                                            like1.setProfileVerified(leave.getInt("profileVerified"));

                                        newLikes.add(like1);

                                    }

                                }

                                // List mutation and adapter updates happen here on the main
                                // thread, so the list and the adapter change together.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listsView.setVisibility(View.VISIBLE);
                                        loadingContainer.setVisibility(View.GONE);
                                        errorContainer.setVisibility(View.GONE);

                                        if (progressBar2.getVisibility() == View.VISIBLE) {
                                            progressBar2.setVisibility(View.GONE);
                                        }
                                        likes.addAll(newLikes);
                                        // The next offset is the count held. With 20 rows, the
                                        // next page request sends offset 20.
                                        offset = likes.size();

                                        // newest likes first
                                        if (likes.size() > 0) {
                                            // The comparator orders by descending id, so ids 5, 9,
                                            // 7 become 9, 7, 5. Comparing with branches instead of
                                            // subtracting ids avoids int overflow.
                                            Collections.sort(likes, new Comparator<Like>() {
                                                @Override
                                                public int compare(Like o1, Like o2) {
                                                    if (o1.getId() > o2.getId()) {
                                                        return -1;
                                                    } else if (o1.getId() < o2.getId()) {
                                                        return 1;
                                                    }
                                                    return 0;
                                                }
                                            });
                                        }




                                        // The adapter is built once with the shared list and page
                                        // size. Later responses pass the list through update and
                                        // then refresh the view.
                                        if (noahGramLikeAdapter == null) {
                                            noahGramLikeAdapter = new NoahGramLikeAdapter(NoahGramLikes.this, likes, limit);
                                            listsView.setAdapter(noahGramLikeAdapter);
                                            listsView.setNestedScrollingEnabled(false);
                                        } else {
                                            noahGramLikeAdapter.update(likes);
                                            noahGramLikeAdapter.notifyDataSetChanged();
                                        }

                                        // When the held count reaches the server total, the
                                        // adapter is told no more pages exist.
                                        if (totalData == likes.size()) {
                                            Log.d(TAG, "YO MAN!!!!");
                                            noahGramLikeAdapter.setDataFinished(false);
                                        }

                                    }
                                });

                            } else {
                                // A reply whose status is not success uses the same rule as
                                // network failures: the error shows only while nothing is held.
                                showLoadError("Something went wrong! Please exit the app and try again");
                            }
                        } catch (JSONException e) {
                            // Unlike showLoadError, a parse failure replaces the list with the
                            // error screen even when rows are already held.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    errorContainer.setVisibility(View.VISIBLE);
                                    listsView.setVisibility(View.GONE);
                                    loadingContainer.setVisibility(View.GONE);
                                    errorMessage.setText("Something went wrong! Please exit the app and try again");
                                }
                            });
                            e.printStackTrace();
                        }



                    }
                });


            } else {
                // No request was made, so the connection message is shown directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorContainer.setVisibility(View.VISIBLE);
                        listsView.setVisibility(View.GONE);
                        loadingContainer.setVisibility(View.GONE);
                        errorMessage.setText("Please check your Internet Connection and try again.");
                    }
                });
            }
        } catch (Exception e) {
            // Catches JSON building or formSubmit errors. This runs on the thread that called
            // setData, which is the main thread when called from onResume.
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();
        }


    }
}
