/*
 * Runs the first step of a donation stepper: the user picks a payment mode, enters or accepts a
 * preset amount, may pick an event, and for one mode confirms an email. The constructor takes
 * preset amounts and an event id from a JSON object. onCreateView wires the views and loads from
 * the local database the member whose id is stored under MEM_ID, along with the event. It then
 * selects the first mode by a simulated click and, when no events are stored, fetches them in the
 * background. validate and error apply the same checks in the same order; once they pass, nextIf
 * hands a JSON payload to the hosting activity through OnCallback.makePayment.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerex.noahmembers.BackgroundCrons.EventSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.Members;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.style.BaseStyle;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AddDonationStep1 extends AbstractStep {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String PREF_EVENTDATA = "USER_PREFERENCES1";

    private static final String TAG = AddDonationStep1.class.getSimpleName();
    OnCallback callback;
    SharedPreferences sharedPreferences,eventListDataSH;
    TextView onlineSelect,onlineLabel,onlineIntSelect,onlineIntLabel,paytmLabel,paytmSelect,eventData;
    private EditText amountText;
    EditText memberEmail;
    TextInputLayout memberEmailAddress;
    RelativeLayout onlineMode,onlineIntMode,paytmMode,eventContainer;
    Typeface fontAwesomeFont;
    /**
     * Looked up from the local database by eventId in onCreateView; removeEvent clears it together
     * with eventId and eventName.
     */
    Events event=null;
    /**
     * 0 means no event is chosen; nextIf sends eventId only when it is greater than 0.
     */
    int eventId=0;
    String eventName="";
    private TextView selectedMemberName;
    List<String> mSelected;
    Members selectedMember;
    String chequeFileUrl;
    private List<Events> eventsList;
    int setDateFlag=0,amount=0;

    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    int paymentType=0;
    ImageView removeEvent;

    /**
     * Only keys that are present and non-null are copied, so missing ones keep their field
     * defaults. Those fields are declared at the end of the class, but Java runs every field
     * initializer before the constructor body, so these assignments are not overwritten. A wrongly
     * typed value throws and stops the copying at that key, leaving later keys unread.
     */
    @SuppressLint("ValidFragment")
    public AddDonationStep1(JSONObject data) {
        Log.d(TAG, gson.toJson(data));
        try {

            if (data.has("amountInINR") && !data.isNull("amountInINR")) {
                amountInINR=data.getString("amountInINR");
            }

            if (data.has("amountInUSD") && !data.isNull("amountInUSD")) {
                amountInUSD=data.getString("amountInUSD");
            }
            if (data.has("component") && !data.isNull("component")) {
                component=data.getInt("component");
            }
            if(data.has("componentId") && !data.isNull("componentId")) {
                componentId=data.getInt("componentId");
            }
            if(data.has("blockAmountUpdate") && !data.isNull("blockAmountUpdate")) {
                blockAmountUpdate=data.getInt("blockAmountUpdate");
            }
            if (data.has("eventId") && !data.isNull("eventId")) {
                eventId=data.getInt("eventId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean eventDataFlag = true;
    int memberId = 0;
    /**
     * Selected payment mode: 3 uses the amountInINR preset, 4 the amountInUSD preset, and 5 the
     * amountInINR preset plus an email field; 0 means none is chosen.
     */
    int mode = 0;
    boolean eventListData = false;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_add_donation_step_1, container, false);

        // The host context must implement OnCallback, because nextIf and onStepVisible call
        // through it; any other host fails here with a RuntimeException.
        if (getContext() instanceof OnCallback) {
            callback = (OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        eventListDataSH=getContext().getSharedPreferences(PREF_EVENTDATA,Context.MODE_PRIVATE);

        fontAwesomeFont = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        amountText = view.findViewById(R.id.donation_amount);
        memberEmailAddress=view.findViewById(R.id.member_email_address);
        memberEmail=view.findViewById(R.id.member_email);
        onlineMode = view.findViewById(R.id.online_mode);
        onlineIntMode = view.findViewById(R.id.online_international_mode);
        paytmMode=view.findViewById(R.id.paytm_mode);
        onlineSelect = view.findViewById(R.id.online_mode_select);
        onlineIntSelect = view.findViewById(R.id.online_international_mode_select);
        paytmSelect = view.findViewById(R.id.paytm_select);

        onlineLabel=view.findViewById(R.id.online_mode_label);
        onlineIntLabel=view.findViewById(R.id.online_international_mode_label);
        paytmLabel=view.findViewById(R.id.paytm_label);

        eventContainer=view.findViewById(R.id.event_layout);
        eventData=view.findViewById(R.id.event_val);
        removeEvent=view.findViewById(R.id.remove_event);

        // MEM_ID defaults to 0 when unset, and the member found by that id supplies the email,
        // contact and country code for the payment payload.
        memberId = sharedPreferences.getInt("MEM_ID",0);
        selectedMember = Database.getMembersDataByLiveId(memberId);
        event=Database.getEventData(eventId);
        onlineSelect.setTypeface(fontAwesomeFont);
        onlineIntSelect.setTypeface(fontAwesomeFont);
        paytmSelect.setTypeface(fontAwesomeFont);

        onlineMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each mode handler first clears the amount and makes it editable, then fills in
                // and locks a preset that parses to more than 0. "500" is shown and locked, while
                // "", "0" or a non-numeric string leaves an empty, editable field; for the last,
                // the parse error is caught.
                amountText.setText("");
                amountText.setFocusableInTouchMode(true);

                try {


                    if (!amountInINR.trim().equals("") && Double.parseDouble(amountInINR)>0) {

                        amountText.setText(amountInINR);
                        // Each handler unlocks the field first, so switching mode to an empty
                        // preset leaves the field editable.
                        amountText.setFocusable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // nextIf sends this mode value as paymentType; only the chosen mode's tick is
                // shown, tinted with M_COLOR or default_color, and the email field is hidden for
                // this mode.
                mode = 3;
                onlineSelect.setVisibility(View.VISIBLE);

                onlineSelect.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getContext().getString(R.string.default_color))));

                onlineIntSelect.setVisibility(View.GONE);
                paytmSelect.setVisibility(View.GONE);

                memberEmailAddress.setVisibility(View.GONE);

            }
        });
        onlineIntMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                amountText.setText("");
                amountText.setFocusableInTouchMode(true);

                try {


                    if (!amountInUSD.trim().equals("") && Double.parseDouble(amountInUSD)>0) {

                        amountText.setText(amountInUSD);
                        amountText.setFocusable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mode = 4;
                onlineIntSelect.setVisibility(View.VISIBLE);
                onlineIntSelect.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getContext().getString(R.string.default_color))));

                onlineSelect.setVisibility(View.GONE);

                paytmSelect.setVisibility(View.GONE);
                memberEmailAddress.setVisibility(View.GONE);

            }
        });

        paytmMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountText.setText("");
                amountText.setFocusableInTouchMode(true);

                try {

                    if (!amountInINR.trim().equals("")&&Double.parseDouble(amountInINR)>0) {

                        amountText.setText(amountInINR);
                        amountText.setFocusable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mode = 5;
                // Mode 5 pre-fills the email from the selected member and shows the field, so the
                // user can confirm or edit it before validation checks it.
                memberEmail.setText(selectedMember.getMemberEmail());
                paytmSelect.setVisibility(View.VISIBLE);
                memberEmailAddress.setVisibility(View.VISIBLE);
                paytmSelect.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getContext().getString(R.string.default_color))));

                onlineSelect.setVisibility(View.GONE);
                onlineIntSelect.setVisibility(View.GONE);

            }
        });

        // The simulated click makes online the first mode, applying its preset amount and its
        // visible tick before the user acts.
        onlineMode.performClick();

        eventContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEventSelector();
            }
        });

        // An event id passed to the constructor shows that event's name; with 0 the label keeps
        // its layout text.
        if(eventId != 0)
            eventData.setText(event.getName());

        // Tapping the label opens the same picker as tapping its container.
        eventData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventContainer.performClick();
            }
        });

        removeEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event=null;
                eventId=0;
                eventData.setText("Select Event");
                eventName="";
            }
        });
        // An empty local event table starts a one-off background fetch through EventSync, so a
        // later open of the picker has events; the handler runs on the main looper and receives
        // the record count in msg.what.
        eventsList = Database.getEvents();

        if ( eventsList.size() == 0) {

            final EventSync startSync = new EventSync(getActivity());

            @SuppressLint("HandlerLeak")
            final Handler dailyMannaHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    int totalRecords = msg.what;
                }
            };

            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        Log.d(TAG, "inside sync");
                        startSync.getEvent(dailyMannaHandler);


                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            };
            // AsyncTask.execute runs the runnable on the shared serial background executor, off
            // the UI thread.
            AsyncTask.execute(runnable);
        }

        return view;
    }

    /**
     * Shows the picker through the activity's framework fragment manager with optionKey "event"; a
     * selection sets eventId, eventName and the label, then dismisses the dialog.
     */
    private void openEventSelector() {
        final EventPicker picker = EventPicker.newInstance("event");

        Bundle bundle = new Bundle();
        bundle.putString("optionKey", "event");
        picker.setArguments(bundle);

        picker.show(getActivity().getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new EventPicker.MemberPickerListener() {
            @Override
            public void onSelectMember(Events event) {
                Log.d(TAG, gson.toJson(event));
                Log.d(TAG, "hello" + gson.toJson(event));
                eventId=event.getId();
                eventName=event.getName();
                eventData.setText(event.getName());
                picker.dismiss();
            }
        });
    }

    /**
     * Returns -1 for text that Double.parseDouble rejects, so validation treats it like a negative
     * amount: "12.5" gives 12.5, while "abc" gives -1.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The checks run in order: a mode must be chosen, the amount must be non-empty and not
     * negative, and for mode 5 the email must be non-empty and pass CommonHelper.isValidEmail. "0"
     * passes the amount check because only values below 0 fail.
     */
    private boolean validate() {
        if (mode == 0) {
            return false;
        }
        else if (amountText.getText().toString().equals("") || parseAmount(amountText.getText().toString()) < 0) {
            return false;
        }
        else if (mode==5 && memberEmail.getText().toString().equals("")) {
            return false;
        }
        else if (mode==5 && !CommonHelper.isValidEmail(memberEmail.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors validate check by check and returns the message for the first failing one, or ""
     * when all pass, so the two methods must change together.
     */
    @Override
    public String error() {
        if (mode == 0) {
            return "Please select mode of Payment, India or International";
        }
        else if (amountText.getText().toString().equals("") || parseAmount(amountText.getText().toString()) < 0) {
            return getString(R.string.message_donation_enter_amount);
        }
        else if (mode==5 && memberEmail.getText().toString().equals("")) {
            return getString(R.string.message_donation_enter_email);
        }
        else if (mode==5 && !CommonHelper.isValidEmail(memberEmail.getText().toString())) {
            return getString(R.string.message_donation_enter_valid_email);
        }

        return "";
    }

    /**
     * Decides whether the step can be left. When validate passes, it builds the payload, hands it
     * to the host through makePayment and returns true; a JSON error while building is logged, and
     * the partly built payload is still sent. Otherwise it returns false.
     */
    @Override
    public boolean nextIf() {
        if (validate()) {
            JSONObject nextStepData = new JSONObject();
            try {
                Log.d(TAG, "NEXT IF -> " + paymentType);
                nextStepData.put("amount", amountText.getText());
                nextStepData.put("memberId", selectedMember.getId());
                // Mode 5 sends the typed email; the other modes send the member's stored address.
                nextStepData.put("email",  mode == 5 ? memberEmail.getText().toString() : selectedMember.getMemberEmail());
                // eventName is always sent, and is empty when no event is chosen, while eventId is
                // added only for a positive id.
                if(eventId == 0) {
                    nextStepData.put("eventName", eventName);
                }
                if (eventId > 0) {
                    nextStepData.put("eventId", eventId);
                    nextStepData.put("eventName", eventName);
                    Log.d(TAG, "eventName==>" + eventName);
                }
                nextStepData.put("contact", selectedMember.getMemberMobileNumber());
                nextStepData.put("country_code", selectedMember.getCountryCode());
                // Status always starts at 0, and because validate rejects mode 0, paymentType
                // carries 3, 4 or 5.
                nextStepData.put("status", 0);
                nextStepData.put("paymentType",mode);

                Log.d(TAG, "amt::" + nextStepData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.makePayment(nextStepData);
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNext() {
        super.onNext();
    }

    @Override
    public String optional() {
        return super.optional();
    }

    @Override
    public boolean isOptional() {
        return super.isOptional();
    }

    @Override
    public AbstractStep stepper(BaseStyle style) {
        return super.stepper(style);
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    @Override
    protected Bundle getStepDataFor(int p1) {
        return super.getStepDataFor(p1);
    }

    @Override
    protected Bundle getLastStepData() {
        return super.getLastStepData();
    }

    @Override
    protected Bundle getStepData() {
        return super.getStepData();
    }

    /**
     * Each time the step becomes visible the host's subtitle is set to the amount text; a failure
     * there is logged and does not stop the step.
     */
    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            callback.setSubTitle(getString(R.string.sub_title_amount));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public String name() {
        return null;
    }

    /**
     * The hosting activity implements this: makePayment receives the step's payload, and
     * setSubTitle sets the subtitle shown while this step is visible.
     */
    public interface OnCallback {
        public void makePayment(JSONObject result);
        public void setSubTitle(String str);
    }

    /**
     * The constructor fills these presets; the mode handlers trim them and parse them as doubles,
     * so a non-numeric value counts as no preset.
     */
    String amountInINR="", amountInUSD="";
    /**
     * Copied from the constructor's JSON when present; each stays 0 otherwise.
     */
    int component=0,componentId=0,blockAmountUpdate=0;


}
