/*
 * Shows a member's reward summary and reward transaction history. onCreate colours the toolbar and
 * status bar with the saved theme colour, sizes the two summary panels, reads the member id from
 * preferences and plays one entrance animation on each stat tile. Each onResume shows a loading
 * message and calls getData. getData requests the member's rewards on an OkHttp background thread
 * and parses the stats and transactions into local objects. It then posts to the UI thread to fill
 * the counters with count-up animations and to either bind a fresh adapter or show an empty
 * message.
 */
package com.jalrerex.noahmembers.ui;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.RewardsTransactionAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Rewards;
import com.jalrerex.noahmembers.models.RewardsTransaction;
import com.google.gson.Gson;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the adapter's callback listener; getData passes this activity as the adapter's
 * second constructor argument.
 */
public class RewardsHomeNew extends AppCompatActivity implements RewardsTransactionAdapter.OnCallBack{

    private static final String TAG = RewardsHomeNew.class.getSimpleName();

    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Opened in onCreate; it supplies the M_COLOR theme colour and the MEM_ID used by getData.
     */
    SharedPreferences sharedPreferences;

    /*Adapters Declaration*/
    RewardsTransactionAdapter mAdapter;

    private SwipeRefreshLayout swipeRefresh;

    Gson gson = new Gson();

    /*ArrayList Declaration*/
    ArrayList<RewardsTransaction> transactionList = new ArrayList<>();

    /*RecyclerView Declaration*/
    RecyclerView listView;
    LinearLayoutManager llm;

    /*Object Declarations*/
    ZDBHelper zdbHelper = new ZDBHelper();

    /*Variables declaration*/
    int memberId = 0;
    /**
     * Bounds for the counter animations: each counter runs for its whole value times 100 ms,
     * clamped into the range minDuration to maxDuration.
     */
    int maxDuration = 2500;  //milliseconds
    int minDuration = 750;  //milliseconds

    /*View Declaration*/
    View parentView, noInternet;

    RelativeLayout rewardsMainLayout, balanceLayout;

    ImageView lifetimeRewardsImage, balanceImage, likesImage, commentsImage, postsImage;

    LinearLayout likesLayout, commentsLayout, postsLayout;

    TextView rewardsTotal, totalBalance, totalLikes, totalComments, totalPosts, emptyMessage;

    ProgressBar progressBar;

    /**
     * Animates textView from firstValue to endValue as whole numbers over duration ms. Example:
     * balance 12.5 is called with endValue 12, append ".00" and properValue "12.50", so the text
     * counts "0.00", "1.00" … "11.00" and then lands on "12.50".
     */
    private void startCountAnimation(final TextView textView, final int firstValue, final int endValue, final String properValue, int duration, final String append) {
        ValueAnimator animator = ValueAnimator.ofInt(firstValue, endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // Only the final frame shows properValue, so fractional amounts end with their
                // exact two decimals while the frames before it show the whole number plus append.
                if(((Integer) animation.getAnimatedValue()) == endValue)
                    textView.setText(properValue);
                else
                    textView.setText(animation.getAnimatedValue().toString() + append);
            }
        });
        animator.start();
    }

    /**
     * One builder drives both views, so the tile and its icon zoom in together.
     */
    public void onZoomIn(View view, ImageView imageView) {
        AnimationBuilder builder = ViewAnimator.animate(view, imageView);
        builder.zoomIn();
        builder.start();
    }

    /**
     * Single-view wobble; onResume uses it on the loading message.
     */
    public void onWobble(View view) {
        AnimationBuilder builder = ViewAnimator.animate(view);
        builder.wobble();
        builder.start();
    }

    /**
     * Wobbles a stat tile and its icon together in one animation.
     */
    public void onWobble(View view, ImageView imageView) {
        AnimationBuilder builder = ViewAnimator.animate(view, imageView);
        builder.wobble();
        builder.start();
    }

    public void onBounce(View view, ImageView imageView) {
        AnimationBuilder builder = ViewAnimator.animate(view, imageView);
        builder.bounce();
        // Replaces the builder's default easing so the bounce settles with repeated rebounds.
        builder.interpolator(new BounceInterpolator());
        builder.start();
    }

    /**
     * Loads stats and transactions for memberId and redraws the summary and the list. The request
     * is asynchronous, so this returns at once and the views change later inside runOnUiThread.
     */
    public void getData() {

        try {

            // With no network no request is sent and the views keep the loading state that
            // onResume set.
            if (CommonHelper.isNetworkAvailable(this)) {

                JSONObject jParams = new JSONObject();
                // memberId comes from MEM_ID in onCreate and is 0 when none was stored.
                jParams.put("memberId", memberId);

                // OkHttp runs these callbacks on a background thread, so every view change below
                // is posted with runOnUiThread.
                zdbHelper.formSubmit(this, "member/rewards", jParams, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        RewardsHomeNew.this.runOnUiThread(new Runnable() {
                            public void run() {

                                // On failure the spinner is hidden and a no-connection toast is
                                // shown; the list and counters keep their previous content.
                                if (progressBar.getVisibility() == View.VISIBLE)
                                    progressBar.setVisibility(View.GONE);

                                Toast.makeText(RewardsHomeNew.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final Rewards rewards;

                        // A response body can be read only once, so the string is kept and used
                        // for both the log and the parse.
                        final String responseString = response.body().string();
                        Log.d(TAG, "onResponse: " + responseString);

                        response.body().close();

                        try {
                            // Start from an empty list on every load
                            final ArrayList<RewardsTransaction> loadedList = new ArrayList<>();

                            JSONObject object = new JSONObject(responseString);
                            String status = object.getString("status");
                            // The literal pattern must match the whole string, so only a status
                            // exactly equal to "success" updates the screen; any other status
                            // changes nothing.
                            if(status.matches("success")) {

                                rewards = new Rewards();

                                JSONObject dataObject = object.getJSONObject("data");
                                Log.d(TAG, "onResponse: " + gson.toJson(dataObject.getJSONObject("member")));

                                JSONObject rewardsObject = dataObject.getJSONObject("memberStat");

                                // Each stat is set only when its key is present and not null;
                                // otherwise Rewards keeps its own default for that field.
                                if (rewardsObject.has("commentsCount") && !rewardsObject.isNull("commentsCount"))
                                    rewards.setCommentCount(rewardsObject.getInt("commentsCount"));

                                if (rewardsObject.has("likesCount") && !rewardsObject.isNull("likesCount"))
                                    rewards.setLikesCount(rewardsObject.getInt("likesCount"));

                                if (rewardsObject.has("postsCount") && !rewardsObject.isNull("postsCount"))
                                    rewards.setPostCount(rewardsObject.getInt("postsCount"));

                                if (rewardsObject.has("totalRs") && !rewardsObject.isNull("totalRs"))
                                    rewards.setTotalRewards(rewardsObject.getDouble("totalRs"));

                                if (rewardsObject.has("totalBalance") && !rewardsObject.isNull("totalBalance"))
                                    rewards.setTotalBalance(rewardsObject.getDouble("totalBalance"));


                                // The rewards array is required: getJSONArray throws if it is
                                // missing, and the catch below then drops the whole load.
                                JSONArray dataArray = dataObject.getJSONArray("rewards");

                                if (dataArray.length() > 0) {
                                    for (int count = 0; count < dataArray.length(); count++) {
                                        if (dataArray.getJSONObject(count) != null) {
                                            JSONObject jObject = dataArray.getJSONObject(count);
                                            RewardsTransaction msg = new RewardsTransaction();

                                            // Every entry needs an id; a missing one throws and
                                            // abandons the load, including the stats already
                                            // parsed.
                                            msg.setId(jObject.getInt("id"));

                                            if (jObject.has("updatedOn") && !jObject.isNull("updatedOn")) {
                                                // to not set invalid string dates if needed
                                                if (!jObject.getString("updatedOn").equals("") && jObject.getString("updatedOn") != null)
                                                    msg.setDate(jObject.getString("updatedOn"));
                                            }

                                            if (jObject.has("redeemAmount") && !jObject.isNull("redeemAmount"))
                                                msg.setAmount(jObject.getDouble("redeemAmount"));

                                            // Entries are added in server order, which is the
                                            // order the list shows them.
                                            loadedList.add(msg);
                                        }
                                    }
                                }

                                RewardsHomeNew.this.runOnUiThread(new Runnable() {
                                    public void run() {

                                        // Replaces the old list rather than adding to it, so
                                        // repeated resumes do not duplicate rows.
                                        transactionList = loadedList;

                                        if (progressBar.getVisibility() == View.VISIBLE)
                                            progressBar.setVisibility(View.GONE);

                                        // The raw value is written first so that amounts under one
                                        // still show. For example, 0.75 is cast to 0, skips the
                                        // animation and stays "0.75".
                                        totalBalance.setText("" + rewards.getTotalBalance());
                                        if ((int) rewards.getTotalBalance() > 0) {

                                            // The cast happens before the multiply. Example: a
                                            // balance of 18.4 gives 1800 ms, which stays in range;
                                            // 3 gives 300, which is raised to 750; 40 gives 4000,
                                            // which is cut to 2500.
                                            int animDuration = (int) rewards.getTotalBalance() * 100;
                                            if(animDuration > maxDuration)
                                                animDuration = maxDuration;
                                            if(animDuration < minDuration)
                                                animDuration = minDuration;

                                            // Counts 0 to 18 with ".00" appended, then ends on the
                                            // two-decimal string, such as "18.40".
                                            startCountAnimation(totalBalance, 0, (int) rewards.getTotalBalance(), String.format("%.2f", rewards.getTotalBalance()), animDuration, ".00");

                                        }

                                        totalComments.setText("" + rewards.getCommentCount());
                                        // Same clamped duration rule for the integer counts; no
                                        // suffix is appended and the final text is the plain
                                        // count.
                                        if (rewards.getCommentCount() > 0) {

                                            int animDuration = rewards.getCommentCount() * 100;
                                            if(animDuration > maxDuration)
                                                animDuration = maxDuration;
                                            if(animDuration < minDuration)
                                                animDuration = minDuration;

                                            startCountAnimation(totalComments, 0, rewards.getCommentCount(), "" + rewards.getCommentCount(), animDuration, "");

                                        }

                                        totalLikes.setText("" + rewards.getLikesCount());
                                        if (rewards.getLikesCount() > 0) {

                                            int animDuration = rewards.getLikesCount() * 100;
                                            if(animDuration > maxDuration)
                                                animDuration = maxDuration;
                                            if(animDuration < minDuration)
                                                animDuration = minDuration;

                                            startCountAnimation(totalLikes, 0, rewards.getLikesCount(), "" + rewards.getLikesCount(), animDuration, "");

                                        }

                                        totalPosts.setText("" + rewards.getPostCount());
                                        if (rewards.getPostCount() > 0) {

                                            int animDuration = rewards.getPostCount() * 100;
                                            if(animDuration > maxDuration)
                                                animDuration = maxDuration;
                                            if(animDuration < minDuration)
                                                animDuration = minDuration;

                                            startCountAnimation(totalPosts, 0, rewards.getPostCount(), "" + rewards.getPostCount(), animDuration, "");

                                        }

                                        // Lifetime rewards follow the same pattern as the balance:
                                        // cast for the count-up, two decimals on the last frame.
                                        rewardsTotal.setText("" + rewards.getTotalRewards());
                                        if ((int) rewards.getTotalRewards() > 0) {

                                            int animDuration = (int)rewards.getTotalRewards() * 100;
                                            if(animDuration > maxDuration)
                                                animDuration = maxDuration;
                                            if(animDuration < minDuration)
                                                animDuration = minDuration;

                                            startCountAnimation(rewardsTotal, 0, (int)rewards.getTotalRewards(), String.format("%.2f", rewards.getTotalRewards()), animDuration, ".00");

                                        }

                                        // A new adapter is built on every successful load, bound
                                        // to the freshly assigned list.
                                        if (transactionList.size() > 0) {
                                            listView.setVisibility(View.VISIBLE);
                                            emptyMessage.setVisibility(View.GONE);
                                            emptyMessage.setText("");

                                            mAdapter = new RewardsTransactionAdapter(transactionList, RewardsHomeNew.this);
                                            listView.setAdapter(mAdapter);
                                        } else {
                                            // An empty rewards array hides the list and replaces
                                            // the loading text with the empty message.
                                            listView.setVisibility(View.GONE);
                                            emptyMessage.setVisibility(View.VISIBLE);
                                            emptyMessage.setText("No Transactions");
                                        }

                                    }
                                });

                            }//                    end of if

                        } catch (JSONException e) {
                            // Parse errors are only printed; the screen keeps whatever state it
                            // had before this load.
                            e.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception e) {
            // Catches the checked JSONException from building jParams and anything thrown while
            // starting the request.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rewards_home_new);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_rewards));
        // The home arrow is handled in onOptionsItemSelected, which maps it to back navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        // The theme colour is the stored M_COLOR string, falling back to the default_color
        // resource when none is saved.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        try {
            Window window = this.getWindow();

            // The window has to draw the system bar backgrounds and must not have a translucent
            // status bar for setStatusBarColor to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The summary panels take 75% of the screen width; for example, a 1080 px wide display
        // gives 810 px.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        width = ((width * 75) / 100);

        parentView = findViewById(R.id.root_view);
        rewardsMainLayout = (RelativeLayout) findViewById(R.id.rewards_main_layout);
        balanceLayout = (RelativeLayout) findViewById(R.id.balance_layout);

        lifetimeRewardsImage = (ImageView) findViewById(R.id.crown_picture);
        balanceImage = (ImageView) findViewById(R.id.coin_picture);
        likesImage = (ImageView) findViewById(R.id.like_picture);
        commentsImage = (ImageView) findViewById(R.id.comment_picture);
        postsImage = (ImageView) findViewById(R.id.posts_picture);

        likesLayout = (LinearLayout) findViewById(R.id.likes_layout);
        commentsLayout = (LinearLayout) findViewById(R.id.comment_layout);
        postsLayout = (LinearLayout) findViewById(R.id.posts_layout);

        emptyMessage = (TextView) findViewById(R.id.empty_message);

        // Both casts rely on the two panels having a RelativeLayout parent, since getLayoutParams
        // returns the parent's params type.
        RelativeLayout.LayoutParams params_layout = (RelativeLayout.LayoutParams) rewardsMainLayout.getLayoutParams();
        RelativeLayout.LayoutParams params_balance = (RelativeLayout.LayoutParams) balanceLayout.getLayoutParams();


        params_layout.width = width;
        params_balance.width = width;

        rewardsMainLayout.setLayoutParams(params_layout);
        balanceLayout.setLayoutParams(params_balance);

        listView = (RecyclerView) findViewById(R.id.transaction_list);
        llm = new LinearLayoutManager(this);
        listView.setLayoutManager(llm);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        rewardsTotal = (TextView) findViewById(R.id.rewards_value);
        totalBalance = (TextView) findViewById(R.id.balance_value);
        totalLikes = (TextView) findViewById(R.id.likes_value);
        totalComments = (TextView) findViewById(R.id.comment_value);
        totalPosts = (TextView) findViewById(R.id.posts_value);

        //Get Preferences
        memberId = sharedPreferences.getInt("MEM_ID", 0);

        AnimationUtils.loadAnimation(this, R.anim.bounce_animation);

        // Entrance animations run once per activity creation, not on every resume.
        onBounce(rewardsMainLayout, lifetimeRewardsImage);

        onWobble(balanceLayout, balanceImage);

        onZoomIn(likesLayout, likesImage);

        onZoomIn(commentsLayout, commentsImage);

        onZoomIn(postsLayout, postsImage);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, so no item selection falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets the screen to a loading state; getData replaces it when a successful
        // response arrives.
        listView.setVisibility(View.GONE);
        emptyMessage.setVisibility(View.VISIBLE);
        emptyMessage.setText("Loading...");
        onWobble(emptyMessage);

        getData();
    }
}
