/*
 * One step of a material stepper in which the user types email addresses separated by commas.
 * onCreateView binds the host activity as OnCallback, opens the preferences editor and prefills
 * the field from the saved SHARE_EMAILS value, so nextIf depends on onCreateView having run first.
 * nextIf saves the raw text, splits it into a numbered JSONObject and passes that to the host
 * through sendEmailId.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrerex.noahmembers.R;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.style.BaseStyle;
import com.google.gson.Gson;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class NoahDriveSendEmailStep1 extends AbstractStep {
    private static final String TAG = NoahDriveSendEmailStep1.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    OnCallback callback;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    Typeface fontAwesomeFont;

    EditText memberEmail;
    Gson gson = new Gson();
    private String IDS;

    @SuppressLint("ValidFragment")
    public NoahDriveSendEmailStep1() {
        // Required empty public constructor
    }

    /**
     * The step counts as valid when the text is not exactly empty, so input made only of
     * whitespace passes.
     */
    private boolean validate() {
        return !memberEmail.getText().toString().equals("");
    }

    @Override
    public String error() {
        // Uses the same empty test as validate. It returns the prompt when the field is empty and
        // an empty string otherwise.
        return memberEmail.getText().toString().equals("") ? "Please Enter Email " : "";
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
        return null;
    }

    @Override
    public boolean nextIf() {
        boolean isNextAllowed = validate();
        if (isNextAllowed) {
            // The raw text is saved unchanged, including blanks and spacing, so the next
            // onCreateView restores exactly what was typed.
            IDS = memberEmail.getText().toString();

            editor.putString("SHARE_EMAILS", IDS);
            editor.commit();
            editor.apply();
            // Entries are trimmed, and empty ones are skipped. The keys are counted with n rather
            // than i so that they stay contiguous: "one, ,two" becomes {"0":"one","1":"two"}.
            // Entries are not checked for email form.
            String[] s = IDS.split(",");
            try {
                JSONObject emailJSONObject = new JSONObject();
                int n = 0;
                for (int i = 0; i < s.length; i++) {
                    String email = s[i].trim();
                    if (!email.isEmpty()) {
                        emailJSONObject.put(String.valueOf(n++), email);
                    }
                }
                // The host receives an object even when every entry is blank, so ",," sends {}.
                callback.sendEmailId(emailJSONObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isNextAllowed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_noah_drive_add_email, container, false);

        // The host context must implement OnCallback, otherwise view creation throws a
        // RuntimeException.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        } else {

            callback = (OnCallback) getContext();
        }
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        fontAwesomeFont = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        memberEmail = view.findViewById(R.id.member_email);
        // The field is prefilled only when a non-empty value was saved by an earlier nextIf.
        if (!sharedPreferences.getString("SHARE_EMAILS", "").equals("")) {
            memberEmail.setText(sharedPreferences.getString("SHARE_EMAILS", ""));
        }
        return view;
    }

    @Override
    public void onNext() {
        super.onNext();
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
    }

    @Override
    public String optional() {
        return super.optional();
    }

    @Override
    public AbstractStep stepper(BaseStyle style) {
        return super.stepper(style);
    }

    /**
     * The host activity implements this interface. This step calls only sendEmailId.
     */
    public interface OnCallback {
        void setSubTitle(String title);

        void sendEmailId(JSONObject ids);
    }


}
