/*
 * Shows the comment thread for one item, identified by the component and componentId extras of the
 * launching Intent, and lets the user post a new comment to it. onResume calls setData, which
 * sends a GET "comments" request with those two ids, parses each returned object into a
 * SocialComment and, on the UI thread, installs a fresh SocialCommentsAdapter on the list. The
 * send button checks the text and the connection, then posts a "comment/create" request; on a
 * "success" status it calls setData again and clears the input, so the list reloads with the new
 * comment. Both requests complete in OkHttp callbacks on a worker thread, so every view change is
 * posted through runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.SocialCommentsAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.SocialComment;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends AppCompatActivity implements SocialCommentsAdapter.OnCallBack {

    private static final String TAG = CommentsActivity.class.getSimpleName();
    SharedPreferences sharedPreferences;
    /**
     * Private preferences file holding the theme colour under M_COLOR; each read falls back to the
     * default_color string resource when the key is absent.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    LinearLayoutManager linearLayoutManager;
    ZDBHelper dbHelper = new ZDBHelper();
    TextView title;
    ImageView backArrow;
    String prayerTitle;
    /**
     * Copied from the Intent extras in onCreate, each defaulting to 0 when the extra is absent;
     * component and componentId go into both the load and the create request, while memberId is
     * only logged here.
     */
    int memberId = 0;
    int component = 0;
    int componentId = 0;
    EditText commentContent;
    ImageView commentSend;
    Gson gson = new Gson();
    private RecyclerView listsView;
    /**
     * Null until the first successful load; every later load replaces it with a new instance
     * rather than updating it in place.
     */
    private SocialCommentsAdapter socialCommentsAdapter = null;

    @Override
    public void onBackPressed() {
        // Closes the screen directly; the back arrow in the layout routes through here too.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_comment);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        // Color.parseColor throws IllegalArgumentException on a malformed stored colour, so the
        // tinting is wrapped and a failure just leaves the default status bar.
        try{
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        ImageView commentSendImg = findViewById(R.id.comment_send_img);
        commentSendImg.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        title = findViewById(R.id.comment_prayer_title);
        backArrow = findViewById(R.id.go_back);

        Intent intent = getIntent();

        prayerTitle = intent.getStringExtra("title");
        memberId = intent.getIntExtra("memberId",0);
        component = intent.getIntExtra("component", 0);
        componentId = intent.getIntExtra("componentId", 0);
        commentContent = findViewById(R.id.comment_content);
        // The same view as commentSendImg above, kept in a field for the click listener.
        commentSend = findViewById(R.id.comment_send_img);

        Log.d(TAG, String.valueOf(memberId));
        Log.d(TAG, String.valueOf(component));
        Log.d(TAG, String.valueOf(componentId));

        listsView = findViewById(R.id.prayers_comment_list);
        linearLayoutManager = new LinearLayoutManager(this);
        listsView.setLayoutManager(linearLayoutManager);
        // Lets RecyclerView skip re-measuring its own bounds when items change.
        listsView.setHasFixedSize(true);

        title.setText(prayerTitle);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: "   " shows the toast and sends nothing.
                if(commentContent.getText().toString().trim().equals(""))
                {
                    Toast.makeText(CommentsActivity.this, "Please enter comment content", Toast.LENGTH_SHORT).show();
                }
                else {
                    NetworkConnectivity networkConnectivity;
                    networkConnectivity = new NetworkConnectivity(CommentsActivity.this);
                    // Without a connection the click does nothing further and shows no message.
                    if (networkConnectivity.isNetworkAvailable()) {
                        try {
                            // The body carries the target ids and the trimmed text, e.g. component
                            // 2, componentId 15 and content "Amen" for the input "  Amen ".
                            JSONObject json = new JSONObject();
                            json.put("component", component);
                            json.put("componentId",componentId);
                            json.put("content", commentContent.getText().toString().trim());

                            Log.d(TAG,gson.toJson(json));

                            final Call call;
                            call = dbHelper.formSubmit(CommentsActivity.this,"comment/create", json, "POST");
                            // formSubmit can return null, in which case no request is sent and the
                            // user gets no feedback.
                            if (call != null) {
                                call.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {

                                        // OkHttp reports failure on a worker thread, so the toast
                                        // is posted to the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(CommentsActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) {
                                        try {
                                            // string() consumes the body, so it is read once into
                                            // jsonData and only that copy is used afterwards.
                                            String jsonData = response.body().string();
                                            response.body().close();
                                            Log.d(TAG, jsonData);
                                            // A body that is not a JSON object throws here; the
                                            // outer catch only prints the trace, so the user sees
                                            // nothing.
                                            final JSONObject jsonObj = new JSONObject(jsonData);

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // matches() tests the whole string as a pattern, so
                                                        // only a status of exactly "success" takes this
                                                        // branch.
                                                        if(jsonObj.getString("status").matches("success")){

                                                            // The list is reloaded from the server rather than
                                                            // appended to locally; the input is cleared only on
                                                            // success, so the typed text survives a rejected
                                                            // post.
                                                            setData();
                                                            commentContent.setText("");

                                                        }
                                                        else {
                                                            try {
                                                                // The errors value is passed to
                                                                // CommonHelper.showError as a string; if the key is
                                                                // missing, getString throws and only the stack trace
                                                                // is printed.
                                                                String msg = jsonObj.getString("errors");
                                                                CommonHelper.showError(CommentsActivity.this, msg);
                                                            } catch (JSONException e1) {
                                                                e1.printStackTrace();
                                                            }
                                                        }

                                                    }catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });


                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }


                    }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        });




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the comments each time the screen returns
        // to the foreground, not just on first launch.
        setData();
    }

    /**
     * Required by SocialCommentsAdapter.OnCallBack; this screen takes no action on it.
     */
    @Override
    public void openDetail(int detail, String msg, int commentId) {

    }

    /**
     * Fetches the comments for the current component and componentId and swaps in a new adapter. A
     * network failure, a non-success status or an empty data array leaves whatever list is already
     * shown.
     */
    public  void setData()
    {
        JSONObject json = new JSONObject();

        try {
            json.put("component", component);
            json.put("componentId", componentId);

            final Call call;
            call = dbHelper.formSubmit(CommentsActivity.this, "comments", json, "GET");
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only cancels the call; nothing is shown to the user
                        // and the current list stays.
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An IOException while reading the body escapes through the throws clause
                        // instead of reaching the JSON catch below.
                        String jsonData = response.body().string();
                        Log.d(TAG, jsonData);
                        response.body().close();
                        try {
                            JSONObject mainObject = new JSONObject(jsonData);
                            if (mainObject.getString("status").matches("success")) {

                                final JSONArray jsonArray = mainObject.getJSONArray("data");
                                // An empty array skips the rebuild entirely, so the previously set
                                // adapter stays in place.
                                if (jsonArray.length() > 0) {

                                    try {

                                        final List<SocialComment> socialCommentList = new ArrayList<>();
                                        SocialComment socialComment;

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            if (jsonArray.getJSONObject(i) != null) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                                socialComment = new SocialComment();
                                                // id, ministryId and memberId are required: getInt
                                                // throws when a key is missing or not numeric, and
                                                // the catch below then drops the whole list, not
                                                // just this entry.
                                                socialComment.setId(jsonObject.getInt("id"));
                                                socialComment.setMinistryId(jsonObject.getInt("ministryId"));
                                                socialComment.setMemberId(jsonObject.getInt("memberId"));
                                                // These two are read as strings and parsed, so both
                                                // 3 and "3" from the server give 3; a non-numeric
                                                // value throws NumberFormatException, which also
                                                // abandons the whole list.
                                                socialComment.setComponent(Integer.parseInt(jsonObject.getString("component")));
                                                socialComment.setComponentId(Integer.parseInt(jsonObject.getString("componentId")));

                                                // Optional text fields are set only when the key is
                                                // present, not JSON null and not empty; the isNull
                                                // test matters because getString returns the text
                                                // "null" for a JSON null. Otherwise the
                                                // SocialComment keeps its default.
                                                if (jsonObject.has("content"))
                                                    if(!jsonObject.isNull("content"))
                                                        if(!jsonObject.getString("content").equals(""))
                                                            if(jsonObject.getString("content") != null)
                                                                socialComment.setContent(jsonObject.getString("content"));
                                                // Optional numeric fields need only presence and a
                                                // non-null value; getInt still throws on non-numeric
                                                // text, which abandons the whole load.
                                                if (jsonObject.has("likes"))
                                                    if(!jsonObject.isNull("likes"))
                                                        socialComment.setLikes(jsonObject.getInt("likes"));
                                                if (jsonObject.has("createdBy"))
                                                    if(!jsonObject.isNull("createdBy"))
                                                        socialComment.setCreatedBy(jsonObject.getInt("createdBy"));
                                                if (jsonObject.has("createdOn"))
                                                    if(!jsonObject.isNull("createdOn"))
                                                        if(!jsonObject.getString("createdOn").equals(""))
                                                            if(jsonObject.getString("createdOn") != null)
                                                                socialComment.setCreatedOn(jsonObject.getString("createdOn"));
                                                if (jsonObject.has("updatedOn"))
                                                    if(!jsonObject.isNull("updatedOn"))
                                                        if(!jsonObject.getString("updatedOn").equals(""))
                                                            if(jsonObject.getString("updatedOn") != null)
                                                                socialComment.setUpdatedOn(jsonObject.getString("updatedOn"));
                                                if (jsonObject.has("updatedBy"))
                                                    if(!jsonObject.isNull("updatedBy"))
                                                        socialComment.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                                if (jsonObject.has("archivedBy"))
                                                    if(!jsonObject.isNull("archivedBy"))
                                                        socialComment.setArchivedBy(jsonObject.getInt("archivedBy"));
                                                if (jsonObject.has("archivedOn"))
                                                    if(!jsonObject.isNull("archivedOn"))
                                                        if(!jsonObject.getString("archivedOn").equals(""))
                                                            if(jsonObject.getString("archivedOn") != null)
                                                                socialComment.setArchivedOn(jsonObject.getString("archivedOn"));
                                                if (jsonObject.has("isArchived"))
                                                    if(!jsonObject.isNull("isArchived"))
                                                        socialComment.setIsArchived(jsonObject.getInt("isArchived"));

                                                socialCommentList.add(socialComment);
                                            }
                                        }

                                        // The list is built completely off the UI thread, then
                                        // handed over in one step to a new adapter.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                               socialCommentsAdapter = new SocialCommentsAdapter(CommentsActivity.this, socialCommentList );
                                               listsView.setAdapter(socialCommentsAdapter);
                                               // Stops the list from passing its scroll to a
                                               // nested-scrolling parent.
                                               listsView.setNestedScrollingEnabled(false);
                                            }
                                        });


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
