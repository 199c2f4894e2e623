/*
 * Fetches drive entries from the backend and lists them in a RecyclerView. There are two cases:
 * the top-level folder list from getData when folderId is 0, or the attachments of one folder from
 * getDetailsData when folderId is positive. onActivityCreated binds the views and reads the user
 * id, createdBy, folderId, parentId, the multipleIds map and the move flag. onResume, which the
 * fragment lifecycle runs later, then picks the loader and reports folderId to the host activity.
 * Each loader sends an asynchronous OkHttp request and parses the JSON reply on the callback
 * thread. It then posts every view change through runOnUiThread, where entries are sorted by name,
 * entries with an empty extension are placed first, entries listed in copyIdsMap are dropped when
 * move is 1, and a new NoahDriveAdapter is installed.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahDriveAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahDriveShareFrag extends Fragment {
    Locale mylocale;
    /**
     * Log tag built from the simple class name; some log calls append suffixes such as "MEM" or
     * "MEM12" to it.
     */
    private static final String TAG = NoahDriveShareFrag.class.getSimpleName();

    /**
     * Argument key under which newInstance stores param1 and from which onCreate reads it back
     * into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument key for param2, written by newInstance and read into mParam2 by onCreate.
     */
    private static final String ARG_PARAM2 = "param2";


    /**
     * Host activity cast in onAttach and set to null in onDetach; onResume calls it directly, so
     * it relies on the fragment still being attached while resumed.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * RecyclerView found by R.id.list in onActivityCreated; each loader replaces its adapter on
     * every successful load.
     */
    private RecyclerView listsView;

    /**
     * Folder whose contents are shown; copied from the "id" argument only when that value is
     * positive, so 0 means the top-level list loaded by getData.
     */
    int folderId = 0;
    /**
     * Spinner shown when a request starts and hidden on failure, on a server error, on a JSON
     * error or once data arrives.
     */
    ProgressBar progressBar;
    /**
     * getData appends to this the id of each entry whose extension is not empty, in the sorted
     * order used for display.
     */
    List<Integer> idList = new ArrayList<>();
    /**
     * String stored under ARG_PARAM1, copied here in onCreate when arguments exist.
     */
    private String mParam1;

    /**
     * Empty-state layout, shown in place of listsView when a load yields no entries to display.
     */
    RelativeLayout noFolderValue;
    /**
     * Display order built on the UI thread from noahDrivesList: entries with an empty extension
     * first, then the rest, each group sorted by name, minus the ids in copyIdsMap when move is 1.
     */
    List<NoahDrive> sortedNoahDriveList;
    /**
     * String stored under ARG_PARAM2, copied here in onCreate when arguments exist.
     */
    private String mParam2;
    /**
     * Layout manager created in onActivityCreated; onResume uses it to restore a saved scroll
     * offset.
     */
    LinearLayoutManager llm;
    /**
     * Name of the private SharedPreferences file from which the signed-in user's "UID" is read.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Adapter position to restore in onResume; -1 means no position is saved and the restore step
     * is skipped.
     */
    int index=-1;
    /**
     * Pixel offset from the top that goes with index when scrolling back; only used when index is
     * not -1.
     */
    int top=-1;
    /**
     * Parent folder id copied from the "parentId" argument when that value is positive; otherwise
     * it stays 0.
     */
    int parentId =0;
    /**
     * Current user's id from the "UID" preference, kept at 0 unless the stored value is positive.
     */
    int userId=0;
    SharedPreferences sharedPreferences;
    /**
     * Creator id from the "createdBy" argument, passed as the third argument to every
     * NoahDriveAdapter built here.
     */
    int createdBy = 0;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input must
     * come through the arguments Bundle instead.
     */
    public NoahDriveShareFrag() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static NoahDriveShareFrag newInstance(String param1, String param2) {
        // The Bundle built here holds only the two string params. The keys that onActivityCreated
        // reads (createdBy, id, parentId, multipleIds, move) are absent, so a fragment made only
        // by this method keeps folderId 0 and loads the top-level list.
        NoahDriveShareFrag fragment = new NoahDriveShareFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set before the fragment is attached are kept across recreation and read back
        // in onCreate and onActivityCreated.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the authenticated OkHttp Call for each endpoint; both loaders pass an empty
     * JSONObject and the method "GET".
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Raw parsed entries in server order; each successful non-empty response replaces it with a
     * new list built on the callback thread, which the UI runnable then sorts in place.
     */
    List<NoahDrive> noahDrivesList;
    /**
     * Recreated after every load with the freshly sorted list rather than updated in place.
     */
    NoahDriveAdapter noahDriveAdapter;
    /**
     * Serialises JSON objects to strings for the debug log lines only.
     */
    Gson gson = new Gson();
    /**
     * Adapter position scrolled to right after each new adapter is set, so a reload does not
     * always jump back to the first row.
     */
    int lastFirstVisiblePosition;
    /**
     * Rebuilt for each entry that has a non-empty connectedStaff array, holding that entry's staff
     * ids as strings in response order.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Per-entry map from a staff record's id to a Gson object with id, userId, name and
     * permission; it is reassigned before each entry, so entries do not share maps.
     */
    Map<Integer, JsonObject> connectedStaff;
    /**
     * Ids to drop from the displayed list when move is 1; only the keys are compared.
     * onActivityCreated replaces it with the "multipleIds" argument, which is null when that key
     * is absent.
     */
    Map<Integer,Integer> copyIdsMap = new HashMap<>();
    /**
     * Flag from the "move" argument; only the value 1 turns on the removal of copyIdsMap ids from
     * the list.
     */
    int move = 0;

    /**
     * Loads the top-level folder list with a GET to "member/driveFolder". It returns at once after
     * enqueueing the call; parsing runs on OkHttp's callback thread and every view change is
     * posted to the UI thread, so the views bound in onActivityCreated must exist first.
     */
    public void getData()
    {
        // Empties the old entries before the request; a successful non-empty reply then assigns a
        // brand-new list anyway.
        if(noahDrivesList!=null)
        {
            if(noahDrivesList.size()>0)
            {
                noahDrivesList.clear();
            }
        }
        // Shows the spinner from the UI thread, since getData may be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        // The GET carries no parameters, so an empty body object is passed to formSubmit.
        JSONObject data = new JSONObject();
        try {

            final Call call = dbHelper.formSubmit(getContext(),"member/driveFolder",data,"GET");

            // When formSubmit returns null, no request is sent and neither callback runs.
            if(call!=null)
            {
                // enqueue runs the request asynchronously and calls back on a worker thread, which
                // is why each view change below is wrapped in runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the previous list stays on screen; only the spinner
                        // is hidden.
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(progressBar.getVisibility() == View.VISIBLE) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsonData = null;
                        try {
                            // The body can be read only once; it is kept as a string for logging
                            // and parsing before being closed.
                            jsonData = response.body().string();
                            Log.d(TAG + "MEM12", jsonData);
                            response.body().close();
                            // Malformed JSON or a missing required key anywhere below throws
                            // JSONException, which lands in the catch that hides the spinner and
                            // leaves the list unchanged.
                            final JSONObject jsonObj = new JSONObject(jsonData);

                            // matches needs the whole status to equal the pattern, so only an
                            // exact "success" takes the data path; any other value shows the
                            // server's "errors" text.
                            if (!jsonObj.getString("status").matches("success")) {

                                // The reply can arrive after the fragment is detached, when
                                // getActivity returns null; the error is then dropped silently.
                                if(getActivity()!=null)
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(getContext(),jsonObj.getString("errors"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                // For this endpoint "data" must be an array; an object or a
                                // missing key throws JSONException before any entry is built.
                                JSONArray jsonArray = jsonObj.getJSONArray("data");
                                Log.d(TAG, "onResponse: coming here");
                                try {
                                    if(getActivity()!=null)
                                    {
                                        // Hides the spinner before parsing starts, so it is
                                        // already gone when the list appears or the empty state
                                        // shows.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressBar.getVisibility() == View.VISIBLE) {
                                                    progressBar.setVisibility(View.GONE);

                                                }
                                            }
                                        });
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }


                                // An empty array skips parsing and goes to the branch that shows
                                // the empty-state layout.
                                if(jsonArray.length()>0)
                                {

                                    noahDrivesList = new ArrayList<>();

                                    for(int i =0 ; i < jsonArray.length();i++) {
                                        if (jsonArray.getJSONObject(i) != null) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            NoahDrive noahDrive = new NoahDrive();
                                            // The id, ministryId and name keys are required; if
                                            // any entry lacks one, getInt or getString throws and
                                            // the whole response is discarded.
                                            Log.d(TAG + "MEM", "" + jsonObject.getInt("id"));
                                            noahDrive.setId(jsonObject.getInt("id"));
                                            noahDrive.setMinistryId(jsonObject.getInt("ministryId"));
                                            noahDrive.setName(jsonObject.getString("name"));

                                            // Each optional numeric field is copied only when the
                                            // key is present and not JSON null; otherwise the
                                            // NoahDrive keeps its own default.
                                            if (jsonObject.has("size") && !jsonObject.isNull("size")) {
                                                noahDrive.setSize(jsonObject.getLong("size"));
                                            }

                                            if (jsonObject.has("isFile") && !jsonObject.isNull("isFile")) {
                                                noahDrive.setIsFile(jsonObject.getInt("isFile"));
                                            }

                                            if (jsonObject.has("parentId") && !jsonObject.isNull("parentId")) {
                                                noahDrive.setParentId(jsonObject.getInt("parentId"));
                                            }


                                            // Optional string fields are also skipped when empty,
                                            // so a value of "" from the server never overwrites
                                            // the model's default.
                                            if (jsonObject.has("url") && !jsonObject.isNull("url") && !jsonObject.getString("url").equals("") && jsonObject.getString("url") != null) {
                                                noahDrive.setUrl(jsonObject.getString("url"));
                                            }

                                            if (jsonObject.has("fullUrl") && !jsonObject.isNull("fullUrl") && !jsonObject.getString("fullUrl").equals("") && jsonObject.getString("fullUrl") != null) {
                                                noahDrive.setFullUrl(jsonObject.getString("fullUrl"));
                                            }

                                            if (jsonObject.has("thumbUrl") && !jsonObject.isNull("thumbUrl") && !jsonObject.getString("thumbUrl").equals("") && jsonObject.getString("thumbUrl") != null) {
                                                noahDrive.setThumbUrl(jsonObject.getString("thumbUrl"));
                                            }

                                            // The extension drives the display order later.
                                            // Entries whose getExtension() equals "" go in the
                                            // first group, so an empty or missing extension here
                                            // decides where an entry is placed.
                                            if (jsonObject.has("extension") && !jsonObject.isNull("extension") && !jsonObject.getString("extension").equals("") && jsonObject.getString("extension") != null) {
                                                noahDrive.setExtension(jsonObject.getString("extension"));
                                            }

                                            if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) {
                                                noahDrive.setCreatedOn(jsonObject.getString("createdOn"));
                                            }


                                            if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                                noahDrive.setCreatedBy(jsonObject.getInt("createdBy"));
                                            }

                                            if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
                                                noahDrive.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                            }

                                            if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn") && !jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn") != null) {
                                                noahDrive.setUpdatedOn(jsonObject.getString("updatedOn"));
                                            }


                                            if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn") && !jsonObject.getString("archivedOn").equals("") && jsonObject.getString("archivedOn") != null) {
                                                noahDrive.setArchivedOn(jsonObject.getString("archivedOn"));
                                            }


                                            if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) {
                                                noahDrive.setArchivedBy(jsonObject.getInt("archivedBy"));
                                            }

                                            if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) {
                                                noahDrive.setIsArchived(jsonObject.getInt("isArchived"));
                                            }

                                            if (jsonObject.has("attachmentSize") && !jsonObject.isNull("attachmentSize")) {
                                                noahDrive.setAttachmentSize(jsonObject.getInt("attachmentSize"));
                                            }

                                            if (jsonObject.has("totalChunks") && !jsonObject.isNull("totalChunks")) {
                                                noahDrive.setTotalChunks(jsonObject.getInt("totalChunks"));
                                            }

                                            if (jsonObject.has("currentChunk") && !jsonObject.isNull("currentChunk")) {
                                                noahDrive.setCurrentChunks(jsonObject.getInt("currentChunk"));
                                            }

                                            if (jsonObject.has("uploadKey") && !jsonObject.isNull("uploadKey") && !jsonObject.getString("uploadKey").equals("") && jsonObject.getString("uploadKey") != null) {
                                                noahDrive.setUploadKey(jsonObject.getString("uploadKey"));
                                            }

                                            if (jsonObject.has("uploadId") && !jsonObject.isNull("uploadId") && !jsonObject.getString("uploadId").equals("") && jsonObject.getString("uploadId") != null) {
                                                noahDrive.setUploadId(jsonObject.getString("uploadId"));
                                            }

                                            if (jsonObject.has("etag") && !jsonObject.isNull("etag") && !jsonObject.getString("etag").equals("") && jsonObject.getString("etag") != null) {
                                                noahDrive.seteTag(jsonObject.getString("etag"));
                                            }

                                            // Three cases: key absent sets the employee list to
                                            // null and leaves staff info untouched; key present
                                            // but null or an empty array stores a null staff map;
                                            // a non-empty array stores a new map.
                                            if (jsonObject.has("connectedStaff")) {
                                                // Resetting to null first keeps the previous entry's
                                                // map from being attached to this one.
                                                connectedStaff = null;
                                                if (!jsonObject.isNull("connectedStaff")) {
                                                    JSONArray jsonEmployeeArray = jsonObject.getJSONArray("connectedStaff");
                                                    if (jsonEmployeeArray.length() > 0) {
                                                        list = new ArrayList<>();
                                                        connectedStaff = new HashMap<>();
                                                        for (int e = 0; e < jsonEmployeeArray.length(); e++) {

                                                            if (jsonEmployeeArray.getJSONObject(e) != null) {

                                                                JSONObject jsonEmp = jsonEmployeeArray.getJSONObject(e);
                                                                Log.d(TAG, "json: " + gson.toJson(jsonEmp));

                                                                // Staff ids go into list as strings in response
                                                                // order, alongside the map entries keyed by the same
                                                                // ids.
                                                                list.add(String.valueOf(jsonEmp.getInt("id")));


                                                                JsonObject jsonObjectemp = new JsonObject();
                                                                jsonObjectemp.addProperty("id", jsonEmp.getInt("id"));
                                                                jsonObjectemp.addProperty("userId", jsonEmp.getInt("userId"));
                                                                // The display name joins first and last name with
                                                                // one space; for firstName "Ann" and lastName "Lee"
                                                                // it stores "Ann Lee".
                                                                jsonObjectemp.addProperty("name", jsonEmp.getString("firstName") + " " + jsonEmp.getString("lastName"));
                                                                // permission falls back to 1 when the key is missing
                                                                // or JSON null; otherwise the server's integer is
                                                                // used.
                                                                jsonObjectemp.addProperty("permission", jsonEmp.has("permission") ? (!jsonEmp.isNull("permission") ? jsonEmp.getInt("permission") : 1) : 1);
                                                                // Keyed by the staff record id, so a repeated id in
                                                                // the same array replaces the earlier record.
                                                                connectedStaff.put(jsonEmp.getInt("id"), jsonObjectemp);
                                                            }

                                                        }
                                                    }
                                                }

                                                noahDrive.setStaffInfo(connectedStaff);
                                            } else {
                                                noahDrive.setEmployeeList(null);
                                            }
                                            noahDrivesList.add(noahDrive);
                                        }
                                    }

                                    try {
                                    // Sorting, partitioning and adapter creation all happen on the
                                    // UI thread, because noahDrivesList and the views are read
                                    // there.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (noahDrivesList != null) {
                                                if(noahDrivesList.size() >0)
                                                {
                                                    listsView.setVisibility(View.VISIBLE);
                                                    noFolderValue.setVisibility(View.GONE);
                                                    sortedNoahDriveList = new ArrayList<>();
                                                    try {
                                                        if (noahDrivesList != null) {
                                                            if(noahDrivesList.size() >0)
                                                            {
                                                                // Case-insensitive name order using the English
                                                                // locale; for example "beta", "Alpha" and "gamma"
                                                                // become "Alpha", "beta", "gamma". The sort changes
                                                                // noahDrivesList in place.
                                                                Collections.sort(noahDrivesList, new Comparator<NoahDrive>() {
                                                                    @Override
                                                                    public int compare(NoahDrive o1, NoahDrive o2) {
                                                                        return o1.getName().toLowerCase(Locale.ENGLISH).compareTo(o2.getName().toLowerCase(Locale.ENGLISH));
                                                                    }
                                                                });

                                                                // The first pass copies entries whose extension
                                                                // equals "", keeping their sorted order; the second
                                                                // pass appends the rest. For sorted names a.pdf, B,
                                                                // c where only a.pdf has an extension, the result is
                                                                // B, c, a.pdf.
                                                                for(int i =0; i < noahDrivesList.size() ; i++)
                                                                {
                                                                    if(noahDrivesList.get(i).getExtension().equals(""))
                                                                    {
                                                                        sortedNoahDriveList.add(noahDrivesList.get(i));
                                                                    }
                                                                }

                                                                for(int i =0; i < noahDrivesList.size() ; i++)
                                                                {
                                                                    if(!noahDrivesList.get(i).getExtension().equals(""))
                                                                    {
                                                                        sortedNoahDriveList.add(noahDrivesList.get(i));
                                                                        // idList gets only entries from the second group, in
                                                                        // the same order as they are appended for display.
                                                                        idList.add(noahDrivesList.get(i).getId());
                                                                    }
                                                                }
                                                                if(sortedNoahDriveList!=null)
                                                                {
                                                                    if(sortedNoahDriveList.size()>0) {
                                                                        // With move set to 1, each key of copyIdsMap is
                                                                        // compared against the ids in the display list, and
                                                                        // matching entries are removed before the adapter
                                                                        // sees the list.
                                                                        if(move == 1)
                                                                        {
                                                                            for(Map.Entry<Integer,Integer> entry: copyIdsMap.entrySet())
                                                                            {
                                                                                for(int i =0 ; i < sortedNoahDriveList.size() ; i++)
                                                                                {
                                                                                    if(entry.getKey()==sortedNoahDriveList.get(i).getId())
                                                                                    {
                                                                                        sortedNoahDriveList.remove(i);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }


                                                                // This is checked again after the removals, so if
                                                                // every entry was in copyIdsMap the empty-state
                                                                // layout shows instead of an empty list.
                                                                if(sortedNoahDriveList!=null)
                                                                {
                                                                    if(sortedNoahDriveList.size() >0)
                                                                    {
                                                                        listsView.setVisibility(View.VISIBLE);
                                                                        noFolderValue.setVisibility(View.GONE);
                                                                        try {

                                                                            // Arguments are context, the display list, createdBy
                                                                            // and five fixed integers whose meaning is defined
                                                                            // by NoahDriveAdapter; getDetailsData passes the
                                                                            // same values.
                                                                            noahDriveAdapter = new NoahDriveAdapter(getContext(), sortedNoahDriveList, createdBy, 0,0,0,1,0);
                                                                            listsView.setAdapter(noahDriveAdapter);
                                                                            // Nested scrolling is turned off and the view
                                                                            // scrolls to lastFirstVisiblePosition after the
                                                                            // adapter is swapped, because a new adapter starts
                                                                            // at the top.
                                                                            listsView.setNestedScrollingEnabled(false);
                                                                            ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);

                                                                        }
                                                                        catch (Exception e)
                                                                        {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }
                                                                    else
                                                                    {
                                                                        listsView.setVisibility(View.GONE);
                                                                        noFolderValue.setVisibility(View.VISIBLE);
                                                                    }
                                                                }
                                                                else
                                                                {
                                                                    listsView.setVisibility(View.GONE);
                                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                                }
                                                            }


                                                        }
                                                        else
                                                        {
                                                            listsView.setVisibility(View.GONE);
                                                            noFolderValue.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }

                                          }
                                    });
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                                else if(getActivity()!=null)
                                {
                                    // Successful reply with no entries: hides the spinner and list
                                    // and shows the empty-state layout, guarded against a detached
                                    // fragment.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            try
                                            {
                                                progressBar.setVisibility(View.GONE);
                                                listsView.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                            }
                                            catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }


                            }
                        } catch (JSONException e) {
                            // On a JSON error only the spinner is hidden; the list from the last
                            // good load stays on screen.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        progressBar.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Loads one folder with a GET to "member/driveFolder/" plus folderId. Here "data" is a single
     * object, and the entries shown are built from its "attachments" array. Threading matches
     * getData: parse on the callback thread, then post view changes to the UI thread.
     */
    public void getDetailsData()
    {
        // Clears the old entries before fetching; the success path assigns a new list regardless.
        if(noahDrivesList!=null)
        {
            if(noahDrivesList.size()>0)
            {
                noahDrivesList.clear();
            }
        }
        // Shows the spinner on the UI thread before the request goes out.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        JSONObject data = new JSONObject();
        try {
            // With folderId 42 the path is "member/driveFolder/42"; onResume calls this method
            // only when folderId is positive.
            final Call call = dbHelper.formSubmit(getContext(),"member/driveFolder/"+folderId,data,"GET");
            if(call!=null)
            {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure hides the spinner, when still attached, and keeps
                        // whatever list was shown.
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        if(getActivity()!=null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Unlike getData, the body is read outside the try, so an IOException here
                        // leaves onResponse and goes back to OkHttp instead of reaching the catch
                        // below.
                        String jsonData = response.body().string();
                        Log.d(TAG + "MEM12", jsonData);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(jsonData);

                            // Only an exact "success" status continues; otherwise the "errors"
                            // string is shown through CommonHelper.
                            if (!jsonObj.getString("status").matches("success")) {

                                if(getActivity()!=null)
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(getContext(),jsonObj.getString("errors"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                // Here "data" must be an object; an array or a missing key throws
                                // and goes to the catch that hides the spinner.
                                JSONObject jsonObject = jsonObj.getJSONObject("data");
                                if(getActivity()!=null)
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The spinner is null-checked here because the posted
                                        // runnable may run after the reply races with the view
                                        // being torn down.
                                        if(progressBar!=null)
                                        {
                                            if (progressBar.getVisibility() == View.VISIBLE) {
                                                progressBar.setVisibility(View.GONE);

                                            }
                                        }

                                    }
                                });

                                // A new list is created before the attachments are parsed; an
                                // entry is added to it only for each attachment.
                                noahDrivesList = new ArrayList<>();
                                NoahDrive noahDrive = new NoahDrive();
                                Log.d(TAG + "MEM", "" + gson.toJson(jsonObject));
                                // The folder record itself also needs id, ministryId and name;
                                // missing one throws before any attachment is read.
                                noahDrive.setId(jsonObject.getInt("id"));
                                noahDrive.setMinistryId(jsonObject.getInt("ministryId"));
                                noahDrive.setName(jsonObject.getString("name"));

                                // virtualPath is read only by this loader, for both the folder and
                                // its attachments; getData never sets it.
                                if (jsonObject.has("virtualPath") && !jsonObject.isNull("virtualPath") && !jsonObject.getString("virtualPath").equals("") && jsonObject.getString("virtualPath") != null) {
                                    noahDrive.setVirtualPath(jsonObject.getString("virtualPath"));
                                }

                                if (jsonObject.has("isFile") && !jsonObject.isNull("isFile")) {
                                    noahDrive.setIsFile(jsonObject.getInt("isFile"));
                                }
                                if (jsonObject.has("url") && !jsonObject.isNull("url") && !jsonObject.getString("url").equals("") && jsonObject.getString("url") != null) {
                                    noahDrive.setUrl(jsonObject.getString("url"));
                                }

                                if (jsonObject.has("fullUrl") && !jsonObject.isNull("fullUrl") && !jsonObject.getString("fullUrl").equals("") && jsonObject.getString("fullUrl") != null) {
                                    noahDrive.setFullUrl(jsonObject.getString("fullUrl"));
                                }

                                if (jsonObject.has("thumbUrl") && !jsonObject.isNull("thumbUrl") && !jsonObject.getString("thumbUrl").equals("") && jsonObject.getString("thumbUrl") != null) {
                                    noahDrive.setThumbUrl(jsonObject.getString("thumbUrl"));
                                }

                                if (jsonObject.has("parentId") && !jsonObject.isNull("parentId")) {
                                    noahDrive.setParentId(jsonObject.getInt("parentId"));
                                }

                                if (jsonObject.has("extension") && !jsonObject.isNull("extension") && !jsonObject.getString("extension").equals("") && jsonObject.getString("extension") != null) {
                                    noahDrive.setExtension(jsonObject.getString("extension"));
                                }

                                if (jsonObject.has("size") && !jsonObject.isNull("size")) {
                                    noahDrive.setSize(jsonObject.getLong("size"));
                                }

                                if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) {
                                    noahDrive.setCreatedOn(jsonObject.getString("createdOn"));
                                }

                                if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                    noahDrive.setCreatedBy(jsonObject.getInt("createdBy"));
                                }
                                if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
                                    noahDrive.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                }
                                if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn") && !jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn") != null) {
                                    noahDrive.setUpdatedOn(jsonObject.getString("updatedOn"));
                                }

                                if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn") && !jsonObject.getString("archivedOn").equals("") && jsonObject.getString("archivedOn") != null) {
                                    noahDrive.setArchivedOn(jsonObject.getString("archivedOn"));
                                }

                                if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) {
                                    noahDrive.setArchivedBy(jsonObject.getInt("archivedBy"));
                                }

                                if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) {
                                    noahDrive.setIsArchived(jsonObject.getInt("isArchived"));
                                }

                                if (jsonObject.has("attachmentSize") && !jsonObject.isNull("attachmentSize")) {
                                    noahDrive.setAttachmentSize(jsonObject.getInt("attachmentSize"));
                                }

                                if (jsonObject.has("totalChunks") && !jsonObject.isNull("totalChunks")) {
                                    noahDrive.setTotalChunks(jsonObject.getInt("totalChunks"));
                                }

                                if (jsonObject.has("currentChunk") && !jsonObject.isNull("currentChunk")) {
                                    noahDrive.setCurrentChunks(jsonObject.getInt("currentChunk"));
                                }

                                if (jsonObject.has("uploadKey") && !jsonObject.isNull("uploadKey") && !jsonObject.getString("uploadKey").equals("") && jsonObject.getString("uploadKey") != null) {
                                    noahDrive.setUploadKey(jsonObject.getString("uploadKey"));
                                }

                                if (jsonObject.has("etag") && !jsonObject.isNull("etag") && !jsonObject.getString("etag").equals("") && jsonObject.getString("etag") != null) {
                                    noahDrive.seteTag(jsonObject.getString("etag"));
                                }

                                // When "attachments" is missing or null, nothing below runs: the
                                // spinner is already hidden and the views keep their previous
                                // state.
                                if (jsonObject.has("attachments") && !jsonObject.isNull("attachments")) {
                                    // This catch takes any exception from the attachments,
                                    // including JSONException, so a malformed attachment only
                                    // prints a stack trace and never reaches the outer catch.
                                    try {
                                    JSONArray jsonArray = jsonObject.getJSONArray("attachments");

                                    // An empty attachments array goes to the branch that shows the
                                    // empty-state layout.
                                    if(jsonArray.length()>0)
                                    {
                                        for(int i =0 ; i< jsonArray.length(); i++)
                                        {
                                            if(jsonArray.getJSONObject(i)!=null)
                                            {
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                                NoahDrive noahDrive1 = new NoahDrive();
                                                Log.d(TAG + "MEM", "" + gson.toJson(jsonObject1));
                                                // Each attachment needs id, ministryId and name; a
                                                // missing one throws into the catch below, and no
                                                // list is shown for this load.
                                                noahDrive1.setId(jsonObject1.getInt("id"));
                                                noahDrive1.setMinistryId(jsonObject1.getInt("ministryId"));
                                                noahDrive1.setName(jsonObject1.getString("name"));

                                                if (jsonObject1.has("virtualPath") && !jsonObject1.isNull("virtualPath") && !jsonObject1.getString("virtualPath").equals("") && jsonObject1.getString("virtualPath") != null) {
                                                    noahDrive1.setVirtualPath(jsonObject1.getString("virtualPath"));
                                                }

                                                if (jsonObject1.has("isFile") && !jsonObject1.isNull("isFile")) {
                                                    noahDrive1.setIsFile(jsonObject1.getInt("isFile"));
                                                }
                                                if (jsonObject1.has("url") && !jsonObject1.isNull("url") && !jsonObject1.getString("url").equals("") && jsonObject1.getString("url") != null) {
                                                    noahDrive1.setUrl(jsonObject1.getString("url"));
                                                }

                                                // As in getData, a missing or empty extension leaves
                                                // the model's default, which decides whether the
                                                // attachment falls in the first display group.
                                                if (jsonObject1.has("extension") && !jsonObject1.isNull("extension") && !jsonObject1.getString("extension").equals("") && jsonObject1.getString("extension") != null) {
                                                    noahDrive1.setExtension(jsonObject1.getString("extension"));
                                                }

                                                if (jsonObject1.has("fullUrl") && !jsonObject1.isNull("fullUrl") && !jsonObject1.getString("fullUrl").equals("") && jsonObject1.getString("fullUrl") != null) {
                                                    noahDrive1.setFullUrl(jsonObject1.getString("fullUrl"));
                                                }

                                                if (jsonObject1.has("thumbUrl") && !jsonObject1.isNull("thumbUrl") && !jsonObject1.getString("thumbUrl").equals("") && jsonObject1.getString("thumbUrl") != null) {
                                                    noahDrive1.setThumbUrl(jsonObject1.getString("thumbUrl"));
                                                }

                                                if (jsonObject1.has("parentId") && !jsonObject1.isNull("parentId")) {
                                                    noahDrive1.setParentId(jsonObject1.getInt("parentId"));
                                                }

                                                if (jsonObject1.has("size") && !jsonObject1.isNull("size")) {
                                                    noahDrive1.setSize(jsonObject1.getLong("size"));
                                                }

                                                if (jsonObject1.has("createdOn") && !jsonObject1.isNull("createdOn") && !jsonObject1.getString("createdOn").equals("") && jsonObject1.getString("createdOn") != null) {
                                                    noahDrive1.setCreatedOn(jsonObject1.getString("createdOn"));
                                                }

                                                if (jsonObject1.has("createdBy") && !jsonObject1.isNull("createdBy")) {
                                                    noahDrive1.setCreatedBy(jsonObject1.getInt("createdBy"));
                                                }
                                                if (jsonObject1.has("updatedBy") && !jsonObject1.isNull("updatedBy")) {
                                                    noahDrive1.setUpdatedBy(jsonObject1.getInt("updatedBy"));
                                                }
                                                if (jsonObject1.has("updatedOn") && !jsonObject1.isNull("updatedOn") && !jsonObject1.getString("updatedOn").equals("") && jsonObject1.getString("updatedOn") != null) {
                                                    noahDrive1.setUpdatedOn(jsonObject1.getString("updatedOn"));
                                                }

                                                if (jsonObject1.has("archivedOn") && !jsonObject1.isNull("archivedOn") && !jsonObject1.getString("archivedOn").equals("") && jsonObject1.getString("archivedOn") != null) {
                                                    noahDrive1.setArchivedOn(jsonObject1.getString("archivedOn"));
                                                }

                                                if (jsonObject1.has("archivedBy") && !jsonObject1.isNull("archivedBy")) {
                                                    noahDrive1.setArchivedBy(jsonObject1.getInt("archivedBy"));
                                                }

                                                if (jsonObject1.has("isArchived") && !jsonObject1.isNull("isArchived")) {
                                                    noahDrive1.setIsArchived(jsonObject1.getInt("isArchived"));
                                                }

                                                // Attachments read virtualPath but not
                                                // attachmentSize or connectedStaff, unlike the
                                                // entries parsed by getData.
                                                if (jsonObject1.has("totalChunks") && !jsonObject1.isNull("totalChunks")) {
                                                    noahDrive1.setTotalChunks(jsonObject1.getInt("totalChunks"));
                                                }

                                                if (jsonObject1.has("currentChunk") && !jsonObject1.isNull("currentChunk")) {
                                                    noahDrive1.setCurrentChunks(jsonObject1.getInt("currentChunk"));
                                                }

                                                if (jsonObject1.has("uploadKey") && !jsonObject1.isNull("uploadKey") && !jsonObject1.getString("uploadKey").equals("") && jsonObject1.getString("uploadKey") != null) {
                                                    noahDrive1.setUploadKey(jsonObject1.getString("uploadKey"));
                                                }

                                                if (jsonObject1.has("uploadId") && !jsonObject1.isNull("uploadId") && !jsonObject1.getString("uploadId").equals("") && jsonObject1.getString("uploadId") != null) {
                                                    noahDrive1.setUploadId(jsonObject1.getString("uploadId"));
                                                }

                                                if (jsonObject1.has("etag") && !jsonObject1.isNull("etag") && !jsonObject1.getString("etag").equals("") && jsonObject1.getString("etag") != null) {
                                                    noahDrive1.seteTag(jsonObject1.getString("etag"));
                                                }
                                                noahDrivesList.add(noahDrive1);

                                            }
                                        }

                                        Log.d(TAG, "onResponse: last" +noahDrivesList.size());
                                        // Same ordering as getData: sort by lowercased name,
                                        // entries with extension "" first, then the rest. This
                                        // path does not record idList.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try
                                                {
                                                    Log.d(TAG, "run: ");
                                                    noFolderValue.setVisibility(View.GONE);
                                                    listsView.setVisibility(View.VISIBLE);
                                                    sortedNoahDriveList = new ArrayList<>();
                                                    Collections.sort(noahDrivesList, new Comparator<NoahDrive>() {
                                                        @Override
                                                        public int compare(NoahDrive o1, NoahDrive o2) {
                                                            return o1.getName().toLowerCase(Locale.ENGLISH).compareTo(o2.getName().toLowerCase(Locale.ENGLISH));
                                                        }
                                                    });

                                                    for(int i = 0 ; i< noahDrivesList.size();i++)
                                                    {
                                                        Log.d(TAG, "onClick: i::"+noahDrivesList.get(i).getName());
                                                        Log.d(TAG, "run: "+noahDrivesList.get(i).getFullUrl());
                                                        if(noahDrivesList.get(i).getExtension().equals(""))
                                                        {
                                                            sortedNoahDriveList.add(noahDrivesList.get(i));

                                                        }

                                                    }
                                                    for(int i = 0 ; i< noahDrivesList.size();i++)
                                                    {
                                                        Log.d(TAG, "onClick: i::"+noahDrivesList.get(i).getName());
                                                        Log.d(TAG, "onClick onClick: "+noahDrivesList.get(i).getFullUrl());
                                                        if(!noahDrivesList.get(i).getExtension().equals(""))
                                                        {
                                                            sortedNoahDriveList.add(noahDrivesList.get(i));
                                                        }
                                                    }
                                                    if(sortedNoahDriveList!=null)
                                                    {
                                                        if(sortedNoahDriveList.size()>0) {
                                                            // With move set to 1, entries whose ids are keys of
                                                            // copyIdsMap are taken out before the adapter is
                                                            // built, matching the top-level list.
                                                            if(move == 1)
                                                            {
                                                                for(Map.Entry<Integer,Integer> entry: copyIdsMap.entrySet())
                                                                {
                                                                    for(int i =0 ; i < sortedNoahDriveList.size() ; i++)
                                                                    {
                                                                        if(entry.getKey()==sortedNoahDriveList.get(i).getId())
                                                                        {
                                                                            sortedNoahDriveList.remove(i);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Built with the same fixed adapter arguments as
                                                    // getData, then scrolled to lastFirstVisiblePosition
                                                    // once the adapter is in place.
                                                    noahDriveAdapter = new NoahDriveAdapter(getContext(),sortedNoahDriveList,createdBy,0,0,0,1,0);
                                                    listsView.setAdapter(noahDriveAdapter);
                                                    listsView.setNestedScrollingEnabled(false);
                                                    ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                }
                                                catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    }
                                    else
                                    {
                                        // Attachments array present but empty: hides the spinner
                                        // and list and shows the empty-state layout.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                try
                                                {
                                                    progressBar.setVisibility(View.GONE);
                                                    listsView.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                }
                                                catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });

                                    }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                                if(getActivity()!=null)
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // JSON errors in the folder reply only hide the spinner; the earlier
                            // list and empty-state views stay as they were.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        progressBar.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Runs after onCreateView, so getView() returns the inflated layout; it binds the views and
     * reads preferences and arguments. The lifecycle runs it before onResume, which is where the
     * loaders that use these views are started.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = getView().findViewById(R.id.list);
        // The layout manager is kept in llm so onResume can call scrollToPositionWithOffset on it.
        llm = new LinearLayoutManager(getContext());
        noFolderValue = getView().findViewById(R.id.no_folder_value_layout);
        listsView.setLayoutManager(llm);
        progressBar = getView().findViewById(R.id.progress_bar);

        // The user id is taken only when the stored "UID" is positive; a missing key reads as 0
        // and userId stays 0.
        if(sharedPreferences.getInt("UID",0)>0)
        {
            userId = sharedPreferences.getInt("UID",0);
        }


        // When there are no arguments, getArguments() is null and the first call throws; the catch
        // keeps every field at its default, so folderId stays 0 and the top-level list loads.
        try
        {
            // getInt returns 0 for an absent key, so only a positive createdBy replaces the
            // default of 0.
            if(getArguments().getInt("createdBy")>0)
            {
                createdBy= getArguments().getInt("createdBy",0);
            }

            // The "id" argument becomes folderId only when positive, which is what makes onResume
            // pick getDetailsData.
            if(getArguments().getInt("id",0)>0)
            {
                folderId= getArguments().getInt("id",0);
            }

            if(getArguments().getInt("parentId",0)>0)
            {
                parentId= getArguments().getInt("parentId",0);
            }

            // The cast expects a HashMap<Integer,Integer> under "multipleIds"; if the key is
            // absent, copyIdsMap becomes null, so a caller that sets move to 1 must also supply
            // this map.
            copyIdsMap = (HashMap<Integer,Integer>)getArguments().getSerializable("multipleIds");
            // move reads as 0 when absent, which turns off the id removal in both loaders.
            move = getArguments().getInt("move");

            Log.d(TAG, "onActivityCreated: "+folderId+" "+createdBy);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * The inflated layout must contain list, no_folder_value_layout and progress_bar, because
     * onActivityCreated looks up those ids.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_noah_drive_share2, container, false);
    }

    /**
     * Forwards a Uri to the host when it is attached; does nothing after onDetach has cleared the
     * listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host context must implement OnFragmentInteractionListener; otherwise attaching fails at
     * once with a RuntimeException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Copies the two string params from the arguments when they were supplied; the drive-specific
     * keys are read later, in onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Dropping the listener reference stops onButtonPressed from calling a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Reloads on every resume, so returning to the fragment always fetches fresh data. A saved
     * scroll offset is applied first; the loader then scrolls to lastFirstVisiblePosition after
     * installing its new adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if(index!=-1)
        {
            llm.scrollToPositionWithOffset(index, top);
        }
        Log.d(TAG, "lastFirstVisiblePosition1-> "+lastFirstVisiblePosition+" "+index+" "+top);
        // A positive folderId loads that folder's attachments; 0 loads the top-level folder list.
        if(folderId>0)
        {
            getDetailsData();
        }
        else
        {
            getData();
        }
        // Tells the host which folder is on screen each time the fragment resumes, including 0 for
        // the top level.
        mListener.setCurrentFolderId(folderId);
    }

    /**
     * Contract for the host activity, enforced in onAttach: setCurrentFolderId receives the shown
     * folder id on every resume, and onFragmentInteraction receives Uris passed to
     * onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void setCurrentFolderId(int id);
        void onFragmentInteraction(Uri uri);
    }

}
