/*
 * Specialises the drive home screen for one folder by overriding its hooks: getData loads this
 * folder's URL, readData turns the folder object into items and staff, and the add, delete and
 * search hooks target this folder. readData parses on the thread that calls it but applies folder
 * fields, permission, staff and header text on the UI thread. The selection lives in selectedIds;
 * copy, move and delete get copies of it, and each load empties it. The owner test createdBy ==
 * userId gates sharing and staff changes throughout.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One NoahDrive folder, from member/driveFolder/{id}: the drive home one level down, with the
 * folder's bar (name, staff it is shared with, info, options), long-press selection of several
 * items to copy, move or delete, and the staff list where the owner changes a member's
 * permission or removes the member. Extras: "id" (the folder), and "folderName", "parentId",
 * "createdBy" shown until it loads, "highlightId" to scroll to.
 */
public class NoahDriveDetails extends NoahDriveHome {
    static final String TAG = NoahDriveDetails.class.getSimpleName();

    {
        // Instance initializer: the flag is set while the object is built, so it already holds
        // when onCreate runs.
        fromDetails = 1;
    }

    /**
     * The folder this screen shows; it never changes for the screen's life and is 0 if the id
     * extra is missing.
     */
    int folderId = 0;
    /**
     * parentId, createdBy and folderName start from the extras and are replaced by readData once
     * the folder loads.
     */
    int parentId = 0;
    int createdBy = 0;
    String folderName = "";
    /**
     * The last loaded folder object, read by showInfo for createdOn and iconInfo; empty until the
     * first load.
     */
    JSONObject folder = new JSONObject();
    /**
     * The folder's staff by staff id, as {id, userId, name, permission}; list holds the same ids
     * as text, in the order the folder gives them.
     */
    Map<Integer, JsonObject> connectedStaff = new LinkedHashMap<>();
    List<String> list = new ArrayList<>();
    /**
     * Items chosen by long press, by id.
     */
    HashMap<Integer, Integer> selectedIds = new HashMap<>();
    TextView folderValue, connectedStaffValue;
    View infoButton, copyTextContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        folderId = intent.getIntExtra("id", 0);
        parentId = intent.getIntExtra("parentId", 0);
        createdBy = intent.getIntExtra("createdBy", 0);
        // getStringExtra gives null when the extra is missing, so folderName falls back to empty
        // text.
        folderName = intent.getStringExtra("folderName") != null ? intent.getStringExtra("folderName") : "";
        folderValue = findViewById(R.id.folder_value);
        folderValue.setText(folderName);
        connectedStaffValue = findViewById(R.id.connected_staff_value);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        infoButton = findViewById(R.id.info_button);
        infoButton.setOnClickListener(v -> showInfo());
        findViewById(R.id.options_button).setOnClickListener(v -> showFolderOptions());
        // "share" opens the folder's sharing settings, for its owner.
        findViewById(R.id.share).setOnClickListener(v -> {
            // Only the owner reaches the sharing screen; for anyone else the tap does nothing.
            if (createdBy == userId) {
                Intent edit = new Intent(this, NoahDriveAdd.class);
                edit.putExtra("id", folderId);
                startActivity(edit);
            }
        });
        // The copy/move/delete bar stays hidden until getFileId adds the first item.
        copyTextContainer = findViewById(R.id.copy_text_container);
        copyTextContainer.setVisibility(View.GONE);
        // Each action gets a copy of the selection, so later taps and the clear on the next load
        // cannot change what it acts on.
        findViewById(R.id.multiple_copy_layout).setOnClickListener(v -> copyOrMove(new HashMap<>(selectedIds), "copy"));
        findViewById(R.id.multiple_move_layout).setOnClickListener(v -> copyOrMove(new HashMap<>(selectedIds), "move"));
        // Delete asks first; on confirm, the selected ids are archived as a list.
        findViewById(R.id.multiple_delete_layout).setOnClickListener(v -> confirmDelete((dialog, which) -> archive(new ArrayList<>(selectedIds.keySet()))));
    }

    @Override
    void openSearch() {
        Intent intent = new Intent(this, NoahdriveSearch.class);
        intent.putExtra("id", folderId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("createdBy", createdBy);
        startActivity(intent);
    }

    /**
     * Loads the folder; a new load clears the selection.
     */
    @Override
    public void getData() {
        selectedIds.clear();
        // The null check covers a getData call made before onCreate has looked up the bar.
        if (copyTextContainer != null) {
            copyTextContainer.setVisibility(View.GONE);
        }
        load("member/driveFolder/" + folderId);
    }

    /**
     * The folder object holds its items under "attachments" and its staff under "connectedStaff".
     * The member's permission here is 4 in a folder of their own, else the one the folder gives
     * their staff entry, else 1 (view).
     */
    @Override
    List<NoahDrive> readData(JSONObject responseObject) throws JSONException {
        final JSONObject data = responseObject.getJSONObject("data");
        List<NoahDrive> items = new ArrayList<>();
        // optJSONArray gives null when attachments is missing or not an array, and the loop
        // condition then leaves the list empty.
        JSONArray attachments = data.optJSONArray("attachments");
        for (int i = 0; attachments != null && i < attachments.length(); i++) {
            items.add(toNoahDrive(attachments.getJSONObject(i)));
        }
        // The staff map comes from converting the whole folder object with toNoahDrive, the same
        // converter used for each item.
        final Map<Integer, JsonObject> staff = toNoahDrive(data).getStaffInfo();
        // Everything that click handlers and showInfo read is set together on the UI thread, so UI
        // code sees either the old folder or the new one.
        runOnUiThread(() -> {
            folder = data;
            folderName = text(data, "name");
            parentId = data.optInt("parentId");
            createdBy = data.optInt("createdBy");
            // New collections replace the old ones instead of being cleared, so staff removed from
            // the folder also disappear from showInfo.
            connectedStaff = new LinkedHashMap<>();
            list = new ArrayList<>();
            permissions = createdBy == userId ? 4 : 1;
            List<String> names = new ArrayList<>();
            for (Map.Entry<Integer, JsonObject> entry : staff.entrySet()) {
                connectedStaff.put(entry.getKey(), entry.getValue());
                list.add(String.valueOf(entry.getKey()));
                names.add(entry.getValue().get("name").getAsString());
                // Example: userId 7 in a folder made by user 3, with staff for user 5 (permission
                // 2) and user 7 (permission 3), gets 3; if user 7 is not listed, permission stays
                // 1.
                if (createdBy != userId && entry.getValue().get("userId").getAsInt() == userId) {
                    permissions = entry.getValue().get("permission").getAsInt();
                }
            }
            folderValue.setText(folderName);
            connectedStaffValue.setText(android.text.TextUtils.join(", ", names));
            // Levels 3 (edit and add) and 4 (full access) show the add button; levels 1 and 2 hide
            // it.
            fab.setVisibility(permissions >= 3 ? View.VISIBLE : View.GONE);
            // The adapter shows item menus by permission, so it is made again for this one.
            noahDriveAdapter = null;
        });
        return items;
    }

    /**
     * Adds a folder inside this one, or a file through NoahDriveShare.
     */
    @Override
    void showAddOptions() {
        BottomSheetDialog dialog = optionsDialog("Add");
        option(dialog, R.id.create_folder_container, () -> {
            View view = LayoutInflater.from(this).inflate(R.layout.noahdrive_folder_card, null);
            ((TextView) view.findViewById(R.id.header_title)).setText("Create Folder");
            final TextView name = view.findViewById(R.id.folder_value);
            new AlertDialog.Builder(this).setView(view)
                    .setPositiveButton(getString(R.string.dialog_option_add), (d, which) -> createFolder(name.getText().toString()))
                    .setNegativeButton(getString(R.string.dialog_option_cancel), null).show();
        });
        option(dialog, R.id.upload_file_container, () -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            // The chosen file comes back with PICKFILE_REQUEST_CODE.
            startActivityForResult(intent, PICKFILE_REQUEST_CODE);
        });
        dialog.show();
    }

    void createFolder(String name) {
        if (name.trim().equals("")) {
            Toast.makeText(this, "Please enter folder name", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("name", name);
            // parentId is this folder, so the new folder is created inside it.
            params.put("parentId", folderId);
            dbHelper.formSubmit(this, "member/driveFolder/create", params, "POST").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on its own thread, so every toast and reload is posted to
                    // the UI thread.
                    runOnUiThread(() -> Toast.makeText(NoahDriveDetails.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String res = response.body().string();
                    response.body().close();
                    runOnUiThread(() -> {
                        try {
                            JSONObject jsonObj = new JSONObject(res);
                            // Only the exact status success counts. On success the folder is
                            // reloaded so the new one appears, and the reload also clears the
                            // selection.
                            if (jsonObj.getString("status").matches("success")) {
                                Toast.makeText(NoahDriveDetails.this, "Folder added successfully", Toast.LENGTH_SHORT).show();
                                getData();
                            } else {
                                CommonHelper.showErrorPopup(NoahDriveDetails.this, jsonObj.getString("errors"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON gets a retry message, like a failed
                            // connection.
                            Toast.makeText(NoahDriveDetails.this, "Could not create folder, Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The options of the folder itself, for its owner: rename, sharing, delete (which leaves the
     * folder).
     */
    void showFolderOptions() {
        BottomSheetDialog dialog = optionsDialog(folderName);
        // Rename and delete are open to the owner and to staff with permission 4; sharing needs
        // ownership; the two sort rows are shown to everyone.
        if (createdBy == userId || permissions == 4) {
            option(dialog, R.id.edit_container, () -> showNameDialog("Rename Folder", folderName, "", folderId));
            option(dialog, R.id.delete_container, () -> confirmDelete(folderId, 1));
        }
        if (createdBy == userId) {
            option(dialog, R.id.share_container, () -> {
                Intent edit = new Intent(this, NoahDriveAdd.class);
                edit.putExtra("id", folderId);
                startActivity(edit);
            });
        }
        // The name and date rows call sort with 1 and 2.
        option(dialog, R.id.sort_by_name_container, () -> sort(1));
        option(dialog, R.id.sort_by_date_container, () -> sort(2));
        dialog.show();
    }

    @Override
    MaterialDialog.SingleButtonCallback deleteCallback(int id, int fromMenuOptions) {
        // Delete confirmations on this screen go to DriveFolderDeleteClick, which gets this
        // screen, the item id and the fromMenuOptions flag.
        return new DriveFolderDeleteClick(this, id, fromMenuOptions);
    }

    /**
     * Long press (and then a tap) adds or takes out one item of the selection.
     */
    @Override
    public void getFileId(int fileId, int permissions) {
        // Keys are the ids and each value equals its key, so tapping an id again removes it: taps
        // on 12, 15, 12 leave only 15.
        if (selectedIds.containsKey(fileId)) {
            selectedIds.remove(fileId);
        } else {
            selectedIds.put(fileId, fileId);
        }
        // The action bar shows while at least one item is selected.
        copyTextContainer.setVisibility(selectedIds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The folder's details and staff. The owner taps a member to change the permission or remove
     * the member; both ask first (DrivePermissionUpdateClick, DriveStaffRemoveClick).
     */
    void showInfo() {
        View view = LayoutInflater.from(this).inflate(R.layout.noahdrive_info_layout, null);
        final Dialog dialogView = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.close_popup).setOnClickListener(v -> dialogView.dismiss());
        ((TextView) view.findViewById(R.id.name)).setText(folderName);
        // Counts come from the loaded list. Files add their size and anything else counts as a
        // folder, so two files of 1000 and 2500 bytes plus one folder give 1 folder, 2 files and
        // 3500 bytes.
        int folders = 0, files = 0;
        long size = 0;
        for (NoahDrive drive : noahDrivesList) {
            if (drive.getIsFile() == 1) {
                files++;
                size += drive.getSize();
            } else {
                folders++;
            }
        }
        ((TextView) view.findViewById(R.id.folder_count)).setText(String.valueOf(folders));
        ((TextView) view.findViewById(R.id.files_count)).setText(String.valueOf(files));
        ((TextView) view.findViewById(R.id.total_size_count)).setText(CommonHelper.humanReadableByteCount(size, true));
        ((TextView) view.findViewById(R.id.createdOn_count)).setText(text(folder, "createdOn"));
        // Only the member's own folders say who made them ("You"); the API gives others' user ids only.
        ((TextView) view.findViewById(R.id.createdBy_count)).setText("You");
        view.findViewById(R.id.createdBy_container).setVisibility(createdBy == userId ? View.VISIBLE : View.GONE);
        JSONObject iconInfo = folder.optJSONObject("iconInfo");
        // Without iconInfo the icon row is hidden and nothing is loaded.
        view.findViewById(R.id.folder_icon_layout).setVisibility(iconInfo != null ? View.VISIBLE : View.GONE);
        if (iconInfo != null) {
            com.bumptech.glide.Glide.with(this).load(text(iconInfo, "fullPath")).into((ImageView) view.findViewById(R.id.folder_icon));
        }
        FlowLayout members = view.findViewById(R.id.members_flowlayout);
        // The members section is hidden when the folder has no staff.
        view.findViewById(R.id.members_container_main).setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Names for permission levels 1 to 4, indexed by level minus one.
        final String[] permissionNames = {"View only", "Edit", "Edit and add", "Full access"};
        for (String id : list) {
            // list holds the ids as text, so each one is parsed back to look up its staff entry.
            final int staffId = Integer.parseInt(id);
            JsonObject staff = connectedStaff.get(staffId);
            int permission = staff.get("permission").getAsInt();
            TextView member = new TextView(this);
            member.setPadding(20, 10, 20, 10);
            // The level is clamped to 1..4 before indexing, so level 0 reads View only and level 7
            // reads Full access.
            member.setText(staff.get("name").getAsString() + " (" + permissionNames[Math.max(0, Math.min(3, permission - 1))] + ")");
            // Only the owner's rows respond to taps.
            if (createdBy == userId) {
                member.setOnClickListener(v -> {
                    String[] choices = {permissionNames[0], permissionNames[1], permissionNames[2], permissionNames[3], "Remove"};
                    new AlertDialog.Builder(this).setTitle(staff.get("name").getAsString()).setItems(choices, (d, which) -> {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.negativeText(getString(R.string.dialog_option_cancel));
                        // Choices 0 to 3 are levels 1 to 4, so which + 1 is the level sent; choice
                        // 4 is Remove.
                        if (which < 4) {
                            builder.title("Change permission");
                            builder.content("Give " + staff.get("name").getAsString() + " \"" + choices[which] + "\"?");
                            builder.positiveText(getString(R.string.yes_label));
                            builder.onPositive(new DrivePermissionUpdateClick(this, folderId, staffId, which + 1));
                        } else {
                            builder.title("Remove");
                            builder.content("Remove " + staff.get("name").getAsString() + " from this folder?");
                            builder.positiveText("Remove");
                            builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                            // The removal handler is also handed the info dialog.
                            builder.onPositive(new DriveStaffRemoveClick(this, folderId, staffId, dialogView));
                        }
                        builder.show();
                    }).show();
                });
            }
            members.addView(member);
        }
        dialogView.show();
    }
}
