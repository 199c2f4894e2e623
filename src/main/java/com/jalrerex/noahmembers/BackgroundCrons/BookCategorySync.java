/*
 * Pulls book categories and e-books from a server and stores them in the local Database, and posts
 * one statistic record. Each public method builds a request through ZDBHelper.formSubmit, enqueues
 * it with OkHttp, and reports back only through the Handler it was given, as a Message whose what
 * is 200 for success, 400 for failure or 403 for a logout. The category sync saves the server's
 * "time" in the preference file and sends it as "after" on the next call, so later fetches can be
 * incremental. Database.initiate is called in the constructor, at the start of each fetch and
 * again inside the callbacks before parsed rows are written.
 */
package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BooksCategory;
import com.jalrerex.noahmembers.models.EBooks;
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
 * One preferences handle, one editor, one request helper and one Gson instance are shared by all
 * three network methods. OkHttp runs the Callback methods on its own threads, so results reach the
 * caller only as Handler messages.
 */
public class BookCategorySync implements Runnable {
	private static final String TAG = BookCategorySync.class.getSimpleName();
	/**
	 * Private preference file holding the LAST_* sync times; clearing it on a "0002" reply wipes
	 * those times along with everything else in it.
	 */
	private static final String PREF_NAME = "USER_PREFERENCES";
	SharedPreferences sharedPreferences;
	private Context context;
	ZDBHelper dbHelper = new ZDBHelper();
	Gson gson = new Gson();

	/**
	 * The editor is created here because the category callback writes through it; the Database is
	 * initialised before any fetch can run.
	 */
	public BookCategorySync(Context context) {
		this.context = context;
		this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		Database.initiate(context);
	}

	/**
	 * Fetches categories changed since the last stored server time and stores them. Exactly one
	 * message reaches newHandler on every path: 200 after a "success" reply, and 400 for a network
	 * error, a null call, a non-success status or any JSON error.
	 */
	public void getBookCategory(final Handler newHandler) {
		Log.d(TAG, "getCategory");
		JSONObject jsonObject = new JSONObject();
		try {
			Database.initiate(context);
			// The default of 0 means no sync has been recorded, so "after" is left out and the
			// request is sent with an empty body object.
			long lastUpdated = sharedPreferences.getLong("LAST_BOOK_CATEGORY_GET_CALL", 0);
			Log.d(TAG, "Last getCategory Updated Time => " + lastUpdated);
			if (lastUpdated > 0) {
				jsonObject.put("after", lastUpdated);
			}
			// A null call means no request could be built; the else branch below reports 400 at
			// once, on the caller's thread.
			Call call = dbHelper.formSubmit(context, "bookCategory", jsonObject, "GET");
			if (call != null) {
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						call.cancel();
						Message message = newHandler.obtainMessage();
						message.what = 400;
						message.sendToTarget();
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						// The body can be read only once, so it is turned into a String here
						// before being closed.
						String jsonData = response.body().string();
						Log.d(TAG, jsonData);
						response.body().close();

						try {
							JSONObject Jobject = new JSONObject(jsonData);
							// matches needs the whole string to match the pattern; "success" has
							// no regex symbols, so this is an exact comparison. A reply with no
							// "status" key throws JSONException and ends as 400.
							if (Jobject.getString("status").matches("success")) {
								Database.initiate(BookCategorySync.this.context);
								JSONArray dataArray = Jobject.getJSONArray("data");
								Log.d(TAG, "dataarray" + gson.toJson(jsonData));
								int i;
								// An empty array stores nothing, yet the time below is still saved
								// and 200 is still sent.
								if (dataArray.length() > 0) {
									List<BooksCategory> arlBooksCategory = new ArrayList<>();
									for (i = 0; i < dataArray.length(); i++) {
										if (dataArray.getJSONObject(i) != null) {
											JSONObject jsonObject = dataArray.getJSONObject(i);
											BooksCategory bookCategory = new BooksCategory();
											// id and ministryId are required. If either is missing
											// or not numeric, JSONException leaves the loop before
											// addBookCategories runs, so no row from this reply is
											// stored and 400 is sent.
											bookCategory.setId(jsonObject.getInt("id"));
											bookCategory.setMinistryId(jsonObject.getInt("ministryId"));
											if (jsonObject.has("title") && !jsonObject.isNull("title")
													&& !jsonObject.getString("title").equals("")
													&& jsonObject.getString("title") != null) {
												bookCategory.setTitle(jsonObject.getString("title"));
											}

											// The value is read as a string only for the emptiness
											// test and then read again with getInt, which also
											// accepts numeric text: "3" becomes 3, while "" skips
											// the field.
											if (jsonObject.has("contentLanguage") && !jsonObject.isNull("contentLanguage")
													&& !jsonObject.getString("contentLanguage").equals("")
													&& jsonObject.getString("contentLanguage") != null) {
												bookCategory.setContentLanguage(
														jsonObject.getInt("contentLanguage"));
											}

											if (jsonObject.has("description") && !jsonObject.isNull("description")
													&& !jsonObject.getString("description").equals("")
													&& jsonObject.getString("description") != null) {
												bookCategory.setDescription(jsonObject.getString("description"));
											}
											// Records that have no status, or a null one, are
											// stored with status 1.
											bookCategory.setStatus(1);
											if (jsonObject.has("status") && !jsonObject.isNull("status")) {
												bookCategory.setStatus(jsonObject.getInt("status"));
											}

											if (jsonObject.has("publishStart") && !jsonObject.isNull("publishStart")
													&& !jsonObject.getString("publishStart").equals("")) {
												bookCategory.setPublishStart(jsonObject.getString("publishStart"));
											}

											if (jsonObject.has("publishEnd") && !jsonObject.isNull("publishEnd")
													&& !jsonObject.getString("publishEnd").equals("")) {
												bookCategory.setPublishEnd(jsonObject.getString("publishEnd"));
											}

											if (jsonObject.has("parentId") && !jsonObject.isNull("parentId")) {
												bookCategory.setParentId(jsonObject.getInt("parentId"));
											}

											if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
												bookCategory.setCreatedBy(jsonObject.getInt("createdBy"));
											}

											if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
												bookCategory.setUpdatedBy(jsonObject.getInt("updatedBy"));
											}

											if (jsonObject.has("bookCount") && !jsonObject.isNull("bookCount")) {
												bookCategory.setBookCount(jsonObject.getInt("bookCount"));
											}

											if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn")
													&& !jsonObject.getString("updatedOn").equals("")
													&& jsonObject.getString("updatedOn") != null) {
												bookCategory.setUpdatedOn(jsonObject.getString("updatedOn"));
											}

											if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")
													&& !jsonObject.getString("isArchived").equals("")
													&& jsonObject.getString("isArchived") != null) {
												bookCategory.setIsArchived(jsonObject.getInt("isArchived"));
											}

											if (jsonObject.has("photo") && !jsonObject.isNull("photo")
													&& !jsonObject.getString("photo").equals("")) {
												bookCategory.setPhoto(jsonObject.getString("photo"));
											}

											arlBooksCategory.add(bookCategory);
											Log.d(TAG, gson.toJson(bookCategory));
										}
									}
									// Every object in the array becomes one entry, so this size
									// equals dataArray.length(); the whole reply is written in one
									// call.
									if (arlBooksCategory.size() > 0) {
										Database.addBookCategories(arlBooksCategory);
									}

								}

								// Saving the server's time means the next call sends it as
								// "after": a reply with time 5000 makes the next request carry
								// after=5000. A reply with no "time" key keeps the previous value.
								if (Jobject.has("time")) {
									editor.putLong("LAST_BOOK_CATEGORY_GET_CALL", Jobject.getLong("time"));
									editor.commit();
									editor.apply();
								}

								Message message = newHandler.obtainMessage();
								message.what = 200;
								message.sendToTarget();
							} else {
								Message message = newHandler.obtainMessage();
								message.what = 400;
								message.sendToTarget();
							}
						} catch (final JSONException e) {
							Message message = newHandler.obtainMessage();
							message.what = 400;
							message.sendToTarget();
							e.printStackTrace();
						}
					}
				});
			} else {
				Message message = newHandler.obtainMessage();
				message.what = 400;
				message.sendToTarget();
			}
		} catch (JSONException e) {
			Message message = newHandler.obtainMessage();
			message.what = 400;
			message.sendToTarget();
			e.printStackTrace();
		} catch (Exception e) {
			Message message = newHandler.obtainMessage();
			message.what = 400;
			message.sendToTarget();
			e.printStackTrace();
		}
	}

	/**
	 * Fetches e-books using the same request, parse and report flow as the category sync, with two
	 * extra outcomes: an empty array goes to Database.deleteQuery, and a "0002" code clears the
	 * preferences and reports 403.
	 */
	public void getBooks(final Handler newHandler) {
		Log.d(TAG, "getBooks");
		JSONObject jsonObject = new JSONObject();
		try {
			Database.initiate(context);
			// The key read here is not written anywhere in this class, so the "after" value comes
			// from whatever else stores it.
			long lastUpdated = sharedPreferences.getLong("LAST_BOOK_GET_CALL", 0);
			Log.d(TAG, "Last getBooks Updated Time => " + lastUpdated);
			if (lastUpdated > 0) {
				jsonObject.put("after", lastUpdated);
			}
			Call call = dbHelper.formSubmit(context, "books", jsonObject, "GET");
			if (call != null) {
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						call.cancel();
						Message message = newHandler.obtainMessage();
						message.what = 400;
						message.sendToTarget();
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						String jsonData = response.body().string();
						Log.d(TAG, jsonData);
						response.body().close();

						try {
							// The ids already stored are read before parsing and handed to
							// addEBooks together with the new rows.
							List<Integer> eBookIds = Database.getEBookIds();
							Log.d(TAG, "getBooks:IDS " + eBookIds.size());

							JSONObject Jobject = new JSONObject(jsonData);
							Message message;
							// Here the status is compared with equals, which gives the same result
							// as the matches test in the other two callbacks.
							if (Jobject.getString("status").equals("success")) {
								Database.initiate(BookCategorySync.this.context);
								JSONArray dataArray = Jobject.getJSONArray("data");
								Log.d(TAG, "dataarrayBOOKCATEGORY" + gson.toJson(jsonData));
								int i;
								if (dataArray.length() > 0) {
									List<EBooks> arlEBooks = new ArrayList<>();
									for (i = 0; i < dataArray.length(); i++) {
										if (dataArray.getJSONObject(i) != null) {
											JSONObject jsonObject = dataArray.getJSONObject(i);
											EBooks eBooks = new EBooks();
											// As with categories, a missing or non-numeric id or
											// ministryId aborts the whole batch and the reply ends
											// as 400.
											eBooks.setId(jsonObject.getInt("id"));
											eBooks.setMinistryId(jsonObject.getInt("ministryId"));
											if (jsonObject.has("name") && !jsonObject.isNull("name")
													&& !jsonObject.getString("name").equals("")
													&& jsonObject.getString("name") != null) {
												eBooks.setName(jsonObject.getString("name"));
											}
											if (jsonObject.has("description") && !jsonObject.isNull("description")
													&& !jsonObject.getString("description").equals("")
													&& jsonObject.getString("description") != null) {
												eBooks.setDescription(jsonObject.getString("description"));
											}
											if (jsonObject.has("author") && !jsonObject.isNull("author")
													&& !jsonObject.getString("author").equals("")
													&& jsonObject.getString("author") != null) {
												eBooks.setAuthor(jsonObject.getString("author"));
											}

											if (jsonObject.has("contentLanguage") && !jsonObject.isNull("contentLanguage")) {
												eBooks.setContentLanguage(jsonObject.getInt("contentLanguage"));
											}
											if (jsonObject.has("categoryId") && !jsonObject.isNull("categoryId")) {
												eBooks.setCategoryId(jsonObject.getInt("categoryId"));
											}

											if (jsonObject.has("type") && !jsonObject.isNull("type")) {
												eBooks.setType(jsonObject.getInt("type"));
											}

											if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
												eBooks.setCreatedBy(jsonObject.getInt("createdBy"));
											}

											if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
												eBooks.setUpdatedBy(jsonObject.getInt("updatedBy"));
											}

											if (jsonObject.has("downloads") && !jsonObject.isNull("downloads")) {
												eBooks.setDownloads(jsonObject.getInt("downloads"));
											}

											if (jsonObject.has("language") && !jsonObject.isNull("language")) {
												eBooks.setLanguage(jsonObject.getString("language"));
											}

											if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn")
													&& !jsonObject.getString("createdOn").equals("")
													&& jsonObject.getString("createdOn") != null) {
												eBooks.setCreatedOn(jsonObject.getString("createdOn"));
											}
											if (jsonObject.has("photo") && !jsonObject.isNull("photo")
													&& !jsonObject.getString("photo").equals("")
													&& jsonObject.getString("photo") != null) {
												eBooks.setPhoto(jsonObject.getString("photo"));
											}
											if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn")
													&& !jsonObject.getString("updatedOn").equals("")
													&& jsonObject.getString("updatedOn") != null) {
												eBooks.setUpdatedOn(jsonObject.getString("updatedOn"));
											}

											if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")
													&& !jsonObject.getString("isArchived").equals("")
													&& jsonObject.getString("isArchived") != null) {
												eBooks.setArchived(jsonObject.getInt("isArchived"));
											}

											if (jsonObject.has("isPublished") && !jsonObject.isNull("isPublished")) {
												eBooks.setIsPublished(jsonObject.getInt("isPublished"));
											}
											if (jsonObject.has("source") && !jsonObject.isNull("source")
													&& !jsonObject.getString("source").equals("")
													&& jsonObject.getString("source") != null) {
												eBooks.setSource(jsonObject.getString("source"));
											}

											if (jsonObject.has("minDonationAmt") && !jsonObject.isNull("minDonationAmt")
													&& !jsonObject.getString("minDonationAmt").equals("")
													&& jsonObject.getString("minDonationAmt") != null) {
												eBooks.setMinDonationAmt(jsonObject.getString("minDonationAmt"));
											}

											// Unlike minDonationAmt, this field is stored even
											// when it is an empty string.
											if (jsonObject.has("minDonationAmtUSD") && !jsonObject.isNull("minDonationAmtUSD")) {
												eBooks.setMinAmountUSD(jsonObject.getString("minDonationAmtUSD"));
											}

											if (jsonObject.has("size") && !jsonObject.isNull("size")
													&& !jsonObject.getString("size").equals("")
													&& jsonObject.getString("size") != null) {
												eBooks.setSize(jsonObject.getString("size"));
											}

											if (jsonObject.has("totalLikes") && !jsonObject.isNull("totalLikes")) {
												eBooks.setTotalLikes(jsonObject.getInt("totalLikes"));
											}

											if (jsonObject.has("totalviewed") && !jsonObject.isNull("totalviewed")) {
												eBooks.setTotalViews(jsonObject.getInt("totalviewed"));
											}

											// categoryIds is kept as a single string exactly as
											// the server sent it, whether it arrived as text or as
											// an array.
											if (jsonObject.has("categoryIds") && !jsonObject.isNull("categoryIds")) {
												eBooks.setCategoryIds(jsonObject.getString("categoryIds"));
											}

											arlEBooks.add(eBooks);
											Log.d(TAG, gson.toJson(eBooks));
										}
									}
									if (arlEBooks.size() > 0) {
										Database.addEBooks(arlEBooks, eBookIds);
									}

								} else {
									// This branch runs only for a "success" reply whose data array
									// is empty.
									Log.d(TAG, "onResponse:ELSEDELTE ");
									Database.deleteQuery("EBooks", "");
								}

								// This branch only commits the editor; it puts no value of its
								// own.
								if (Jobject.has("time")) {
									editor.commit();
									editor.apply();
								}

								message = newHandler.obtainMessage();
								message.what = 200;
							} else if (Jobject.getString("code").matches("0002")) {
								// Session rejected: clear stored preferences and report a logout
								editor = sharedPreferences.edit();
								// Clearing removes every key in the file, including
								// LAST_BOOK_CATEGORY_GET_CALL, so the next category sync leaves
								// out "after" and fetches everything.
								editor.clear();
								editor.apply();
								message = newHandler.obtainMessage();
								message.what = 403;
								// The caller can recognise the logout from what == 403 and the
								// "message" entry set to "logout".
								Bundle bundle = new Bundle();
								bundle.putString("message", "logout");
								message.setData(bundle);
							} else {
								// Any other status is reported as a failure.
								message = newHandler.obtainMessage();
								message.what = 400;
							}
							// Each branch above only prepares the message, so it is sent once from
							// here.
							message.sendToTarget();

						} catch (final JSONException e) {
							Message message = newHandler.obtainMessage();
							message.what = 400;
							message.sendToTarget();
							e.printStackTrace();
						}
					}
				});
			} else {
				Message message = newHandler.obtainMessage();
				message.what = 400;
				message.sendToTarget();
			}
		} catch (JSONException e) {
			Message message = newHandler.obtainMessage();
			message.what = 400;
			message.sendToTarget();
			e.printStackTrace();
		} catch (Exception e) {
			Message message = newHandler.obtainMessage();
			message.what = 400;
			message.sendToTarget();
			e.printStackTrace();
		}
	}

	/**
	 * Posts id and memberId to "video/stats" and reports 200 when the reply status is "success",
	 * and 400 otherwise. It changes no stored data and has no logout case.
	 */
	public void sendStat(int id, int memberId, final Handler optHandler) {
		Log.d(TAG, "GETTING THREADS");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("id", id);
			jsonObject.put("memberId", memberId);
			Log.d(TAG, gson.toJson(jsonObject));
			Call call = dbHelper.formSubmit(context, "video/stats", jsonObject, "POST");
			if (call != null) {
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						call.cancel();
						Message message = optHandler.obtainMessage();
						message.what = 400;
						message.sendToTarget();
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						String jsonData = response.body().string();
						Log.d(TAG, jsonData);
						response.body().close();
						try {
							// A reply that is not JSON, or has no "status" key, is caught below
							// and reported as 400.
							JSONObject Jobject = new JSONObject(jsonData);
							Message message;
							if (Jobject.getString("status").matches("success")) {
								message = optHandler.obtainMessage();
								message.what = 200;
							} else {
								message = optHandler.obtainMessage();
								message.what = 400;
							}
							message.sendToTarget();
						} catch (final JSONException e) {
							Message message = optHandler.obtainMessage();
							message.what = 400;
							message.sendToTarget();
							e.printStackTrace();
						}
					}
				});
			} else {
				Message message = optHandler.obtainMessage();
				message.what = 400;
				message.sendToTarget();
			}
		} catch (JSONException e) {
			Message message = optHandler.obtainMessage();
			message.what = 400;
			message.sendToTarget();
			e.printStackTrace();
		} catch (Exception e) {
			Message message = optHandler.obtainMessage();
			message.what = 400;
			message.sendToTarget();
			e.printStackTrace();
		}
	}

	/**
	 * Created in the constructor and replaced with a fresh editor in the "0002" branch; both
	 * callbacks that write preferences use it from OkHttp threads.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Running this Runnable only lowers the priority of the thread that executes it to background;
	 * it starts no sync, so the fetch methods must be called directly.
	 */
	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
	}
}
