/*
 * Shows a two-column grid of templates fetched from the server and records which one the user
 * picks, as one step of a stepper wizard. onCreateView binds the grid and requires the host
 * context to implement OnCallback. It then either calls getData or, when a list is already held,
 * rebuilds the adapter from that list with the stored selected position. getData requests
 * "staff/interactiveTemplate" with a GET, reshapes each returned item into a smaller JSONObject
 * and installs a fresh adapter on the UI thread. The choice arrives through setAttachmentId, and
 * nextIf lets the wizard advance only once a nonzero attachment id has been set, passing that id
 * to the host.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.InteractiveTemplateAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class NoahGramPostWizardStep2 extends AbstractStep {

    private RecyclerView gridView;
    private InteractiveTemplateAdapter adapter;
    ZDBHelper dbHelper = new ZDBHelper();
    private static final String TAG = NoahGramPostWizardStep2.class.getSimpleName();
    /**
     * Holds the reshaped template objects. The list outlives view re-creation, which is why
     * onCreateView can skip the request when it is not empty.
     */
    List<JSONObject> interactiveTemplateList = new ArrayList<>();
    Gson gson = new Gson();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Zero means no template has been chosen. validate treats it that way, so a template whose
     * attachment id is 0 can't be used to advance.
     */
    private int attachmentId = 0;
    /**
     * Grid position from the last setAttachmentId call, handed back to the adapter when the view
     * is rebuilt from the cached list. It starts at 0.
     */
    private int selectedItemPosition;
    SharedPreferences sharedPreferences;
    /**
     * Assigned in onCreateView from the host context; nextIf and onStepVisible both call through
     * it.
     */
    public OnCallback callback;
    GridLayoutManager glm;


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public interface OnCallback {
        void setstep2SelectedTemplate(int selectedTemplate);
        void setSubTitle(String txt);
    }

    @SuppressLint("ValidFragment")
    public NoahGramPostWizardStep2() {
    }

    /**
     * True only after setAttachmentId has stored a nonzero id.
     */
    private boolean validate() {
        if (attachmentId == 0) {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public String name() {
        return "Create Post";
    }

    @Override
    public String error() {
        return "Please select Template";
    }

    @Override
    public boolean nextIf() {
        if (validate()) {
            JSONObject interActiveData = new JSONObject();

            // The host receives the attachment id, not the template id or the grid position.
            callback.setstep2SelectedTemplate(this.attachmentId);
            return true;
        }
        return false;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            // The try also swallows a NullPointerException if the step becomes visible before
            // onCreateView has assigned callback.
            callback.setSubTitle("Select Template");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.noahgram_post_wizard_step2_fragment, container, false);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        gridView = (RecyclerView) view.findViewById(R.id.list);

        glm = new GridLayoutManager(getContext(), 2);
        gridView.setLayoutManager(glm);
        gridView.setHasFixedSize(true);
        gridView.setNestedScrollingEnabled(false);
        // The check runs on each view creation, so a host that doesn't implement OnCallback fails
        // here with a RuntimeException rather than later in nextIf.
        if (getContext() instanceof NoahGramPostWizardStep2.OnCallback) {
            callback = (NoahGramPostWizardStep2.OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // Call data and populate List
        if(interactiveTemplateList.size()==0) {
            getData();
        }
        else{
            // Reuses the list from an earlier load, so coming back to this step keeps both the
            // templates and the highlighted position without a new request.
            this.adapter = new InteractiveTemplateAdapter(getContext(), interactiveTemplateList,this.selectedItemPosition);
            gridView.setAdapter(this.adapter);
        }

        return view;
    }


    /**
     * Clears any held templates, shows a loading dialog and enqueues the request, whose callbacks
     * run off the UI thread. Every path in those callbacks dismisses the dialog, and any view work
     * is posted to the UI thread.
     */
    public void getData() {

        if (this.interactiveTemplateList != null && this.interactiveTemplateList.size() > 0) {
            this.interactiveTemplateList.clear();
        }
        JSONObject jsonParams = new JSONObject();
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
            builder.content("Loading");
            builder.progress(true, 0);
            // Not cancelable, so the dialog stays up until one of the callbacks dismisses it.
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            final MaterialDialog addLocationDialog = builder.show();
            Call getTaxSubmission = dbHelper.formSubmit(getContext(), "staff/interactiveTemplate", jsonParams, "GET");
            // formSubmit can return null, and in that case no request is sent.
            if (getTaxSubmission != null) {
                getTaxSubmission.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        addLocationDialog.dismiss();
                        call.cancel();
                        // A fragment detached while the request was in flight has no activity, so
                        // the error message is skipped.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                CommonHelper.showError(activity, "Unable to load templates. Please try again.");
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        // A response body can be read only once, so it is buffered into a string
                        // before closing and parsing.
                        String resStr = response.body().string();
                        Log.d(TAG + "MEM12", resStr);
                        response.body().close();
                        final Activity activity = getActivity();
                        if (activity == null) {
                            addLocationDialog.dismiss();
                            return;
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(resStr);
                            // matches with a pattern that has no special characters acts as an
                            // exact comparison, so "Success" or "success " falls to the error
                            // branch.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONArray respData = jsonObj.getJSONArray("data");
                                // An empty data array leaves the list as getData left it, already
                                // cleared, so the grid is reset to an empty adapter below.
                                if (respData.length() > 0) {
                                    // A new list is built rather than refilling the old one, which
                                    // an earlier adapter may still reference.
                                    interactiveTemplateList = new ArrayList<>();

                                    for (int i = 0; i < respData.length(); i++) {
                                        if (respData.getJSONObject(i) != null) {
                                            JSONObject mem = respData.getJSONObject(i);
                                            JSONObject newMember = new JSONObject();
                                            Log.d(TAG, "onResponse: loc:" + gson.toJson(mem));
                                            // getInt on a missing or non-numeric id throws
                                            // JSONException. That skips the rest of the loop and
                                            // the adapter update, and the catch below only
                                            // dismisses the dialog.
                                            Log.d(TAG + "MEM", mem.getInt("id") + "");
                                            newMember.put("id", mem.getInt("id"));
                                            // Optional fields are copied only when present and not
                                            // null, so the adapter sees items with some keys
                                            // absent.
                                            if (mem.has("attachmentId") && !mem.isNull("attachmentId")) {
                                                newMember.put("attachmentId", mem.getInt("attachmentId"));
                                            }
                                            if (mem.has("isArchived") && !mem.isNull("isArchived")) {
                                                newMember.put("isArchived", mem.getInt("isArchived"));
                                            }
                                            // Empty strings are dropped as well, so a type of ""
                                            // leaves no type key at all.
                                            if (mem.has("type") && !mem.isNull("type") && !mem.getString("type").equals("") && mem.getString("type") != null) {
                                                newMember.put("type", mem.getString("type"));
                                            }
                                            if (mem.has("theme") && !mem.isNull("theme") && !mem.getString("theme").equals("") && mem.getString("theme") != null) {
                                                newMember.put("theme", mem.getString("theme"));
                                            }

                                            if (mem.has("attachment_info") && !mem.isNull("attachment_info")) {
                                                JSONObject attach = mem.getJSONObject("attachment_info");

                                                if (attach.has("fullUrl") && !attach.isNull("fullUrl") && !attach.getString("fullUrl").equals("") && attach.getString("fullUrl") != null) {
                                                    // The image address is stored under photoUrl, not
                                                    // fullUrl.
                                                    newMember.put("photoUrl", attach.getString("fullUrl"));
                                                }
                                                if (attach.has("attachmentId") && !attach.isNull("attachmentId")) {
                                                    // Written after the top-level attachmentId, so it
                                                    // replaces it: an item with attachmentId 5 and
                                                    // attachment_info.attachmentId 9 ends up with 9.
                                                    newMember.put("attachmentId", attach.getInt("attachmentId"));
                                                }

                                            }
                                            Log.d(TAG + "MEM", gson.toJson(newMember));
                                            interactiveTemplateList.add(newMember);
                                        }
                                    }
                                }
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        // A fresh load passes -1 as the selected position, unlike
                                        // the rebuild in onCreateView, which passes
                                        // selectedItemPosition.
                                        adapter = new InteractiveTemplateAdapter(activity, interactiveTemplateList,-1);
                                        gridView.setAdapter(adapter);
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            // Shows the server's "errors" value. If that key is
                                            // missing, the JSONException is only printed, and the
                                            // dialog has already been dismissed.
                                            CommonHelper.showError(activity, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (final JSONException e) {

                            // Parse failures show nothing to the user; they only close the dialog.
                            activity.runOnUiThread(new Runnable() {
                                public void run() {


                                    try {
                                        addLocationDialog.dismiss();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }
    }

    /**
     * Stores the chosen template's attachment id and grid position without refreshing the grid.
     * nextIf later forwards ai to the host, and position is reused if the view is rebuilt.
     */
    public void setAttachmentId(int ai, int position) {
        this.attachmentId = ai;
        this.selectedItemPosition = position;
    }

}
