/*
 * Lists the stops of a bus route in order and, depending on a mode flag, lets the user either open
 * stops or mark them as arrived and departed. Outside mode 1, tapping a row whose service status
 * is 1 calls openDetail with the stop's id and coordinates, and tapping any other row opens a maps
 * intent toward the stop. In mode 1, rows with service status 1 show arrived and departed buttons.
 * These call changeStatus, which posts the new status to the server behind a progress dialog and,
 * on success, writes the returned status into the shared list and redraws. Binding the last row
 * also reports its id to the host through setStopId.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BusServiceRoute;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BusRouteAdapter extends RecyclerView.Adapter<BusRouteAdapter.ViewHolder> {

    private static final String TAG = BusRouteAdapter.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Helper that builds the asynchronous HTTP calls used by changeStatus.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    List<BusServiceRoute> busServiceList = new ArrayList<>();

    String locationStr = "";

    /**
     * Used both to parse each stop's location data and to log a stop as JSON.
     */
    Gson gson = new Gson();

    public Context context;

    /**
     * Mode flag, 0 unless the three-argument constructor sets it. Value 1 lets the status buttons
     * show and attaches no row tap action; any other value hides the buttons and makes rows
     * tappable.
     */
    int isFrom = 0;

    /**
     * Holds the id of the last stop, refreshed each time the last row is bound.
     */
    int busStopId = 0;

    OnCallBack callback;
    /**
     * One dialog field shared by all status changes. Each changeStatus call replaces it, and the
     * network callbacks dismiss whichever dialog the field holds at that moment.
     */
    MaterialDialog progress = null;

    public interface OnCallBack {
        void openDetail(int id, double lat, double lon);
        void setStopId(int stopId);
    }

    public BusRouteAdapter(Context context, List<BusServiceRoute> busServiceList) {
        this.context = context;

        this.busServiceList = busServiceList;

        // The context is also the listener for both callbacks, so a context without OnCallBack
        // makes construction throw.
        if (!(context instanceof BusRouteAdapter.OnCallBack)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (BusRouteAdapter.OnCallBack) context;
    }

    /**
     * Same as the two-argument constructor, but also sets the mode flag.
     */
    public BusRouteAdapter(Context context, List<BusServiceRoute> busServiceList, int isFrom) {
        this.context = context;

        this.busServiceList = busServiceList;

        if (!(context instanceof BusRouteAdapter.OnCallBack)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (BusRouteAdapter.OnCallBack) context;
        this.isFrom = isFrom;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View sView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bus_route_list, viewGroup, false);
        return new ViewHolder(sView);
    }

    /**
     * Sends {"id": id, "status": status} as a POST to the route-status endpoint and applies the
     * answer to the row at position. With no network it only shows a toast. Otherwise it first
     * shows a cancelable progress dialog; the request runs asynchronously, so the method returns
     * before any result arrives.
     */
    private void changeStatus(int status, int id, int position) {
        if (CommonHelper.isNetworkAvailable(context)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme));
            builder.content(context.getString(R.string.loading_message));
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            progress = builder.show();

            try {
                JSONObject jsonInput = new JSONObject();
                jsonInput.put("id", id);
                jsonInput.put("status", status);

                // OkHttp runs these callbacks on a worker thread, so toasts and list refreshes are
                // posted back with runOnUiThread. This requires the context to be an Activity.
                dbHelper.formSubmit(context, "member/busServiceRoute/updateStatus", jsonInput, "POST").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        progress.dismiss();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, context.getString(R.string.message_exit_app_and_try_again), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is read into a string before
                        // parsing.
                        String jsonData = response.body().string();
                        response.body().close();
                        try {
                            // A JSONException here closes the dialog and shows a toast. The list
                            // is not refreshed in that case.
                            JSONObject jsonObject = new JSONObject(jsonData);
                            // Only a "success" status updates the row. Any other status shows the
                            // server's "errors" string as a toast.
                            if (jsonObject.getString("status").equals("success")) {
                                JSONObject jsonData1 = jsonObject.getJSONObject("data");
                                // Only a positive status in data is stored. For example, data
                                // {"status":2} sets the row to 2, which on rebind shows the
                                // cleared icon and hides the buttons. A missing or zero status
                                // leaves the row unchanged but still redraws.
                                if (jsonData1.has("status") && jsonData1.getInt("status") > 0) {
                                    busServiceList.get(position).setStatus(jsonData1.getInt("status"));
                                }
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        notifyDataSetChanged();
                                    }
                                });
                            } else {
                                progress.dismiss();
                                final String errors = jsonObject.getString("errors");
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, errors, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    Toast.makeText(context, context.getString(R.string.message_exit_app_and_try_again), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // Failures while building or queueing the request are only printed.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return busServiceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final BusRouteAdapter.ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder1: " + busServiceList.get(position).getServiceStatus());
        final BusServiceRoute busService = busServiceList.get(position);

        //SET DATA
        holder.nameValue.setText(busService.getName());
        // The arrival label string is joined directly with the formatted time.
        holder.arrivalTimeValue.setText(context.getString(R.string.arriving_at_label) + CommonHelper.formatOnlyTime(busService.getArrivalTime()));

        // Only rows after the first show the connector image.
        if (position == 0) {
            holder.routeConnector.setVisibility(View.GONE);
        } else {
            holder.routeConnector.setVisibility(View.VISIBLE);
        }

        try {

            // Location data is first parsed as an org.json JSONObject. If that has no entries, it
            // is parsed again as Gson's JsonObject and formatted with that overload. Any exception
            // is printed and leaves both location views unchanged, so a recycled row keeps the
            // text it showed before.
            JSONObject locationJSON = gson.fromJson(busService.getLocationData(), JSONObject.class);
            if (locationJSON.length() > 0) {
                holder.locationName.setText(CommonHelper.formatLocation(locationJSON));
                holder.locAddr.setText(CommonHelper.formatLocation(locationJSON));
            } else {
                JsonObject locationJSONO = gson.fromJson(busService.getLocationData(), JsonObject.class);
                holder.locationName.setText(CommonHelper.formatLocation(locationJSONO));
                holder.locAddr.setText(CommonHelper.formatLocation(locationJSONO));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appending "" turns the numeric order into text.
        holder.orderValue.setText(busService.getOrder() + "");
        Log.d(TAG, "onBindViewHolder:2 " + busServiceList.get(position).getServiceStatus());

        // Reset first, so a recycled row shows the open label only when one of the branches below
        // sets it.
        holder.openButton.setVisibility(View.GONE);

        // Outside mode 1, service status 1 opens the in-app detail, and any other service status
        // falls back to an external maps intent. In mode 1 neither listener is set.
        if (isFrom != 1 && busServiceList.get(position).getServiceStatus() == 1) {
            holder.openButton.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onClick: status " + busServiceList.get(position).getStatus());
                    Log.d(TAG, "onClick: status " + gson.toJson(busService));
                    callback.openDetail(busService.getId(), busService.getLat(), busService.getLon());
                }
            });
        } else if (isFrom != 1) {
            holder.openButton.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // The destination is the stop's "lat,lon"; for example, lat 12.5 and lon 77.25
                    // give daddr=12.5,77.25.
                    intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + busService.getLat() + "," + busService.getLon()));
                    context.startActivity(intent);
                }
            });
        }

        // Sets the starting button visibility. The status-2 and last-row checks below may hide it
        // again, so they must stay after this line.
        if (isFrom == 1 && busService.getServiceStatus() == 1) {
            holder.buttonCont.setVisibility(View.VISIBLE);
        } else {
            holder.buttonCont.setVisibility(View.GONE);
        }
        // Stop status 1 shows the on-stop label and hides the arrived button. Status 2 shows the
        // cleared icon, hides the buttons and makes the row unclickable. Any other value shows the
        // arrived button.
        if (busServiceList.get(position).getStatus() == 1) {
            Log.d(TAG, "onBindViewHolder: " + busServiceList.get(position).getStatus());
            holder.stopCleared.setVisibility(View.GONE);
            holder.onStop.setVisibility(View.VISIBLE);
            holder.arrived.setVisibility(View.GONE);
        } else if (busServiceList.get(position).getStatus() == 2) {
            holder.stopCleared.setVisibility(View.VISIBLE);
            holder.onStop.setVisibility(View.GONE);
            holder.buttonCont.setVisibility(View.GONE);
            // setOnClickListener makes a view clickable, so this call must come after the
            // listeners above for the row to ignore taps.
            holder.itemView.setClickable(false);
        } else {
            holder.stopCleared.setVisibility(View.GONE);
            holder.onStop.setVisibility(View.GONE);
            holder.arrived.setVisibility(View.VISIBLE);
        }
        Log.d(TAG, "onBindViewHolder: lastStop " + position + " " + (busServiceList.size() - 1));
        // The last stop never shows the buttons. Its id is stored and sent to setStopId every time
        // that row is bound.
        if (position == busServiceList.size() - 1) {
            holder.buttonCont.setVisibility(View.GONE);
            busStopId = busService.getId();
            callback.setStopId(busStopId);
        }
        // Arrived requests status 1 and departed requests status 2 for this stop, using the
        // position captured at this bind.
        holder.arrived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeStatus(1, busService.getId(), position);
            }
        });

        holder.departed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeStatus(2, busService.getId(), position);
            }
        });
    }

    /**
     * Replaces the list reference and redraws all rows; changeStatus then writes into whichever
     * list is current.
     */
    public void update(List<BusServiceRoute> busServiceList) {
        this.busServiceList = busServiceList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views. The constructor sets the button container's starting visibility from
     * the mode flag, and binding may then change it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameValue;
        TextView locAddr;
        TextView locationName;
        TextView arrivalTimeValue;
        TextView orderValue;
        CardView cardView;
        TextView openButton;
        ImageView routeConnector;
        TextView onStop;
        ImageView stopCleared;
        LinearLayout buttonCont;
        Button arrived;
        Button departed;

        public ViewHolder(View view) {
            super(view);
            nameValue = (TextView) view.findViewById(R.id.name_value);
            locationName = (TextView) view.findViewById(R.id.location_name);
            openButton = (TextView) view.findViewById(R.id.open_button);
            orderValue = (TextView) view.findViewById(R.id.order_value);
            arrivalTimeValue = (TextView) view.findViewById(R.id.arrival_time_value);
            locAddr = (TextView) view.findViewById(R.id.loc_addr);
            cardView = (CardView) view.findViewById(R.id.card_view);
            routeConnector = (ImageView) view.findViewById(R.id.route_connector);
            onStop = (TextView) view.findViewById(R.id.stop_reached);
            stopCleared = (ImageView) view.findViewById(R.id.stop_cleared);
            buttonCont = (LinearLayout) view.findViewById(R.id.arrived_button_cont);
            arrived = (Button) view.findViewById(R.id.arrived);
            departed = (Button) view.findViewById(R.id.departed);
            if (isFrom == 1) {
                buttonCont.setVisibility(View.VISIBLE);
            } else {
                buttonCont.setVisibility(View.GONE);
            }
        }
    }
}
