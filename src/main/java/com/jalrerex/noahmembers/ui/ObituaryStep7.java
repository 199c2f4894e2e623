/*
 * Binds a further obituary stepper page holding the fields embed16 to embed20. The page loads them
 * from the current Obituary and reports them to the host as JSON. onCreateView binds the views,
 * requires the host Context to be an OnCallback and calls setData. updateData swaps the record and
 * refreshes only a bound view. nextIf gathers the five texts and passes them to
 * OnCallback.setStep7 before letting the stepper advance.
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
public class ObituaryStep7 extends AbstractStep  {

    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Used only to serialize objects for the "Answers" debug logs.
     */
    Gson gson = new Gson();

    /**
     * Source of the initial field values; when it is null, setData does nothing.
     */
    Obituary obituary;

    SharedPreferences sharedPreferences;

    EditText embed16,embed17,embed18,embed19,embed20;

    private OnCallback onCallback;

    /**
     * The only constructor, so each instance receives its record reference at creation.
     */
    @SuppressLint("ValidFragment")
    public ObituaryStep7(Obituary event) {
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
        return "Step 6";
    }

    /**
     * Each field's text goes into the JSON under keys embed16 to embed20, so untouched fields
     * become empty strings. A put failure is printed and the object is still delivered. The method
     * always answers true, so this step never stops the stepper, and it uses the onCallback that
     * onCreateView assigned.
     */
    @Override
    public boolean nextIf() {

        JSONObject result = new JSONObject();
        try {
            result.put("embed16", embed16.getText().toString());
            result.put("embed17", embed17.getText().toString());
            result.put("embed18", embed18.getText().toString());
            result.put("embed19", embed19.getText().toString());
            result.put("embed20", embed20.getText().toString());

            Log.d("Answers", "Coming" + gson.toJson(result));

        } catch (Exception e) {
            e.printStackTrace();
        }


       onCallback.setStep7(result);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.obituary_step7_frag, container, false);

        // Opened under the same USER_PREFERENCES name as elsewhere in the app.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);


        embed16 = view.findViewById(R.id.embed16);
        embed17 = view.findViewById(R.id.embed17);
        embed18 = view.findViewById(R.id.embed18);
        embed19 = view.findViewById(R.id.embed19);
        embed20 = view.findViewById(R.id.embed20);


        // Fails fast with a RuntimeException if the host cannot receive this page's data.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        }

        onCallback= (OnCallback) getContext();


        // Placed after the views are bound because setData writes into them.
        setData();

        return view;
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        // Guards the host subtitle call so an exception there is only printed.
        try{
            onCallback.setSubTitle("Step 7");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public String optional() {
        return super.optional();
    }


    public void setData(){
        // Fills the five inputs from the record's embed16 to embed20 after logging the record and
        // its first embed value.
        if(obituary!=null){
            Log.d("Answers", "embed::" + gson.toJson(obituary));
            Log.d("Answers", "craetePost" + obituary.getEmbed1());
            embed16.setText(obituary.getEmbed16());
            embed17.setText(obituary.getEmbed17());
            embed18.setText(obituary.getEmbed18());
            embed19.setText(obituary.getEmbed19());
            embed20.setText(obituary.getEmbed20());

        }
    }

    @Override
    public AbstractStep stepper(BaseStyle baseStyle) {
        return super.stepper(baseStyle);
    }

    /**
     * Host contract: accept this page's JSON and change the displayed subtitle.
     */
    public interface OnCallback {
        void setStep7(JSONObject object);
        void setSubTitle(String subtitle);
    }

    public void updateData(Obituary event){
        this.obituary=event;
        // All five views are bound only once onCreateView has run; earlier, the stored record is
        // applied by that later setData call.
        if(embed16!=null && embed17!=null  && embed18!=null && embed19!=null && embed20!=null){
            setData();
        }
    }



}
