/*
 * Fills a RecyclerView with service request cards and opens a details screen when a card is
 * tapped. onCreateViewHolder inflates a card and ServiceRequestHolder caches its views;
 * onBindViewHolder passes each ServiceRequest to bind and attaches the click handler. bind writes
 * the day and month of the service date and a location line. It also sets a label and up to three
 * person rows chosen by the numeric service type, coloring text from the "M_COLOR" preference.
 * Because holders are reused across positions, bind sets the visibility of every row it touches on
 * each call, and update swaps the whole list and redraws it.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.ServiceRequest;
import com.jalrerex.noahmembers.ui.ServiceRequestDetails;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequestAdapter extends RecyclerView.Adapter<ServiceRequestAdapter.ServiceRequestHolder> {

    LayoutInflater inflater;
    Gson gson = new Gson();
    OnCallBack callback;
    /**
     * Holds the list passed in by reference, so later changes to it appear on the next bind; after
     * changing it, call update or a notify method so the RecyclerView rebinds.
     */
    private List<ServiceRequest> services;
    private Context context;
    /**
     * Read again on every bind, so a changed M_COLOR value shows on the next bind without
     * rebuilding the adapter.
     */
    SharedPreferences sharedPreferences;
    Date date = null;

    private static final String TAG = "ServiceRequestAdapter";
    private static final String PREF_NAME = "USER_PREFERENCES";

    public interface OnCallBack{
        void openHouseDedicationDetails(int serviceId);
    }

    public ServiceRequestAdapter(Context context, List<ServiceRequest> services) {
        this.context = context;
        this.services = services;

        // The "M_COLOR" value read from here must be a string
        // Color.parseColor accepts, or every bind throws IllegalArgumentException.
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since both the constructor and update store their argument as
        // given.
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceRequestHolder holder, int position) {
        // The item is captured as final so the click listener set below opens the details for this
        // row's request.
        final ServiceRequest service = services.get(position);

        holder.bind(service, position);

        // A new listener is set on each bind, replacing the one left by whatever row this reused
        // view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives the request id, its numeric service type and its
                // meeting link under the keys "id", "serviceType" and "MEETING_LINK", which the
                // receiver has to use to read them back.
                Intent intent = new Intent(context, ServiceRequestDetails.class);
                intent.putExtra("id", service.getId());
                intent.putExtra("serviceType", service.getServiceType());
                intent.putExtra("MEETING_LINK", service.getZoomLink());
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ServiceRequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.service_request_card, null);

        return new ServiceRequestHolder(v);
    }

    /**
     * Caches the card's views once per inflation so bind can rewrite them on each reuse. The rows
     * are primary, secondary, third member, conducted-by and location, each a layout with its own
     * text and icon.
     */
    class ServiceRequestHolder extends RecyclerView.ViewHolder {
        public TextView serviceTypeText, publishedDay, publishedMonth, primaryMember, secondaryMember, conductedBy, memberName3, location;
        public RelativeLayout layout, primaryMemberLayout, secondaryMemberLayout, memberName3Layout, conductedByLayout, locationLayout;
        public ImageView primaryMemberImage, secondaryMemberImage, conductedByImage, memberNameImage3, locationImage;

        public ServiceRequestHolder(View itemView) {
            super(itemView);

            // Each id must exist in service_request_card; otherwise findViewById returns null and
            // bind throws NullPointerException on first use of that field.
            layout = itemView.findViewById(R.id.house_dedication_item_list);

            primaryMemberLayout = itemView.findViewById(R.id.primary_member_layout);
            secondaryMemberLayout = itemView.findViewById(R.id.secondary_member_layout);
            memberName3Layout = itemView.findViewById(R.id.member_name3_layout);
            conductedByLayout = itemView.findViewById(R.id.conducted_by_layout);
            locationLayout = itemView.findViewById(R.id.location_layout);

            serviceTypeText = itemView.findViewById(R.id.service_type_text);
            publishedDay = itemView.findViewById(R.id.published_day);
            publishedMonth = itemView.findViewById(R.id.published_month);
            primaryMember = itemView.findViewById(R.id.primary_member);
            secondaryMember = itemView.findViewById(R.id.secondary_member);
            conductedBy = itemView.findViewById(R.id.conducted_by);
            memberName3 = itemView.findViewById(R.id.member_name3);
            location = itemView.findViewById(R.id.location);

            primaryMemberImage = itemView.findViewById(R.id.primary_member_image);
            secondaryMemberImage = itemView.findViewById(R.id.secondary_member_image);
            conductedByImage = itemView.findViewById(R.id.conducted_by_image);
            memberNameImage3 = itemView.findViewById(R.id.member_name3_image);
            locationImage = itemView.findViewById(R.id.location_image);
        }

        /**
         * The type branch below decides which person rows show. A branch either returns early
         * after showing the third row, or falls through to the final block that hides the third
         * and conducted-by rows. position is not read.
         */
        public void bind(ServiceRequest item, int position) {

            // One formatter is reused: it first parses the stored yyyy-MM-dd text, then
            // applyPattern switches its output to "dd" and later "MMM", so a parsed date yields a
            // two-digit day such as "07" and a month abbreviation in the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                // On a ParseException date stays null, and the day and month texts below keep
                // whatever the previous bind put there.
                date = sdf.parse(item.getServiceDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sdf.applyPattern("dd");
            if(date != null) {
                String day = sdf.format(date);
                publishedDay.setText(day);
                // Each colored text repeats the same preference lookup, so all of them follow the
                // current M_COLOR value.
                publishedDay.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));

                sdf.applyPattern("MMM");
                String month = sdf.format(date);
                publishedMonth.setText(month);
                publishedMonth.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
            }

            try {
                JSONObject emJSON = new JSONObject(item.getEmployeeInfo());
                if (emJSON.has("id")) {
                    int empId = emJSON.getInt("id");
                    if (empId != 0) {
                        if (emJSON.has("firstName") && emJSON.has("lastName")) {
                            emJSON.getString("firstName");
                            emJSON.getString("lastName");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Show the most specific non-empty part of the location
                JSONObject locJSON = new JSONObject(item.getLocationData());
                // A key present with "" falls through to the next one, e.g.
                // {"name":"","area":"North"} shows North; when no key is non-empty, or the JSON
                // fails to parse, location keeps its earlier text.
                if(locJSON.has("name") && !locJSON.getString("name").equals("")) {
                    location.setText(locJSON.getString("name"));
                }else if(locJSON.has("area") && !locJSON.getString("area").equals("")) {
                    location.setText(locJSON.getString("area"));
                }else if(locJSON.has("city") && !locJSON.getString("city").equals("")) {
                    location.setText(locJSON.getString("city"));
                }else if(locJSON.has("state") && !locJSON.getString("state").equals("")) {
                    location.setText(locJSON.getString("state"));
                }else if(locJSON.has("country") && !locJSON.getString("country").equals("")) {
                    location.setText(locJSON.getString("country"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Going by the labels set: 3 is house dedication, 2 baby dedication, 4 baptism, 1
            // funeral, 6 marriage, 7 engagement, 8 counseling and 5 vehicle dedication. Every
            // handled type except 2 calls showPrimaryRow first.
            if(item.getServiceType() == 3){
                serviceTypeText.setText(context.getString(R.string.house_dedication_label));
                showPrimaryRow();
                primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.member));
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                primaryMember.setText(item.getMemberName1());
                // An empty second name hides the whole secondary row; a non-empty one shows it
                // again, because a reused card may have hidden it.
                if(item.getMemberName2().equals("")){
                    secondaryMemberLayout.setVisibility(View.GONE);
                    secondaryMemberImage.setVisibility(View.GONE);
                    secondaryMember.setVisibility(View.GONE);
                }else{
                    secondaryMemberLayout.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setVisibility(View.VISIBLE);
                    secondaryMember.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.member));
                    secondaryMember.setText(item.getMemberName2());
                }
            }else if(item.getServiceType() == 2){
                // This branch fills the rows in a different order: primary is the third name with
                // the baby icon, secondary is the first name with the groom icon, and the third
                // row is the second name with the female icon.
                serviceTypeText.setText(context.getString(R.string.baby_dedication_label));
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                // An empty third name hides the primary row, so showPrimaryRow is not called in
                // this branch.
                if(item.getMemberName3().equals("")){
                    Log.d(TAG, "bind: here1");
                    primaryMemberLayout.setVisibility(View.GONE);
                    primaryMember.setVisibility(View.GONE);
                    primaryMemberImage.setVisibility(View.GONE);
                } else {
                    Log.d(TAG, "bind: baby=> " + item.getMemberName3());
                    primaryMemberLayout.setVisibility(View.VISIBLE);
                    primaryMember.setVisibility(View.VISIBLE);
                    primaryMemberImage.setVisibility(View.VISIBLE);
                    primaryMember.setText(item.getMemberName3());
                    primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baby));
                }
                if(item.getMemberName1().equals("")){
                    Log.d(TAG, "bind: here2");
                    secondaryMemberLayout.setVisibility(View.GONE);
                    secondaryMemberImage.setVisibility(View.GONE);
                    secondaryMember.setVisibility(View.GONE);
                }else{
                    Log.d(TAG, "bind: father=> " + item.getMemberName1());
                    secondaryMemberLayout.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setVisibility(View.VISIBLE);
                    secondaryMember.setVisibility(View.VISIBLE);
                    secondaryMember.setText(item.getMemberName1());//father
                    secondaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                }
                // With an empty second name the branch falls through to the end, which hides the
                // third row; otherwise it shows that row, hides conducted-by and returns so the
                // final block does not hide the row again.
                if(item.getMemberName2().equals("")){
                    Log.d(TAG, "bind: here3");
                }else{
                    Log.d(TAG, "bind: mother=> " + item.getMemberName2());
                    memberName3Layout.setVisibility(View.VISIBLE);
                    memberName3.setVisibility(View.VISIBLE);
                    memberNameImage3.setVisibility(View.VISIBLE);
                    memberName3.setText(item.getMemberName2()); //mother
                    memberNameImage3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.female));
                    conductedByLayout.setVisibility(View.GONE);
                    return;
                }
            }else if(item.getServiceType() == 4){
                // Baptism, like counseling (type 8), shows only the primary row and always hides
                // the secondary one.
                serviceTypeText.setText(context.getString(R.string.baptism_label));
                showPrimaryRow();
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                primaryMember.setText(item.getMemberName1());
                primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                secondaryMemberLayout.setVisibility(View.GONE);
                secondaryMemberImage.setVisibility(View.GONE);
                secondaryMember.setVisibility(View.GONE);
            }else if(item.getServiceType() == 1){
                serviceTypeText.setText(context.getString(R.string.funeral_label));
                showPrimaryRow();
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                primaryMember.setText(item.getMemberName1());
                primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                // For a funeral the second name, when present, gets the deceased icon.
                if(!item.getMemberName2().equals("")){
                    secondaryMemberLayout.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setVisibility(View.VISIBLE);
                    secondaryMember.setVisibility(View.VISIBLE);
                    secondaryMember.setText(item.getMemberName2());
                    secondaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.deceased));
                }else{
                    secondaryMemberLayout.setVisibility(View.GONE);
                    secondaryMemberImage.setVisibility(View.GONE);
                    secondaryMember.setVisibility(View.GONE);
                }
            }else if(item.getServiceType() == 6){
                // Marriage and engagement (type 7) lay out the same way: the first name with the
                // groom icon, and the second with the bride icon when present.
                serviceTypeText.setText(context.getString(R.string.marriage_label));
                showPrimaryRow();
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                primaryMember.setText(item.getMemberName1());
                primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                if(item.getMemberName2().equals("")){
                    secondaryMemberLayout.setVisibility(View.GONE);
                    secondaryMemberImage.setVisibility(View.GONE);
                    secondaryMember.setVisibility(View.GONE);
                }else{
                    secondaryMemberLayout.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setVisibility(View.VISIBLE);
                    secondaryMember.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bride));
                    secondaryMember.setText(item.getMemberName2());
                }
            }else if(item.getServiceType() == 7){
                serviceTypeText.setText(context.getString(R.string.engagement_label));
                showPrimaryRow();
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                primaryMember.setText(item.getMemberName1());
                primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                if(item.getMemberName2().equals("")){
                    secondaryMemberLayout.setVisibility(View.GONE);
                    secondaryMemberImage.setVisibility(View.GONE);
                    secondaryMember.setVisibility(View.GONE);
                }else{
                    secondaryMemberLayout.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setVisibility(View.VISIBLE);
                    secondaryMember.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bride));
                    secondaryMember.setText(item.getMemberName2());
                }
            }else if(item.getServiceType() == 8){
                serviceTypeText.setText(context.getString(R.string.counseling_label));
                showPrimaryRow();
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                primaryMember.setText(item.getMemberName1());
                primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                secondaryMemberLayout.setVisibility(View.GONE);
                secondaryMemberImage.setVisibility(View.GONE);
                secondaryMember.setVisibility(View.GONE);
            }else if(item.getServiceType() == 5){
                serviceTypeText.setText(context.getString(R.string.vehical_dedication_label));
                showPrimaryRow();
                this.serviceTypeText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                primaryMember.setText(item.getMemberName1());
                primaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                if(item.getMemberName2().equals("")){
                    secondaryMemberLayout.setVisibility(View.GONE);
                    secondaryMemberImage.setVisibility(View.GONE);
                    secondaryMember.setVisibility(View.GONE);
                }else{
                    secondaryMemberLayout.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setVisibility(View.VISIBLE);
                    secondaryMember.setVisibility(View.VISIBLE);
                    secondaryMemberImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.groom));
                    secondaryMember.setText(item.getMemberName2());
                }
                // A non-empty vehicle shows the third row with the car icon and returns early, as
                // the baby-dedication branch does; an empty one falls to the end and hides that
                // row.
                if(!item.getVehicle().equals("")){
                    memberName3Layout.setVisibility(View.VISIBLE);
                    memberName3.setVisibility(View.VISIBLE);
                    memberNameImage3.setVisibility(View.VISIBLE);
                    memberName3.setText(item.getVehicle());
                    memberNameImage3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.car));
                    conductedByLayout.setVisibility(View.GONE);
                    return;
                }
            }else{
                // Any other type code returns here, before the final block, so none of the rows,
                // the label or its color are changed for it.
                return;
            }
            // Reached by every handled type that did not return early. It hides the third row and
            // the conducted-by row, and no branch here ever makes conducted-by visible.
            memberName3Layout.setVisibility(View.GONE);
            memberName3.setVisibility(View.GONE);
            memberNameImage3.setVisibility(View.GONE);
            conductedByLayout.setVisibility(View.GONE);
        }

        /**
         * Undoes the hiding that the baby-dedication branch applies to the primary row when its
         * third name is empty, since the same holder may later show another type.
         */
        private void showPrimaryRow() {
            primaryMemberLayout.setVisibility(View.VISIBLE);
            primaryMember.setVisibility(View.VISIBLE);
            primaryMemberImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the list reference rather than copying into it; notifyDataSetChanged rebinds every
     * visible row because no per-item change is reported.
     */
    public void update(List<ServiceRequest> items) {
        this.services = items;
        notifyDataSetChanged();
    }
}
