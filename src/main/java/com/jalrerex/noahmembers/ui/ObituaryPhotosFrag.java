/*
 * A photo step in a material-stepper wizard: it lists an obituary's photos in a RecyclerView and
 * lets the user add up to four through the floating button, which checks permissions, creates an
 * image file and hands its path to the host activity through OnCallback. The host feeds results
 * back through setPhoto and setImages, and removeImage confirms a deletion and rebuilds the list.
 * The methods share photoList, the rows on screen, plus three path or photo lists that must stay
 * in step with it. nextIf hands the newly added paths to the host. The host context must implement
 * both OnFragmentInteractionListener and OnCallback, or attaching and creating the step throws.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ObituaryPhotoAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Obituary;
import com.jalrerex.noahmembers.models.ObituaryPhoto;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ObituaryPhotosFrag extends AbstractStep {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int IMAGES_MULTI_SELECT = 10222;
    private static final String TAG = ObituaryPhotosFrag.class.getSimpleName();

    /**
     * Read from the fragment arguments in onCreate; they stay null when no arguments were set.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView listsView;
    LinearLayoutManager llm;
    ObituaryPhotoAdapter obituaryPhotoAdapter;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Request code passed to CheckPermission when the floating button asks for camera and storage
     * access.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    int remainingCount = 4;
    private int GALLERY = 1;
    private int CAMERA = 2;
    private String currentPhotoPath;

    /**
     * Paths of every photo currently listed, kept parallel to photoList by each method that
     * rebuilds it.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Photos that survived the last deletion plus those added by setPhoto; setData rebuilds the
     * list from this alone.
     */
    ArrayList<ObituaryPhoto> updatedSelectedImages = new ArrayList<>();
    List<Integer> deleteList = new ArrayList<>();
    /**
     * Backing list for the adapter; its size drives the four-photo limit and the empty-state
     * message.
     */
    ArrayList<ObituaryPhoto> photoList = new ArrayList<>();
    /**
     * Only paths added through setPhoto during this step, as opposed to photos already on the
     * obituary; these are what nextIf hands to the host.
     */
    ArrayList<String> localImages = new ArrayList<>();
    ZDBHelper dbHelper = new ZDBHelper();

    Gson gson = new Gson();

    Map<Integer, JsonObject> connectedStaff;
    int multiSelect = 0, uploadFiles = 0;
    List<Integer> multipleNoahDriveList = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    Map<Integer, Integer> copyIdsMap = new HashMap<>();
    int move = 0;
    Obituary obituary;
    FragmentCallback fragmentCallback;
    /**
     * Empty-state view, shown when there are no photos and hidden otherwise.
     */
    RelativeLayout addPhotosMessageLayout;
    // The system rebuilds a restored step with this one; setData reads the obituary.
    public ObituaryPhotosFrag() {
        this(new Obituary());
    }

    public ObituaryPhotosFrag(Obituary obituary) {
        this.obituary = obituary;
    }

    OnCallback callback;

    @Override
    public String name() {
        return null;
    }

    @Override
    public boolean nextIf() {
        JSONObject data = new JSONObject();
        try {
            Log.d(TAG, "nextIf: " + localImages.size());
            data.put("multipleImages", localImages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The host receives the session's added paths before the stepper moves on; returning true
        // means this step never blocks advancing.
        callback.setMultiplePhotos(localImages);
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here for the accent colour stored under M_COLOR.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = getView().findViewById(R.id.list);
        llm = new LinearLayoutManager(getContext());
        addPhotosMessageLayout = getView().findViewById(R.id.add_photos_container);
        // set LayoutManager to RecyclerView

        listsView.setLayoutManager(llm);

        // The callback comes from the host context, so every later callback call depends on this
        // cast having succeeded at creation.
        if (getContext() instanceof OnCallback) {
            callback = (OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }


        FloatingActionButton fab = getView().findViewById(R.id.fab);
        // Color.parseColor throws IllegalArgumentException if the stored or default string is not
        // a valid colour, so a bad M_COLOR value stops the step from being built.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                CheckPermission checkPermission = new CheckPermission(getContext(), MULTIPLE_PERMISSIONS_PHOTO);
                // Permissions are requested on every tap, before the photo count is checked.
                checkPermission.multiProcess(permissions);
                // The limit counts existing obituary photos and newly added ones together: with
                // three listed a tap proceeds, and after setPhoto adds a fourth the next tap only
                // shows the toast.
                if (photoList.size() < 4) {
                    // Always passes the fixed limit of 4, not the number of slots still free.
                    callback.selectMultiple(4);
                    if (checkPermission.hasPermissions(getContext(), permissions)) {
                        try {
                            // On IOException the stack trace is printed and no path reaches the
                            // host, so the tap has no visible effect.
                            File photoFile = CommonHelper.createImageFile(getContext(), "OBITUARY");
                            CommonHelper.uploadPhoto(getContext(), photoFile);
                            currentPhotoPath = photoFile.getAbsolutePath();
                            Log.d(TAG, "uploadPhoto: FILE : " + currentPhotoPath);
                            callback.setImageUri(currentPhotoPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(getContext());
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener)
                                .setNegativeButton("Cancel", null).create()
                                .show();
                    }
                } else {
                    Toast.makeText(getContext(), "Can't select more than 4 images", Toast.LENGTH_SHORT).show();
                }


            }
        });
        setData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive onFragmentInteraction calls.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * After onDetach clears mListener this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.frag_test_obituary, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPrevious() {
        JSONObject data = new JSONObject();
        try {
            Log.d(TAG, "previous: " + localImages.size());
            data.put("multipleImages", localImages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on each resume because photos may have been added or removed while the step
        // was off screen.
        if (photoList.size() > 0) {
            addPhotosMessageLayout.setVisibility(View.GONE);
        } else {
            addPhotosMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        // Each time the step becomes visible it sets the host's subtitle, so returning to this
        // step restores it.
        callback.setSubTitle("Photos");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public interface FragmentCallback {
    }

    /**
     * Asks for confirmation, then removes every photo whose path equals image; id is only logged
     * and plays no part in the match. For photoList [a, b, c] and image b, the kept list becomes
     * [a, c] and [b] goes to the host.
     */
    public void removeImage(String image, int id) {
        Log.d(TAG, "removeImage: " + image);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
        dialogBuilder.title("Delete Image");
        dialogBuilder.content("Are you sure you want to delete this image?");
        dialogBuilder.positiveText("Delete");
        dialogBuilder.negativeText("Cancel");
        dialogBuilder.cancelable(true);
        dialogBuilder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // A new list is created so that photoList can be cleared and refilled from it
                // below without losing the kept entries.
                updatedSelectedImages = new ArrayList<>();

                ArrayList<ObituaryPhoto> deleteImages = new ArrayList<>();
                Log.d(TAG, "onClick:photoList: " + photoList.size());
                for (int i = 0; i < photoList.size(); i++) {
                    Log.d(TAG, "onClick:id: " + id + " " + photoList.get(i).getId());
                    if (!photoList.get(i).getPath().equals(image)) {
                        updatedSelectedImages.add(photoList.get(i));
                    } else {
                        deleteImages.add(photoList.get(i));
                        // List.remove drops only the first equal path per matching photo, so
                        // duplicate paths in selectedImages or localImages are removed one for one
                        // with matches.
                        selectedImages.remove(photoList.get(i).getPath());
                        if (localImages != null && localImages.size() > 0) {
                            localImages.remove(photoList.get(i).getPath());
                        }
                    }
                }
                listsView.setVisibility(View.VISIBLE);
                photoList.clear();
                photoList.addAll(updatedSelectedImages);
                Log.d(TAG, "onClick: " + updatedSelectedImages.size() + " " + photoList.size());
                // A fresh adapter is set rather than notifying the old one; with no photos left
                // the list is hidden and the empty-state message returns.
                if (photoList.size() > 0) {
                    obituaryPhotoAdapter = new ObituaryPhotoAdapter(getContext(), photoList);
                    listsView.setAdapter(obituaryPhotoAdapter);
                } else {
                    listsView.setVisibility(View.GONE);
                    addPhotosMessageLayout.setVisibility(View.VISIBLE);
                    selectedImages.clear();
                }
                // The host is called even when no path matched, in which case it receives an empty
                // list.
                callback.removeImages(deleteImages);


            }
        });
        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.build().show();
    }

    /**
     * Runs from onActivityCreated and rebuilds photoList and selectedImages from
     * updatedSelectedImages only; the obituary's own photo list is only logged. On a first visit
     * updatedSelectedImages is empty, so nothing is shown until setImages or setPhoto runs.
     */
    public void setData() {

        Log.d(TAG, "setData: " + gson.toJson(obituary.getObituaryPhotoList()));
        photoList.clear();
        selectedImages.clear();


        Log.d(TAG, "setData: " + gson.toJson(obituary.getObituaryPhotoList()));

        if (updatedSelectedImages != null && updatedSelectedImages.size() > 0) {
            Log.d(TAG, "setData:1: " + updatedSelectedImages.size());
            Log.d(TAG, "setData: " + photoList.size());
            for (int i = 0; i < updatedSelectedImages.size(); i++) {
                photoList.add(updatedSelectedImages.get(i));
                selectedImages.add(updatedSelectedImages.get(i).getPath());
            }

            Log.d(TAG, "setImages: " + selectedImages.size());
            listsView.setVisibility(View.VISIBLE);
            // The adapter is given updatedSelectedImages itself, not photoList, so later changes
            // to that list affect what this adapter holds.
            obituaryPhotoAdapter = new ObituaryPhotoAdapter(getContext(), updatedSelectedImages);
            listsView.setAdapter(obituaryPhotoAdapter);
        }
    }

    /**
     * Stores the obituary and clears the shared lists at once, but refills and shows them only
     * once the view exists; before onActivityCreated the lists stay empty.
     */
    public void setImages(Obituary obituary) {
        this.obituary = obituary;

        Log.d(TAG, "setImages: " + selectedImages.size());
        photoList.clear();
        selectedImages.clear();

        if (listsView != null) {


            // Obituary photos come first, then each path from localImages becomes an ObituaryPhoto
            // carrying only a path; two stored photos plus one local path give three rows.
            if (obituary != null && obituary.getObituaryPhotoList() != null && obituary.getObituaryPhotoList().size() > 0) {
                for (int i = 0; i < obituary.getObituaryPhotoList().size(); i++) {
                    photoList.add(obituary.getObituaryPhotoList().get(i));
                    selectedImages.add(obituary.getObituaryPhotoList().get(i).getPath());
                }
            }


            Log.d(TAG, "setImages: " + selectedImages.size());
            if (localImages != null && localImages.size() > 0) {
                for (int i = 0; i < localImages.size(); i++) {
                    ObituaryPhoto file = new ObituaryPhoto();
                    file.setPath(localImages.get(i));
                    photoList.add(file);
                    selectedImages.add(localImages.get(i));
                }
            }

            listsView.setVisibility(View.VISIBLE);
            obituaryPhotoAdapter = new ObituaryPhotoAdapter(getContext(), photoList);
            listsView.setAdapter(obituaryPhotoAdapter);
        }
    }

    /**
     * Appends the path to all four lists at once so that display, selection, the session list and
     * the setData source stay aligned. This needs the view to exist, because the views are used
     * without a null check.
     */
    public void setPhoto(String path) {
        Log.d(TAG, "setPhoto: " + selectedImages.size());
        selectedImages.add(path);
        localImages.add(path);
        ObituaryPhoto file = new ObituaryPhoto();
        file.setPath(path);
        photoList.add(file);
        updatedSelectedImages.add(file);

        // Right after the add the size is at least one, so the empty-state message is hidden.
        if (photoList.size() > 0) {
            addPhotosMessageLayout.setVisibility(View.GONE);
        } else {
            addPhotosMessageLayout.setVisibility(View.VISIBLE);
        }
        listsView.setVisibility(View.VISIBLE);
        obituaryPhotoAdapter = new ObituaryPhotoAdapter(getContext(), photoList);
        listsView.setAdapter(obituaryPhotoAdapter);
    }

    /**
     * Contract the host must fulfil: receive removed photos, the selection limit, the session's
     * added paths, a new image file path and the step subtitle.
     */
    public interface OnCallback {
        void removeImages(ArrayList<ObituaryPhoto> deleteImages);

        void selectMultiple(int size);

        void setMultiplePhotos(ArrayList<String> localImages);

        void setImageUri(String uri);

        void setSubTitle(String photos);
    }
}
