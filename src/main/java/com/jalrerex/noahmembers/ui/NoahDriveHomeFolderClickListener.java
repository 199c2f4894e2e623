/*
 * Handles the confirm button of a name dialog opened from NoahDriveHome: it posts the entered name
 * to a create or update endpoint and reloads the home list on success. It uses the TAG, gson,
 * dbHelper and getData of home, and every UI change from the OkHttp callback is posted through
 * home.runOnUiThread. The extension and id passed in choose the endpoint, while folderNameValue is
 * only written to the log.
 */
package com.jalrerex.noahmembers.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import com.jalrerex.noahmembers.helpers.CommonHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class NoahDriveHomeFolderClickListener implements DialogInterface.OnClickListener {
    final String folderNameValue;
    final String extension;
    final int id;
    /**
     * The name that is sent is read from this field at click time, not from folderNameValue.
     */
    final EditText folderName;
    final NoahDriveHome home;

    /**
     * An empty extension marks a folder, and an id greater than 0 marks an existing item to
     * update.
     */
    NoahDriveHomeFolderClickListener(NoahDriveHome home, String folderNameValue, EditText folderName, String extension, int id) {
        this.home = home;
        this.folderNameValue = folderNameValue;
        this.folderName = folderName;
        this.extension = extension;
        this.id = id;
    }
    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        Log.d(home.TAG, "onClick: :"+folderNameValue);
        // Only exactly empty text is rejected. A name made of spaces passes and is sent as is.
        if(!folderName.getText().toString().equals("")){
            Log.d(home.TAG, "onClick: l:"+folderNameValue);
            JSONObject parms = new JSONObject();
            try {
                String URL = "";
                // A non-empty extension means a file, which has only an update endpoint and needs
                // id > 0. A folder is updated when id > 0 and created otherwise. For example,
                // extension "" with id 0 posts only the name to driveFolder/create.
                if (!extension.equals("")) {
                    if (id > 0) {
                        URL = "member/drivefile/update";
                        parms.put("id", id);
                    }
                } else {
                    if (id > 0) {
                        URL = "member/driveFolder/update";
                        parms.put("id", id);
                    } else {
                        URL = "member/driveFolder/create";
                    }
                }

                // The name is added for every endpoint, together with id when one was set.
                parms.put("name", folderName.getText().toString());
                Log.d(home.TAG, "add: " + home.gson.toJson(parms));
                Call postNewQuery = home.dbHelper.formSubmit(home, URL, parms, "POST");
                if (postNewQuery != null) {
                    postNewQuery.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.d(home.TAG, "onFailure");
                            call.cancel();
                            home.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(home, "Could not save, please try again", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            final String myResponse = response.body().string();

                            Log.d(home.TAG + "MEM12", myResponse);
                            response.body().close();
                            try {
                                final JSONObject jobj = new JSONObject(myResponse);
                                if (jobj.getString("status").matches("success")) {
                                    home.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            // On success the dialog is dismissed here, and the
                                            // message depends only on whether id > 0.
                                            dialogInterface.dismiss();
                                           Toast.makeText(home,(id > 0?"Folder updated successfully":"Folder added successfully"),Toast.LENGTH_SHORT).show();
                                            // Reloading the home list makes the new or renamed
                                            // item appear.
                                            home.getData();
                                        }
                                    });
                                } else {
                                    home.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // A non-success status shows the server's errors
                                                // string in a popup. If that key is missing,
                                                // getString throws and nothing is shown.
                                                CommonHelper.showErrorPopup(home, jobj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            } catch (final JSONException e) {
                                // Reached when the body is not JSON or has no status key. A
                                // generic retry toast is shown.
                                home.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(home, "Could not save, please try again", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Log.d(home.TAG, "onClick: else:"+folderNameValue);
            Toast.makeText(home, "Please enter folder name", Toast.LENGTH_SHORT).show();
        }
    }
}
