/*
 * Shows a dialog that fetches folder icons from the server and lays them out in a two-column grid,
 * then reports the tapped icon to a listener. onCreateView reads the preselected icon id from the
 * arguments, sets up a hidden grid and calls getData. getData sends a GET request through
 * ZDBHelper and keeps a progress dialog open until the request finishes. The OkHttp callbacks
 * parse the JSON reply into FolderSettings objects and use the captured Activity to switch the UI
 * between the grid and the empty-state layout. The adapter calls back into openDetails, which
 * passes the choice to the FolderIconListener set with setListenersetListener.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.FolderIconAdapter;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.FolderSettings;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FolderIconPicker extends DialogFragment implements FolderIconAdapter.OnCallBack {

    private static final String TAG = FolderIconPicker.class.getSimpleName();

    private static final String PREF_NAME = "USER_PREFERENCES";
    private RecyclerView gridView;
    private FolderIconAdapter folderIconAdapter;
    SharedPreferences sharedPreferences;
    RelativeLayout noValueLayout;
    /**
     * The parsed icons shown by the adapter; getData replaces it with a new list each time data
     * arrives.
     */
    List<FolderSettings> list = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    /**
     * Adapter position to scroll back to; it stays -1 until onPause records the last visible item.
     */
    int lastPosition = - 1;
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();
    /**
     * Id of the icon to mark as selected in the adapter; it stays 0 unless the arguments carry a
     * "selectedId".
     */
    int iconSelectedId = 0;

    /**
     * Receives the chosen icon; openDetails needs it to have been set with setListenersetListener
     * before any tap.
     */
    FolderIconPicker.FolderIconListener folderIconListener;

    public FolderIconPicker() {
    }

    /**
     * The bundle is created empty, so a caller that wants a preselected icon must put "selectedId"
     * into the arguments before the dialog is shown.
     */
    public static FolderIconPicker newInstance(String title)
    {
        Log.d(TAG,"newInstance");
        FolderIconPicker dialogFragment = new FolderIconPicker();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.folder_icon_picker_layout, null);

        Bundle bundle = getArguments();
        Log.d(TAG,"onCreateView");

        // The preferences are read only to be logged on the next line.
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        Log.d(TAG,gson.toJson(sharedPreferences.getAll()));

        if (bundle != null) {
            // Bundle.getInt gives 0 when "selectedId" is absent, which keeps the field's default.
            iconSelectedId = bundle.getInt("selectedId");
        }
        gridView = (RecyclerView) v.findViewById(R.id.list);
        noValueLayout = v.findViewById(R.id.no_value_layout);
        // The grid has two columns, so for example five icons fill three rows with the last row
        // half full.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridView.setLayoutManager(gridLayoutManager);
        gridView.setHasFixedSize(true);
        gridView.setNestedScrollingEnabled(false);
        // The grid starts hidden and is shown only when a non-empty icon list comes back.
        gridView.setVisibility(View.GONE);

        // Load the icon list
        getData();

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setListenersetListener(FolderIconPicker.FolderIconListener listener)
    {
        this.folderIconListener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers how far the user scrolled, so the next load can scroll back there with
        // scrollToPosition.
        lastPosition = gridLayoutManager.findLastVisibleItemPosition();
    }

    /**
     * Sends the icon-list request and drives every later UI change from its callbacks; it does
     * nothing when formSubmit returns no Call.
     */
    private void getData() {
        try {

            JSONObject jsonObject = new JSONObject();
            gridView.setVisibility(View.GONE);//Grid stays hidden until data arrives

            // The request body is an empty JSON object, and the GET method is passed as the last
            // argument.
            Call call = dbHelper.formSubmit(getActivity(),"member/driveIcon/list",jsonObject,"GET");

            if(call!=null){
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
                dialogBuilder.title(getString(R.string.loading));
                dialogBuilder.content("Please wait...");
                dialogBuilder.progress(true, 0);
                dialogBuilder.progressIndeterminateStyle(true);
                // The progress dialog is closed on every path that reaches onFailure or
                // onResponse.
                MaterialDialog progress = dialogBuilder.show();

                // The activity is captured before the request starts, so the background callbacks
                // do not need getActivity() later, when the fragment may already be detached.
                final Activity activity = getActivity();
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG + ":GET", "ERRRRRORR");

                        e.printStackTrace();
                        Log.d(TAG + ":GET", call.toString());

                        activity.runOnUiThread(() -> {
                            progress.dismiss();
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsonBody = null;

                        // The body can be read only once, so it is kept as a string and then
                        // closed.
                        jsonBody = response.body().string();
                        response.body().close();

                        Log.d(TAG, jsonBody);

                        try {
                            JSONObject jsonObj = new JSONObject(jsonBody);


                            // String.matches needs the whole value to equal "success"; any other
                            // status goes to the empty-state branch.
                            if (jsonObj.getString("status").matches("success")) {

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        progress.dismiss();

                                        try {
                                            // A missing "data" key throws here and is caught
                                            // below, after the progress dialog has already been
                                            // closed.
                                            JSONArray data = jsonObj.getJSONArray("data");

                                            if (data.length() > 0) {
                                                // A fresh list keeps a reload from adding icons on
                                                // top of the ones from an earlier response.
                                                list = new ArrayList<>();

                                                for (int i = 0; i < data.length(); i++) {
                                                    if(data.getJSONObject(i)!=null){
                                                        JSONObject object = data.getJSONObject(i);

                                                        FolderSettings folder = new FolderSettings();

                                                        // Each entry must have an integer "id"; without one
                                                        // getInt throws and the catch below skips the rest
                                                        // of the parsing.
                                                        folder.setId(object.getInt("id"));

                                                        // path is set only when the key exists, is not JSON
                                                        // null and is not empty, so for example
                                                        // {"id":5,"path":""} gives a folder with id 5 and no
                                                        // path.
                                                        if(object.has("path")) {
                                                            if (!object.isNull("path") &&
                                                                    !object.getString("path").equals("") &&
                                                                    object.getString("path") != null) {
                                                                folder.setPath(object.getString("path"));
                                                            }
                                                        }
                                                        // fullPath follows the same rule as path.
                                                        if(object.has("fullPath")) {
                                                            if (!object.isNull("fullPath") &&
                                                                    !object.getString("fullPath").equals("") &&
                                                                    object.getString("fullPath") != null) {
                                                                folder.setFullPath(object.getString("fullPath"));
                                                            }
                                                        }
                                                        list.add(folder);
                                                    }
                                                }
                                                // This code already runs on the UI thread, so
                                                // Activity.runOnUiThread runs this block at once
                                                // instead of queuing it.
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (list != null && list.size() > 0) {
                                                            try {
                                                                gridView.setVisibility(View.VISIBLE);
                                                                noValueLayout.setVisibility(View.GONE);
                                                                // The adapter receives this dialog's activity, the
                                                                // new list, the fixed value 1 and the preselected
                                                                // icon id.
                                                                folderIconAdapter = new FolderIconAdapter(activity, list, 1, iconSelectedId);
                                                                gridView.setAdapter(folderIconAdapter);
                                                                // On the first load lastPosition is still -1,
                                                                // because onPause has not recorded a position yet.
                                                                gridView.scrollToPosition(lastPosition);
                                                            }catch (Exception e)
                                                            {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    }
                                                });
                                            } else {
                                                // Show no data view
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            gridView.setVisibility(View.GONE);
                                                            noValueLayout.setVisibility(View.VISIBLE);
                                                        } catch (Exception e){
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // No Data
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        gridView.setVisibility(View.GONE);
                                        noValueLayout.setVisibility(View.VISIBLE);
                                        Toast.makeText(activity, activity.getString(R.string.message_toast_no_internet_connection),
                                                Toast.LENGTH_SHORT).show();
                                        progress.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e)
                        {
                            // A body that cannot be parsed as JSON, or has no "status", ends here
                            // with a toast and the progress dialog closed.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, activity.getString(R.string.message_toast_no_internet_connection),
                                            Toast.LENGTH_SHORT).show();
                                    progress.dismiss();
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openDetails(int adapterPosition, String id) {
        Log.d(TAG,"openDetails: ");
        folderIconListener.updateData( id, adapterPosition);
    }

    @Override
    public void editImage(int adapterPosition) {

    }

    @Override
    public void deleteImage(int adapterPosition) {

    }

    /**
     * Callback for the parent screen; updateData receives the icon id in its first parameter,
     * which openDetails fills with the id string.
     */
    public interface FolderIconListener{
        void updateData(String path, int adapterPosition);
        void dismiss();
    }
}
