/*
 * Binds the next page of the obituary stepper, with fields embed11 to embed15 that are filled from
 * an Obituary and returned to the host as JSON. The host Context is cast to OnCallback in
 * onCreateView, and setData then copies the record into the inputs. updateData can replace the
 * record before or after the view exists. When the user advances, nextIf sends the current texts
 * to OnCallback.setStep6 and lets the stepper continue.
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
public class ObituaryStep6 extends AbstractStep  {

    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Serializes the collected answers and the record for the "Answers" debug logs.
     */
    Gson gson = new Gson();

    /**
     * Record used to pre-fill the inputs; a null value leaves them as they are.
     */
    Obituary obituary;

    SharedPreferences sharedPreferences;

    EditText embed11,embed12,embed13,embed14,embed15;

    private OnCallback onCallback;

    /**
     * There is no no-argument constructor, so this step is always created with an Obituary
     * reference, which may still be null.
     */
    @SuppressLint("ValidFragment")
    public ObituaryStep6(Obituary event) {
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
        return "Step 5";
    }

    /**
     * Builds a JSONObject keyed embed11 to embed15 from whatever text the fields hold, so an empty
     * field becomes "". It returns true unconditionally, and a JSON error is only printed before
     * the result is sent. It relies on onCallback having been set by onCreateView.
     */
    @Override
    public boolean nextIf() {

        JSONObject result = new JSONObject();
        try {
            result.put("embed11", embed11.getText().toString());
            result.put("embed12", embed12.getText().toString());
            result.put("embed13", embed13.getText().toString());
            result.put("embed14", embed14.getText().toString());
            result.put("embed15", embed15.getText().toString());

            Log.d("Answers", "Coming" + gson.toJson(result));

        } catch (Exception e) {
            e.printStackTrace();
        }

       onCallback.setStep6(result);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.obituary_step6_frag, container, false);

        // Obtained from the same USER_PREFERENCES name the other screens use.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);


        embed11 = view.findViewById(R.id.embed11);
        embed12 = view.findViewById(R.id.embed12);
        embed13 = view.findViewById(R.id.embed13);
        embed14 = view.findViewById(R.id.embed14);
        embed15 = view.findViewById(R.id.embed15);


        // A host that does not implement OnCallback makes onCreateView throw.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        }

        onCallback= (OnCallback) getContext();


        // Must follow the findViewById calls, since setData writes into these fields.
        setData();

        return view;
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        // A failure in the host's subtitle update is only printed, so showing the step continues.
        try{
            onCallback.setSubTitle("Step 6");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public String optional() {
        return super.optional();
    }


    public void setData(){
        // Copies the record's embed11 to embed15 into the matching inputs, after logging the whole
        // record and its first embed value.
        if(obituary!=null){
            Log.d("Answers", "embed::" + gson.toJson(obituary));
            Log.d("Answers", "craetePost" + obituary.getEmbed1());
            embed11.setText(obituary.getEmbed11());
            embed12.setText(obituary.getEmbed12());
            embed13.setText(obituary.getEmbed13());
            embed14.setText(obituary.getEmbed14());
            embed15.setText(obituary.getEmbed15());

        }
    }

    @Override
    public AbstractStep stepper(BaseStyle baseStyle) {
        return super.stepper(baseStyle);
    }

    /**
     * Callbacks the hosting Context provides: one takes this page's answers, the other sets the
     * screen subtitle.
     */
    public interface OnCallback {
        void setStep6(JSONObject object);
        void setSubTitle(String subtitle);
    }

    public void updateData(Obituary event){
        this.obituary=event;
        // The inputs exist only after onCreateView; until then, only the reference is stored and
        // onCreateView fills the fields later.
        if(embed11!=null && embed12!=null  && embed13!=null && embed14!=null && embed15!=null){
            setData();
        }
    }



}
