/*
 * Collects the post's title, verse, message and sender text as a wizard step and hands them to the
 * host activity as one JSONObject. validate and error check the four fields in the same order, so
 * the message shown names the first empty field that blocked advancing. nextIf builds the object
 * only after validation passes, then calls setPostData on the host, which onCreateView requires to
 * implement OnCallback.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalrerex.noahmembers.R;
import com.google.gson.Gson;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class NoahGramPostWizardStep3 extends AbstractStep{

    private EditText title;
    private EditText description;
    private EditText postFrom;
    private EditText verseText;
    private static final String TAG = NoahGramPostWizardStep3.class.getSimpleName();
    Gson gson = new Gson();
    private static final String PREF_NAME = "USER_PREFERENCES";

    SharedPreferences sharedPreferences;
    public OnCallback callback;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public interface OnCallback {
        void setPostData(JSONObject interactiveData);
        void setSubTitle(String txt);
    }

    @SuppressLint("ValidFragment")
    public NoahGramPostWizardStep3() {
    }

    /**
     * The title is checked without trimming, while the other fields are trimmed. A title of "  "
     * passes, but a verse of "  " fails.
     */
    private boolean validate(){
        if(this.title.getText().toString().equals("")){
            return false;
        }
        else if(this.verseText.getText().toString().trim().equals("")){
            return false;
        }
        else if(this.description.getText().toString().trim().equals("")){
            return false;
        }
        else if(this.postFrom.getText().toString().trim().equals("")){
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
        // Returns an empty string when every field is filled, the same case in which validate
        // returns true.
        String errMsg = "";
        if(this.title.getText().toString().equals("")){
            errMsg = "Please select title";
        }
        else if(this.verseText.getText().toString().trim().equals("")){
            errMsg = "Please Enter Verse";
        }
        else if(this.description.getText().toString().trim().equals("")){
            errMsg = "Please Enter Message";
        }
        else if(this.postFrom.getText().toString().trim().equals("")){
            errMsg = "Please Enter From field";
        }
        return errMsg;
    }

    @Override
    public boolean nextIf() {
        if (validate()) {
            JSONObject interactiveData = new JSONObject();
            try {
                // Only the message is trimmed before it is sent; title, verse and from keep any
                // leading or trailing spaces.
                interactiveData.put("title", this.title.getText().toString());
                interactiveData.put("message", this.description.getText().toString().trim());
                interactiveData.put("verse", this.verseText.getText().toString());
            interactiveData.put("from", this.postFrom.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs on every successful advance, so going back and forward again sends the host a
            // new object with the current field values.
            callback.setPostData(interactiveData);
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
            // Sets an empty subtitle. The try also covers callback not yet being assigned.
            callback.setSubTitle("");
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
        View view = inflater.inflate(R.layout.frag_noahgram_post_wizard_step3, container, false);
        // All four views must be bound before validate, error or nextIf run, since those methods
        // read them directly.
        title = (EditText) view.findViewById(R.id.post_title);
        description = (EditText) view.findViewById(R.id.post_message);
        postFrom = (EditText) view.findViewById(R.id.post_from);
        verseText = (EditText) view.findViewById(R.id.post_verse);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        if (getContext() instanceof OnCallback) {
            callback = (OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }
        Log.d(TAG, "onCreateView: inoncreateView");


        return view;
    }
}
