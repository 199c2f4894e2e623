/*
 * Shows one level of a drive as a scrolling list of folders and files, loaded from the server.
 * onActivityCreated reads the fragment arguments and binds the views. Each onResume then picks a
 * request: the top-level listing when folderId is 0, or a single folder's attachments otherwise.
 * Each response is parsed on the OkHttp callback thread into NoahDrive objects in noahDrivesList.
 * A runnable posted to the UI thread then sorts the entries by name, puts entries with an empty
 * extension first, and drops ids that are keys of copyIdsMap when move is 1. Finally it binds the
 * result to a new NoahDriveExternalAdapter. The selection state passed in the arguments goes back
 * to the host through FragmentCallback when the fragment is destroyed.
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
import com.jalrerex.noahmembers.adapters.NoahDriveExternalAdapter;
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

/**
 * The host activity has to implement two interfaces. onAttach throws a RuntimeException unless it
 * implements OnFragmentInteractionListener. onActivityCreated casts it to FragmentCallback, so
 * that cast fails at runtime if FragmentCallback is missing. Most fields have package-private
 * access and hold state that is set from the arguments once and then read by both loading methods.
 */
public class NoahDriveExternalShareFrag extends Fragment {
    /**
     * Base log tag; the response handlers append "MEM12" and "MEM" to it to tag raw response
     * bodies and per-entry dumps.
     */
    private static final String TAG = NoahDriveExternalShareFrag.class.getSimpleName();
    /**
     * Name of the private preferences file that onActivityCreated opens to read the stored "UID"
     * value.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Stays null until onActivityCreated runs, so no preference read may happen before that
     * callback.
     */
    SharedPreferences sharedPreferences;
    /**
     * Argument keys written by newInstance and read back in onCreate; the loading logic uses other
     * keys ("id", "createdBy", "move", etc.).
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Rebuilt as a fresh map for every listing entry that has a connectedStaff key, and handed to
     * that entry through setStaffInfo. Because a new map is assigned before filling, entries do
     * not share one map even though the field is reused. Each map is keyed by the staff record's
     * id, and each value holds id, userId, name and permission.
     */
    Map<Integer, JsonObject> connectedStaff;

    private RecyclerView listsView;
    /**
     * Saved scroll state: -1 means there is no saved position. onResume restores the scroll only
     * when index differs from -1, using top as the pixel offset of that row.
     */
    int index=-1;
    int top=-1;
    /**
     * Raw parsed entries from the latest response, in server order until the UI runnable sorts it
     * in place. Each successful response replaces it with a new list on the network thread, and
     * the posted runnable then reads it on the UI thread.
     */
    List<NoahDrive> noahDrivesList;
    /**
     * Copied from the "parentId" argument only when that argument is positive; otherwise it stays
     * 0.
     */
    int parentId = 0;
    private String mParam1;
    private String mParam2;
    /**
     * Ids of entries with a non-empty extension, appended in getData after sorting; it is not
     * reset between loads, so each getData run appends again.
     */
    List<Integer> idList= new ArrayList<>();

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null for exactly the attached lifetime
     * that onResume runs in.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Replaced by a new adapter on every successful load instead of being updated with the new
     * data.
     */
    NoahDriveExternalAdapter noahDriveAdapter;
    LinearLayoutManager llm;
    /**
     * Builds the OkHttp Call for each request from a relative path, a JSON body and an HTTP
     * method.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Used here only to turn JSONObject instances into strings for debug logging.
     */
    Gson gson = new Gson();
    /**
     * Empty-state layout; it is shown and the list hidden when a listing has no entries.
     */
    RelativeLayout noFolderValue;
    ProgressBar progressBar;
    /**
     * Chooses the request in onResume: 0 loads the top-level listing, and a positive value loads
     * the folder at "member/driveFolder/{folderId}".
     */
    int folderId = 0;
    FragmentCallback fragmentCallback;
    /**
     * Taken from the "UID" preference only when that stored value is positive; 0 remains when no
     * user id is stored.
     */
    int userId = 0;
    /**
     * Copied from the arguments when positive and passed unchanged to every adapter this fragment
     * builds.
     */
    int createdBy=0;
    /**
     * Read from the arguments, passed to the adapter, and returned to the host in onDestroy
     * together with multipleNoahDriveList.
     */
    int multiSelect = 0;
    /**
     * Holds the ids (as strings) of the last non-empty connectedStaff array parsed in getData, so
     * each such array overwrites the previous one.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * When 1, both loaders remove from the displayed list the entries whose id is a key of
     * copyIdsMap; any other value shows every entry.
     */
    int move = 0;
    /**
     * Only its keys are used, as entry ids to hide when move is 1. The empty initial map is
     * replaced by the "multipleIds" argument, which may be null if the argument is absent.
     */
    Map<Integer,Integer> copyIdsMap = new HashMap<>();
    /**
     * Read from the "uploadFiles" argument; within this class it is only stored.
     */
    int uploadFiles = 0;

    /**
     * Ids of the selected entries, taken from the "multipleSelectedList" argument. The same list
     * instance is given to each adapter and reported back to the host in onDestroy.
     */
    List<Integer> multipleNoahDriveList = new ArrayList<>();
    Locale mylocale;
    /**
     * Display order built on the UI thread: entries with an empty extension first, then the rest,
     * each group in name order. It is the list the adapter renders.
     */
    List<NoahDrive> sortedNoahDriveList;
    /**
     * Position the list scrolls to after each rebind; at its default of 0 the list opens at the
     * top.
     */
    int lastFirstVisiblePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads only the two generic newInstance parameters; the navigation arguments are read
        // later in onActivityCreated.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_noah_drive_extrenal_share, container, false);
        // Only inflates the layout; view lookups wait until onActivityCreated, when getView()
        // returns this inflated view.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views, preferences and the callback are wired here, after onCreateView, because
        // getView() and getActivity() are both available by now.
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = (RecyclerView) getView().findViewById(R.id.list);
        // The same manager is kept in llm so that onResume can scroll it with an offset, while the
        // binding code reaches it through getLayoutManager().
        llm = new LinearLayoutManager(getContext());
        noFolderValue = (RelativeLayout) getView().findViewById(R.id.no_folder_value_layout);
        listsView.setLayoutManager(llm);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        // Unchecked cast: the host must implement FragmentCallback, or a ClassCastException is
        // thrown here, outside the try below.
        fragmentCallback = (FragmentCallback) getActivity();
        // The preference is read twice; a missing or non-positive "UID" leaves userId at 0.
        if (sharedPreferences.getInt("UID", 0) > 0) {
            userId = sharedPreferences.getInt("UID", 0);
        }

        // Everything in this block reads arguments. If there are no arguments, getArguments() is
        // null and the exception is caught, so every field not yet assigned keeps its default
        // (folderId 0, so the top level loads). A failure partway leaves later fields at their
        // defaults as well.
        try {
            // Bundle.getInt returns 0 for a missing key, so only positive values replace the
            // default.
            if(getArguments().getInt("createdBy")>0)
            {
                createdBy = getArguments().getInt("createdBy", 0);
            }
            // A positive "id" makes onResume open that folder instead of the top-level listing.
            if (getArguments().getInt("id", 0) > 0) {
                folderId = getArguments().getInt("id", 0);
            }

            if(getArguments().getInt("parentId", 0)>0)
            {
                parentId = getArguments().getInt("parentId", 0);
            }
            // Bundle.getSerializable returns null for a missing key, so without "multipleIds" this
            // replaces the empty map with null.
            copyIdsMap = (HashMap<Integer,Integer>)getArguments().getSerializable("multipleIds");
            // getInt yields 0 when "move" is absent, which disables the filtering by copyIdsMap.
            move = getArguments().getInt("move");
            // Unchecked cast of the selection list; a missing key gives null, and that null is
            // passed on to the adapter and to onDataSent.
            multipleNoahDriveList = (List<Integer>)getArguments().getSerializable("multipleSelectedList");
            // 0 when the argument is absent; the value goes unchanged to the adapter and back to
            // the host.
            multiSelect = getArguments().getInt("multiSelect");
            uploadFiles = getArguments().getInt("uploadFiles");
            Log.d(TAG, "onActivityCreated: "+folderId+" "+createdBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a Uri to the host, doing nothing once the fragment has been detached and mListener
     * is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Binds the listener as early as possible, so onResume can call setCurrentFolderId without
        // a null check.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Attaching to a host without the interface fails immediately rather than later in
            // onResume.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached fragment no longer calls into it.
        mListener = null;
    }

    /**
     * Contract the host must implement. onFragmentInteraction receives the Uri from
     * onButtonPressed, and setCurrentFolderId is called on every resume.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        /**
         * Receives the folder being shown, 0 for the top-level listing, each time the fragment
         * resumes.
         */
        public void setCurrentFolderId(int folderId);

    }


    /**
     * Second host contract; onDestroy uses it to hand the current selection state back.
     */
    public interface FragmentCallback {
        /**
         * Receives the multiSelect flag and the selected-id list exactly as this fragment holds
         * them at destruction.
         */
        public void onDataSent(int multiSelect, List<Integer> multipleNoahDriveList);
    }


    @Override
    public void onDestroy() {
        // The selection is reported only while the activity's back stack still has entries; with
        // an empty back stack the host is not called.
        super.onDestroy();

        // Uses the activity's support FragmentManager, so it counts every back-stack entry of that
        // activity, not only this fragment's.
        if (this.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (fragmentCallback != null) {
                fragmentCallback.onDataSent(multiSelect, multipleNoahDriveList);

            }
        }
    }

    @Override
    public void onResume() {
        // Order: restore the saved scroll first, then start the load, then tell the host which
        // folder is open. The load finishes asynchronously, after this method has returned.
        super.onResume();

        if(index!=-1)
        {
            // Scrolls row index into view, top pixels below the list's top edge; it applies to
            // whatever adapter is bound before the new data arrives.
            llm.scrollToPositionWithOffset(index,top);
        }
        Log.d(TAG, "lastFirstVisiblePosition1-> "+lastFirstVisiblePosition+" "+index+" "+top);
        // Same rule as the folderId field: a positive id loads that folder's attachments, and 0
        // loads the top-level folders.
        if (folderId > 0) {
            getDetailsData();
        } else {
            getData();
        }
        // Reported on every resume, even before the load completes, so the host sees the folder id
        // while the list may still show the old data.
        mListener.setCurrentFolderId(folderId);
    }

    /**
     * Builds the fragment with only the two generic parameters; the navigation arguments read in
     * onActivityCreated must be added to the Bundle separately.
     */
    public static NoahDriveExternalShareFrag newInstance(String param1, String param2) {
        NoahDriveExternalShareFrag fragment = new NoahDriveExternalShareFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the top-level listing. It clears the old entries, shows the spinner, and sends a GET
     * to "member/driveFolder". The callback parses the "data" array into noahDrivesList and posts
     * the sorting and binding to the UI thread. An empty array shows the empty-state layout, and a
     * failure hides the spinner and shows an error.
     */
    public void getData() {
        // Empties the previous results before the request, but the adapter keeps rendering its own
        // sortedNoahDriveList until the next bind.
        if (noahDrivesList != null) {
            if (noahDrivesList.size() > 0) {
                noahDrivesList.clear();
            }
        }
        // The spinner is shown before the request, and the success and failure paths hide it again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Empty body: the GET request carries no parameters of its own.
        JSONObject jsonObject = new JSONObject();

        try {
            // The call is only enqueued when the helper returns a non-null Call; with null the
            // method ends with nothing sent.
            Call call = dbHelper.formSubmit(getContext(), "member/driveFolder", jsonObject, "GET");
            if (call != null) {
                // OkHttp runs both callbacks on a background thread, which is why every view
                // change below goes through runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.d(TAG, "onFailure");
                        // Cancels the failed call before the spinner is hidden and the connection
                        // error is shown.
                        call.cancel();
                        showConnectError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = null;
                        try {
                            // OkHttp's string() reads the whole body at once; the body can be read
                            // only once, so it is kept in myResponse for both logging and parsing.
                            myResponse = response.body().string();
                            Log.d(TAG + "MEM12", myResponse);
                            response.body().close();
                            // A null activity means the fragment was detached while the request
                            // was in flight, so the response is dropped without touching any view.
                            if (getActivity() == null) {
                                return;
                            }

                            JSONObject jsonObj = new JSONObject(myResponse);
                            // String.matches checks the whole string against the pattern; since
                            // "success" has no regex metacharacters, only an exact "success"
                            // passes.
                            if (jsonObj.getString("status").matches("success")) {
                                // getJSONArray throws JSONException when "data" is missing or is
                                // not an array; the handler below then only hides the spinner.
                                JSONArray jsonArray = jsonObj.getJSONArray("data");
                                Log.d(TAG, "onResponse: coming here");
                                try {
                                    // The spinner is hidden before parsing, so it is gone even if
                                    // a later parse step throws.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressBar.getVisibility() == View.VISIBLE) {
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // An empty data array takes the else branch, which shows the
                                // empty-state layout and returns without rebinding the adapter.
                                if (jsonArray.length() > 0) {
                                    // A new list is created here, so the UI runnable below reads
                                    // the entries of this response only.
                                    noahDrivesList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) != null) {
                                            final JSONObject json = jsonArray.getJSONObject(i);
                                            final NoahDrive noahDrive = new NoahDrive();
                                            // id, ministryId and name are required: getInt or
                                            // getString throws JSONException when any of them is
                                            // missing. That abandons the whole response, and the
                                            // list is not rebound.
                                            Log.d(TAG + "MEM", "" + json.getInt("id"));
                                            noahDrive.setId(json.getInt("id"));
                                            noahDrive.setMinistryId(json.getInt("ministryId"));
                                            noahDrive.setName(json.getString("name"));

                                            // Each optional field follows one pattern: set it only
                                            // when the key exists and is not JSON null, otherwise
                                            // leave the NoahDrive default. Text fields also skip
                                            // empty strings.
                                            if (json.has("size")) {
                                                if (!json.isNull("size")) {
                                                    noahDrive.setSize(json.getLong("size"));
                                                }
                                            }
                                            if (json.has("isFile")) {
                                                if (!json.isNull("isFile")) {
                                                    noahDrive.setIsFile(json.getInt("isFile"));
                                                }
                                            }
                                            if (json.has("parentId")) {
                                                if (!json.isNull("parentId")) {
                                                    noahDrive.setParentId(json.getInt("parentId"));
                                                }
                                            }
                                            if (json.has("url")) {
                                                // The url is stored only when it is present, not
                                                // JSON null and not empty; the later null test adds
                                                // nothing, because getString never returns null.
                                                if (!json.isNull("url") && !json.getString("url").equals("")&&json.getString("url")!=null) {
                                                    noahDrive.setUrl(json.getString("url"));
                                                }
                                            }
                                            if (json.has("fullUrl")) {
                                                if (!json.isNull("fullUrl") && !json.getString("fullUrl").equals("")&&json.getString("fullUrl")!=null) {
                                                    noahDrive.setFullUrl(json.getString("fullUrl"));
                                                }
                                            }
                                            if (json.has("thumbUrl")) {
                                                if (!json.isNull("thumbUrl") && !json.getString("thumbUrl").equals("")&&json.getString("thumbUrl")!=null) {
                                                    noahDrive.setThumbUrl(json.getString("thumbUrl"));
                                                }
                                            }
                                            if (json.has("extension")) {
                                                // extension drives the grouping below: only
                                                // non-empty values are stored here, so entries
                                                // without one keep the NoahDrive default.
                                                if (!json.isNull("extension") && !json.getString("extension").equals("")&&json.getString("extension")!=null) {
                                                    noahDrive.setExtension(json.getString("extension"));
                                                }
                                            }
                                            if (json.has("createdOn")) {
                                                if (!json.isNull("createdOn") && !json.getString("createdOn").equals("")&&json.getString("createdOn")!=null) {
                                                    noahDrive.setCreatedOn(json.getString("createdOn"));
                                                }
                                            }
                                            if (json.has("createdBy")) {
                                                if (!json.isNull("createdBy")) {
                                                    noahDrive.setCreatedBy(json.getInt("createdBy"));
                                                }
                                            }
                                            if (json.has("updatedBy")) {
                                                if (!json.isNull("updatedBy")) {
                                                    noahDrive.setUpdatedBy(json.getInt("updatedBy"));
                                                }
                                            }
                                            if (json.has("updatedOn")) {
                                                if (!json.isNull("updatedOn") && !json.getString("updatedOn").equals("")&&json.getString("updatedOn")!=null) {
                                                    noahDrive.setUpdatedOn(json.getString("updatedOn"));
                                                }
                                            }
                                            if (json.has("archivedOn")) {
                                                if (!json.isNull("archivedOn") && !json.getString("archivedOn").equals("")&&json.getString("archivedOn")!=null) {
                                                    noahDrive.setArchivedOn(json.getString("archivedOn"));
                                                }
                                            }
                                            if (json.has("archivedBy")) {
                                                if (!json.isNull("archivedBy")) {
                                                    noahDrive.setArchivedBy(json.getInt("archivedBy"));
                                                }
                                            }
                                            if (json.has("isArchived")) {
                                                if (!json.isNull("isArchived")) {
                                                    noahDrive.setIsArchived(json.getInt("isArchived"));
                                                }
                                            }

                                            if (json.has("attachmentSize")) {
                                                if (!json.isNull("attachmentSize")) {
                                                    noahDrive.setAttachmentSize(json.getInt("attachmentSize"));
                                                }
                                            }

                                            if (json.has("totalChunks")) {
                                                if (!json.isNull("totalChunks")) {
                                                    noahDrive.setTotalChunks(json.getInt("totalChunks"));
                                                }
                                            }
                                            if (json.has("currentChunk")) {
                                                if (!json.isNull("currentChunk")) {
                                                    // The JSON key is "currentChunk" but the setter is
                                                    // setCurrentChunks; the value is copied as is.
                                                    noahDrive.setCurrentChunks(json.getInt("currentChunk"));
                                                }
                                            }
                                            if (json.has("uploadKey")) {
                                                if (!json.isNull("uploadKey") && !json.getString("uploadKey").equals("")&&json.getString("uploadKey")!=null) {
                                                    noahDrive.setUploadKey(json.getString("uploadKey"));
                                                }
                                            }
                                            if (json.has("uploadId")) {
                                                if (!json.isNull("uploadId") && !json.getString("uploadId").equals("")&&json.getString("uploadId")!=null) {
                                                    noahDrive.setUploadId(json.getString("uploadId"));
                                                }
                                            }
                                            if (json.has("etag")) {
                                                if (!json.isNull("etag") && !json.getString("etag").equals("")&&json.getString("etag")!=null) {
                                                    noahDrive.seteTag(json.getString("etag"));
                                                }
                                            }
                                            // If the key exists, even with a JSON null value, the
                                            // entry receives a fresh, possibly empty, staff map.
                                            // Only when the key is absent is setEmployeeList(null)
                                            // called instead.
                                            if (json.has("connectedStaff")) {
                                                connectedStaff = new HashMap<>();
                                                if (!json.isNull("connectedStaff")) {
                                                    JSONArray jsonArray2 = json.getJSONArray("connectedStaff");
                                                    if (jsonArray2.length() > 0) {
                                                        // list is replaced only when the staff array is
                                                        // non-empty, so an entry with no staff leaves list
                                                        // from an earlier entry unchanged.
                                                        list = new ArrayList<>();
                                                        for (int j = 0; j < jsonArray2.length(); j++) {
                                                            if (jsonArray2.getJSONObject(j) != null) {
                                                                final JSONObject json2 = jsonArray2.getJSONObject(j);
                                                                Log.d(TAG, "json: "+gson.toJson(json2));
                                                                // Each staff record needs id, userId, firstName and
                                                                // lastName; if any is missing, JSONException
                                                                // abandons the whole response.
                                                                list.add(String.valueOf(json2.getInt("id")));
                                                                JsonObject jsonObject1 = new JsonObject();
                                                                jsonObject1.addProperty("id",json2.getInt("id"));
                                                                jsonObject1.addProperty("userId",json2.getInt("userId"));
                                                                // The display name is first and last name joined by
                                                                // one space, e.g. "Ann" and "Lee" give "Ann Lee".
                                                                jsonObject1.addProperty("name",json2.getString("firstName")+" "+json2.getString("lastName"));
                                                                // The permission defaults to 1 when the key is
                                                                // absent or JSON null; otherwise its integer value
                                                                // is copied.
                                                                jsonObject1.addProperty("permission",json2.has("permission")?!json2.isNull("permission")? json2.getInt("permission"):1:1);
                                                                // Keyed by the staff record id, so a duplicate id in
                                                                // the same array overwrites the earlier record.
                                                                connectedStaff.put(json2.getInt("id"),jsonObject1);
                                                            }
                                                        }
                                                    }
                                                }
                                                // Each entry gets its own map instance, created at
                                                // the connectedStaff check just above.
                                                noahDrive.setStaffInfo(connectedStaff);
                                            } else {
                                                noahDrive.setEmployeeList(null);
                                            }

                                            // Entries are added in server order; sorting happens
                                            // later on the UI thread.
                                            noahDrivesList.add(noahDrive);
                                        }
                                    }

                                } else {
                                    // Empty listing: hide the spinner and the list and show the
                                    // empty-state layout. The return below then skips the binding
                                    // step.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progressBar.setVisibility(View.GONE);
                                                listsView.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    return;
                                }

                                try {
                                    // Sorting, filtering and binding all run on the UI thread,
                                    // reading the noahDrivesList filled on the network thread
                                    // above.
                                    getActivity().runOnUiThread(new Runnable() {


                                        @Override
                                        public void run() {
                                            if (noahDrivesList != null) {
                                                if (noahDrivesList.size() > 0) {
                                                    noFolderValue.setVisibility(View.GONE);
                                                    listsView.setVisibility(View.VISIBLE);
                                                    // A new list on each bind, so each adapter gets its
                                                    // own list instance.
                                                    sortedNoahDriveList = new ArrayList<>();
                                                    try {

                                                        if (noahDrivesList != null) {
                                                            if (noahDrivesList.size() > 0) {
                                                                // Case-insensitive name order using English
                                                                // lowercasing, so it does not depend on the device
                                                                // locale. "beta", "Alpha", "alpha2" sort as "Alpha",
                                                                // "alpha2", "beta". Collections.sort is stable, so
                                                                // names that differ only in case keep their server
                                                                // order.
                                                                Collections.sort(noahDrivesList, new Comparator<NoahDrive>() {
                                                                    @Override
                                                                    public int compare(NoahDrive lhs, NoahDrive rhs) {

                                                                        return lhs.getName().toLowerCase(Locale.ENGLISH).compareTo(rhs.getName().toLowerCase(Locale.ENGLISH));


                                                                    }

                                                                });

                                                                // Two passes over the sorted list: entries whose
                                                                // extension is empty come first, then all others,
                                                                // and each group keeps its name order. Sorted
                                                                // [a.pdf, b.png, Docs] with Docs' extension empty
                                                                // becomes [Docs, a.pdf, b.png].
                                                                for (int i=0;i<noahDrivesList.size();i++)
                                                                {

                                                                    if (noahDrivesList.get(i).getExtension().equals("")) {
                                                                        sortedNoahDriveList.add(noahDrivesList.get(i));
                                                                    }

                                                                }
                                                                // Second pass adds the entries with a non-empty
                                                                // extension and also records their ids in idList.
                                                                for (int i=0;i<noahDrivesList.size();i++)
                                                                {

                                                                    if (!noahDrivesList.get(i).getExtension().equals("")) {
                                                                        sortedNoahDriveList.add(noahDrivesList.get(i));
                                                                        idList.add(noahDrivesList.get(i).getId());
                                                                    }

                                                                }



                                                                if (sortedNoahDriveList != null) {
                                                                    if (sortedNoahDriveList.size() > 0) {
                                                                        // Only with move set to 1 is each key of copyIdsMap
                                                                        // compared with every listed id, and a matching
                                                                        // entry is removed from the display list.
                                                                        if (move == 1) {
                                                                            for (Map.Entry<Integer, Integer> entry : copyIdsMap.entrySet()) {

                                                                                for (int i = 0; i < sortedNoahDriveList.size(); i++) {
                                                                                    // The map key is a boxed Integer compared with ==
                                                                                    // against the entry id.
                                                                                    if (entry.getKey() == sortedNoahDriveList.get(i).getId()) {
                                                                                        sortedNoahDriveList.remove(i);

                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                // Binding happens only when something is left after
                                                                // filtering; if every entry was removed, the old
                                                                // adapter stays in place.
                                                                if (sortedNoahDriveList != null) {
                                                                    if (sortedNoahDriveList.size() > 0) {
                                                                        listsView.setVisibility(View.VISIBLE);
                                                                        noFolderValue.setVisibility(View.GONE);
                                                                        try {
                                                                            // The adapter receives the display list, createdBy,
                                                                            // fixed integer flags passed as they stand, the
                                                                            // selected-id list and multiSelect.
                                                                            noahDriveAdapter = new NoahDriveExternalAdapter(getContext(), sortedNoahDriveList, createdBy, 0, 0, 0, 1, 0, multipleNoahDriveList, multiSelect);
                                                                            listsView.setAdapter(noahDriveAdapter);
                                                                            // With nested scrolling off, the RecyclerView does
                                                                            // not take part in scrolling an enclosing scrolling
                                                                            // parent.
                                                                            listsView.setNestedScrollingEnabled(false);
                                                                            ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }
                                                                } else {
                                                                    listsView.setVisibility(View.GONE);
                                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                                }
                                                            }

                                                        } else {
                                                            listsView.setVisibility(View.GONE);
                                                            noFolderValue.setVisibility(View.VISIBLE);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }

                                        }

                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-success status hides the spinner and shows the server's
                                // "errors" text; if "errors" is missing, the JSONException is only
                                // printed.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            progressBar.setVisibility(View.GONE);
                                            // jsonObj is captured effectively final from the
                                            // callback, so the error text is read on the UI
                                            // thread.
                                            CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (
                                JSONException e) {
                            // Malformed JSON or a missing required key hides the spinner without
                            // showing any message to the user.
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
            // formSubmit or enqueue failing here ends the load quietly, and the spinner shown at
            // the start stays visible.
            e.printStackTrace();
        } catch
                (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a failed request, hides the spinner and shows the connection error, while the screen is
     * still attached.
     */
    private void showConnectError() {
        // A detached fragment has no activity to post to, so a late failure is ignored.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                // The message is fixed text and does not include the IOException details.
                CommonHelper.showError(getContext(), "Could not connect, Please try after some time");
            }
        });
    }

    /**
     * Loads one folder's contents with a GET to "member/driveFolder/{folderId}". The response's
     * "data" is a single folder object, and its "attachments" array supplies the entries. They are
     * sorted, grouped and filtered the same way as in getData, and bound on the UI thread.
     */
    public void getDetailsData() {
        // Clears the previous entries first, the same as getData, before showing the spinner.
        if (noahDrivesList != null) {
            if (noahDrivesList.size() > 0) {
                noahDrivesList.clear();
            }
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        JSONObject jsonObject = new JSONObject();

        try {
            // folderId is appended to the path and is positive here, since onResume calls this
            // method only when folderId is greater than 0.
            Call call = dbHelper.formSubmit(getContext(), "member/driveFolder/" + folderId, jsonObject, "GET");
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.d(TAG, "onFailure");
                        call.cancel();
                        showConnectError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = null;
                        try {
                            myResponse = response.body().string();
                            Log.d(TAG + "MEM12", myResponse);
                            response.body().close();
                            // Returns silently if the fragment was detached during the request, so
                            // no view is touched.
                            if (getActivity() == null) {
                                return;
                            }

                            JSONObject jsonObj = new JSONObject(myResponse);
                            if (jsonObj.getString("status").matches("success")) {
                                // This local jsonObject hides the empty request body of the same
                                // name; from here on it is the folder returned by the server.
                                JSONObject jsonObject = jsonObj.getJSONObject("data");
                                // The spinner is hidden first, so it is gone before parsing even
                                // if parsing fails.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Unlike getData, this checks progressBar for null before
                                        // changing its visibility.
                                        if (progressBar != null) {
                                            if (progressBar.getVisibility() == View.VISIBLE) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });

                                // A new list for this folder's entries; only attachments are added
                                // to it below.
                                noahDrivesList = new ArrayList<>();
                                // The folder's own record is parsed into noahDrive but is never
                                // added to noahDrivesList, so the screen shows only the folder's
                                // contents.
                                final NoahDrive noahDrive = new NoahDrive();
                                Log.d(TAG + "MEM", "" + gson.toJson(jsonObject));
                                // As with listing entries, a missing id, ministryId or name throws
                                // JSONException and abandons the whole response.
                                noahDrive.setId(jsonObject.getInt("id"));
                                noahDrive.setMinistryId(jsonObject.getInt("ministryId"));
                                noahDrive.setName(jsonObject.getString("name"));
                                // virtualPath is read in this method only, for both the folder and
                                // its attachments; getData does not read it.
                                if (jsonObject.has("virtualPath")) {
                                    if (!jsonObject.isNull("virtualPath") && !jsonObject.getString("virtualPath").equals("")&&jsonObject.getString("virtualPath")!=null) {
                                        noahDrive.setVirtualPath(jsonObject.getString("virtualPath"));
                                    }
                                }

                                if (jsonObject.has("isFile")) {
                                    if (!jsonObject.isNull("isFile")) {
                                        noahDrive.setIsFile(jsonObject.getInt("isFile"));
                                    }
                                }
                                if (jsonObject.has("url")) {
                                    if (!jsonObject.isNull("url") && !jsonObject.getString("url").equals("")&&jsonObject.getString("url")!=null) {
                                        noahDrive.setUrl(jsonObject.getString("url"));
                                    }
                                }
                                if (jsonObject.has("fullUrl")) {
                                    if (!jsonObject.isNull("fullUrl") && !jsonObject.getString("fullUrl").equals("")&&jsonObject.getString("fullUrl")!=null) {
                                        noahDrive.setFullUrl(jsonObject.getString("fullUrl"));
                                    }
                                }
                                if (jsonObject.has("thumbUrl")) {
                                    if (!jsonObject.isNull("thumbUrl") && !jsonObject.getString("thumbUrl").equals("")&&jsonObject.getString("thumbUrl")!=null) {
                                        noahDrive.setThumbUrl(jsonObject.getString("thumbUrl"));
                                    }
                                }
                                if (jsonObject.has("parentId")) {
                                    if (!jsonObject.isNull("parentId")) {
                                        noahDrive.setParentId(jsonObject.getInt("parentId"));
                                    }
                                }
                                if (jsonObject.has("extension")) {
                                    if (!jsonObject.isNull("extension") && !jsonObject.getString("extension").equals("")&&jsonObject.getString("extension")!=null) {
                                        noahDrive.setExtension(jsonObject.getString("extension"));
                                    }
                                }

                                if (jsonObject.has("size")) {
                                    if (!jsonObject.isNull("size")) {
                                        noahDrive.setSize(jsonObject.getLong("size"));
                                    }
                                }

                                if (jsonObject.has("createdOn")) {
                                    if (!jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("")&&jsonObject.getString("createdOn")!=null) {
                                        noahDrive.setCreatedOn(jsonObject.getString("createdOn"));
                                    }
                                }
                                if (jsonObject.has("createdBy")) {
                                    if (!jsonObject.isNull("createdBy")) {
                                        noahDrive.setCreatedBy(jsonObject.getInt("createdBy"));
                                    }
                                }
                                if (jsonObject.has("updatedBy")) {
                                    if (!jsonObject.isNull("updatedBy")) {
                                        noahDrive.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                    }
                                }
                                if (jsonObject.has("updatedOn")) {
                                    if (!jsonObject.isNull("updatedOn") && !jsonObject.getString("updatedOn").equals("")&&jsonObject.getString("updatedOn")!=null) {
                                        noahDrive.setUpdatedOn(jsonObject.getString("updatedOn"));
                                    }
                                }
                                if (jsonObject.has("archivedOn")) {
                                    if (!jsonObject.isNull("archivedOn") && !jsonObject.getString("archivedOn").equals("")&&jsonObject.getString("archivedOn")!=null) {
                                        noahDrive.setArchivedOn(jsonObject.getString("archivedOn"));
                                    }
                                }
                                if (jsonObject.has("archivedBy")) {
                                    if (!jsonObject.isNull("archivedBy")) {
                                        noahDrive.setArchivedBy(jsonObject.getInt("archivedBy"));
                                    }
                                }
                                if (jsonObject.has("isArchived")) {
                                    if (!jsonObject.isNull("isArchived")) {
                                        noahDrive.setIsArchived(jsonObject.getInt("isArchived"));
                                    }
                                }
                                if (jsonObject.has("attachmentSize")) {
                                    if (!jsonObject.isNull("attachmentSize")) {
                                        noahDrive.setAttachmentSize(jsonObject.getInt("attachmentSize"));
                                    }
                                }

                                if (jsonObject.has("totalChunks")) {
                                    if (!jsonObject.isNull("totalChunks")) {
                                        noahDrive.setTotalChunks(jsonObject.getInt("totalChunks"));
                                    }
                                }
                                if (jsonObject.has("currentChunk")) {
                                    if (!jsonObject.isNull("currentChunk")) {
                                        noahDrive.setCurrentChunks(jsonObject.getInt("currentChunk"));
                                    }
                                }
                                if (jsonObject.has("uploadKey")) {
                                    if (!jsonObject.isNull("uploadKey") && !jsonObject.getString("uploadKey").equals("")&&jsonObject.getString("uploadKey")!=null) {
                                        noahDrive.setUploadKey(jsonObject.getString("uploadKey"));
                                    }
                                }

                                if (jsonObject.has("etag")) {
                                    if (!jsonObject.isNull("etag") && !jsonObject.getString("etag").equals("")&&jsonObject.getString("etag")!=null) {
                                        noahDrive.seteTag(jsonObject.getString("etag"));
                                    }
                                }
                                // When "attachments" is absent or JSON null, no rebind happens:
                                // the spinner is already hidden and the old adapter stays.
                                if (jsonObject.has("attachments")) {
                                    if (!jsonObject.isNull("attachments")) {
                                        // This inner try catches every exception from parsing the
                                        // attachments, so one bad attachment stops the rest, with
                                        // only a printed trace.
                                        try {
                                            JSONArray jsonArray = jsonObject.getJSONArray("attachments");
                                            // An empty attachments array takes the else branch,
                                            // which shows the empty-state layout, as an empty
                                            // top-level listing does.
                                            if (jsonArray.length() > 0) {
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    if (jsonArray.getJSONObject(i) != null) {
                                                        final JSONObject json = jsonArray.getJSONObject(i);
                                                        final NoahDrive noahDrive1 = new NoahDrive();
                                                        Log.d(TAG + "MEM", "" + gson.toJson(json));
                                                        // Each attachment needs id, ministryId and name, and
                                                        // the optional fields follow the present, non-null
                                                        // and non-empty rule used in getData.
                                                        noahDrive1.setId(json.getInt("id"));
                                                        noahDrive1.setMinistryId(json.getInt("ministryId"));
                                                        noahDrive1.setName(json.getString("name"));
                                                        if (json.has("virtualPath")) {
                                                            if (!json.isNull("virtualPath") && !json.getString("virtualPath").equals("")&&json.getString("virtualPath")!=null) {
                                                                noahDrive1.setVirtualPath(json.getString("virtualPath"));
                                                            }
                                                        }

                                                        if (json.has("isFile")) {
                                                            if (!json.isNull("isFile")) {
                                                                noahDrive1.setIsFile(json.getInt("isFile"));
                                                            }
                                                        }
                                                        if (json.has("url")) {
                                                            if (!json.isNull("url") && !json.getString("url").equals("")&&json.getString("url")!=null) {
                                                                noahDrive1.setUrl(json.getString("url"));
                                                            }
                                                        }
                                                        if (json.has("extension")) {
                                                            if (!json.isNull("extension") && !json.getString("extension").equals("")&&json.getString("extension")!=null) {
                                                                noahDrive1.setExtension(json.getString("extension"));
                                                            }
                                                        }
                                                        if (json.has("fullUrl")) {
                                                            if (!json.isNull("fullUrl") && !json.getString("fullUrl").equals("")&&json.getString("fullUrl")!=null) {
                                                                noahDrive1.setFullUrl(json.getString("fullUrl"));
                                                            }
                                                        }
                                                        if (json.has("thumbUrl")) {
                                                            if (!json.isNull("thumbUrl") && !json.getString("thumbUrl").equals("")&&json.getString("thumbUrl")!=null) {
                                                                noahDrive1.setThumbUrl(json.getString("thumbUrl"));
                                                            }
                                                        }
                                                        if (json.has("parentId")) {
                                                            if (!json.isNull("parentId")) {
                                                                noahDrive1.setParentId(json.getInt("parentId"));
                                                            }
                                                        }

                                                        if (json.has("size")) {
                                                            if (!json.isNull("size")) {
                                                                noahDrive1.setSize(json.getLong("size"));
                                                            }
                                                        }

                                                        if (json.has("createdOn")) {
                                                            if (!json.isNull("createdOn") && !json.getString("createdOn").equals("")&&json.getString("createdOn")!=null) {
                                                                noahDrive1.setCreatedOn(json.getString("createdOn"));
                                                            }
                                                        }
                                                        if (json.has("createdBy")) {
                                                            if (!json.isNull("createdBy")) {
                                                                noahDrive1.setCreatedBy(json.getInt("createdBy"));
                                                            }
                                                        }
                                                        if (json.has("updatedBy")) {
                                                            if (!json.isNull("updatedBy")) {
                                                                noahDrive1.setUpdatedBy(json.getInt("updatedBy"));
                                                            }
                                                        }
                                                        if (json.has("updatedOn")) {
                                                            if (!json.isNull("updatedOn") && !json.getString("updatedOn").equals("")&&json.getString("updatedOn")!=null) {
                                                                noahDrive1.setUpdatedOn(json.getString("updatedOn"));
                                                            }
                                                        }
                                                        if (json.has("archivedOn")) {
                                                            if (!json.isNull("archivedOn") && !json.getString("archivedOn").equals("")&&json.getString("archivedOn")!=null) {
                                                                noahDrive1.setArchivedOn(json.getString("archivedOn"));
                                                            }
                                                        }
                                                        if (json.has("archivedBy")) {
                                                            if (!json.isNull("archivedBy")) {
                                                                noahDrive1.setArchivedBy(json.getInt("archivedBy"));
                                                            }
                                                        }
                                                        if (json.has("isArchived")) {
                                                            if (!json.isNull("isArchived")) {
                                                                noahDrive1.setIsArchived(json.getInt("isArchived"));
                                                            }
                                                        }

                                                        if (json.has("totalChunks")) {
                                                            if (!json.isNull("totalChunks")) {
                                                                noahDrive1.setTotalChunks(json.getInt("totalChunks"));
                                                            }
                                                        }
                                                        if (json.has("currentChunk")) {
                                                            if (!json.isNull("currentChunk")) {
                                                                noahDrive1.setCurrentChunks(json.getInt("currentChunk"));
                                                            }
                                                        }
                                                        if (json.has("uploadKey")) {
                                                            if (!json.isNull("uploadKey") && !json.getString("uploadKey").equals("")&&json.getString("uploadKey")!=null) {
                                                                noahDrive1.setUploadKey(json.getString("uploadKey"));
                                                            }
                                                        }
                                                        if (json.has("uploadId")) {
                                                            if (!json.isNull("uploadId") && !json.getString("uploadId").equals("")&&json.getString("uploadId")!=null) {
                                                                noahDrive1.setUploadId(json.getString("uploadId"));
                                                            }
                                                        }
                                                        if (json.has("etag")) {
                                                            if (!json.isNull("etag") && !json.getString("etag").equals("")&&json.getString("etag")!=null) {
                                                                noahDrive1.seteTag(json.getString("etag"));
                                                            }
                                                        }

                                                        // Attachments are added in server order;
                                                        // connectedStaff is not read for them, so no staff
                                                        // map is set here.
                                                        noahDrivesList.add(noahDrive1);
                                                    }


                                                }
                                                // Logs how many attachments were parsed before
                                                // handing the list to the UI thread.
                                                Log.d(TAG, "onResponse: last" + noahDrivesList.size());

                                                // Sorting, grouping and binding on the UI thread, in
                                                // the same order of steps as getData but with no
                                                // idList updates.
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Log.d(TAG, "run: ");
                                                            noFolderValue.setVisibility(View.GONE);
                                                            listsView.setVisibility(View.VISIBLE);
                                                            // A fresh display list for this bind, filled by the
                                                            // two grouping passes below.
                                                            sortedNoahDriveList = new ArrayList<>();
                                                            // Same name comparator as getData: lowercased with
                                                            // the English locale, stable for ties.
                                                            Collections.sort(noahDrivesList, new Comparator<NoahDrive>() {
                                                                @Override
                                                                public int compare(NoahDrive lhs, NoahDrive rhs) {

                                                                    return lhs.getName().toLowerCase(Locale.ENGLISH).compareTo(rhs.getName().toLowerCase(Locale.ENGLISH));


                                                                }

                                                            });
                                                            // First pass: attachments whose extension equals the
                                                            // empty string, in name order.
                                                            for(int i=0;i<noahDrivesList.size();i++)
                                                            {
                                                                Log.d(TAG, "onClick: i::"+ noahDrivesList.get(i).getName());
                                                                Log.d(TAG, "run: "+noahDrivesList.get(i).getFullUrl());

                                                                if (noahDrivesList.get(i).getExtension().equals("")) {
                                                                    sortedNoahDriveList.add(noahDrivesList.get(i));
                                                                }

                                                            }
                                                            // Second pass: every attachment with a non-empty
                                                            // extension, added after the first group.
                                                            for(int i=0;i<noahDrivesList.size();i++)
                                                            {
                                                                Log.d(TAG, "onClick: i::"+ noahDrivesList.get(i).getName());
                                                                Log.d(TAG, "onClick onClick: "+noahDrivesList.get(i).getFullUrl());

                                                                if (!noahDrivesList.get(i).getExtension().equals("")) {
                                                                    sortedNoahDriveList.add(noahDrivesList.get(i));

                                                                }

                                                            }
                                                            if (sortedNoahDriveList != null) {
                                                                if (sortedNoahDriveList.size() > 0) {
                                                                    // With move set to 1, attachments whose id is a key
                                                                    // of copyIdsMap are taken out of the display list.
                                                                    if (move == 1) {

                                                                        for (Map.Entry<Integer, Integer> entry : copyIdsMap.entrySet()) {

                                                                            for (int i = 0; i < sortedNoahDriveList.size(); i++) {
                                                                                if (entry.getKey() == sortedNoahDriveList.get(i).getId()) {
                                                                                    sortedNoahDriveList.remove(i);

                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Unlike getData, this binds even when the display
                                                            // list ends up empty, and it leaves the empty-state
                                                            // layout hidden.
                                                            noahDriveAdapter = new NoahDriveExternalAdapter(getContext(), sortedNoahDriveList, createdBy, 0, 0, 0, 1, 0, multipleNoahDriveList, multiSelect);
                                                            listsView.setAdapter(noahDriveAdapter);
                                                            listsView.setNestedScrollingEnabled(false);
                                                            ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }


                                                });
                                            } else {
                                                // Shown when the folder has no attachments: spinner
                                                // and list hidden, empty-state layout visible.
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            progressBar.setVisibility(View.GONE);
                                                            listsView.setVisibility(View.GONE);
                                                            noFolderValue.setVisibility(View.VISIBLE);
                                                        } catch (Exception e) {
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
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });


                            } else {
                                // A non-success status shows the server's "errors" text; a missing
                                // "errors" key is only printed.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            progressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing required folder field hides the spinner
                            // without any message.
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
            // Failures while building or enqueuing the call are only printed, and the spinner
            // shown at the start stays visible.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
