/*
 * Holds the obituary-text step of the stepper: a single editor, prefilled from an Obituary when
 * one is given. nextIf will not advance on blank text; otherwise it hands the text to the host
 * through OnCallback.setContent, and error() supplies the matching message. The host context must
 * implement OnCallback or view creation throws. updateData lets the host push in a newer Obituary
 * after the view exists.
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

@SuppressLint("ValidFragment")
public class ObituaryStep3 extends AbstractStep {

    private static final String TAG = ObituaryStep3.class.getSimpleName();
    SharedPreferences sharedPreferences;
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10531;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private OnCallback callback;
    private EditText mEditor;
    Gson gson = new Gson();

    Obituary obituary;

    /**
     * Leaves obituary null, so setData skips and the editor starts empty.
     */
    public ObituaryStep3() {
    }

    public ObituaryStep3(Obituary obituary) {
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
     * Blankness is judged after trimming, but the untrimmed text is what gets passed on.
     */
    @Override
    public boolean nextIf() {
        Log.d(TAG, "text::" + mEditor.getText().toString());
        if (validate()) {
            callback.setContent(mEditor.getText().toString());
            return true;
        } else return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_obituary_step3, container, false);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mEditor = (EditText) v.findViewById(R.id.obituary_content);

        // Host must implement OnCallback; any other host fails here, when the view is created.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        } else {
            callback = (OnCallback) getContext();
        }

        // Runs after mEditor is bound, since setData writes into it.
        setData();

        return v;
    }

    /**
     * Also false before the view exists, while mEditor is still null.
     */
    private boolean validate() {
        if (mEditor != null) {
            if (mEditor.getText().toString().trim().equals("")) {
                return false;
            } else return true;
        } else return false;

    }

    private void setData() {
            if (obituary != null) {
                Log.d(TAG, "setData:Called ");
                mEditor.setText(obituary.getContent());


            }

    }

    @Override
    public void onNext() {
        super.onNext();
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            // Sets the subtitle again each time the step is shown; an exception is only printed.
            callback.setSubTitle(" Enter Obituary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String name() {
        return null;
    }

    /**
     * Same checks as validate, so each time nextIf returns false a message comes back here.
     */
    @Override
    public String error() {
        if (mEditor != null) {
            if (mEditor.getText().toString().trim().equals("")) {
                return getString(R.string.alert_enter_content);
            } else return "";
        } else return getString(R.string.alert_enter_content);
    }

    /**
     * Refreshes the editor only once it exists and the new content is non-empty, so empty content
     * never wipes text already entered.
     */
    public void updateData(Obituary obituary){
        this.obituary=obituary;
        Log.d(TAG, "updateData: CALLED : "+obituary.getContent());
        if (mEditor!=null&&!obituary.getContent().toString().equals("")){
            setData();
        }
    }

    /**
     * setContent receives the editor text on each nextIf that passes; setSubTitle is called each
     * time the step becomes visible.
     */
    public interface OnCallback {
        void setContent(String content);

        void setSubTitle(String subTitle);
    }
}
