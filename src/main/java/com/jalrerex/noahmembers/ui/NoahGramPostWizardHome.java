/*
 * Hosts a four-step post wizard built on DotStepper and collects the post's pieces as the steps
 * and adapters call back into it. Member ids, the chosen template id and the post text are stored
 * in fields as their callbacks arrive. setPostData forwards everything gathered so far to step 4,
 * so the member and template callbacks must come first or step 4 receives null or 0. confirmSubmit
 * sends the stored fields as JSON to the interactive post endpoint, then reports the result and
 * finishes on success.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalMultiListAdapter;
import com.jalrerex.noahmembers.adapters.InteractiveTemplateAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.github.fcannizzaro.materialstepper.style.DotStepper;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NoahGramPostWizardHome extends DotStepper implements NoahGramPostWizardStep1.OnCallback,
        GlobalMultiListAdapter.OnCallback, NoahGramPostWizardStep1.OnFragmentInteractionListener, NoahGramPostWizardStep2.OnCallback,
        NoahGramPostWizardStep2.OnFragmentInteractionListener, InteractiveTemplateAdapter.OnCallBack, NoahGramPostWizardStep3.OnCallback,
        NoahGramPostWizardStep3.OnFragmentInteractionListener, NoahGramPostWizardStep4.OnCallback, NoahGramPostWizardStep4.OnFragmentInteractionListener {

    private static final String TAG = NoahGramPostWizardHome.class.getSimpleName();

    private static final String PREF_NAME = "USER_PREFERENCES";
    Toolbar toolbar;
    NoahGramPostWizardStep1 postStep1;
    NoahGramPostWizardStep2 postStep2;
    NoahGramPostWizardStep3 postStep3;
    NoahGramPostWizardStep4 postStep4;
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Counter that createFragment uses to give each step its position argument.
     */
    private int i = 0;
    /**
     * Filled by the callbacks below and read by confirmSubmit. They stay null, or 0 for
     * attachmentId, until their callback runs.
     */
    private String memberIds, title, message, from, verse;
    private int attachmentId;
    private JSONObject postDataObject = new JSONObject();

    /**
     * Stores the current counter as "position" and then increments it. The four calls in onCreate
     * therefore give positions 0, 1, 2 and 3 in the order the steps are added.
     */
    private AbstractStep createFragment(AbstractStep fragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", i++);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The four steps are created and added in display order before super.onCreate runs, so
        // their order and position numbers are fixed from the start.
        setTitle("Create Post");
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        postStep1 = new NoahGramPostWizardStep1();
        postStep2 = new NoahGramPostWizardStep2();
        postStep3 = new NoahGramPostWizardStep3();
        postStep4 = new NoahGramPostWizardStep4();
        addStep(createFragment(postStep1));
        addStep(createFragment(postStep2));
        addStep(createFragment(postStep3));
        addStep(createFragment(postStep4));
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Window changes are wrapped so that a failure, including one from an unparseable M_COLOR
        // value in setStatusBarColor, is only logged.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setMemberData(JSONObject memberData) {
        Log.d(TAG, "setMemberData: MEMberDaTA : " + memberData);
        try {
            memberIds = memberData.getString("memberIds");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPostData(JSONObject postDataObject) {
        Log.d(TAG, "setPostData: PD : " + postDataObject);
        try {
            title = postDataObject.getString("title");
            message = postDataObject.getString("message");
            from = postDataObject.getString("from");
            verse = postDataObject.getString("verse");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postStep4.setData(attachmentId, memberIds, title, message, from, verse);
    }

    @Override
    public void setSelectedTemplate(int attachmentId, int extra) {
        Log.d(TAG, "setSelectedTemplate: TMP " + attachmentId);
        postStep2.setAttachmentId(attachmentId, extra);
    }

    @Override
    public void setSubTitle(String subTitle) {

    }

    @Override
    public void setstep2SelectedTemplate(int attachmentId) {
        Log.d(TAG, "setSelectedTemplate: ID :" + attachmentId);
        this.attachmentId = attachmentId;
    }

    @Override
    public void selectedGroup(String groupId, String groupName, int isMemberSelected) {
        // Group selections are forwarded to step 1 only when it exists.
        if (postStep1 != null) {
            postStep1.selectedGroup(groupId, groupName, isMemberSelected);
        }
    }

    @Override
    public void setGroups(Map<String, String> groupIdNameMap) {
        if (postStep1 != null) {
            postStep1.setGroups(groupIdNameMap);
        }
    }

    /**
     * Held as a field so the asynchronous callbacks can dismiss the same progress dialog.
     */
    MaterialDialog pdfDialog;

    @Override
    public void confirmSubmit() {
        Log.d(TAG, "confirmSubmit: CALLED");
        if (CommonHelper.isNetworkAvailable(NoahGramPostWizardHome.this)) {
            final MaterialDialog.Builder pdfDialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(
                    NoahGramPostWizardHome.this, R.style.AppTheme));
            pdfDialogBuilder.content("Creating Post...");
            pdfDialogBuilder.progress(true, 0);
            // Unlike a blocking dialog, this one can be cancelled by the user, and the callbacks
            // still call dismiss on it afterwards.
            pdfDialogBuilder.cancelable(true);
            pdfDialogBuilder.progressIndeterminateStyle(true);
            pdfDialog = pdfDialogBuilder.show();
            try {
                JSONObject nParams = new JSONObject();
                // Android's JSONObject.put removes the key when the value is null, so any text
                // field never set is left out of the request. attachmentId is an int and is always
                // sent, as 0 if no template was stored.
                nParams.put("interactiveTitle", title);
                nParams.put("interactiveVerse", verse);
                nParams.put("interactiveMessage", message);
                nParams.put("interactiveFrom", from);
                nParams.put("templateId", attachmentId);
                nParams.put("memberIds", memberIds);
                nParams.put("interactiveWebviewType", "general");
                Log.d(TAG, "confirmSubmit: PARAMS :" + gson.toJson(nParams));
                Call postSubmit = dbHelper.formSubmit(NoahGramPostWizardHome.this, "member/interactivePost/create", nParams, "POST");
                postSubmit.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        NoahGramPostWizardHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pdfDialog.dismiss();
                                Toast.makeText(NoahGramPostWizardHome.this, getString(R.string.message_toast_no_internet_connection),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String data = response.body().string();
                            response.body().close();
                            Log.d(TAG, data);
                            JSONObject jsonObject = new JSONObject(data);
                            // matches requires the whole status to equal "success". Any other
                            // status falls to the branch that only closes the dialog, without a
                            // message.
                            if (jsonObject.getString("status").matches("success")) {
                                Log.d(TAG, "onResponse:GETTINGRESPONSE " + data);
                                // Requires a "data" object in a successful reply. If it is
                                // missing, the JSONException sends control to the catch below, so
                                // the user sees the could-not-confirm toast even though the status
                                // was success.
                                jsonObject.getJSONObject("data");
                                NoahGramPostWizardHome.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdfDialog.dismiss();
                                        Toast.makeText(NoahGramPostWizardHome.this, "Post Created Successfully", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                            } else {
                                NoahGramPostWizardHome.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdfDialog.dismiss();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            NoahGramPostWizardHome.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pdfDialog.dismiss();
                                    Toast.makeText(NoahGramPostWizardHome.this, "Could not confirm that the post was created",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(NoahGramPostWizardHome.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
}
