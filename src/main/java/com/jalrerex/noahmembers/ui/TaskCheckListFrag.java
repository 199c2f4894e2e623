/*
 * Shows one task's checklists in a RecyclerView and lets the user create, rename and archive
 * checklists, and add, rename, archive and complete their items. Every write builds a small
 * JSONObject, shows a non-cancelable progress dialog and sends the object with dbHelper.formSubmit
 * to a member/checklist path. On a "success" status the write reloads everything through getData;
 * any other status shows the response's "errors" text. getData runs on each onResume: it parses
 * the list response on the OkHttp worker thread into a local list, then on the UI thread copies it
 * into checkListList, sorts it by order and installs a new adapter. onActivityCreated must have
 * run first, because it sets taskId from the "id" argument, the SharedPreferences used for the
 * accent color, and listsView.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.TaskCheckListAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.CheckList;
import com.jalrerex.noahmembers.models.CheckListItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public methods that take a checklist or item id (updateCheckList, deleteCheckList,
 * addCheckListItem, onUpdateItem and complete) are entry points for callers outside this class.
 * Each one needs the fragment attached with its view created, because it inflates or builds
 * dialogs from getActivity, getView and getContext.
 */
public class TaskCheckListFrag extends Fragment {

    /**
     * Tag for the Log.d calls here, except the rejected-status log in getData, which uses its own
     * tag string.
     */
    public static final String TAG = TaskCheckListFrag.class.getSimpleName();
    /**
     * Builds the OkHttp Call for every server path used here. Each call site wraps formSubmit in a
     * try that catches JSONException and dismisses its progress dialog there.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Refilled on the UI thread from each getData response, then sorted and handed to the
     * adapter. getData clears it on every refresh.
     */
    List<CheckList> checkListList = new ArrayList();
    /**
     * Used only to render parameters and parsed objects into debug log lines; no request or
     * response body passes through it.
     */
    Gson gson = new Gson();

    /**
     * Host activity, set in onAttach and cleared in onDetach; onButtonPressed does nothing while
     * it is null.
     */
    private OnFragmentInteractionListener mListener;
    //Recyclerview
    private RecyclerView listsView;
    /**
     * First visible row, captured just before getData swaps in a new adapter and layout manager so
     * the list can be scrolled back to it.
     */
    private int lastFirstVisiblePosition;
    private int index1 = -1;
    private int top1 = -1;
    /**
     * SharedPreferences file holding "M_COLOR", the color string that tints the FAB and every
     * sheet's action button. When the key is absent the default_color resource is used instead.
     * Whichever value is used must be in a format Color.parseColor accepts, or the call throws
     * IllegalArgumentException.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Replaced with a new instance on each successful refresh, always built over checkListList
     * itself.
     */
    TaskCheckListAdapter taskCheckListAdapter;
    /**
     * Layout manager installed in onActivityCreated. getData sets a fresh LinearLayoutManager on
     * listsView on every successful refresh, so after the first one this field no longer refers to
     * the manager in use.
     */
    LinearLayoutManager llm;
    SharedPreferences sharedPreferences;
    /**
     * Task whose checklists are listed, read from the "id" argument and sent as "taskId" by
     * getData and createCheckList. DeleteCheckListItem and complete each have a parameter of the
     * same name that hides this field inside them.
     */
    int taskId;
    /**
     * Scratch target of getData's parse loop, written on the OkHttp worker thread. Each array
     * element gets a new CheckList, and after the loop this field holds the last one parsed, which
     * is only logged.
     */
    CheckList checkList;
    CheckListItem checkListItem;


    /**
     * The framework re-creates fragments through this no-argument constructor, so the task id
     * travels in the arguments bundle instead of a constructor parameter.
     */
    public TaskCheckListFrag() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_task_check_list, container, false);
    }

    /**
     * Forwards a Uri to the host activity; it is a no-op after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Fails at attach time when the host lacks the listener, instead of at the first callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the reference keeps the detached fragment from holding on to the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Runs after onCreateView has returned the layout, so getView is non-null here. The view
     * lookups and preference fields later read by the dialogs and getData are all set up in this
     * method.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null. A missing "id" key makes Bundle.getInt return 0, which
        // getData and createCheckList would then send as the task id.
        taskId = getArguments().getInt("id");
        Log.d(TAG, "onActivityCreated: TaskID");

        // MODE_PRIVATE is the static Context constant, reached here through the activity instance.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getActivity().MODE_PRIVATE);
        FloatingActionButton fab = getView().findViewById(R.id.fab);
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(
                sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));

        // Within this class, the FAB is the only way to reach the create-checklist sheet.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
            }
        });

        // listsView must be set before the first onResume, because the UI-thread code in getData
        // reads it.
        listsView = getView().findViewById(R.id.list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
    }

    @Override
    public void onResume() {
        // Reloads on every resume. This is also the initial load, since onResume follows
        // onActivityCreated.
        super.onResume();
        getData();
    }

    /**
     * Posts a new checklist for the current task as {"taskId": taskId, "title": checklistTitle}.
     * The progress dialog covers the request, and a "success" reply triggers getData, so the new
     * checklist appears wherever its order value sorts it.
     */
    private void createCheckList(String checklistTitle){
        Log.d(TAG, "createCheckList: inside");
        JSONObject params = new JSONObject();
        String strMessage = getString(R.string.please_wait_message);

        // JSONObject.put declares JSONException, hence the catch; a failure here is only logged
        // and the request is still sent.
        try {
            params.put("taskId", taskId);
            params.put("title", checklistTitle);
            Log.d(TAG, "onClick: params::" + gson.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Non-cancelable indeterminate progress dialog, so the user cannot close it while the
        // request runs. The callback branches below dismiss it on success, on an error status, on
        // a network failure and on a parse error.
        MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        addLocationBuilder.content(strMessage);
        addLocationBuilder.progress(true, 0);
        addLocationBuilder.cancelable(false);
        addLocationBuilder.progressIndeterminateStyle(true);
        final MaterialDialog addLocationDialog = addLocationBuilder.show();
        Call call = null;
        try {
            // Sent as a POST to member/checklist/create. enqueue returns at once and later calls
            // back on an OkHttp worker thread, not on the UI thread.
            call = dbHelper.formSubmit(getContext(), "member/checklist/create", params, "POST");
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // getActivity is null once the fragment is detached, leaving nothing to report
                    // to. Otherwise runOnUiThread is needed, because the dialog and the Toast must
                    // be touched on the main thread.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addLocationDialog.dismiss();
                            Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        // A response body can be consumed only once, so it is read into a String
                        // before anything else.
                        final String responseData = response.body().string();
                        response.body().close();
                        Log.d(TAG, "CheckList Data ===>" +responseData);
                        // Checked after reading the body, so a reply that arrives after detach is
                        // read and then dropped.
                        if (getActivity() == null) return;
                        final JSONObject jsonObj = new JSONObject(responseData);
                        // String.matches tests the whole string against a regex. "success" has no
                        // metacharacters, so only the exact value "success" passes; for example
                        // "Success" or "success " goes to the error branch.
                        if (jsonObj.getString("status").matches("success")) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    // Reloads from the server instead of inserting locally, so
                                    // ids, counts and order all come from the list response.
                                    getData();
                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        addLocationDialog.dismiss();
                                        // Shows the server's "errors" value as a string. If that
                                        // key is missing, getString throws and the catch below
                                        // logs it after the dialog is already gone.
                                        CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Reached on a malformed body, a missing "status" key or a null body. The
                        // dialog is dismissed so it does not stay up, and nothing else is shown.
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e2) {
            addLocationDialog.dismiss();
            e2.printStackTrace();
        }
    }

    /**
     * Opens the create sheet built from checklist_create_layout, with a title field, an action
     * button and a close icon. The button tint follows the same M_COLOR preference as the FAB.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.checklist_create_layout, (RelativeLayout) getView().findViewById(R.id.dialog_container));
        final EditText edtTitle = view.findViewById(R.id.edt_checkList_title);
        final Button createChecklist = view.findViewById(R.id.btn_create_checklist);
        final ImageView img_close = view.findViewById(R.id.img_close);
        createChecklist.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(
                sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        createChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length title is rejected, and the sheet stays open. A title of only
                // spaces, such as "   ", passes TextUtils.isEmpty and is sent as typed.
                if (!TextUtils.isEmpty(edtTitle.getText().toString())) {
                    // The request starts before the sheet closes; createCheckList shows its own
                    // progress dialog.
                    createCheckList(edtTitle.getText().toString());
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Title Can't Empty", Toast.LENGTH_SHORT).show();
                }

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        // Asks for the keyboard to appear as soon as the sheet's window shows, so the title can be
        // typed right away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The content view is set before show, so the sheet opens with this layout.
        dialog.setContentView(view);
        dialog.show();
    }

    /*
    Update Checklist
     */
    public void updateCheckList(int checklistId, String title) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.checklist_create_layout, (RelativeLayout) getView().findViewById(R.id.dialog_container));
        final EditText edtTitle = view.findViewById(R.id.edt_checkList_title);
        final Button createChecklist = view.findViewById(R.id.btn_create_checklist);
        final ImageView img_close = view.findViewById(R.id.img_close);

        final TextView header_title = view.findViewById(R.id.header_title);
        createChecklist.setText("Update");
        header_title.setText("Update");
        // Moves the cursor to the end of the prefilled text; an empty title leaves the field
        // blank.
        if (!title.equals("")) {
            edtTitle.setText(title);
            edtTitle.setSelection(title.length());
        }
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for the title field. This sheet sets no soft input mode on its
        // window, unlike the create sheet.
        mgr.showSoftInput(edtTitle, InputMethodManager.SHOW_IMPLICIT);


        createChecklist.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(
                sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        createChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(edtTitle.getText().toString())) {
                    // The sheet closes first; edtTitle is still readable after dismissal, so its
                    // text is taken below.
                    dialog.dismiss();
                    JSONObject params = new JSONObject();
                    String strMessage = getString(R.string.please_wait_message);

                    try {
                        // Update identifies the checklist itself by "id", while create names the
                        // parent task with "taskId".
                        params.put("id", checklistId);
                        params.put("title", edtTitle.getText().toString());
                        Log.d(TAG, "onClick: params::" + gson.toJson(params));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
                    addLocationBuilder.content(strMessage);
                    addLocationBuilder.progress(true, 0);
                    addLocationBuilder.cancelable(false);
                    addLocationBuilder.progressIndeterminateStyle(true);
                    final MaterialDialog addLocationDialog = addLocationBuilder.show();
                    Call call = null;
                    try {
                        // Same request shape and callback handling as createCheckList, sent to the
                        // update path.
                        call = dbHelper.formSubmit(getContext(), "member/checklist/update", params, "POST");
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, final Response response) {
                                try {
                                    final String responseData = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, "CheckListUpdateData ===>" + responseData);
                                    final JSONObject jsonObj = new JSONObject(responseData);
                                    if (jsonObj.getString("status").matches("success")) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "run: ItemUpdated");
                                                addLocationDialog.dismiss();
                                                // The reload shows the new title.
                                                getData();
                                            }
                                        });
                                    } else {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Log.d(TAG, "run: Error");
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                } catch (JSONException e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e2) {
                        addLocationDialog.dismiss();
                        e2.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Title Can't Empty", Toast.LENGTH_SHORT).show();
                }

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Asks for confirmation, then POSTs {"id": checklistId} to member/checklist/archive and
     * reloads on a "success" reply.
     */
    public void deleteCheckList(int checklistId) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(getString(R.string.delete));
        builder.content(getString(R.string.content_dialog_delete_noahdrive_folder));
        builder.positiveText(getString(R.string.delete));
        builder.negativeText(getString(R.string.dialog_option_cancel));
        // Cancelable, so back or a tap outside closes the dialog without sending anything.
        builder.cancelable(true);
        // The positive button is tinted red to mark the destructive action.
        builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
        // Runs only when the Delete button is pressed.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                JSONObject params = new JSONObject();
                final String strMessage = getString(R.string.please_wait_message);
                try {
                    params.put("id", checklistId);
                    Log.d(TAG, "onClick: params::" + gson.toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
                addLocationBuilder.content(strMessage);
                addLocationBuilder.progress(true, 0);
                addLocationBuilder.cancelable(false);
                addLocationBuilder.progressIndeterminateStyle(true);
                final MaterialDialog addLocationDialog = addLocationBuilder.show();
                Call call = null;
                try {
                    // The checklist is archived through the archive path; no local list entry is
                    // removed here.
                    call = dbHelper.formSubmit(getContext(), "member/checklist/archive", params, "POST");
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            try {
                                final String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseData);

                                Log.d(TAG, "onResponseDeleteList: Data==>"+responseData);

                                final JSONObject jsonObj = new JSONObject(responseData);
                                if (jsonObj.getString("status").matches("success")) {
                                    Log.d(TAG, "Inside Success... ItemDeleted");
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            // getData does not filter checklists by their own
                                            // isArchived flag, so whether the archived checklist
                                            // still shows depends on what member/checklist/list
                                            // returns.
                                            getData();
                                        }
                                    });
                                } else {
                                    Log.d(TAG, "Inside Else   Not... ItemDeleted");
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(getActivity(), jsonObj.getString("errors"));
                                            } catch (JSONException e2) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e2) {
                    addLocationDialog.dismiss();
                    e2.printStackTrace();
                }

            }
        });
        // Cancel only closes the dialog.
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.build().show();
    }

    /**
     * Reuses the create sheet with the header changed to the item wording; the button keeps its
     * layout text. Submit POSTs {"checklistId": checklistId, "title": text} to
     * member/checklist/item/create and reloads on success.
     */
    public void addCheckListItem(int checklistId) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.checklist_create_layout, (RelativeLayout) getView().findViewById(R.id.dialog_container));
        final EditText edtTitle = view.findViewById(R.id.edt_checkList_title);
        final Button createChecklist = view.findViewById(R.id.btn_create_checklist);
        final ImageView img_close = view.findViewById(R.id.img_close);
        final TextView header_title = view.findViewById(R.id.header_title);
        header_title.setText("Checklist Item Title");
        // Requests the keyboard for the title field without setting a soft input mode on the
        // sheet's window.
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtTitle, InputMethodManager.SHOW_IMPLICIT);

        createChecklist.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(
                sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        createChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(edtTitle.getText().toString())) {
                    dialog.dismiss();
                    JSONObject params = new JSONObject();
                    String strMessage = getString(R.string.please_wait_message);

                    try {
                        // The parent checklist is keyed "checklistId" here, whereas the
                        // checklist-level calls use "id" or "taskId".
                        params.put("checklistId", checklistId);
                        params.put("title", edtTitle.getText().toString());
                        Log.d(TAG, "onClick: params::" + gson.toJson(params));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
                    addLocationBuilder.content(strMessage);
                    addLocationBuilder.progress(true, 0);
                    addLocationBuilder.cancelable(false);
                    addLocationBuilder.progressIndeterminateStyle(true);
                    final MaterialDialog addLocationDialog = addLocationBuilder.show();
                    Call call = null;
                    try {
                        // Same callback handling as the other writes, sent to the item create
                        // path.
                        call = dbHelper.formSubmit(getContext(), "member/checklist/item/create", params, "POST");
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, final Response response) {
                                try {
                                    final String responseData = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, "CheckList Data ===>" + responseData);
                                    final JSONObject jsonObj = new JSONObject(responseData);
                                    if (jsonObj.getString("status").matches("success")) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                // After the reload, the new item shows inside its
                                                // checklist unless the server reports it as
                                                // completed or archived, because getData filters
                                                // those out.
                                                getData();
                                            }
                                        });
                                    } else {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                } catch (JSONException e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e2) {
                        addLocationDialog.dismiss();
                        e2.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Title Can't Empty", Toast.LENGTH_SHORT).show();
                }

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /*
    Fetches the task's checklists and shows them in the recyclerview
     */
    public void getData() {
        Log.d(TAG, "getData: Inside");
        if (checkListList != null) {
            int size = checkListList.size();
        }
        // The shared list is emptied up front, before the request. If the request fails or the
        // reply is rejected, it stays empty until the next successful refresh.
        checkListList.clear();

        NetworkConnectivity networkConnectivity = new NetworkConnectivity(getContext());
        // With no network nothing more happens: no request is made, no message is shown, and
        // listsView keeps whatever adapter it had.
        if (networkConnectivity.isNetworkAvailable()) {

            JSONObject params = new JSONObject();
            String strMessage = getString(R.string.please_wait_message);


            try {
                params.put("taskId", taskId);
                Log.d(TAG, "onClick: params::" + gson.toJson(params));
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // formSubmit receives the method "GET" together with the same kind of JSONObject
                // the POST calls use.
                Call call = dbHelper.formSubmit(getContext(), "member/checklist/list", params, "GET");
                Log.d(TAG, "getAllList" + call);

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String responseData = response.body().string();
                            response.body().close();


                            JSONObject jsonobject = new JSONObject(responseData);

                            // Any status other than exactly "success" shows a generic "Failed"
                            // Toast and stops, leaving the list view as it was.
                            if (!jsonobject.getString("status").matches("success")) {
                                Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + jsonobject.toString());
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                                return;
                            }

                            // getJSONArray throws when "data" is missing or is not an array, and
                            // that JSONException lands in the catch at the end of onResponse.
                            JSONArray jsonArray = jsonobject.getJSONArray("data");


                            //If there is no list
                            if (jsonArray.length() <= 0) {

                                // An empty array hides the list and returns early. The previous
                                // adapter stays attached but invisible until a later refresh finds
                                // checklists and makes the list visible again.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        public void run() {

                                            listsView.setVisibility(View.GONE);

                                        }
                                    });
                                }
                                // This branch parses nothing, so checkList here is whatever an
                                // earlier parse left, or null if there was none.
                                Log.d(TAG, "onResponse: CheckListDAta==>>>"+gson.toJson(checkList));
                                return;
                            }

                            // Built on this worker thread and handed to the UI thread only when
                            // complete, so the list the adapter reads is not changed while parsing
                            // is under way.
                            final List<CheckList> fetchedList = new ArrayList<>();
                            /**
                             * Parsing the data inside the data key
                             */
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.getJSONObject(i) == null) {
                                    continue;
                                }
                                JSONObject jsonlistsCollection = jsonArray.getJSONObject(i);

                                Log.d(TAG, " INSIDESUCCESSE : Data Recived " + jsonlistsCollection);
                                // Every checklist must have a numeric "id". The setCheckListId
                                // call below uses getInt with no presence check, so a missing or
                                // non-numeric id throws JSONException. The outer catch then ends
                                // the whole parse: checklists already parsed are dropped, because
                                // the UI update below is never posted.
                                checkList = new CheckList();

                                /*
                                setting all the responses in  the specific keys of the checklist object from the Response
                                 */
                                checkList.setCheckListId(jsonlistsCollection.getInt("id"));
                                // Each optional field is copied only when it is present and not
                                // JSON null. Otherwise the CheckList keeps whatever value a new
                                // instance has for that field.
                                if (jsonlistsCollection.has("taskId") && !jsonlistsCollection.isNull("taskId")) {
                                    checkList.setTaskId(jsonlistsCollection.getInt("taskId"));
                                }

                                if (jsonlistsCollection.has("title") && !jsonlistsCollection.isNull("title")) {
                                    checkList.setCheckListTitle(jsonlistsCollection.getString("title"));
                                }
                                if (jsonlistsCollection.has("ministryId") && !jsonlistsCollection.isNull("ministryId")) {
                                    checkList.setMinistryId(jsonlistsCollection.getInt("ministryId"));
                                }
                                if (jsonlistsCollection.has("completedItemCount") && !jsonlistsCollection.isNull("completedItemCount")) {
                                    checkList.setCompleteCount(jsonlistsCollection.getInt("completedItemCount"));
                                }
                                if (jsonlistsCollection.has("order") && !jsonlistsCollection.isNull("order")) {
                                    // order drives the sort on the UI thread; a checklist without
                                    // it sorts by the default value of a new CheckList.
                                    checkList.setOrder(jsonlistsCollection.getInt("order"));
                                }
                                if (jsonlistsCollection.has("createdBy") && !jsonlistsCollection.isNull("createdBy")) {
                                    checkList.setCreatedBy(jsonlistsCollection.getInt("createdBy"));
                                }
                                if (jsonlistsCollection.has("createdOn") && !jsonlistsCollection.isNull("createdOn")) {
                                    // Empty strings are skipped. The raw value is stored and then
                                    // replaced with the result of
                                    // CommonHelper.getDateTimeFromGMTFormatted, so only the
                                    // formatted text remains.
                                    if (!jsonlistsCollection.getString("createdOn").equals("") && jsonlistsCollection.getString("createdOn") != null) {
                                        checkList.setCreatedOn(jsonlistsCollection.getString("createdOn"));
                                        checkList.setCreatedOn(CommonHelper.getDateTimeFromGMTFormatted(checkList.getCreatedOn()));
                                    }
                                }
                                if (jsonlistsCollection.has("updatedBy") && !jsonlistsCollection.isNull("updatedBy")) {
                                    checkList.setUpdatedBy(jsonlistsCollection.getInt("updatedBy"));
                                }
                                if (jsonlistsCollection.has("updatedOn") && !jsonlistsCollection.isNull("updatedOn")) {
                                    if (!jsonlistsCollection.getString("updatedOn").equals("") && jsonlistsCollection.getString("updatedOn") != null) {
                                        checkList.setUpdatedOn(jsonlistsCollection.getString("updatedOn"));
                                        checkList.setUpdatedOn(CommonHelper.getDateTimeFromGMTFormatted(checkList.getUpdatedOn()));
                                    }
                                }
                                if (jsonlistsCollection.has("isArchived") && !jsonlistsCollection.isNull("isArchived")) {
                                    // isArchived is stored but does not filter checklists; only
                                    // items are filtered further down.
                                    checkList.setIsArchived(jsonlistsCollection.getInt("isArchived"));
                                }
                                if (jsonlistsCollection.has("archivedBy") && !jsonlistsCollection.isNull("archivedBy")) {
                                    checkList.setArchivedBy(jsonlistsCollection.getInt("archivedBy"));
                                }
                                if (jsonlistsCollection.has("archivedOn") && !jsonlistsCollection.isNull("archivedOn")) {
                                    if (!jsonlistsCollection.getString("archivedOn").equals("") && jsonlistsCollection.getString("archivedOn") != null) {
                                        checkList.setArchivedOn(jsonlistsCollection.getString("archivedOn"));
                                        checkList.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(checkList.getArchivedOn()));
                                    }
                                }

                                //Parsing the ChecklistItems in checklist key

                                if (jsonlistsCollection.has("checklistItems") && !jsonlistsCollection.isNull("checklistItems")) {
                                    // Errors in item parsing stay inside this block. A non-object
                                    // element or an item without a numeric id jumps to the inner
                                    // catch and skips setItemsCount and setCheckListItems for this
                                    // checklist. The checklist itself is still added to
                                    // fetchedList.
                                    try {
                                        JSONArray checkListjsonArray = jsonlistsCollection.getJSONArray("checklistItems");
                                        List<CheckListItem> checkListItemList = new ArrayList<>();
                                        JSONObject checklistjson;
                                        try {
                                            for (int j = 0; j < checkListjsonArray.length(); j++) {
                                                // The cast throws ClassCastException for an element
                                                // that is not an object; the inner catch handles it.
                                                checklistjson = (JSONObject) checkListjsonArray.get(j);
                                                //Checklist Items
                                                CheckListItem checkListItem = new CheckListItem();
                                                // Each item needs a numeric "id". Without one,
                                                // getInt throws and item parsing for this checklist
                                                // ends at that item.
                                                checkListItem.setId(checklistjson.getInt("id"));
                                                if (checklistjson.has("checklistId") && !checklistjson.isNull("checklistId")) {
                                                    checkListItem.setChecklistId(checklistjson.getInt("checklistId"));
                                                }

                                                if (checklistjson.has("isCompleted") && !checklistjson.isNull("isCompleted")) {
                                                    checkListItem.setIsCompleted(checklistjson.getInt("isCompleted"));
                                                }
                                                if (checklistjson.has("title") && !checklistjson.isNull("title")) {
                                                    checkListItem.setTitle(checklistjson.getString("title"));

                                                }
                                                if (checklistjson.has("ministryId") && !checklistjson.isNull("ministryId")) {
                                                    checkListItem.setMinistryId(checklistjson.getInt("ministryId"));
                                                }
                                                if (checklistjson.has("completedOn") && !checklistjson.isNull("completedOn")) {
                                                    // For items, completedOn, createdOn and updatedOn
                                                    // are kept as raw server strings. Only archivedOn
                                                    // goes through getDateTimeFromGMTFormatted.
                                                    if (!checklistjson.getString("completedOn").equals("") && checklistjson.getString("completedOn") != null) {
                                                        checkListItem.setCompletedOn(checklistjson.getString("completedOn"));
                                                    }
                                                }
                                                if (checklistjson.has("createdBy") && !checklistjson.isNull("createdBy")) {
                                                    checkListItem.setCreatedBy(checklistjson.getInt("createdBy"));
                                                }
                                                if (checklistjson.has("createdOn") && !checklistjson.isNull("createdOn")) {
                                                    if (!checklistjson.getString("createdOn").equals("") && checklistjson.getString("createdOn") != null) {
                                                        checkListItem.setCreatedOn(checklistjson.getString("createdOn"));
                                                    }
                                                }
                                                if (checklistjson.has("updatedBy") && !checklistjson.isNull("updatedBy")) {
                                                    checkListItem.setUpdatedBy(checklistjson.getInt("updatedBy"));
                                                }
                                                if (checklistjson.has("updatedOn") && !checklistjson.isNull("updatedOn")) {
                                                    if (!checklistjson.getString("updatedOn").equals("") && checklistjson.getString("updatedOn") != null) {
                                                        checkListItem.setUpdatedOn(checklistjson.getString("updatedOn"));
                                                    }
                                                }
                                                if (checklistjson.has("isArchived") && !checklistjson.isNull("isArchived")) {
                                                    checkListItem.setIsArchived(checklistjson.getInt("isArchived"));
                                                }
                                                if (checklistjson.has("archivedBy") && !checklistjson.isNull("archivedBy")) {
                                                    checkListItem.setArchivedBy(checklistjson.getInt("archivedBy"));
                                                }
                                                if (checklistjson.has("archivedOn") && !checklistjson.isNull("archivedOn")) {
                                                    if (!checklistjson.getString("archivedOn").equals("") && checklistjson.getString("archivedOn") != null) {
                                                        checkListItem.setArchivedOn(checklistjson.getString("archivedOn"));
                                                        // Stores the formatted form over the raw value just
                                                        // set.
                                                        checkListItem.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(checklistjson.getString("archivedOn")));
                                                    }
                                                }

                                                // Completed and archived items are left out
                                                if (checkListItem.getIsCompleted() == 1 || checkListItem.getIsArchived() == 1) {
                                                    // Skipped items are neither logged nor counted, and
                                                    // only the value 1 excludes an item. Example: items
                                                    // with isCompleted 0, 1 and 0, plus a fourth with
                                                    // isArchived 1, leave two entries in
                                                    // checkListItemList, so itemsCount becomes 2.
                                                    continue;
                                                } else {
                                                    checkListItemList.add(checkListItem);
                                                }
                                                Log.d(TAG, "onResponse: item::" + gson.toJson(checkListItem));

                                            }

                                            // itemsCount is the number of kept items, not the
                                            // server's total. For a checklist without a
                                            // "checklistItems" key, neither setter is called.
                                            checkList.setItemsCount(checkListItemList.size());
                                            checkList.setCheckListItems(checkListItemList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }


                                // Each element gets a new CheckList, so fetchedList holds distinct
                                // objects even though the checkList field is reused.
                                fetchedList.add(checkList);

                            }

                            //display layouts
                            if (getActivity() != null) {
                                // Sorting and binding happen on the UI thread, after the worker
                                // thread has finished parsing the response into fetchedList.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        // The parsed list is copied into the shared list on the UI
                                        // thread, and the adapter built below is given this same
                                        // list instance.
                                        if (checkListList != null) {
                                            checkListList.clear();
                                            checkListList.addAll(fetchedList);
                                            if (checkListList.size() > 0) {

                                                // Undoes a GONE left by an earlier empty response.
                                                listsView.setVisibility(View.VISIBLE);

                                                // Sort the checklists by order, ascending
                                                Log.d(TAG, "run: "+checkListList.size());
                                                // Sorts ascending by order. Collections.sort is
                                                // stable, so checklists with equal order keep the
                                                // server's sequence. Example: orders 3, 1, 3 and 0
                                                // for checklists A, B, C and D give D, B, A, C.
                                                Collections.sort(checkListList, new Comparator<CheckList>() {
                                                    @Override
                                                    public int compare(CheckList o1, CheckList o2) {
                                                        if (o1.getOrder() < o2.getOrder()) {
                                                            return -1;
                                                        } else if (o1.getOrder() > o2.getOrder()) {
                                                            return 1;
                                                        } else {
                                                            return 0;
                                                        }
                                                    }
                                                });

                                                // Debug trace of the sorted orders and ids.
                                                for(int a=0;a<checkListList.size();a++){
                                                    Log.d(TAG, "run: checkkk::"+checkListList.get(a).getOrder()+" "+checkListList.get(a).getCheckListId());
                                                }

                                                try {
                                                    // Read from the layout manager that is still
                                                    // attached, before it is replaced.
                                                    // findFirstVisibleItemPosition returns
                                                    // RecyclerView.NO_POSITION, which is -1, when no row
                                                    // is laid out, as on the first load.
                                                    lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstVisibleItemPosition();
                                                    // A new adapter is built on each refresh instead of
                                                    // notifying the old one, so any state held by the
                                                    // previous adapter is lost. expandAllParents is
                                                    // called on the new adapter before it is attached.
                                                    taskCheckListAdapter = new TaskCheckListAdapter(getContext(), checkListList);
                                                    taskCheckListAdapter.expandAllParents();
                                                    listsView.setAdapter(taskCheckListAdapter);
                                                    // A fresh layout manager starts at the top, so the
                                                    // position captured above is scrolled back into
                                                    // view. Example: with row 4 first visible,
                                                    // completing an item rebuilds the list and scrolls
                                                    // until row 4 is visible again.
                                                    listsView.setLayoutManager(new LinearLayoutManager(getContext()));
                                                    ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);

                                                } catch (Exception e) {
                                                    // Binding errors are only logged; by this point
                                                    // checkListList has already been filled and sorted.
                                                    e.printStackTrace();
                                                }

                                            }
                                        }else {
                                            listsView.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }


                            // Logs the last parsed checklist as JSON. This runs once the UI update
                            // has been posted, which may be before that update has run.
                            Log.d(TAG, "onResponse: CheckListDAta==>>>"+gson.toJson(checkList));

                        } catch (JSONException e) {
                            // Covers an unparsable body, a missing "status" or "data", and a
                            // checklist without a numeric id. The error is only logged, and
                            // checkListList stays empty from the clear at the start.
                            e.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "run: ERROR---> " + e.getMessage());

                                    }
                                });
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Catches exceptions from building or enqueuing the call; nothing is shown to the
                // user.
                e.printStackTrace();
            }
        }
    }

    /*
    For Checklist Item Operation (Update)
     */
    public void onUpdateItem(int id,String title) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.checklist_create_layout, (RelativeLayout) getView().findViewById(R.id.dialog_container));
        final EditText edtTitle = view.findViewById(R.id.edt_checkList_title);
        final Button updateChecklistItem = view.findViewById(R.id.btn_create_checklist);
        final ImageView img_close = view.findViewById(R.id.img_close);
        final ImageView img_delete=view.findViewById(R.id.img_delete);
        final TextView header_title = view.findViewById(R.id.header_title);
        // img_delete is made visible only in this sheet; the other sheets leave it at its layout
        // visibility.
        img_delete.setVisibility(View.VISIBLE);

        edtTitle.setText(title);
        updateChecklistItem.setText("Update");
        header_title.setText("Update");

        /*Here we are placing the cursor position correctly, otherwise it will display at the start of the word*/
        if (!title.equals("")) {
            edtTitle.setText(title);
            edtTitle.setSelection(title.length());
        }
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtTitle, InputMethodManager.SHOW_IMPLICIT);

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the confirmation dialog opens, so the two are never on
                // screen together.
                dialog.dismiss();
                DeleteCheckListItem(id);
            }
        });


        updateChecklistItem.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(
                sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        updateChecklistItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(edtTitle.getText().toString())) {
                    dialog.dismiss();
                    JSONObject params = new JSONObject();
                    String strMessage = getString(R.string.please_wait_message);

                    try {
                        params.put("id", id);
                        params.put("title", edtTitle.getText().toString());
                        Log.d(TAG, "onClick: params::" + gson.toJson(params));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
                    addLocationBuilder.content(strMessage);
                    addLocationBuilder.progress(true, 0);
                    addLocationBuilder.cancelable(false);
                    addLocationBuilder.progressIndeterminateStyle(true);
                    final MaterialDialog addLocationDialog = addLocationBuilder.show();
                    Call call = null;
                    try {
                        // Item update has its own path; its body has the same shape as the
                        // checklist update.
                        call = dbHelper.formSubmit(getContext(), "member/checklist/item/update", params, "POST");
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, final Response response) {
                                try {
                                    final String responseData = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, "CheckListUpdateData ===>" + responseData);
                                    final JSONObject jsonObj = new JSONObject(responseData);
                                    if (jsonObj.getString("status").matches("success")) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "run: ItemUpdated");
                                                addLocationDialog.dismiss();
                                                // The reload shows the renamed item.
                                                getData();
                                            }
                                        });
                                    } else {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Log.d(TAG, "run: Error");
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                } catch (JSONException e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e2) {
                        addLocationDialog.dismiss();
                        e2.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Title Can't Empty", Toast.LENGTH_SHORT).show();
                }

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setContentView(view);
           // Shown last, after every listener is attached.
           dialog.show();
    }

    /**
     * Confirms, then POSTs {"id": taskId} to member/checklist/item/archive. Here taskId is the
     * item id passed from onUpdateItem, and it hides the field of the same name. getData skips
     * items with isArchived 1, so the item disappears once the server reports it archived.
     */
    private void DeleteCheckListItem(int taskId) {
        Log.d(TAG, "onOptionsItemSelected: Delete item click ");

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(getString(R.string.delete));
        builder.content(getString(R.string.content_dialog_delete_noahdrive_folder));
        builder.positiveText(getString(R.string.delete));
        builder.negativeText(getString(R.string.dialog_option_cancel));
        builder.cancelable(true);
        builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
        // Runs only when Delete is pressed; Cancel or dismissing the dialog sends nothing.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                JSONObject params = new JSONObject();
                final String strMessage = getString(R.string.please_wait_message);
                try {
                    params.put("id", taskId);
                    Log.d(TAG, "onClick: params::" + gson.toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
                addLocationBuilder.content(strMessage);
                addLocationBuilder.progress(true, 0);
                addLocationBuilder.cancelable(false);
                addLocationBuilder.progressIndeterminateStyle(true);
                final MaterialDialog addLocationDialog = addLocationBuilder.show();
                Call call = null;
                try {
                    call = dbHelper.formSubmit(getContext(), "member/checklist/item/archive", params, "POST");
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            try {
                                final String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseData);

                                Log.d(TAG, "onResponseDelete: Data==>"+responseData);

                                final JSONObject jsonObj = new JSONObject(responseData);
                                if (jsonObj.getString("status").matches("success")) {
                                    Log.d(TAG, "Inside Success... ItemDeleted");
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            // On reload, the archived item is filtered out during
                                            // parsing.
                                            getData();
                                        }
                                    });
                                } else {
                                    Log.d(TAG, "Inside Else   Not... ItemDeleted");
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(getActivity(), jsonObj.getString("errors"));
                                            } catch (JSONException e2) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e2) {
                    addLocationDialog.dismiss();
                    e2.printStackTrace();
                }


            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.build().show();
    }

    /*
    * For Checklist Item Operation ( mark complete )
    */
    public void complete(int taskId) {
        Log.d(TAG, "complete: onCompleted");
        JSONObject params = new JSONObject();
        String strMessage = getString(R.string.please_wait_message);

        try {
            params.put("id", taskId);
            Log.d(TAG, "onClick: checklistItem::" + gson.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        addLocationBuilder.content(strMessage);
        addLocationBuilder.progress(true, 0);
        addLocationBuilder.cancelable(false);
        addLocationBuilder.progressIndeterminateStyle(true);
        final MaterialDialog addLocationDialog = addLocationBuilder.show();
        Call call = null;
        try {
            call = dbHelper.formSubmit(getContext(), "member/checklist/item/complete", params, "POST");
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Here the attachment check wraps the UI work instead of returning early.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addLocationDialog.dismiss();
                                Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        final String responseData = response.body().string();
                        response.body().close();
                        Log.d(TAG, "CheckList Data ===>" + responseData);
                        final JSONObject jsonObj = new JSONObject(responseData);
                        if (jsonObj.getString("status").matches("success")) {
                            // Both the success branch and the error branch check attachment before
                            // posting to the UI thread.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        // getData only starts the reload, so the Toast appears
                                        // right away while the request is still running.
                                        getData();
                                        Toast.makeText(getActivity()," completed...",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } else {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                        } catch (JSONException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors only dismiss the dialog and log the exception.
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e2) {
            addLocationDialog.dismiss();
            e2.printStackTrace();
        }

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * In this class, only onButtonPressed calls this, and onAttach requires the host activity
         * to implement it.
         */
        void onFragmentInteraction(Uri uri);
    }
}
