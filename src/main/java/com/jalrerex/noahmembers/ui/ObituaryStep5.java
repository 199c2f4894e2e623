/*
 * Binds one page of the obituary stepper form, five text fields that are pre-filled from an
 * Obituary and handed back to the host when the user moves on. onCreateView inflates the layout,
 * binds the fields, takes the hosting Context as the OnCallback and fills the fields through
 * setData. updateData lets the host supply a new Obituary at any time. nextIf packs the five
 * values into a JSONObject under the keys embed06 to embed10 and passes it to OnCallback.setStep5.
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
public class ObituaryStep5 extends AbstractStep  {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = ObituaryStep5.class.getSimpleName();

    /**
     * Used only to serialize the obituary for the debug log in setData.
     */
    Gson gson = new Gson();

    /**
     * Record whose embed fields seed the inputs; while it is null, setData leaves the fields
     * untouched.
     */
    Obituary obituary;

    SharedPreferences sharedPreferences;

    EditText embed6,embed7,embed8,embed9,embed10;

    private OnCallback onCallback;

    public ObituaryStep5() {
        super();
    }

    /**
     * Takes the record to pre-fill; the no-argument constructor leaves obituary null until
     * updateData supplies one.
     */
    @SuppressLint("ValidFragment")
    public ObituaryStep5(Obituary event) {
        super();
        this.obituary=event;

    }

    @Override
    protected Bundle getLastStepData() {
        return super.getLastStepData();
    }

    @Override
    protected Bundle getStepData() {
        return super.getStepData();
    }

    @Override
    protected Bundle getStepDataFor(int i) {
        return super.getStepDataFor(i);
    }

    @Override
    public boolean isOptional() {
        return super.isOptional();
    }

    @Override
    public String name() {
        return "Step 4";
    }

    /**
     * Reads all five fields, with empty ones stored as "", and always returns true, so this step
     * never blocks advancing. An exception while building the JSON is only printed, and the object
     * built so far is still sent. onCallback is assigned in onCreateView, so the view must exist
     * before this runs.
     */
    @Override
    public boolean nextIf() {

        JSONObject result = new JSONObject();
        try {
            result.put("embed06", embed6.getText().toString());
            result.put("embed07", embed7.getText().toString());
            result.put("embed08", embed8.getText().toString());
            result.put("embed09", embed9.getText().toString());
            result.put("embed10", embed10.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

       onCallback.setStep5(result);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.obituary_step5_frag, container, false);

        // Opens the shared USER_PREFERENCES file, which the other screens also open under the same
        // name.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);


        embed6 = view.findViewById(R.id.embed6);
        embed7 = view.findViewById(R.id.embed7);
        embed8 = view.findViewById(R.id.embed8);
        embed9 = view.findViewById(R.id.embed9);
        embed10 = view.findViewById(R.id.embed10);


        // The host must implement OnCallback; otherwise view creation stops with a
        // RuntimeException instead of leaving onCallback unset.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        }

        onCallback= (OnCallback) getContext();


        // Runs only after the fields are bound, because setData writes into them.
        setData();

        return view;
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        // Wrapped in try so a failing host callback does not interrupt showing the step.
        try{
            onCallback.setSubTitle("Step 5");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public String optional() {
        return super.optional();
    }


    public void setData(){
        if(obituary!=null){
            Log.d(TAG, "embed::" + gson.toJson(obituary));
            embed6.setText(obituary.getEmbed6());
            embed7.setText(obituary.getEmbed7());
            embed8.setText(obituary.getEmbed8());
            embed9.setText(obituary.getEmbed9());
            embed10.setText(obituary.getEmbed10());

        }
    }

    @Override
    public AbstractStep stepper(BaseStyle baseStyle) {
        return super.stepper(baseStyle);
    }

    /**
     * Contract the hosting Context must fulfil: receive this page's JSON and update the screen
     * subtitle.
     */
    public interface OnCallback {
        void setStep5(JSONObject object);
        void setSubTitle(String subtitle);
    }

    public void updateData(Obituary event){
        this.obituary=event;
        // The fields are non-null only after onCreateView has run; before that, storing the
        // obituary is enough because onCreateView calls setData itself.
        if(embed6!=null && embed7!=null  && embed8!=null && embed9!=null && embed10!=null){
            setData();
        }
    }



}
