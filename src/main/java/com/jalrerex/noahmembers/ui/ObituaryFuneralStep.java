/*
 * Collects the funeral details for an obituary as one step of a material stepper. The details are
 * a mode, a date, a time, and either a video link or an address. The radio listener sets
 * selectedOption and clears the fields of the modes being left. error and validate check the
 * fields each mode needs, and nextIf packs them into a JSON object for the host's
 * OnCallback.funeralStep. onCreateView must run before anything else, because it binds the views
 * and the callback that every other method uses. setLocation and updateData fill the fields from
 * outside the step. openYoutube shows a dialog whose searches post to the server and list the
 * returned videos.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.YoutubeVideoAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Obituary;
import com.jalrerex.noahmembers.models.VimeoVideo;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The obituary-taking constructor is why this lint is suppressed; a fragment the system recreates
 * goes through the empty constructor, which leaves obituary null.
 */
@SuppressLint("ValidFragment")
public class ObituaryFuneralStep extends AbstractStep implements DatePickerDialog.OnDateSetListener{


    public static final int LOCATION_REQ_CODE = 1212;

    private static final String TAG = ObituaryFuneralStep.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    TextInputLayout addressLayout;
    /**
     * Shared with the caller: the radio listener and setLocation write the location, lat and lng
     * into it, and nextIf reads lat and lng back from it, so it must be non-null before those run.
     */
    Obituary obituary;
    ZDBHelper dbHelper = new ZDBHelper();

    int setDateFlag = 0;

    EditText date,time;
    EditText funeralAddress;
    EditText youtubeUrlView;
    RelativeLayout youtubeLink;
    LinearLayout hiddenView;
    RadioGroup radioOptions;

    /**
     * 24-hour "H:mm" time from the picker, e.g. "14:05", while the time field shows "2:05 PM".
     * The picker fills it, or updateData with the saved time, and nextIf pads it to HH:mm.
     */
    String startTimeText = "";

    /**
     * Read by error, validate and nextIf, which sends it as funeralType.
     */
    int selectedOption = 1; //1-hidden,2-online,3-location

    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    /**
     * Raw JSON of the last picked location, as given to setLocation; it goes out as locationData,
     * and the Hidden and Online modes reset it to "".
     */
    private String locationDataString = "";
    private String youtubeUrl = "";

    /**
     * Bound in onCreateView from the host context; onStepVisible and nextIf call it.
     */
    OnCallback callback;

    public ObituaryFuneralStep(){
    }

    @SuppressLint("ValidFragment")
    public ObituaryFuneralStep(Obituary obituary){
        this.obituary = obituary;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the stepper adds the returned view itself.
        View view = inflater.inflate(R.layout.obituary_funeral_step,container,false);
        date = view.findViewById(R.id.funeral_date);
        time = view.findViewById(R.id.funeral_time);
        funeralAddress = view.findViewById(R.id.funeral_address);
        youtubeUrlView = view.findViewById(R.id.video_url);
        hiddenView = view.findViewById(R.id.hidden_layout);
        radioOptions = view.findViewById(R.id.funeral_options);
        addressLayout = view.findViewById(R.id.funeral_address_layout);

        // The host must implement OnCallback, otherwise creating the view fails with a
        // RuntimeException.
        if (getContext() instanceof OnCallback){
            callback = (OnCallback) getContext();
        }else{
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current hour and minute 0, unless the field holds a
                // time. For "2:05 PM", the split gives ["2", "05 PM"], so hour becomes 14 and
                // minute 5, and "12:30 AM" gives hour 0. An empty field throws in parseInt and
                // keeps the current hour. Other bad text keeps whatever hour was parsed before the
                // failure, and in every failing case minute is 0.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = 0;


                if (!time.getText().toString().equals("Select Time")){
                    try {

                        String[] textt = time.getText().toString().trim().split(":");
                        hour = Integer.parseInt(textt[0]);
                        if (textt[1].contains("PM") && hour < 12) {
                            hour += 12;
                        } else if (textt[1].contains("AM") && hour == 12) {
                            hour = 0;
                        }
                        minute = Integer.parseInt(textt[1].substring(0,2));

                    }catch (Exception e){
                        e.printStackTrace();
                        minute = 0;
                    }
                }



                TimePickerDialog mTimePicker;
                // The last argument false makes the picker use 12-hour mode.
                mTimePicker = new TimePickerDialog(getActivity(),android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        String selMin = "";
                        String format = "AM";
                        String selMinStart = "";
                        if (i1 < 10) {
                            selMin = "0" + i1;
                        } else {
                            selMin = i1 + "";
                        }

                        selMinStart = selMin;

                        // This is stored before i is changed below, so it stays 24-hour: 14 and 5
                        // give "14:05", and 9 and 5 give "9:05", which nextIf later pads.
                        startTimeText = i + ":" + selMinStart;

                        // Converts to 12-hour display: 0 becomes 12 AM, 12 stays 12 PM, and 13 to
                        // 23 lose 12 and become PM, so 0:30 shows as "12:30 AM".
                        if (i == 0) {
                            i += 12;
                            format = "AM";
                        } else if (i == 12) {
                            format = "PM";

                        } else if (i > 12) {
                            i -= 12;
                            format = "PM";
                        } else {
                            format = "AM";
                        }


                        time.setText(i + ":" + selMin + " "+format);


                    }
                }, hour, minute, false );

                mTimePicker.show();

            }
        });

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar;
                calendar = Calendar.getInstance();

                // The picker always opens on today, whatever the field holds, and showDate also
                // makes today the earliest selectable date.
                showDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),R.style.NumberPickerDateStyle);

            }
        });
        // The picker opens when the field gains focus.
        date.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    date.performClick();
                }
            }
        });

        // Matches on button labels, so renaming them in the layout stops mode changes. Hidden
        // clears every field plus the obituary's link and location. Online clears only the address,
        // location data and coordinates. Location clears nothing. A null button or another label leaves
        // selectedOption as it was.
        radioOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After clearCheck the group reports checkedId -1, so findViewById returns null
                // and the null check skips the update.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (null!=radioButton){
                    if (radioButton.getText().equals("Hidden")){
                        Log.d(TAG, "onCheckedChanged: Hidden ");
                        hiddenView.setVisibility(View.GONE);
                        date.setText("");
                        time.setText("");
                        startTimeText = "";
                        locationDataString = "";
                        youtubeUrl = "";
                        youtubeUrlView.setText("");
                        funeralAddress.setText("");

                        obituary.setFuneralYoutubeLink("");
                        funeralAddress.setText("");
                        obituary.setLocationData("");
                        // Zeroed coordinates are what nextIf sends as lat and lon for the Hidden
                        // and Online modes.
                        obituary.setLat(0.0);
                        obituary.setLng(0.0);
                        selectedOption = 1;
                    }else if (radioButton.getText().toString().equals("Online")){
                        hiddenView.setVisibility(View.VISIBLE);
                        // Online keeps the date, time and video field and hides only the address
                        // input.
                        addressLayout.setVisibility(View.GONE);
                        funeralAddress.setText("");
                        locationDataString = "";
                        obituary.setLocationData("");
                        obituary.setLat(0.0);
                        obituary.setLng(0.0);
                        selectedOption = 2;
                    } else if (radioButton.getText().toString().equals("Location")){
                        Log.d(TAG, "onCheckedChanged: location ");
                        hiddenView.setVisibility(View.VISIBLE);
                        addressLayout.setVisibility(View.VISIBLE);
                        // Location clears nothing, so an address or video chosen earlier stays in
                        // the fields.
                        selectedOption = 3;

                    }
                }
            }
        });

        funeralAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent locPicker = new Intent(getContext(), LocationActivity.class);
                // The request is started on the activity, so the result reaches the activity's
                // onActivityResult and not this fragment.
                getActivity().startActivityForResult(locPicker, ObituaryAdd.LOCATION_REQUEST);

            }
        });

        return view;
    }

    // Callback of the material date picker; not used by this step
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    }

    @Override
    public void onNext() {
        // Only logs; the data is handed over in nextIf, which the stepper calls before moving on.
        Log.d(TAG,"onNext");
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        // Relies on callback being bound, so this needs onCreateView to have run.
        callback.setSubTitle("Funeral Info");

    }

    @Override
    public String error() {
        // Returns the message for the first missing field, checked in the order date, time, then
        // video or address. Hidden mode, or a complete form, gives "". For example, Location mode
        // with a date and time but no address returns "Please select Address".
        if (selectedOption == 2){
            if (!date.getText().toString().equals("")){
                if (time.getText().toString().equals("")){
                    return "Please select Time";
                }else {
                    if (youtubeUrlView.getText().toString().equals("")){
                        return "Please select Youtube Video";
                    }else{
                        return "";
                    }
                }
            }else{
                return "Please select Date";
            }
        }else if (selectedOption == 3){

            if (!date.getText().toString().equals("")){
                if (time.getText().toString().equals("")){
                    return "Please select Time";
                }else {
                    if (funeralAddress.getText().toString().equals("")){
                        return "Please select Address";
                    }else{
                        return "";
                    }
                }
            }else{
                return "Please select Date";
            }

        }
        return "";
    }

    /**
     * Checks the same fields as error, but only whether their text is empty, not whether it is
     * well formed. Hidden mode, or any other value of selectedOption, passes.
     */
    private boolean validate(){

        if(selectedOption == 1){
            /*proceed automatically*/
            return true;
        }else if(selectedOption == 2){

            if (date.getText().toString().equals("")){
                return false;
            }
            if (time.getText().toString().equals("")){
                return false;
            }
            if (youtubeUrlView.getText().toString().equals("")){
                return false;
            }
        }else if (selectedOption == 3){
            if (date.getText().toString().equals("")){
                return false;
            }
            if (time.getText().toString().equals("")){
                return false;
            }
            if (funeralAddress.getText().toString().equals("")){
                return false;
            }
        }

        return true;

    }
    @Override
    public boolean nextIf() {
        if (validate()){
            JSONObject obj = new JSONObject();

            // Converts the shown date text through CommonHelper.getTimestamp; in Hidden mode the
            // text is "".
            String date2 = CommonHelper.getTimestamp(date.getText().toString());

            try {
                Log.d(TAG, "nextIf: "+startTimeText);
                try {
                    // Pads the stored time to HH:mm, so "9:05" becomes "09:05". Text that does not
                    // parse is left as it was, and an empty value (Hidden) is skipped.
                    if (!startTimeText.equals("")) {
                        final DateFormat sdf = new SimpleDateFormat("HH:mm");
                        final Date dateObj = sdf.parse(startTimeText);
                        startTimeText = sdf.format(dateObj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                obj.put("locationData",locationDataString);
                // The link is taken from the visible field, not from the youtubeUrl field.
                obj.put("videoUrl",youtubeUrlView.getText().toString());
                obj.put("funeralDate",date2);
                obj.put("funeralTime",startTimeText);
                obj.put("funeralAddress",funeralAddress.getText().toString());
                // Coordinates come from the obituary, which setLocation fills and the Hidden and
                // Online modes reset to 0.0.
                obj.put("lat",obituary.getLat());
                obj.put("lon",obituary.getLng());
                obj.put("funeralType",selectedOption);

                Log.d(TAG, "nextIf: obj: "+obj);
                callback.funeralStep(obj);
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }else {
            return false;
        }

    }

    @Override
    public String optional() {
        return "";
    }

    @Override
    public String name() {
        return "";
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    /**
     * Both the minimum and the default date are the given date, so earlier dates cannot be chosen.
     * callback(this) routes the result to the DatePicker overload of onDateSet.
     */
    void showDate(int year, int month, int day, int spinnerTheme) {
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(this)
                .spinnerTheme(spinnerTheme)
                .minDate(year, month, day)
                .defaultDate(year, month, day)
                .build()
                .show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's values, with the same month numbering that showDate passed in from
        // Calendar.MONTH, go straight to CommonHelper.formatDate.
        String datei = CommonHelper.formatDate(year,monthOfYear,dayOfMonth);
        date.setText(datei);
    }

    /**
     * Builds a full-screen dialog anchored at the bottom. It starts with only the instruction text
     * visible, and the list, loading spinner and no-results text are hidden. The search icon and
     * the keyboard's search action both call search with type 1, which is the YouTube route, and
     * only for non-blank trimmed text.
     */
    public void openYoutube(){

        View view = getLayoutInflater().inflate(R.layout.vimeo_video_selector_popup, null);

        try {

            // Dismisses any dialog still showing from an earlier call, so only one stays open.
            if (mBottomVideoSelectorDialog != null && mBottomVideoSelectorDialog.isShowing()){
                mBottomVideoSelectorDialog.dismiss();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        mBottomVideoSelectorDialog = new Dialog(getContext(), R.style.MaterialDialogSheet);
        mBottomVideoSelectorDialog.setContentView(view);
        mBottomVideoSelectorDialog.setCancelable(true);
        mBottomVideoSelectorDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mBottomVideoSelectorDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomVideoSelectorDialog.show();
        mBottomVideoSelectorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        searchEditText = view.findViewById(R.id.country_code_picker_search);
        countryListView = view.findViewById(R.id.country_code_picker_listview);
        searchVideo = view.findViewById(R.id.search);
        searchInstruction = view.findViewById(R.id.welcome_message);
        noResult = view.findViewById(R.id.no_results);
        loading = view.findViewById(R.id.loading);

        searchInstruction.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        countryListView.setVisibility(View.GONE);


        Button cancelButton = view.findViewById(R.id.cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears the selection flag before dismissing.
                selectedVideoflag = false;
                mBottomVideoSelectorDialog.dismiss();
            }
        });

        searchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchEditText.getText().toString().trim().length()>0){
                    search(searchEditText.getText().toString().trim(),1);
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEditText.getText().toString().trim().length()>0){
                        search(searchEditText.getText().toString().trim(),1);
                    }

                    // Consumes only the search action; any other editor action returns false so
                    // the default handling still runs.
                    return true;
                }
                return false;
            }
        });

    }
    VimeoVideo selectedVideo = null;
    boolean selectedVideoflag = false;
    private EditText searchEditText;

    private ListView countryListView;

    private ImageView searchVideo;

    private TextView searchInstruction;

    private TextView noResult;

    private ProgressBar loading;

    /**
     * searchType 2 uses the Vimeo route, and any other value uses the YouTube route. With no
     * network the method does nothing and shows no message. Otherwise it shows the spinner and
     * posts {"search": text} asynchronously. The response arrives off the main thread, so each
     * view change is posted with runOnUiThread.
     */
    private void search(String searchText,int searchType) {

        Log.d(TAG, "CAME HERE IN SEARCH");


        String apiRoute = "";
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(getContext());
        boolean connectionStatus = networkConnectivity.isNetworkAvailable();
        if (connectionStatus) {
            searchInstruction.setVisibility(View.GONE);
            noResult.setVisibility(View.GONE);
            // The default message is restored here because a failed connection earlier replaces it
            // with the connection error.
            noResult.setText("No results for this keyword");
            loading.setVisibility(View.VISIBLE);
            countryListView.setVisibility(View.GONE);
            Log.d(TAG, "Connection Available");
            JSONObject object = new JSONObject();

            if (searchType == 2){
                apiRoute = "vimeo/search";
            }else {
                apiRoute = "youtube/search";
            }

            try {
                object.put("search", searchText);
                dbHelper.formSubmit(getContext(), apiRoute, object, "POST").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Activity activity = getActivity();
                        // A detached fragment has no activity, so the failure is dropped without
                        // touching the views.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchInstruction.setVisibility(View.GONE);
                                noResult.setVisibility(View.VISIBLE);
                                noResult.setText("Could not connect, Please try after some time");
                                loading.setVisibility(View.GONE);
                                countryListView.setVisibility(View.GONE);
                                Toast.makeText(activity, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {

                            // The body is read once as a string, and only then closed.
                            String responseOfReview = response.body().string();
                            response.body().close();
                            Log.d(TAG, responseOfReview);

                            JSONObject jsonObject = new JSONObject(responseOfReview);

                            // matches treats "success" as a whole-string pattern, so any other
                            // status, and every path that throws, ends in the no-results view.
                            if (jsonObject.getString("status").matches("success")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                List<VimeoVideo> vimeoVideos = new ArrayList<>();

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        VimeoVideo vimeoVideo = new VimeoVideo();

                                        JSONObject data = jsonArray.getJSONObject(i);

                                        // videoId, videoUrl, title and description are required. A
                                        // missing key throws, and the catch below logs it and
                                        // shows the no-results message.
                                        vimeoVideo.setVideoId(data.getString("videoId"));
                                        vimeoVideo.setVideoUrl(data.getString("videoUrl"));

                                        String thumbnail = "";

                                        // Vimeo results carry a nested thumbnails.default.url.
                                        // YouTube thumbnails are built from the videoId instead.
                                        if (searchType == 2){
                                            thumbnail = data.getJSONObject("thumbnails").getJSONObject("default").getString("url");
                                        }else {
                                            thumbnail = "https://i.ytimg.com/vi/" + data.getString("videoId") + "/mqdefault.jpg";
                                        }
                                        vimeoVideo.setVideoThumbnail(thumbnail);

                                        vimeoVideo.setVideoTitle(data.getString("title"));

                                        vimeoVideo.setVideoDescription(data.getString("description"));

                                        String channelTitle = "";

                                        // channelTitle is optional and defaults to "".
                                        if (data.has("channelTitle")) {
                                            channelTitle = data.getString("channelTitle");
                                        }

                                        vimeoVideo.setVideoChannelTitle(channelTitle);

                                        vimeoVideos.add(vimeoVideo);

                                    }
                                }

                                // The adapter is built on the network thread and attached to the
                                // list on the UI thread.
                                if (vimeoVideos.size() > 0) {
                                    YoutubeVideoAdapter youtubeAdapter = new YoutubeVideoAdapter(getContext(),vimeoVideos);
                                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            searchInstruction.setVisibility(View.GONE);
                                            noResult.setVisibility(View.GONE);
                                            loading.setVisibility(View.GONE);
                                            countryListView.setVisibility(View.VISIBLE);
                                            countryListView.setAdapter(youtubeAdapter);
                                        }
                                    });


                                } else {
                                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            searchInstruction.setVisibility(View.GONE);
                                            noResult.setVisibility(View.VISIBLE);
                                            loading.setVisibility(View.GONE);
                                            countryListView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        searchInstruction.setVisibility(View.GONE);
                                        noResult.setVisibility(View.VISIBLE);
                                        loading.setVisibility(View.GONE);
                                        countryListView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parse and read errors show the no-results view with the default
                            // message set before the request.
                            e.printStackTrace();
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        searchInstruction.setVisibility(View.GONE);
                                        noResult.setVisibility(View.VISIBLE);
                                        loading.setVisibility(View.GONE);
                                        countryListView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }

                    }
                });
            } catch (Exception e) {

                e.printStackTrace();

            }
        }
    }

    /**
     * Fills the fields from a saved obituary, and startTimeText from its saved time. selectedOption
     * is left as it is. The link must not be null, and an empty link leaves the video field
     * unchanged.
     */
    public void updateData(Obituary obituary){
        this.obituary = obituary;

        Log.d(TAG, "updateData: "+gson.toJson(this.obituary));

        funeralAddress.setText(obituary.getFuneralAddress());
        // The field shows the formatted time, while startTimeText keeps the saved value as is;
        // nextIf pads it to HH:mm only if it parses.
        time.setText(CommonHelper.formatOnlyTime(obituary.getFuneralTime()));
        startTimeText = obituary.getFuneralTime();
        date.setText(CommonHelper.formatDate(obituary.getFuneralDate()));
        this.obituary.setFuneralYoutubeLink(obituary.getFuneralYoutubeLink());
        if (!obituary.getFuneralYoutubeLink().equals("")){
            youtubeUrlView.setText(obituary.getFuneralYoutubeLink());
        }
    }
    /**
     * Needs name, address, lat and lon in the object. A missing key throws in one of the first
     * four reads, before anything is changed, so the fields keep their old values.
     */
    public void setLocation(JSONObject locationData){

        try {
            Log.d(TAG, "setLocation: "+locationData.toString());
            String locationName = locationData.getString("name");
            String address = locationData.getString("address");
            double lat = locationData.getDouble("lat");
            double lng = locationData.getDouble("lon");

            // The place name is prefixed unless the address already contains it: name "St Mary"
            // with address "1 Main St" gives "St Mary, 1 Main St".
            if (!address.contains(locationName)){
                address = locationName+", "+address;
            }
            obituary.setFuneralAddress(address);
            // The raw JSON is kept so that nextIf can send it as locationData.
            locationDataString = locationData.toString();
            obituary.setLocationData(locationData.toString());
            obituary.setLat(lat);
            obituary.setLng(lng);

            funeralAddress.setText(obituary.getFuneralAddress());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The host context must implement this interface; funeralStep receives the object built in
     * nextIf, and setSubTitle is called when the step becomes visible.
     */
    public interface OnCallback{
        void funeralStep(JSONObject attribute);
        void imageUploadFlag(int train);
        void setSubTitle(String title);
    }



    /**
     * Kept as a field so that the next openYoutube call can dismiss it.
     */
    Dialog mBottomVideoSelectorDialog;
}
