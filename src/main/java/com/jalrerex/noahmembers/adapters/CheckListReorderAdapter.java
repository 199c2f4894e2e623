/*
 * Shows checklists as a drag-to-reorder list and sends the new order to the server. Each step of a
 * drag reaches onRowMoved, which shifts the item in the backing list and rebuilds ids, the full
 * sequence of checklist ids in screen order. When the row is released, onRowClear calls reOrder (a
 * drop through onDrag does the same), and reOrder posts that sequence. A "success" status in the
 * reply makes the host's updateList run. The host context must therefore implement OnCallBack, and
 * it must be an Activity for the error messages to show.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.CheckList;
import com.jalrerex.noahmembers.ui.ItemMoveCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

/**
 * Serves as the touch-helper contract for checklist rows and also as a plain drag listener; both
 * routes end in reOrder.
 */
public class CheckListReorderAdapter extends RecyclerView.Adapter<CheckListReorderAdapter.ViewHolder> implements
        ItemMoveCallback.ItemTouchHelperContract, View.OnDragListener {

    private static final String TAG = CheckListReorderAdapter.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    ZDBHelper dbHelper = new ZDBHelper();
    private Context context;
    Gson gson = new Gson();
    /**
     * Holds the list reference passed to the constructor or to update, and onRowMoved reorders
     * that list in place.
     */
    List<CheckList> checkLists = new ArrayList<>();
    String imgUrl = "";
    SharedPreferences sharedPreferences;
    OnCallBack callback;
    /**
     * Checklist ids in the current on-screen order; it is rebuilt after every move and read by
     * reOrder.
     */
    List<Integer> ids;

    public CheckListReorderAdapter(Context context, List<CheckList> checkLists) {
        Log.d(TAG, "updatePhoto: INA3" + gson.toJson(checkLists));

        this.context = context;
        this.checkLists = checkLists;
        // The host context must implement OnCallBack, so a missing callback fails here with a
        // RuntimeException rather than later, when a reorder reply arrives.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return checkLists.size();
    }

    @Override
    public void onBindViewHolder(final CheckListReorderAdapter.ViewHolder viewHolder, final int pos) {
        viewHolder.bind(checkLists.get(pos), pos);
    }

    @Override
    public CheckListReorderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.checklist_reorder_card, null);
        return new CheckListReorderAdapter.ViewHolder(view);
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        try {
            Log.d(TAG, "onRowMoved: " + fromPosition + " " + toPosition);
            // Adjacent swaps carry the item one slot at a time to its target, shifting the rows in
            // between by one. For example, [A,B,C,D] moved from 1 to 3 swaps (1,2) then (2,3),
            // giving [A,C,D,B]; moved from 3 to 1 it swaps (3,2) then (2,1), giving [A,D,B,C].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(checkLists, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(checkLists, i, i - 1);
                }
            }

            // The data was changed above, so the animated move matches what the rows will show
            // when rebound.
            notifyItemMoved(fromPosition, toPosition);
            // The whole id list is rebuilt rather than patched, so it always mirrors the complete
            // current order after each step.
            ids = new ArrayList<>();
            for (int j = 0; j < checkLists.size(); j++) {
                ids.add(checkLists.get(j).getCheckListId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRowSelected(CheckListReorderAdapter.ViewHolder holder) {

    }

    @Override
    public void onRowClear(final CheckListReorderAdapter.ViewHolder holder) {
        // The order is sent when the dragged row is released, so one request goes out per drag
        // instead of one per step.
        reOrder();
    }

    public void reOrder() {
        Log.d(TAG, "getData: called");
        JSONObject oder = new JSONObject();
        try {
            // Ids are joined with underscores under the key "id"; for example, [7,3,9] is sent as
            // "7_3_9".
            oder.put("id", TextUtils.join("_", ids));
            Log.d(TAG, "oder:" + oder);
            Call call = dbHelper.formSubmit(context, "member/checklist/reorder", oder, "POST");

            // When formSubmit returns null, nothing is sent and the user sees no message.
            if (call != null) {
                Log.d(TAG, "reOrder: ");
                // sends the request asynchronously
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(context, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // reads the response body as text
                        String jsonResponse = response.body().string();
                        // The body was already read into a string, so it is closed here to release
                        // the connection.
                        response.body().close();
                        Log.d(TAG + "FILE", jsonResponse);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // matches tests the whole string as a regex, and "success" holds no
                            // special characters, so only that exact status passes; any other
                            // status is ignored silently.
                            if (jsonObject.getString("status").matches("success")) {
                                // updateList is invoked on the OkHttp callback thread, not the UI
                                // thread.
                                callback.updateList();
                            }

                        } catch (final Exception e) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        CommonHelper.showError(context, "Something went wrong! Please restart the app and try again.");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        Log.d(TAG, "Entered");
        // Only ACTION_DROP has an effect, by sending the current ids; entered and exited events
        // are only logged.
        switch (action) {

            case DragEvent.ACTION_DRAG_ENTERED:
                Log.i("Drag Event", "Entered");
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                Log.i("Drag Event", "Exited");
                break;
            case DragEvent.ACTION_DROP:

                reOrder();
                break;
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the rest of the drag's events.
        return true;
    }

    /**
     * Logs a number for each drag action, from 1 for started to 5 for ended, and accepts every
     * event without changing any state.
     */
    class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            final int action = event.getAction();
            switch (action) {

                case DragEvent.ACTION_DRAG_STARTED:

                    Log.d(TAG, "1");
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:

                    Log.d(TAG, "2");
                    break;

                case DragEvent.ACTION_DRAG_EXITED:

                    Log.d(TAG, "3");
                    break;

                case DragEvent.ACTION_DROP:

                    Log.d(TAG, "4");

                    break;

                case DragEvent.ACTION_DRAG_ENDED:

                    Log.d(TAG, "5");
                    break;

                default:

                    break;
            }
            return true;
        }
    }


    /**
     * Implemented by the host context; updateList is called after the server accepts a new
     * checklist order.
     */
    public interface OnCallBack {
        void updateList();
    }


    /**
     * Replaces the list reference and redraws every row; ids keeps the previous order until the
     * next move rebuilds it.
     */
    public void update(List<CheckList> checkLists) {
        this.checkLists = checkLists;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.checklist_reorder_title);
        }


        public void bind(CheckList checkList, final int pos) {

            Log.d(TAG, "bind:checkList:  " + gson.toJson(checkList));

            // Only the title is shown; the Gson dump above serves the debug log.
            title.setText(checkList.getCheckListTitle());

        }
    }

    /**
     * These checklist-item hooks of the shared contract do nothing here, since this adapter
     * reorders whole checklists only.
     */
    @Override
    public void onChecklistItemRowSelected(ChecklistItemReorderAdapter.ViewHolder holder) {

    }

    @Override
    public void onChecklistItemRowClear(ChecklistItemReorderAdapter.ViewHolder holder) {

    }
}
