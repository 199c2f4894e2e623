/*
 * Shows one feed post in a web view with its like and comment counts, starting from values passed
 * in the intent and then replacing them with the server's copy. getPost runs on every resume,
 * finds the post by id in the feed answer and passes it to showPost, which updates the fields, the
 * title and the counts before writing the page. like sends the toggle and updates isLikedByMe and
 * likesCount locally; the comment button opens a separate screen with the same component and id.
 * The id, counts and title are shared fields that the intent and each answer overwrite in turn.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One post of the ministry's home feed (component 25): "id", and from the feed also "title",
 * "isLikedByMe", "likesCount" and "commentsCount". The post is read from the feed's own request
 * (GET my/posts from the id on) and shown in the web view, with like and comment buttons.
 */
public class SocialDataDetails extends AppCompatActivity {
    private static final String TAG = SocialDataDetails.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Sent with the post id to the like request and to the comments screen.
     */
    private static final int COMPONENT = 25;
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * isLikedByMe is 1 when liked and 0 otherwise; showCounts shows the red heart only for 1.
     */
    int id = 0, isLikedByMe = 0, likesCount = 0, commentsCount = 0;
    String title = "";
    WebView webView;
    TextView likesCountText, commentsCountText;
    ImageView likeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_data_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // M_COLOR is the ministry color stored at sign-in; the default color string is used when
        // none is stored.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Any exception while coloring the status bar is only logged, and the screen stays open.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // Without an "id" extra the value is 0, and getPost then looks for a post with id 0.
        id = intent.getIntExtra("id", 0);
        isLikedByMe = intent.getIntExtra("isLikedByMe", 0);
        likesCount = intent.getIntExtra("likesCount", 0);
        commentsCount = intent.getIntExtra("commentsCount", 0);
        // The title stays empty when the extra is absent, until the server's copy supplies one.
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title");
        }
        setTitle(title);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped inside the post opens in another app through ACTION_VIEW;
                // returning true keeps the web view from loading it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        likesCountText = findViewById(R.id.likes_count);
        commentsCountText = findViewById(R.id.comments_count);
        likeImage = findViewById(R.id.likesImage);
        // The intent's counts are shown right away, before the server answers.
        showCounts();

        findViewById(R.id.like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        findViewById(R.id.comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent comments = new Intent(SocialDataDetails.this, GlobalComments.class);
                comments.putExtra("title", title);
                // memberId is the MEM_ID stored at sign-in, or 0 when none is stored.
                comments.putExtra("memberId", sharedPreferences.getInt("MEM_ID", 0));
                comments.putExtra("component", COMPONENT);
                comments.putExtra("componentId", id);
                startActivity(comments);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts change when comments are written, so the post is read again on every return.
        getPost();
    }

    private void showCounts() {
        likesCountText.setText(String.valueOf(likesCount));
        commentsCountText.setText(String.valueOf(commentsCount));
        likeImage.setImageResource(isLikedByMe == 1 ? R.drawable.vector_heart_red : R.drawable.vector_heart_white);
    }

    private void showPost(JSONObject post) throws JSONException {
        // The opt calls keep the current value for any field the post lacks. The like flag is read
        // from "isLikedByMe", then "likedByMe", then the current value.
        title = post.optString("title", title);
        setTitle(title);
        isLikedByMe = post.optInt("isLikedByMe", post.optInt("likedByMe", isLikedByMe));
        likesCount = post.optInt("likes", likesCount);
        commentsCount = post.optInt("comments", commentsCount);
        showCounts();
        StringBuilder html = new StringBuilder("<html><body style=\"margin:12px\"><h3>")
                .append(Html.escapeHtml(title)).append("</h3>");
        // Photo and date are added only when non-empty; the title and date are escaped, and
        // "content" is appended as sent.
        if (!post.optString("photo").equals("")) {
            html.append("<img style=\"max-width:100%\" src=\"").append(post.getString("photo")).append("\"/>");
        }
        if (!post.optString("publishedDate").equals("")) {
            html.append("<p><small>").append(Html.escapeHtml(post.getString("publishedDate"))).append("</small></p>");
        }
        html.append(post.optString("content")).append("</body></html>");
        // The API address serves as the base URL, so relative links and images in the content
        // resolve against it.
        webView.loadDataWithBaseURL(getString(R.string.appAPIUrl), html.toString(), "text/html", "UTF-8", null);
    }

    private void getPost() {
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // afterId is id - 1; for post 40, for example, the request asks for posts after 39,
            // and the loop below searches that list for id 40.
            params.put("afterId", id - 1);
            Call call = dbHelper.formSubmit(this, "my/posts", params, "GET");
            if (call == null) {
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the request is only cancelled; the counts and page
                    // shown stay as they were.
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, res);
                    runOnUiThread(() -> {
                        try {
                            JSONObject answer = new JSONObject(res);
                            // Any status other than exactly "success" shows the server's errors
                            // text.
                            if (!answer.getString("status").matches("success")) {
                                CommonHelper.showError(SocialDataDetails.this, answer.getString("errors"));
                                return;
                            }
                            JSONArray posts = answer.getJSONArray("data");
                            for (int i = 0; i < posts.length(); i++) {
                                if (posts.getJSONObject(i).getInt("id") == id) {
                                    showPost(posts.getJSONObject(i));
                                    return;
                                }
                            }
                            // Reached when the answer's list has no post with this id.
                            Toast.makeText(SocialDataDetails.this, "This post is no longer available", Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The same request likes and unlikes. */
    private void like() {
        // Like and unlike are the same call; the server decides which one happens, and the answer
        // updates the local state.
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("component", COMPONENT);
            params.put("componentId", id);
            Call call = dbHelper.formSubmit(this, "like/create", params, "POST");
            if (call == null) {
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    runOnUiThread(() -> Toast.makeText(SocialDataDetails.this, "Could not update the like, please try again", Toast.LENGTH_LONG).show());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, res);
                    runOnUiThread(() -> {
                        try {
                            JSONObject answer = new JSONObject(res);
                            if (answer.getString("status").matches("success")) {
                                // The local flag flips only after a successful answer. A liked
                                // post with 10 likes, for example, becomes unliked and shows the
                                // server's updatedCount, or 9 when no count is sent; Math.max
                                // keeps that fallback at 0 or above.
                                isLikedByMe = isLikedByMe == 1 ? 0 : 1;
                                JSONObject data = answer.optJSONObject("data");
                                if (data != null && data.has("updatedCount")) {
                                    likesCount = data.getInt("updatedCount");
                                } else {
                                    likesCount = Math.max(0, likesCount + (isLikedByMe == 1 ? 1 : -1));
                                }
                                showCounts();
                            } else {
                                CommonHelper.showError(SocialDataDetails.this, answer.getString("errors"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
