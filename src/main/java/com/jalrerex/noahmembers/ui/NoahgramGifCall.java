/*
 * Lets the user pick a GIF. A grid first fills with trending GIFs, a search replaces them with
 * search results, and further result pages are appended when the adapter asks for them. onCreate
 * initialises ApiClient with a builder carrying the API key before any request, and every later
 * call through ApiClient.getInstance relies on that. imgList is the shared list behind the grid:
 * trending and search reset it, getSearchData appends to it, and each response builds a fresh
 * NoahgramGifAdapter over it. When the adapter reports a choice through openImage, the GIF URL is
 * returned to the calling activity as its result and the screen closes.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahgramGifAdapter;
import com.jalrerex.noahmembers.models.NoahgramGif;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.network.ApiService;
import com.tenor.android.core.network.IApiClient;
import com.tenor.android.core.response.BaseError;
import com.tenor.android.core.response.WeakRefCallback;
import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.TrendingGifResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NoahgramGifCall extends AppCompatActivity implements NoahgramGifAdapter.OnCallBack {

    private static final String TAG = NoahgramGifCall.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    BottomSheetDialog bottomSheetDialog = null;
    Gson gson = new Gson();
    int index = -1, top = -1;
    private RecyclerView listsView;
    SharedPreferences sharedPreferences;


    EditText searchBox;
    TextView searchButton;
    ProgressBar progressBar;



    /**
     * Passed to the adapter that is built for appended pages. It stays 0 in this class.
     */
    int limit=0;
    /**
     * The position last requested by onLoadMorePosts, set to imgList.size()+1.
     */
    int posValue=0;

    File apkStorage = null;
    File outputFile = null;
    File downloadFileUrl = null;
    File capturedImageFile = null;
    /**
     * The last visible grid position, captured before a page is fetched so the grid can return
     * there after its adapter is rebuilt. It is -1 until the first load-more.
     */
    int lastPosition=-1;
    List<NoahgramGif>imgList=new ArrayList<>();
    int searchData=0;
    /**
     * Read from the isChat extra. A value of 1 makes openImage target Conversation, and any other
     * value targets NoahgramPostNew.
     */
    int isChat=0;
    GridLayoutManager glm;
    /**
     * Written in onPause from the grid's first fully visible tile.
     */
    int lastFirstVisiblePosition;
    /**
     * Fetches 20 more search results for the current search box text, starting at offset pos. They
     * are added to imgList rather than replacing it. The adapter is then rebuilt and the grid
     * scrolls back to lastPosition so it does not jump to the top. A page with no results leaves
     * the grid as it is.
     */
    public void getSearchData(String pos){
        Log.d(TAG, "getSearchData: "+pos);
        String query=searchBox.getText().toString();

        // The search text is read when the page is requested. If the box is edited without
        // pressing go, the next page follows the new text.
        ApiClient.getInstance(this).search(ApiClient.getServiceIds(this), query, 20, pos).enqueue(new WeakRefCallback<Activity, GifsResponse>(this) {
            @Override
            public void failure(@NonNull Activity activity, @Nullable BaseError baseError) {
                // On failure, the spinner shown by onLoadMorePosts is hidden and the grid is left
                // as it is.
                Log.d(TAG, "failure: ");
                progress_bar_2.setVisibility(View.GONE);
            }

            @Override
            public void success(@NonNull Activity activity, @Nullable GifsResponse gifsResponse) {
                Log.d(TAG, "success: "+gson.toJson(gifsResponse.getResults()));
                progress_bar_2.setVisibility(View.GONE);
                Log.d(TAG, "success: len::"+gifsResponse.getResults().size());
                // An empty page means the results have run out: the grid stays as it is, so its
                // last tile is not bound again and no further page is asked for.
                if (gifsResponse.getResults().size() == 0) {
                    return;
                }
                // Paging adds one tile for each media entry, reading the GIF preview URL and the
                // GIF_MEDIUM URL; a result with three media entries adds three tiles. The
                // go-button search instead takes only the first media entry of each result.
                for(int i=0;i<gifsResponse.getResults().size();i++) {
                    for(int j=0;j<gifsResponse.getResults().get(i).getMedias().size();j++) {
                        NoahgramGif noahgramGif = new NoahgramGif();
                        noahgramGif.setPreviewUrl((gifsResponse.getResults().get(i).getMedias().get(j)).get("GIF").getPreviewUrl());
                        noahgramGif.setGifUrl((gifsResponse.getResults().get(i).getMedias().get(j)).get("GIF_MEDIUM").getUrl());
                        Log.d(TAG, "success: "+gson.toJson(gifsResponse.getResults().get(i).getMedias().get(j)));
                        imgList.add(noahgramGif);
                    }
                }
                // A new adapter replaces the old one, which would otherwise leave the grid at its
                // start, so scrollToPosition restores the spot saved in lastPosition.
                NoahgramGifAdapter noahgramGifAdapter = new NoahgramGifAdapter(NoahgramGifCall.this, imgList,limit);
                listsView.setAdapter(noahgramGifAdapter);
                listsView.setNestedScrollingEnabled(false);
                listsView.scrollToPosition(lastPosition);

            }
        });
    }
    /**
     * Views and the grid's layout manager are bound before any request is sent, because the
     * callbacks write into listsView and progress_bar_2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noahgram_gif_call);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        final Intent intent = getIntent();


        // An M_COLOR value that cannot be parsed is caught here, so the toolbar keeps its layout
        // colour.
        try {
            toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Window window = getWindow();
            //View Status Bar And Make Transparent
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        listsView = (RecyclerView) findViewById(R.id.files_grid_view);
        searchBox = (EditText) findViewById(R.id.search);
        searchButton = (TextView) findViewById(R.id.go_button);
        progress_bar_2 = (ProgressBar) findViewById(R.id.progress_bar_2);
        // The grid has two columns. glm is also queried by onLoadMorePosts to decide whether to
        // fetch more.
        glm = new GridLayoutManager(this,2);
        listsView.setLayoutManager(glm);
        listsView.setHasFixedSize(true);


        // Keeps the keyboard closed when the screen opens, even though the search box is present.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        isChat=intent.getIntExtra("isChat",0);
        String optionsList = sharedPreferences.getString("OPTIONS", "");


        // ApiClient must be initialised here before getInstance is used below and in later
        // searches.
        ApiService.IBuilder iBuilder = new ApiService.Builder<>(this, IApiClient.class);
         iBuilder.apiKey("YOUR_TENOR_API_KEY");
        ApiClient.init(this, iBuilder);

        // A non-cancellable dialog blocks the screen until the trending request either succeeds or
        // fails, and both callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Asks for 50 trending results with an empty position string.
        ApiClient.getInstance(this).getTrending(ApiClient.getServiceIds(this),50,"").enqueue(new WeakRefCallback<Activity, TrendingGifResponse>(this) {
            @Override
            public void failure(@NonNull Activity activity, @Nullable BaseError baseError) {
                Log.d(TAG, "failure: ");
                progressDialog.dismiss();
            }

            @Override
            public void success(@NonNull Activity activity, @Nullable TrendingGifResponse gifsResponse) {
                progressDialog.dismiss();
                // Trending resets imgList and, like paging, adds a tile for every media entry. Its
                // adapter is created with 1, where the go-button search uses 0.
                imgList=new ArrayList<>();
                    Log.d(TAG, "success: len::" + gifsResponse.getResults().size());
                    for (int i = 0; i < gifsResponse.getResults().size(); i++) {
                        for(int j=0;j<gifsResponse.getResults().get(i).getMedias().size();j++) {
                            NoahgramGif noahgramGif = new NoahgramGif();
                            noahgramGif.setPreviewUrl((gifsResponse.getResults().get(i).getMedias().get(j)).get("GIF").getPreviewUrl());
                            noahgramGif.setGifUrl((gifsResponse.getResults().get(i).getMedias().get(j)).get("GIF_MEDIUM").getUrl());
                            Log.d(TAG, "success: " + gson.toJson(gifsResponse.getResults().get(i).getMedias().get(j)));
                            imgList.add(noahgramGif);
                        }
                    }
                    NoahgramGifAdapter noahgramGifAdapter = new NoahgramGifAdapter(NoahgramGifCall.this, imgList,1);
                    listsView.setAdapter(noahgramGifAdapter);
                    listsView.setNestedScrollingEnabled(false);

            }
        });
        // Go runs a fresh search for 20 results matching the box text and replaces the grid. Later
        // pages continue from the list built here.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);

                final ProgressDialog progressDialog = new ProgressDialog(NoahgramGifCall.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                String query=searchBox.getText().toString();
                ApiClient.getInstance(NoahgramGifCall.this).search(ApiClient.getServiceIds(NoahgramGifCall.this),query,20,"").enqueue(new WeakRefCallback<Activity, GifsResponse>(NoahgramGifCall.this) {
                    @Override
                    public void failure(@NonNull Activity activity, @Nullable BaseError baseError) {

                        progressDialog.dismiss();
                    }

                    @Override
                    public void success(@NonNull Activity activity, @Nullable GifsResponse gifsResponse) {
                        Log.d(TAG, "success: "+gson.toJson(gifsResponse.getResults()));
                        progressDialog.dismiss();
                        // This also hides the paging spinner if it was showing.
                        progress_bar_2.setVisibility(View.GONE);

                        // A new list replaces the old one, so trending results and any earlier
                        // pages are dropped. Each result contributes exactly one tile, taken from
                        // its first media entry.
                        imgList=new ArrayList<>();
                        Log.d(TAG, "success: len::" + gifsResponse.getResults().size());
                        for (int i = 0; i < gifsResponse.getResults().size(); i++) {
                            NoahgramGif noahgramGif = new NoahgramGif();
                            Log.d(TAG + ":MEDIA", "START");
                            Log.d(TAG + ":MEDIA", gson.toJson(gifsResponse.getResults().get(i).getMedias()));
                            noahgramGif.setPreviewUrl((gifsResponse.getResults().get(i).getMedias().get(0)).get("GIF").getPreviewUrl());
                            noahgramGif.setGifUrl((gifsResponse.getResults().get(i).getMedias().get(0)).get("GIF_MEDIUM").getUrl());
                                imgList.add(noahgramGif);
                        }


                        Log.d(TAG, "success: " + gson.toJson(imgList));
                        NoahgramGifAdapter noahgramGifAdapter = new NoahgramGifAdapter(NoahgramGifCall.this, imgList,0);
                        listsView.setAdapter(noahgramGifAdapter);
                        listsView.setNestedScrollingEnabled(false);
                    }
                });

            }
        });
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the action bar shows no menu items besides
        // the up arrow.
        return true;
    }
    /**
     * The small paging spinner. onLoadMorePosts shows it, and every search callback hides it.
     */
    ProgressBar progress_bar_2;
    /**
     * Called by the adapter through OnCallBack. A page is fetched only while the number of
     * laid-out children is at most imgList.size()-1. With 10 tiles laid out over 20 items, 10 <=
     * 19, so a page is asked for at position 21; with 20 tiles laid out over 20 items, the fetch
     * is skipped. Any exception is printed, not thrown.
     */
    @Override
    public void onLoadMorePosts() {
        try{
            Log.d(TAG, "onLoadMorePosts: ");
            if (glm.getChildCount() <= imgList.size()-1) {
                lastPosition=glm.findLastVisibleItemPosition();
                Log.d(TAG, "onLoadMorePostToApprove: "+glm.getChildCount()+" "+glm.findLastVisibleItemPosition());
                Log.d(TAG,"load:->imgList:: "+imgList.size());
                progress_bar_2.setVisibility(View.VISIBLE);
                posValue=imgList.size()+1;
                getSearchData(posValue+"");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG,"lastFirstVisiblePosition1-> "+lastFirstVisiblePosition);
        try {

            // GridLayoutManager extends LinearLayoutManager, so this cast succeeds on the grid's
            // manager. Any other failure is caught and printed.
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            Log.d(TAG,"lastFirstVisiblePosition1-> "+lastFirstVisiblePosition);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The intent's target class is never started. The intent only carries the gifUrl extra back as
     * result data with RESULT_OK, and finish returns control to the activity that started this one
     * for a result.
     */
    @Override
    public void openImage(String URL) {
        Intent intent1;
        if(isChat==1) {

             intent1 = new Intent(this, Conversation.class);
        }else{
            intent1 = new Intent(this, NoahgramPostNew.class);
        }
        intent1.putExtra("gifUrl",URL);
        setResult(Activity.RESULT_OK,intent1);
        finish();

    }
}
