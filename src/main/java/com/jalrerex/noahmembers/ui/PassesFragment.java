/*
 * Shows the current member's passes from the local Database in a RecyclerView and hides dated
 * passes whose day has already passed. Each onResume asks MembersSync, on a background thread, to
 * fetch passes for memberId. It replies through a Handler on the main looper, and a reply of 200
 * sets syncFlag and reloads the list through setData. memberId comes from the MEM_ID preference in
 * onActivityCreated and can be replaced through updateMemberId, which reloads without syncing. The
 * host activity must implement OnFragmentInteractionListener: onAttach enforces this, and
 * onActivityCreated calls its setPassesData once the views are ready.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PassesAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Pass;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PassesFragment extends Fragment {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = PassesFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    RelativeLayout noPassContainer;
    TextView noPassText;
    /**
     * Stays 0 until onActivityCreated reads MEM_ID, which also gives 0 when the preference is
     * absent.
     */
    int memberId = 0;
    /**
     * Dismissed on each sync outcome if a dialog has been assigned.
     */
    MaterialDialog progress = null;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private RecyclerView listsView;
    private PassesAdapter passesAdapter;
    /**
     * Turns true after the first sync that returns 200 and stays true; until then setData keeps
     * the empty-list message hidden.
     */
    private boolean syncFlag = false;

    public PassesFragment() {
        // Required empty public constructor
    }

    public static PassesFragment newInstance(String param1, String param2) {
        PassesFragment fragment = new PassesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the list from Database for memberId. Visibility is set twice: the first block shows
     * either the list or the message, then the second block hides the message again unless the
     * list is empty and a sync has finished. Example: no passes with syncFlag false leaves both
     * list and message hidden, so nothing shows before the first sync returns; the same with
     * syncFlag true shows the message.
     */
    private void setData() {
        List<Pass> passesList = Database.getPassesForMember(memberId);
        Log.d(TAG, "setData: passes" + passesList.size());

        if (passesList.size() == 0) {
            noPassContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);

            noPassText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } else {
            listsView.setVisibility(View.VISIBLE);
            noPassContainer.setVisibility(View.GONE);
        }


        if (passesList.size() == 0 && syncFlag) {
            noPassContainer.setVisibility(View.VISIBLE);
            noPassText.setTextColor(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        } else {
            noPassContainer.setVisibility(View.GONE);
        }

        Log.d(TAG, "ITS FIRST" + gson.toJson(passesList));
        long currentTimeStamp = 0;
        long eventTimeStamp = 0;


        // Today's midnight is built as a string and parsed with the d:M:yyyy h:m:s pattern; if
        // parsing fails, currentTimeStamp stays 0 and the cutoff becomes the epoch.
        String currentDate = new AgeCalculation().getCurrentDate();
        String today = currentDate + " 00:00:00";

        try {
            SimpleDateFormat dt = new SimpleDateFormat("d:M:yyyy h:m:s");
            if (!today.equals("")) {

                // getTime is in milliseconds; dividing by 1000 gives seconds for the comparison
                // with eventTimeStamp below.
                currentTimeStamp = dt.parse(today).getTime() / 1000;
            }

            Log.d(TAG + ":TODAY", "TODAY TIMESTAMP -> " + currentTimeStamp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        if (passesList.size() > 0) {
            List<Pass> newPassList = new ArrayList<Pass>();

            // eventType 1 marks a pass whose eventValue is a date, and it is kept only if that
            // date's midnight is not earlier than today's midnight, so with >= an event dated
            // today still shows. Any other type is always kept. A pass whose eventInfo throws
            // while being read, such as one with no eventType, is left out.
            for (int i = 0; i < passesList.size(); i++) {
                String events = passesList.get(i).getEventInfo();
                JSONObject eventJson = gson.fromJson(events, JSONObject.class);
                Log.d(TAG + "TEST23", gson.toJson(eventJson));
                try {
                    if (eventJson.getInt("eventType") == 1) {
                        Log.d(TAG, "setData: event type if");
                        eventTimeStamp = CommonHelper.getTimestampForEvents(eventJson.getString("eventValue") + " 00:00:00");
                        Log.d(TAG + ":TODAY", "EVENT TIMESTAMP -> " + eventTimeStamp);
                        if (eventTimeStamp >= currentTimeStamp) {
                            newPassList.add(passesList.get(i));
                        }
                    } else {
                        Log.d(TAG, "setData: event type else");
                        newPassList.add(passesList.get(i));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // The adapter is rebuilt with the filtered list in both branches, so a list where
            // every pass has expired also clears the old rows while the message shows.
            if (newPassList.size() > 0) {
                Log.d(TAG, "setData: IF");
                listsView.setVisibility(View.VISIBLE);
                noPassContainer.setVisibility(View.GONE);
                passesAdapter = new PassesAdapter(getContext(), newPassList);
                listsView.setAdapter(passesAdapter);
            } else {
                Log.d(TAG, "setData: else");
                passesAdapter = new PassesAdapter(getContext(), newPassList);
                listsView.setAdapter(passesAdapter);
                noPassContainer.setVisibility(View.VISIBLE);
                listsView.setVisibility(View.GONE);
                noPassText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } else {
            // With no stored passes the adapter is not replaced; only the child views are removed.
            listsView.removeAllViews();
        }
    }

    /**
     * Offline, no request is made and a toast is shown; the list keeps whatever setData last
     * loaded.
     */
    private void syncData() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(getContext());

        if (networkConnectivity.isNetworkAvailable()) {
            final MembersSync startSync = new MembersSync(getContext());
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // MembersSync sends from.
            final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (progress != null)
                        progress.dismiss();
                    // Only what 200 triggers a reload; any other code just ends the progress
                    // dialog. The getActivity check skips the reload once the fragment is
                    // detached.
                    if (msg.what == 200) {
                        try {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        syncFlag = true;
                                        setData();
                                    }
                                });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            };
            // getPasses runs on the AsyncTask thread pool, off the main thread, and receives
            // optHandler for its reply.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG + ":GO", "STEP 3");
                    try {

                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        startSync.getPasses(memberId, optHandler);
                    } catch (Exception ex) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        ex.printStackTrace();
                    }
                }
            });
        } else {
            if (progress != null)
                progress.dismiss();
            Toast.makeText(getContext(), "Please Check Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views, layout manager and preferences are all set here before setData or syncData can
        // run; onResume comes after onActivityCreated in the fragment lifecycle, so the first sync
        // finds them ready.
        listsView = (RecyclerView) getView().findViewById(R.id.passes_list);
        noPassContainer = (RelativeLayout) getView().findViewById(R.id.no_pass_container_message);
        noPassText = (TextView) getView().findViewById(R.id.no_pass_text_message);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(mLayoutManager);
        listsView.setHasFixedSize(true);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        // Tells the host the fragment is ready; mListener was set in onAttach, which runs first.
        mListener.setPassesData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks the listener, since onActivityCreated calls it
        // without a null check.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        return inflater.inflate(R.layout.fragment_passes, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching;
        // onButtonPressed checks for null before using it.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A sync runs on every resume, not only the first, so returning to the fragment requests
        // passes again through MembersSync.
        syncData();
    }

    /**
     * Lets the host switch member; the list reloads at once from the local Database, while a sync
     * for the new member waits for the next onResume.
     */
    public void updateMemberId(int memId) {
        memberId = memId;
        Log.d(TAG, "MEMBER ID => " + memId);
        setData();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void setPassesData();
    }
}
