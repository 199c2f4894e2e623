/*
 * Shows a form for a drive folder and talks to the server through ZDBHelper.formSubmit, handling
 * each JSON reply on the UI thread. onCreate wires the views and reads folderId. When folderId is
 * positive it calls getFolderData, whose reply builds noahDrive and then calls setData. Choosing
 * the non-public option calls getData, which rebuilds employeeList and the adapter; the adapter
 * reports checkbox changes through selectedEmp, which keeps emplList. The submit button calls
 * add(), which joins emplList into employeeIds and posts the form; each of the three response
 * handlers checks "status" for "success" and otherwise shows the server's "errors" text.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EmployeeAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen for a drive folder: name, description, an access choice and, for non-public access,
 * a staff list whose checked ids are gathered in emplList. When started with an int extra "id"
 * above 0 it loads that folder and fills in its name. Submit always posts to
 * member/driveFolder/create, with the folder's id when an id was given.
 */
public class NoahDriveAdd extends AppCompatActivity implements EmployeeAdapter.OnCallBack {
    private static final String TAG = NoahDriveAdd.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Used only to write the request body to the debug log in add().
     */
    Gson gson = new Gson();
    RadioGroup accessGroup;
    RadioButton all, shared;
    /**
     * Becomes 0 when the "Public" button is checked and 1 for the other choice. It is sent as
     * "isPublic" and stays 0 until a choice is made.
     */
    int isShared = 0;
    EditText name, description;
    Button submit;
    RelativeLayout employeeLayout;
    /**
     * Rebuilt from emplList on each add(), so any earlier value is overwritten before it is sent.
     */
    String employeeIds = "";
    /**
     * Holds the ids checked in the staff list, in the order they were checked. selectedEmp checks
     * contains() before adding, so an id appears at most once.
     */
    List<Integer> emplList = new ArrayList<>();
    TextView employeeName;
    /**
     * Replaced by a new list in getData only when the server returns a non-empty array.
     */
    List<Employee> employeeList = new ArrayList<>();
    LinearLayoutManager llm;
    private RecyclerView listsView;
    EmployeeAdapter employeeAdapter;
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Stays null until getFolderData parses a successful reply; setData reads it only on that
     * path.
     */
    NoahDrive noahDrive;
    /**
     * Comes from the intent extra and is 0 when the extra is absent. A positive value makes
     * onCreate load the folder and makes add() send its id.
     */
    int folderId = 0;

    /**
     * Builds the request body from the form fields and posts it asynchronously. For example,
     * emplList [3, 7] gives connectedStaff "3|7", and an empty list gives "". It is called from
     * the submit button.
     */
    public void add() {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.join calls toString on each Integer, keeping emplList order.
            employeeIds = TextUtils.join("|", emplList);
            jsonObject.put("name", name.getText().toString());
            jsonObject.put("description", description.getText().toString());
            jsonObject.put("connectedStaff", employeeIds);
            jsonObject.put("isPublic", isShared);
            // This key is the only difference between the body for a folder opened by id and the
            // body for a new one.
            if (folderId > 0) {
                jsonObject.put("id", folderId);
            }
            Log.d(TAG, "add: " + gson.toJson(jsonObject));
            // If formSubmit returns null, nothing is enqueued and the user sees no message.
            Call call = dbHelper.formSubmit(this, "member/driveFolder/create", jsonObject, "POST");
            if (call != null) {

                // OkHttp runs these callbacks on a background thread, which is why every view
                // change below goes through runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A failed request is logged and an error message is shown. The screen
                        // stays open.
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonHelper.showError(NoahDriveAdd.this, "Unable to save the folder. Please try again.");
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        String data = null;
                        // string() reads the whole body into memory and can be called only once,
                        // so the text is kept in data before the body is closed.
                        data = response.body().string();
                        Log.d(TAG + "MEM12", data);

                        response.body().close();

                        try {
                            final JSONObject jsonObject1 = new JSONObject(data);
                            // matches() treats "success" as a regular expression over the whole
                            // string, so only an exact "success" passes.
                            if (jsonObject1.getString("status").matches("success")) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Closing the screen on success returns to the previous
                                        // activity without setting a result.
                                        finish();
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // If the reply has no "errors" key, getString throws,
                                            // the exception is only printed, and no message is
                                            // shown.
                                            CommonHelper.showError(NoahDriveAdd.this, jsonObject1.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, such as an HTML error page, ends up here
                            // and shows the generic message.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonHelper.showError(NoahDriveAdd.this, "Unable to save the folder. Please try again.");
                                }
                            });
                            e.printStackTrace();
                        } // parse data

                    }
                });


            }
        } catch (final JSONException e) {
            // Exceptions from building the body or from formSubmit are only printed, so the submit
            // tap has no visible effect.
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the staff list with a GET and an empty body. It runs each time the non-public option
     * is checked, so the list is fetched again on every switch.
     */
    public void getData() {
        JSONObject jsonObject = new JSONObject();
        try {

            Call call = dbHelper.formSubmit(this, "member/staff/list", jsonObject, "GET");
            if (call != null) {

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A network failure is only logged, so the list stays as it was and no
                        // message appears.
                        Log.d(TAG, "onFailure");
                        call.cancel();

                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        String data = null;
                        data = response.body().string();
                        Log.d(TAG + "MEM12", data);

                        response.body().close();

                        try {
                            final JSONObject jsonObject1 = new JSONObject(data);
                            if (jsonObject1.getString("status").matches("success")) {
                                JSONArray jsonArray = null;
                                // getJSONArray throws if "data" is missing or is not an array, and
                                // the catch below then handles the whole reply.
                                jsonArray = jsonObject1.getJSONArray("data");
                                Map<String, String> localStringStringMap = new HashMap();
                                // When the array is empty, employeeList is not replaced, so the
                                // adapter below is built from the previous list, or from the
                                // initial empty list if none was loaded.
                                if (jsonArray.length() > 0) {
                                    employeeList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        // getJSONObject throws for an element that is not an
                                        // object. In that case employeeList keeps only the entries
                                        // read so far, and the adapter is not rebuilt.
                                        if (jsonArray.getJSONObject(j) != null) {
                                            JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                                            Employee employee = new Employee();
                                            Log.d(TAG + "MEM", jsonObject2.getInt("id") + "");
                                            // The id, ministryId, firstName and lastName keys are
                                            // required; if any is missing, getInt or getString
                                            // throws and the parse stops.
                                            employee.setId(jsonObject2.getInt("id"));
                                            employee.setMinistryId(jsonObject2.getInt("ministryId"));

                                            employee.setFirstName(jsonObject2.getString("firstName"));

                                            // Optional text fields are copied only when present,
                                            // not JSON null and not empty; otherwise the Employee
                                            // keeps its default value.
                                            if (jsonObject2.has("middleName") && !jsonObject2.isNull("middleName") && !jsonObject2.getString("middleName").equals("") && jsonObject2.getString("middleName") != null) {
                                                employee.setMiddleName(jsonObject2.getString("middleName"));

                                            }
                                            employee.setLastName(jsonObject2.getString("lastName"));

                                            if (jsonObject2.has("mobileNumber") && !jsonObject2.isNull("mobileNumber") && !jsonObject2.getString("mobileNumber").equals("") && jsonObject2.getString("mobileNumber") != null) {
                                                employee.setMobileNumber(jsonObject2.getString("mobileNumber"));

                                            }

                                            if (jsonObject2.has("photo") && !jsonObject2.isNull("photo") && !jsonObject2.getString("photo").equals("") && jsonObject2.getString("photo") != null) {
                                                employee.setPicture(jsonObject2.getString("photo"));

                                            }
                                            employeeList.add(employee);

                                        }
                                    }
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // A new adapter is built on each load, so checkbox state
                                        // in the old one is not carried over. emplList is cleared
                                        // to match.
                                        emplList.clear();
                                        // The activity is passed in, and it implements
                                        // EmployeeAdapter.OnCallBack, whose selectedEmp keeps
                                        // emplList.
                                        employeeAdapter = new EmployeeAdapter(NoahDriveAdd.this, employeeList);
                                        listsView.setAdapter(employeeAdapter);
                                        // Turns off nested scrolling so the RecyclerView does not
                                        // take part in nested scrolling with its parent.
                                        listsView.setNestedScrollingEnabled(false);
                                    }
                                });


                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            CommonHelper.showError(NoahDriveAdd.this, jsonObject1.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // On a parse error this handler changes nothing on screen, and the
                            // error is only printed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            e.printStackTrace();
                        } // parse data

                    }
                });


            }
        } catch (final JSONException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads one folder by putting its id in the path; for example, folderId 12 requests
     * "member/driveFolder/12". It is called only from onCreate when folderId is above 0.
     */
    public void getFolderData() {
        JSONObject jsonObject = new JSONObject();
        try {

            Call call = dbHelper.formSubmit(this, "member/driveFolder/" + folderId, jsonObject, "GET");
            if (call != null) {

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        Log.d(TAG, "onFailure");
                        // A failure is only logged, so the form stays empty and no message is
                        // shown.
                        call.cancel();

                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        String data = null;
                        data = response.body().string();
                        Log.d(TAG + "MEM12", data);

                        response.body().close();

                        try {
                            final JSONObject jsonObject1 = new JSONObject(data);
                            if (jsonObject1.getString("status").matches("success")) {

                                // In "data", the id, ministryId and name keys are required; every
                                // other field is optional and is checked before it is read.
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                                noahDrive = new NoahDrive();
                                Log.d(TAG + "MEM", jsonObject2.getInt("id") + "");
                                noahDrive.setId(jsonObject2.getInt("id"));
                                noahDrive.setMinistryId(jsonObject2.getInt("ministryId"));

                                noahDrive.setName(jsonObject2.getString("name"));

                                // size is read as a long and set only when the key exists and is
                                // not JSON null.
                                if (jsonObject2.has("size") && !jsonObject2.isNull("size")) {
                                    noahDrive.setSize(jsonObject2.getLong("size"));

                                }

                                // Date strings are copied as they arrive, without parsing, and
                                // only when they are non-empty.
                                if (jsonObject2.has("createdOn") && !jsonObject2.isNull("createdOn") && !jsonObject2.getString("createdOn").equals("") && jsonObject2.getString("createdOn") != null) {
                                    noahDrive.setCreatedOn(jsonObject2.getString("createdOn"));

                                }
                                if (jsonObject2.has("createdBy") && !jsonObject2.isNull("createdBy")) {
                                    noahDrive.setCreatedBy(jsonObject2.getInt("createdBy"));

                                }
                                if (jsonObject2.has("updatedBy") && !jsonObject2.isNull("updatedBy")) {
                                    noahDrive.setUpdatedBy(jsonObject2.getInt("updatedBy"));

                                }
                                if (jsonObject2.has("updatedOn") && !jsonObject2.isNull("updatedOn") && !jsonObject2.getString("updatedOn").equals("") && jsonObject2.getString("updatedOn") != null) {
                                    noahDrive.setUpdatedOn(jsonObject2.getString("updatedOn"));

                                }
                                if (jsonObject2.has("archivedOn") && !jsonObject2.isNull("archivedOn") && !jsonObject2.getString("archivedOn").equals("") && jsonObject2.getString("archivedOn") != null) {
                                    noahDrive.setArchivedOn(jsonObject2.getString("archivedOn"));

                                }
                                if (jsonObject2.has("archivedBy") && !jsonObject2.isNull("archivedBy")) {
                                    noahDrive.setArchivedBy(jsonObject2.getInt("archivedBy"));

                                }
                                if (jsonObject2.has("isArchived") && !jsonObject2.isNull("isArchived")) {
                                    noahDrive.setIsArchived(jsonObject2.getInt("isArchived"));

                                }


                                // noahDrive is fully built before this runs, and setData touches
                                // an EditText, so it must run on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        setData();
                                    }
                                });


                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            CommonHelper.showError(NoahDriveAdd.this, jsonObject1.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            e.printStackTrace();
                        } // parse data

                    }
                });


            }
        } catch (final JSONException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_drive_add);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // All three colors below come from the "M_COLOR" preference, falling back to the
        // default_color resource. The value must be a string Color.parseColor accepts, such as
        // "#RRGGBB".
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        accessGroup = findViewById(R.id.access_group);
        all = findViewById(R.id.all);
        shared = findViewById(R.id.shared);
        name = findViewById(R.id.name_value);
        description = findViewById(R.id.description_value);
        employeeName = findViewById(R.id.employee_val);

        submit = findViewById(R.id.submit);
        listsView = findViewById(R.id.list);

        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default of 0 means the screen starts as an empty form for a new folder.
        folderId = getIntent().getIntExtra("id", 0);
        submit.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = this.getWindow();
            // The status bar color set below takes effect only when the window draws system bar
            // backgrounds and the translucent status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor exists only from API 21 (Lollipop), hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                String colorBrightDarker = sharedPreferences.getString("M_COLOR", getString(R.string.default_color));
                // Change the color of the status bar
                window.setStatusBarColor(Color.parseColor(colorBrightDarker));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        employeeLayout = findViewById(R.id.employee_layout);

        accessGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group is cleared, and findViewById may then return
                // null; both cases are skipped.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (null != radioButton && checkedId > -1) {
                    // The branch depends on the button's displayed text, so a different label for
                    // the public option would route it to the non-public branch.
                    if (radioButton.getText().equals("Public")) {
                        listsView.setVisibility(View.GONE);
                        isShared = 0;
                    } else {
                        listsView.setVisibility(View.VISIBLE);
                        isShared = 1;
                        // Every switch to the non-public choice fetches the staff list again and
                        // replaces the adapter. Ids in emplList are cleared when the new adapter is
                        // set, and add() sends them whichever choice is checked.
                        getData();
                    }
                }
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add();
            }
        });
        // The folder load starts only after the listeners are set. The staff list is not fetched
        // here; it loads only when the non-public option is checked.
        if (folderId > 0) {
            getFolderData();
        }
    }


    /**
     * Called by the adapter when a checkbox changes. A val of 1 adds the id once, and any other
     * val removes it. For example, (5, 1) twice leaves [5], and then (5, 0) leaves [].
     */
    @Override
    public void selectedEmp(int id, int val) {
        try {
            if (val == 1) {
                if (!emplList.contains(id)) {
                    emplList.add(id);
                }
            } else {
                // remove by value, not by index
                emplList.remove(Integer.valueOf(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills in only the name field from noahDrive; description and the access choice are left as
     * they are. It runs only after getFolderData has set noahDrive.
     */
    public void setData() {

        name.setText(noahDrive.getName());
    }
}
