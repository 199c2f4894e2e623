/*
 * Fetches the salary slips for one staff member from the server and shows them in a RecyclerView.
 * onActivityCreated reads the staff id from the int argument "id", attaches a layout manager and
 * calls getData. getData shows a non-cancelable progress dialog and sends the id through
 * ZDBHelper.formSubmit as an asynchronous OkHttp call. The callback parses the JSON reply on a
 * background thread into SalarySlip objects, then switches to the UI thread to dismiss the dialog
 * and either install a fresh adapter or show the server's error text. The host context must
 * implement OnFragmentInteractionListener.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.SalarySlipAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.SalarySlip;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSalarySlip extends Fragment {
    public static final String TAG = FragmentSalarySlip.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private SalarySlipAdapter adapter;
    private RecyclerView listsView;

    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed forwards URIs to it only while it
     * is set.
     */
    private OnFragmentInteractionListener mListener;
    LinearLayoutManager llm;
    List<SalarySlip> salarySlipList = new ArrayList<>();
    Gson gson = new Gson();
    MaterialDialog progress = null;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Stays 0 until onActivityCreated reads it from the arguments; it is the only value sent to
     * the server.
     */
    int staffId = 0;
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them from
     * saved state; data travels in the arguments instead.
     */
    public FragmentSalarySlip() {
        Log.d(this.TAG, "FragmentSalarySlip: ");
    }

    /**
     * Puts only param1 and param2 into the arguments; onActivityCreated also needs an int "id"
     * there, which the caller has to add before the fragment is shown.
     */
    public static FragmentSalarySlip newInstance(String param1, String param2) {
        FragmentSalarySlip fragment = new FragmentSalarySlip();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a network connection it only shows a toast and sends nothing. Otherwise the request
     * is queued and the method returns at once. Results arrive later in the callback, which may
     * run after the user has left the screen.
     */
    public void getData() {
        if (CommonHelper.isNetworkAvailable(getContext())) {


            try {
                // Declared final so the callbacks below can dismiss it; being non-cancelable, it
                // stays on screen until one of them does.
                final ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.loading_message));
                dialog.setCancelable(false);
                dialog.show();
                JSONObject data = new JSONObject();
                // The request body holds only the staff id; for example, staffId 42 gives
                // {"staffId":42}.
                data.put("staffId", staffId);


                Log.d(TAG, "getAttendanceData: " + data);
                // OkHttp runs onResponse and onFailure on a background thread, so every view
                // change below is posted through runOnUiThread.
                this.dbHelper.formSubmit(getContext(), "member/salaryslip/get", data, "GET").enqueue(new Callback() {
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so its text is kept in dataObj before
                        // the response is closed.
                        final String dataObj = response.body().string();
                        Log.d(TAG, "onResponse: data attendance " + dataObj);

                        response.close();
                        // getActivity() is null once the fragment has been detached, so the
                        // callback stops here without touching any view.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        try {
                            final JSONObject data = new JSONObject(dataObj);
                            // If "status" is missing, getString throws JSONException. The catch
                            // below logs it and dismisses the dialog.
                            String status = data.getString("status");
                            // Only the exact string "success" builds the list; any other status
                            // shows the "errors" text instead.
                            if (status.equals("success")) {
                                // getJSONArray throws JSONException when "data" is missing or not
                                // an array, which sends control to the catch below.
                                final JSONArray jsonArray = data.getJSONArray("data");
                                final List<SalarySlip> list = new ArrayList();
                                // An empty array still falls through to the UI update, so the list
                                // is replaced by an empty adapter.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                        SalarySlip salarySlip = new SalarySlip();
                                        // Each field is copied only when its key is present and
                                        // not JSON null, so missing fields keep SalarySlip's
                                        // defaults. getInt also accepts numeric strings and
                                        // truncates decimals, so "12" and 12.7 both give 12.
                                        // Anything non-numeric throws JSONException and drops the
                                        // whole response.
                                        if (jsonObject.has("id") && !jsonObject.isNull("id")) {
                                            salarySlip.setId(jsonObject.getInt("id"));
                                        }
                                        if (jsonObject.has("ministryId") && !jsonObject.isNull("ministryId")) {
                                            salarySlip.setMinistryId(jsonObject.getInt("ministryId"));
                                        }
                                        if (jsonObject.has("staffId") && !jsonObject.isNull("staffId")) {
                                            salarySlip.setStaffId(jsonObject.getInt("staffId"));
                                        }
                                        if (jsonObject.has("presentCount") && !jsonObject.isNull("presentCount")) {
                                            salarySlip.setPresentCount(jsonObject.getInt("presentCount"));
                                        }
                                        if (jsonObject.has("leaveCount") && !jsonObject.isNull("leaveCount")) {
                                            salarySlip.setLeaveCount(jsonObject.getInt("leaveCount"));
                                        }

                                        if (jsonObject.has("absentCount") && !jsonObject.isNull("absentCount")) {
                                            salarySlip.setAbsentCount(jsonObject.getInt("absentCount"));
                                        }

                                        if (jsonObject.has("weeklyOffCount") && !jsonObject.isNull("weeklyOffCount")) {
                                            // The JSON key weeklyOffCount feeds setWeekOffCount;
                                            // the two names differ.
                                            salarySlip.setWeekOffCount(jsonObject.getInt("weeklyOffCount"));
                                        }

                                        if (jsonObject.has("lateCount") && !jsonObject.isNull("lateCount")) {
                                            salarySlip.setLateCount(jsonObject.getInt("lateCount"));
                                        }

                                        if (jsonObject.has("earlyCount") && !jsonObject.isNull("earlyCount")) {
                                            salarySlip.setEarlyCount(jsonObject.getInt("earlyCount"));
                                        }

                                        if (jsonObject.has("memo") && !jsonObject.isNull("memo")) {
                                            salarySlip.setMemo(jsonObject.getInt("memo"));
                                        }

                                        if (jsonObject.has("bonus") && !jsonObject.isNull("bonus")) {
                                            salarySlip.setBonus(jsonObject.getInt("bonus"));
                                        }

                                        if (jsonObject.has("salary") && !jsonObject.isNull("salary")) {
                                            salarySlip.setSalary(jsonObject.getInt("salary"));
                                        }

                                        if (jsonObject.has("grandTotal") && !jsonObject.isNull("grandTotal")) {
                                            salarySlip.setGrandTotal(jsonObject.getInt("grandTotal"));
                                        }


                                        // Text fields are also skipped when empty, so "" leaves
                                        // the setter uncalled, just like a missing key.
                                        if (jsonObject.has("startDate") && !jsonObject.isNull("startDate") && !jsonObject.getString("startDate").equals("")) {
                                            salarySlip.setStartDate(jsonObject.getString("startDate"));
                                        }
                                        if (jsonObject.has("endDate") && !jsonObject.isNull("endDate") && !jsonObject.getString("endDate").equals("")) {
                                            salarySlip.setEndDate(jsonObject.getString("endDate"));
                                        }
                                        if (jsonObject.has("isProcessed") && !jsonObject.isNull("isProcessed")) {
                                            salarySlip.setIsProcessed(jsonObject.getInt("isProcessed"));
                                        }
                                        if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                            salarySlip.setCreatedBy(jsonObject.getInt("createdBy"));
                                        }
                                        if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("")) {
                                            salarySlip.setCreatedOn(jsonObject.getString("createdOn"));
                                        }
                                        if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn") && !jsonObject.getString("archivedOn").equals("")) {
                                            salarySlip.setArchivedOn(jsonObject.getString("archivedOn"));
                                        }
                                        if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) {
                                            salarySlip.setArchivedBy(jsonObject.getInt("archivedBy"));
                                        }
                                        if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) {
                                            salarySlip.setIsArchived(jsonObject.getInt("isArchived"));
                                        }

                                        if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn") && !jsonObject.getString("updatedOn").equals("")) {
                                            salarySlip.setUpdatedOn(jsonObject.getString("updatedOn"));
                                        }

                                        if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
                                            salarySlip.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                        }

                                        if (jsonObject.has("processedOn") && !jsonObject.isNull("processedOn") && !jsonObject.getString("processedOn").equals("")) {
                                            salarySlip.setProcessedOn(jsonObject.getString("processedOn"));
                                        }
                                        list.add(salarySlip);

                                    }

                                }

                                Log.d(TAG, "onResponse: " + jsonArray);

                                // Every successful call builds a new adapter rather than updating
                                // the old one, so the list shows exactly the latest reply.
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        dialog.dismiss();

                                        adapter = new SalarySlipAdapter(getContext(), list);
                                        listsView.setAdapter(adapter);
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                        try {
                                            // If "errors" is missing, the JSONException is only
                                            // printed and no toast appears, though the dialog has
                                            // already been dismissed above.
                                            Toast.makeText(getContext(), data.getString("errors"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            // Reached for unparseable JSON, a missing "status" or "data", or a
                            // non-numeric number field; the user sees only the dialog close.
                            e.printStackTrace();
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    // Called for network errors and cancelled calls; the dialog is dismissed only
                    // if the fragment is still attached, and no message is shown.
                    public void onFailure(Call call, IOException e) {
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                        call.cancel();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(getContext(), "Please check your Intenet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs after onCreateView, so getView() holds the inflated layout; the layout manager must be
     * set before getData installs an adapter.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.listsView = (RecyclerView) getView().findViewById(R.id.list);
        this.llm = new LinearLayoutManager(getContext());

        this.listsView.setLayoutManager(this.llm);

        // Bundle.getInt returns 0 when "id" is absent, and null arguments throw
        // NullPointerException here.
        this.staffId = getArguments().getInt("id");


        // The request is sent each time this callback runs, so a re-created view loads the slips
        // again.
        this.getData();

    }

    /**
     * Throws RuntimeException when the host does not implement OnFragmentInteractionListener, so
     * the fragment can only be added to hosts that do.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            this.mListener = (OnFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    public void onButtonPressed(Uri uri) {
        if (this.mListener != null) {
            this.mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Copies the two strings stored by newInstance; without arguments both stay null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString(ARG_PARAM1);
            this.mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_salary_slip, container, false);
    }

    /**
     * Clearing the listener keeps the fragment from holding the detached host.
     */
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
