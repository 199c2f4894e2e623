/*
 * Collects five optional embed values for an obituary in a stepper step and hands them to the
 * host. nextIf never blocks: it packs the five texts into a JSONObject under embed01 to embed05
 * and passes it to OnCallback.setStep4. onCreateView binds the fields, requires the host context
 * to implement OnCallback and fills the fields from the Obituary given to the constructor;
 * updateData refreshes them later.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.Obituary;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.style.BaseStyle;
import com.google.gson.Gson;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ObituaryStep4 extends AbstractStep {

    private static final String PREF_NAME = "USER_PREFERENCES";
    EditText embed1;
    EditText embed2;
    EditText embed3;
    EditText embed4;
    EditText embed5;
    SharedPreferences sharedPreferences;
    private OnCallback onCallback;
    Gson gson = new Gson();
    Obituary obituary;

    /**
     * The only constructor; with a null obituary, setData leaves the fields empty.
     */
    @SuppressLint("ValidFragment")
    public ObituaryStep4(Obituary obituary) {
        this.obituary = obituary;
    }

    @Override
    public AbstractStep stepper(BaseStyle style) {
        return super.stepper(style);
    }

    @Override
    protected Bundle getStepData() {
        return super.getStepData();
    }

    @Override
    protected Bundle getStepDataFor(int id) {
        return super.getStepDataFor(id);
    }

    @Override
    protected Bundle getLastStepData() {
        return super.getLastStepData();
    }

    @Override
    public boolean isOptional() {
        return super.isOptional();
    }

    @Override
    public String optional() {
        return super.optional();
    }

    /**
     * No field is required, so the step always advances; empty fields are sent as empty strings.
     */
    @Override
    public boolean nextIf() {
        JSONObject o = new JSONObject();
        try {
            o.put("embed01", embed1.getText().toString());
            o.put("embed02", embed2.getText().toString());
            o.put("embed03", embed3.getText().toString());
            o.put("embed04", embed4.getText().toString());
            o.put("embed05", embed5.getText().toString());
            Log.d("Answers", "Coming" + gson.toJson(o));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even if filling the JSON threw, with whatever keys were already written.
        onCallback.setStep4(o);
        return true;

    }

    @Override
    public String name() {
        return "Step 3";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.obituary_step4_frag, container, false);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        embed1 = (EditText) v.findViewById(R.id.embed1);
        embed2 = (EditText) v.findViewById(R.id.embed2);
        embed3 = (EditText) v.findViewById(R.id.embed3);
        embed4 = (EditText) v.findViewById(R.id.embed4);
        embed5 = (EditText) v.findViewById(R.id.embed5);

        // Host must implement OnCallback; any other host fails here, when the view is created.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        } else {
            onCallback = (OnCallback) getContext();
        }
        // Runs after all five fields are bound, since setData writes into each.
        setData();
        return v;
    }

    /**
     * Field n receives getEmbedn from the obituary; skipped when there is none.
     */
    public void setData() {
        if (obituary!=null){
                    Log.d("Answers", "craetePost" + obituary.getEmbed1());
                    Log.d("Answers", "embed::" + gson.toJson(obituary));
                    embed1.setText(obituary.getEmbed1());
                    embed2.setText(obituary.getEmbed2());
                    embed3.setText(obituary.getEmbed3());
                    embed4.setText(obituary.getEmbed4());
                    embed5.setText(obituary.getEmbed5());
        }


    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            // Sets the subtitle again each time the step is shown; an exception is only printed.
            onCallback.setSubTitle("Step 3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before onCreateView the fields are null, so only the obituary is stored, and the setData
     * call in onCreateView shows it.
     */
    public void updateData(Obituary obituary){
        this.obituary=obituary;
        if (embed1!=null&&embed2!=null&&embed3!=null&&embed4!=null&&embed5!=null){
            setData();
        }
    }

    /**
     * setStep4 receives the five embed values on every nextIf; setSubTitle is called each time the
     * step becomes visible.
     */
    public interface OnCallback {
        void setStep4(JSONObject allOptions);

        void setSubTitle(String subTitle);
    }
}
