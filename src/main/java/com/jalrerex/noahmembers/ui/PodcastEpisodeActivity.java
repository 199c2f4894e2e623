/*
 * Shows one podcast's episode list and hands a chosen episode to the audio player. onCreate reads
 * the podcast id, title, description and image URL from the launching intent, fills the collapsing
 * header, then getEpisodes fetches the episodes asynchronously and turns each JSON entry into an
 * Episode held in episodeList. search filters that list by title into selectedList and pushes it
 * into the EpisodeAdapter, both after loading and on every keystroke in the search field. When the
 * adapter reports a tap through openPodcastEpisode, the whole list is serialized into JSON tracks,
 * saved to shared preferences with the tapped position, and sent to MusicPlayer. Network callbacks
 * arrive off the main thread, so every view change they make is posted with runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EpisodeAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Episode;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's callback so that a tapped row comes back here through
 * openPodcastEpisode.
 */
public class PodcastEpisodeActivity extends BaseActivity implements EpisodeAdapter.OnCallback {
	private static final String TAG = PodcastEpisodeActivity.class.getSimpleName();
	/**
	 * Transition names paired with the row's image and title views in openPodcastEpisode, so the
	 * scene transition can match them to views with the same names on the player screen.
	 */
	public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
	public static final String VIEW_NAME_HEADER_TITLE = "detail:header:title";
	/**
	 * Private preference file that openPodcastEpisode writes the track list and current position
	 * into.
	 */
	private static final String PREF_NAME = "USER_PREFERENCES";
	private RecyclerView listsView;
	private EpisodeAdapter episodeAdapter;
	/**
	 * Replaced by a new list on each search call; with an empty query it is the same object as
	 * episodeList, not a copy.
	 */
	private List<Episode> selectedList = new ArrayList<>();
	ZDBHelper dbHelper = new ZDBHelper();
	Gson gson = new Gson();
	LinearLayoutManager llm;

	/**
	 * These defaults are overwritten from the intent extras in onCreate; podcastId stays 0 when
	 * its extra is absent.
	 */
	int podcastId = 0;
	String imageUrl = "", description = "", podcastTitle = "";

	/**
	 * Null until the first successful response, then a fresh list per response, built on the
	 * network callback thread and read by search only after runOnUiThread.
	 */
	ArrayList<Episode> episodeList;
	RelativeLayout progressBar, episodeLableContainer, noDataLayout, searchContainer;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	TextView toolbarDescription;
	TextView titleView;
	NestedScrollView episodesMainView;
	EditText episodesSearch;
	ImageView searchIcon, closeIcon, toolbarImage;
	ScrollView scrollView;
	CollapsingToolbarLayout collapsingToolbarLayout;

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_podcast_episode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// getSupportActionBar is non-null here because setSupportActionBar has just been called.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// Transparent toolbar and status bar let the banner image show through while the header is
		// expanded; the offset listener below switches them to black when it collapses.
		toolbar.setBackgroundColor(Color.parseColor("#00000000"));
		final Window window = getWindow();
		try {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(Color.parseColor("#00000000"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// getIntExtra falls back to 0 when the extra is missing; this id is the only request
		// parameter sent in getEpisodes.
		podcastId = getIntent().getIntExtra("podcastId", 0);
		podcastTitle = getIntent().getStringExtra("title");
		description = getIntent().getStringExtra("description");
		imageUrl = getIntent().getStringExtra("imageUrl");

		setTitle(podcastTitle);
		episodeLableContainer = findViewById(R.id.lable_view);
		searchContainer = findViewById(R.id.search_view);
		episodesSearch = findViewById(R.id.episodes_search);
		searchIcon = findViewById(R.id.search_icon);
		closeIcon = findViewById(R.id.close);
		episodesMainView = findViewById(R.id.episodes_main_view);
		collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
		toolbarImage = findViewById(R.id.banner);

		final AppBarLayout appBarLayout = findViewById(R.id.app_bar);
		collapsingToolbarLayout.setTitleEnabled(true);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			// isShow records whether the collapsed styling was last applied, so the expanded
			// branch restyles only once per change; scrollRange uses -1 as "not yet read" and is
			// cached on the first callback.
			boolean isShow = true;
			int scrollRange = -1;

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				if (scrollRange == -1) {
					scrollRange = appBarLayout.getTotalScrollRange();
				}
				Log.d(TAG, "onOffsetChanged: " + verticalOffset + scrollRange);
				// verticalOffset is 0 when fully expanded and minus the total range when
				// collapsed: with a range of 400, offset -400 gives 0 and takes the collapsed
				// branch, while offset -200 gives 200 and takes the expanded branch.
				if (scrollRange + verticalOffset <= 0) {
					// This branch runs on every callback while collapsed, showing the podcast
					// title on a black scrim and toolbar.
					collapsingToolbarLayout.setTitle(podcastTitle);
					collapsingToolbarLayout.setStatusBarScrimColor(Color.parseColor("#000000"));
					collapsingToolbarLayout.setContentScrimColor(Color.parseColor("#000000"));  //here scrimColor is colour that you want to display on collapse
					try {
						window.setStatusBarColor(Color.parseColor("#000000"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					toolbar.setBackgroundColor(Color.parseColor("#000000"));
					isShow = true;
				} else {
					if (isShow) {
						// While expanded, the title is blanked and the toolbar goes transparent
						// again so only the banner and description show.
						collapsingToolbarLayout.setTitle(" ");
						toolbar.setBackgroundColor(Color.parseColor("#00000000"));
						try {
							window.setStatusBarColor(Color.parseColor("#000000"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						isShow = false;
					}
				}
			}
		});
		searchIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				episodeLableContainer.setVisibility(View.GONE);
				searchContainer.setVisibility(View.VISIBLE);
				Log.d(TAG + ":TEST", "Y BEFORE -> " + searchContainer.getBottom());
				// Posting to the handler defers the scroll until after the visibility change has
				// been laid out, so searchContainer's position is the new one; the before and
				// after logs compare that position.
				final Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG + ":TEST", "Y AFTER -> " + searchContainer.getBottom());
						// Bring the search field into view once it is laid out
						episodesMainView.scrollTo(0, (int) searchContainer.getY());
						// The app bar is collapsed with animation so the search field is not
						// hidden under the expanded header.
						appBarLayout.setExpanded(false , true);
						episodesSearch.requestFocus();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						// SHOW_IMPLICIT asks for the keyboard without forcing it open.
						imm.showSoftInput(episodesSearch, InputMethodManager.SHOW_IMPLICIT);
					}
				});

			}
		});
		episodesSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every text change re-runs the filter over the full episode list; there is no
				// delay between keystrokes.
				search(s.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		episodesSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the field again scrolls it back into view and collapses the header, as
				// when search was first opened.
				episodesMainView.scrollTo(0, (int) searchContainer.getY());
				appBarLayout.setExpanded(false , true);

			}
		});
		closeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closing only swaps the visible containers back; the typed text and the list
				// filter are not touched here.
				searchContainer.setVisibility(View.GONE);
				episodeLableContainer.setVisibility(View.VISIBLE);
			}
		});
		listsView = findViewById(R.id.podcast_list);
		progressBar = findViewById(R.id.loading_container);
		noDataLayout = findViewById(R.id.error_container);
		toolbarDescription = findViewById(R.id.toolbar_description);
		noDataLayout.setVisibility(View.GONE);
		llm = new LinearLayoutManager(this);
		listsView.setLayoutManager(llm);
		// The header is filled from intent data right away, before the episode request starts.
		setToolBarData();
		getEpisodes();
	}
	/**
	 * Loads the banner with Glide, falling back to a fixed image URL when imageUrl is empty, and
	 * shows the description only when it is non-empty.
	 */
	private void setToolBarData() {
		try {
			RequestOptions requestOptions = new RequestOptions();
			// The same drawable is shown while the image loads and if loading fails.
			requestOptions.placeholder(R.drawable.daily_prayers);
			requestOptions.apply(RequestOptions.noTransformation());
			requestOptions.error(R.drawable.daily_prayers);
			if (!imageUrl.equals("")) {
				Glide.with(this).setDefaultRequestOptions(requestOptions).load(imageUrl).into(toolbarImage);
			} else {
				Glide.with(this).setDefaultRequestOptions(requestOptions).load("https://cdn.example/assets/dailyPrayers.jpg").into(toolbarImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!description.equals("")) {
			toolbarDescription.setVisibility(View.VISIBLE);
			toolbarDescription.setText(description);
		} else {
			toolbarDescription.setVisibility(View.GONE);
		}
	}

	/**
	 * Requests the podcast's episodes and fills the list. With no network, it hides the loading view
	 * and shows a toast and the no-data layout.
	 */
	public void getEpisodes() {
		// Without a network the request is never made and the no-data layout is shown straight
		// away.
		if(new NetworkConnectivity(this).isNetworkAvailable()) {
			try {
				JSONObject params = new JSONObject();
				params.put("podcastId", podcastId);

				// formSubmit returns an OkHttp Call; enqueue runs the callbacks on an OkHttp
				// worker thread, which is why each branch below posts its view changes to the UI
				// thread.
				dbHelper.formSubmit(PodcastEpisodeActivity.this, "member/podcast/episode", params, "GET").enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressBar.setVisibility(View.GONE);
								Toast.makeText(PodcastEpisodeActivity.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
							}
						});
					}

					@Override
					public void onResponse(Call call, Response response) {
						try {
							// The body can be read only once, so it is kept as a string before the
							// body is closed and parsed.
							String str = response.body().string();
							response.body().close();
							Log.d(TAG, "PodCastEpisodeData==>" + str);
							final JSONObject jsonObj = new JSONObject(str);

							// With no regex metacharacters in the pattern, matches requires status
							// to be exactly "success"; anything else falls to the branch that
							// shows the "errors" field.
							if (jsonObj.getString("status").matches("success")) {
								episodeList = new ArrayList<>();

								try {
									JSONArray jsonArray = jsonObj.getJSONArray("data");
									if (jsonArray.length() > 0) {
										for (int i = 0; i < jsonArray.length(); i++) {
											// getJSONObject throws for an entry that is not an
											// object rather than returning null, which sends the
											// whole response to the catch below.
											if (jsonArray.getJSONObject(i) != null) {
												JSONObject jsonObject = jsonArray.getJSONObject(i);
												Log.d(TAG, "onResponse: " + jsonObject.toString());

												Episode m = new Episode();

												// Each field is copied only when present and
												// non-null, and string fields only when non-empty;
												// absent fields keep the Episode defaults.
												if (jsonObject.has("id") && !jsonObject.isNull("id")) {
													m.setId(jsonObject.getInt("id"));
												}
												if (jsonObject.has("ministryId") && !jsonObject.isNull("ministryId")) {
													if (!jsonObject.getString("ministryId").equals("") && jsonObject.getString("ministryId")
															!= null) {
														// ministryId is stored as the title and then
														// overwritten by a non-empty title, so it serves as
														// a fallback: {"ministryId":"7","title":""} gives
														// the title "7".
														m.setTitle(jsonObject.getString("ministryId"));
													}
												}
												if (jsonObject.has("title") && !jsonObject.isNull("title")) {
													if (!jsonObject.getString("title").equals("") && jsonObject.getString("title")
															!= null) {
														m.setTitle(jsonObject.getString("title"));
													}
												}
												if (jsonObject.has("description") && !jsonObject.isNull("description")) {
													if (!jsonObject.getString("description").equals("") && jsonObject.getString("description")
															!= null) {
														m.setDescription(jsonObject.getString("description"));
													}
												}
												if (jsonObject.has("link") && !jsonObject.isNull("link")) {
													if (!jsonObject.getString("link").equals("") && jsonObject.getString("link")
															!= null) {
														m.setLink(jsonObject.getString("link"));
													}
												}
												if (jsonObject.has("url") && !jsonObject.isNull("url")) {
													if (!jsonObject.getString("url").equals("") && jsonObject.getString("url")
															!= null) {
														m.setUrl(jsonObject.getString("url"));
													}
												}
												if (jsonObject.has("enclosure") && !jsonObject.isNull("enclosure")) {
													if (!jsonObject.getString("enclosure").equals("") && jsonObject.getString("enclosure")
															!= null) {
														m.setEnclosure(jsonObject.getString("enclosure"));
													}
												}
												if (jsonObject.has("image") && !jsonObject.isNull("image")) {
													if (!jsonObject.getString("image").equals("") && jsonObject.getString("image")
															!= null) {
														m.setImage(jsonObject.getString("image"));
													}
												}
												if (jsonObject.has("duration") && !jsonObject.isNull("duration")) {
													if (!jsonObject.getString("duration").equals("") && jsonObject.getString("duration") != null) {
														m.setDuration(jsonObject.getString("duration"));
													}
												}
												if (jsonObject.has("pubDate") && !jsonObject.isNull("pubDate")) {
													if (!jsonObject.getString("pubDate").equals("") && jsonObject.getString("pubDate")
															!= null) {
														m.setCreatedOn(jsonObject.getString("pubDate"));
													}
												}
												if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
													// getInt accepts a number or a numeric string; any
													// other value throws and ends parsing with the
													// generic error message.
													m.setCreatedBy(jsonObject.getInt("createdBy"));
												}
												if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
													m.setUpdatedBy(jsonObject.getInt("updatedBy"));
												}
												if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn")) {
													if (!jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn")
															!= null) {
														m.setUpdatedOn(jsonObject.getString("updatedOn"));
													}
												}
												if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn")) {
													if (!jsonObject.getString("archivedOn").equals("") && jsonObject.getString("archivedOn")
															!= null) {
														m.setArchivedOn(jsonObject.getString("archivedOn"));
													}
												}
												if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) {
													m.setArchivedBy(jsonObject.getInt("archivedBy"));
												}
												if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) {
													m.setArchived(jsonObject.getInt("isArchived"));
												}
												episodeList.add(m);
											}
										}
										// search with an empty query shows every episode and, on
										// the first load, creates the adapter.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressBar.setVisibility(View.GONE);
												search("");
											}
										});
									} else {
										// A successful response with an empty data array shows the
										// no-data layout instead of an empty list.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressBar.setVisibility(View.GONE);
												noDataLayout.setVisibility(View.VISIBLE);
											}
										});
									}

								} catch (Exception e) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											progressBar.setVisibility(View.GONE);
											CommonHelper.showError(PodcastEpisodeActivity.this, "Something went wrong. Please try later.");
										}
									});
									e.printStackTrace();
								}
							} else {
								// For a non-success status the server's "errors" text is shown; if
								// that field is missing the JSONException is only logged, with the
								// loader already hidden.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											progressBar.setVisibility(View.GONE);
											CommonHelper.showError(PodcastEpisodeActivity.this, jsonObj.getString("errors"));
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								});
							}
						} catch (final Exception e) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									progressBar.setVisibility(View.GONE);
									CommonHelper.showError(PodcastEpisodeActivity.this, "Something went wrong. Please try later.");
								}
							});
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				progressBar.setVisibility(View.GONE);
				e.printStackTrace();
			}
		}else {
			progressBar.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			Toast.makeText(PodcastEpisodeActivity.this, "Please check Internet Connection and try again.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			// The toolbar's up arrow behaves the same as the back button.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Case-insensitive substring match on titles using English locale rules: "grace" matches
	 * "Amazing Grace". A query of only spaces counts as empty and shows every episode, but a
	 * non-empty query is matched untrimmed.
	 */
	private void search(String srcCvalue) {
		selectedList = new ArrayList<>();

				if (!srcCvalue.trim().equals("")) {
					if (episodeList != null && episodeList.size() > 0) {
						for (int i = 0; i < episodeList.size(); i++) {
							if ((episodeList.get(i).getTitle())
									.toLowerCase(Locale.ENGLISH).contains(srcCvalue.toLowerCase(Locale.ENGLISH))) {
								selectedList.add(episodeList.get(i));
							}
						}
					}
				} else {
					if (episodeList != null) {
						selectedList = episodeList;
					}
				}
				if (episodeAdapter == null) {
					// On the first call the adapter is built from episodeList; from getEpisodes
					// the query is empty, so this is the same list as selectedList.
					episodeAdapter = new EpisodeAdapter(this, episodeList);
					listsView.setAdapter(episodeAdapter);
				} else {
					// Later calls hand the filtered list to the existing adapter and redraw it.
					episodeAdapter.update(selectedList);
					listsView.setAdapter(episodeAdapter);
					episodeAdapter.notifyDataSetChanged();
				}
	}

	@Override
	public void openPodcastEpisode(List<Episode> episodeList, final View item, final int index) {
		JSONArray audioTrackLists = new JSONArray();
		Log.d(TAG, index + " || " + imageUrl);
		for (int i = 0; i < episodeList.size(); i++) {
			JSONObject temp = new JSONObject();
			Episode episode = episodeList.get(i);
			JSONObject imageUrl_ = new JSONObject();
			try {
				Log.d(TAG, "BEFORE: " + episode.getTitle());
				String title = Html.fromHtml(episode.getTitle()).toString();
				Log.d(TAG, "AFTER: " + title);
				// The podcast image is the default thumbnail; if the episode's image field parses
				// as a JSON object with an "href", such as {"href":"a.jpg"}, that URL replaces it,
				// and any parse failure keeps the default.
				imageUrl_.put("imageUrl", imageUrl);
				try {
					JsonObject gsonObject = gson.fromJson(episode.getImage(), JsonObject.class);
					String imgUrl = gsonObject.get("href").getAsString();
					Log.d(TAG + ":TESS", imgUrl);
					imageUrl_.put("imageUrl", imgUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Each track's id is its list position rather than the episode id; "title" holds
				// the podcast title and "description" the episode title.
				temp.put("id", i);
				temp.put("title", podcastTitle);
				temp.put("description", episode.getTitle());
				temp.put("thumbFile", imageUrl_);
				temp.put("clickUrl", episode.getUrl());
				audioTrackLists.put(temp);
			} catch (Exception e) {
				e.printStackTrace();
			}


		}
		Log.d(TAG, gson.toJson(audioTrackLists));
		// Track list and tapped position are saved together under "audio_tracks" and
		// "current_track_position"; commit writes them to storage synchronously before the player
		// is started.
		editor.putString("audio_tracks", String.valueOf(audioTrackLists));
		editor.putInt("current_track_position", index);
		Log.d(TAG, "openTrack: " + episodeList.get(index).getId());
		editor.commit();
		editor.apply();

		// The same JSON and position also travel as extras; FLAG_ACTIVITY_SINGLE_TOP reuses a
		// player activity already on top of the stack instead of stacking another one.
		Intent i = new Intent(PodcastEpisodeActivity.this, MusicPlayer.class);
		i.putExtra("audioList", String.valueOf(audioTrackLists));
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.putExtra("position", index);
		i.putExtra("HEADER_IMAGE", imageUrl);
		i.putExtra("TITLE_TEXT", podcastTitle);
		// The shared-element transition needs the tapped row view and API 21 or later; it pairs
		// the row's image and title views with the two transition names, otherwise a plain start
		// is used.
		if (item != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ContextCompat.startActivity(this, i,
					ActivityOptionsCompat.makeSceneTransitionAnimation(this,
							Pair.create(item.findViewById(R.id.episode_image), VIEW_NAME_HEADER_IMAGE),
							Pair.create(item.findViewById(R.id.title_value), VIEW_NAME_HEADER_TITLE))
							.toBundle());
		} else {
			startActivity(i);
		}
	}
}
