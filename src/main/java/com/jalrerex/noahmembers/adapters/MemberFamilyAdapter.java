/*
 * Shows a member's family as a RecyclerView. The first row is the member whose id is passed in,
 * loaded from Database, the middle rows are the MemberRelation entries in order, and the last row
 * is a donation card. Person rows show name, relation and a partnership end date, which turns red
 * when checkExpiry finds it before today or when no date is set, plus a renew button that opens
 * WebAddDonation with the member id to renew. onBindViewHolder fills the fields members,
 * memberRelation, memberInfo and validPartner on each bind and reads them back later in the same
 * bind, so they hold only the last bound row's values. The hosting Context must implement
 * OnCallBack and receives the tapped relative's member id.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.ui.WebAddDonation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MemberFamilyAdapter extends RecyclerView.Adapter<MemberFamilyAdapter.ViewHolder> {
    private static final String TAG = KidAdapter.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    private Members members;
    public Context context;
    OnCallBack callback;
    /**
     * Row i, counting from 1, shows relations.get(i - 1).
     */
    List<MemberRelation> relations = new ArrayList<>();
    /**
     * Read by the renew button with the same position - 1 index as relations, so it must be at
     * least as long and in the same order.
     */
    List<Integer> relationIds=new ArrayList<>();
    MemberRelation memberRelation;
    JSONObject memberInfo;
    int currentUserId = 0;
    Gson gson = new Gson();
    private SharedPreferences sharedPreferences;
    private String allOptions;
    private JsonObject relationOptions;
    /**
     * Scratch flag for the row being bound. It is reset to true at the start of each bind and
     * cleared by checkExpiry when the date has passed.
     */
    boolean validPartner=true;

    /**
     * Reads the OPTIONS JSON saved in the USER_PREFERENCES preferences and keeps its
     * memberRelations object, so OPTIONS must hold a JSON object for this to succeed. Also throws
     * RuntimeException unless the Context implements OnCallBack.
     */
    public MemberFamilyAdapter(Context context, List<MemberRelation> focus, int memberId,List<Integer> relationIds) {
        this.context = context;
        this.relations = focus;
        currentUserId = memberId;
        this.relationIds=relationIds;
        Log.d(TAG, "onBindViewHolder:IDS"+relationIds);
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences=context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        allOptions=sharedPreferences.getString("OPTIONS","");
        JsonObject jsonObject=gson.fromJson(allOptions,JsonObject.class);
        relationOptions=jsonObject.getAsJsonObject("memberRelations");
    }
    /**
     * Sets validPartner by comparing the date c, in yyyy-MM-dd form, with midnight of today in
     * whole seconds; an expiry on today's date gives equal values and counts as valid. A c in
     * another form throws ParseException to the caller. Today is parsed from getCurrentDate() with
     * the pattern d:M:yyyy plus the time suffix, so that method must return that form. If it
     * cannot be parsed, currentTime stays 0 and any expiry after the epoch counts as valid.
     */
    public void checkExpiry(String c) throws ParseException {
        AgeCalculation ag = new AgeCalculation();
        long currentTime = 0;
        String current = ag.getCurrentDate() + " 00:00:00";
        Date today = new Date();
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
        Date date=sdformat.parse(c);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("d:M:yyyy h:m:s");
            if(!current.equals("")) {
                currentTime = sdf.parse(current).getTime() / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        validPartner=date.getTime() / 1000 >= currentTime;
    }

    /**
     * Both row layouts use this holder; views absent from the inflated layout come back null from
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView creatorPicture;
        public ImageView picture;
        public TextView kidName;
        public TextView kidRelationship;
        public TextView partnershipDate;
        public FrameLayout layout;
        public Button donationButton;
        public TextView renew;
        public LinearLayout renewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            creatorPicture = (ImageView) itemView.findViewById(R.id.picture);
            picture = (ImageView) itemView.findViewById(R.id.kid_picture);
            kidName = (TextView) itemView.findViewById(R.id.name);
            kidRelationship =(TextView) itemView.findViewById(R.id.relationship);
            partnershipDate = (TextView) itemView.findViewById(R.id.partnership_end_date);
            layout = (FrameLayout) itemView.findViewById(R.id.threadPictureContainer);
            donationButton = (Button) itemView.findViewById(R.id.donation_button);
            renew=(TextView)itemView.findViewById(R.id.renew_btn);
            renewLayout=(LinearLayout)itemView.findViewById(R.id.renue_layout);
        }
    }

    @Override
    public int getItemCount() {
        // One row for the current user plus the donation card at the end
        int addkidCard=1;
        // Example: three relations give five rows, 0 for the member, 1 to 3 for the relations and
        // 4 for the donation card.
        return relations.size() + addkidCard + addkidCard;
    }
    @Override
    public int getItemViewType(int position)
    {
        // Type 1 selects donation_card in onCreateViewHolder; every other row is type 2 and uses
        // kid_card.
        if(position == relations.size()+1 )
        {
            return 1;
        }
        return 2;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        String photoUrl = "";
        String name = "";
        String formattedRelation="";
        String parentShipDate="";
        // The field may still hold the previous row's result, so it is reset before this row's
        // date check.
        validPartner=true;
        Log.d(TAG, "onBindViewHolder: "+position);
        try {

            if (position == 0) {
                Log.d(TAG, "onBindViewHolder: if "+position);
                 // Database must have a record for currentUserId, and its middle name must be
                 // non-null for the comparison below.
                 Members currentUser= Database.getMembersData(currentUserId);
                Log.d(TAG, "MembersRelation datacurr==>"+gson.toJson(currentUser));
                photoUrl = currentUser.getPicture();
                String firstName = currentUser.getFirstName();
                if (!currentUser.getMiddleName().equals("")) {
                    firstName = firstName + " " + currentUser.getMiddleName();
                }
                name = firstName + " " + currentUser.getLastName();
                holder.kidRelationship.setVisibility(View.GONE);
                parentShipDate= CommonHelper.formatDate(currentUser.getPartnershipExpireOn());
                // Validity is checked on the raw stored date, which checkExpiry parses as
                // yyyy-MM-dd; the formatted string only serves display and the empty test.
                if(!parentShipDate.equals("") && !parentShipDate.equals(null))
                    checkExpiry(currentUser.getPartnershipExpireOn());
                else
                    Log.d(TAG, "onBindViewHolder:elseelse");

            }
            else if(position == relations.size()+1) {
                Log.d(TAG, "onBindViewHolder: else if ");
                // Colors the donation button from the M_COLOR preference, falling back to the
                // default_color string, which must be a color Color.parseColor accepts.
                holder.donationButton.setBackgroundColor(Color.parseColor(sharedPreferences
                        .getString("M_COLOR", context.getString(R.string.default_color))));
                holder.donationButton.setTextColor(Color.WHITE);
                holder.donationButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, WebAddDonation.class);
                        context.startActivity(i);
                    }
                });
            }
            else {
                Log.d(TAG, "onBindViewHolder: else "+position);
                holder.kidRelationship.setVisibility(View.VISIBLE);
                // Offset by one because row 0 is the member.
                memberRelation = relations.get(position-1);
                Log.d(TAG, "c"+gson.toJson(memberRelation));
                // Loads member A's record whichever way the relation points, while memberInfo
                // holds member B's details parsed from the JSON text of getMemberIdBInfo.
                members= Database.getMembersData(memberRelation.getMemberIdA());
                String user = memberRelation.getMemberIdBInfo();
                memberInfo = gson.fromJson(user, JSONObject.class);
                Log.d(TAG, "onBindViewHolder: checkIDD" + gson.toJson(memberInfo));
                // Whichever side is not currentUserId is shown. Example: with currentUserId 7, a
                // relation with A=12 and B=7 shows member 12 from Database, while A=7 and B=12
                // shows the name fields from memberInfo.
                if (currentUserId != memberRelation.getMemberIdA()) {
                    String firstName = members.getFirstName();
                    if (!members.getMiddleName().equals("")) {
                        firstName = firstName + " " + members.getMiddleName();
                    }
                    name = firstName + " " + members.getLastName();
                    formattedRelation=memberRelation.getRelationName();
                    parentShipDate= CommonHelper.formatDate(members.getPartnershipExpireOn());
                    if(members.getPartnershipExpireOn()!=null && !members.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "onBindViewHolder: checkexpelse"+formattedRelation);
                        checkExpiry(members.getPartnershipExpireOn());
                    }

                } else {
                    // A missing firstName or lastName throws and is caught here, leaving name
                    // partly built, while formattedRelation is still set below.
                    try {
                        name = memberInfo.getString("firstName");
                        if (memberInfo.has("middleName") && !memberInfo.getString("middleName").trim().equals("")) {
                            name = name + " " + memberInfo.getString("middleName");
                        }

                        // Empty when the key is absent or blank, so the row then shows "Not Set".
                        parentShipDate=memberInfo.has("partnershipExpireOn") && !memberInfo.getString("partnershipExpireOn").trim().equals("") ?CommonHelper.formatDate(memberInfo.getString("partnershipExpireOn")) : "";
                        name = name + " " + memberInfo.getString("lastName");
                        Log.d(TAG, "onBindViewHolder: "+memberInfo.getString("partnershipExpireOn"));
                        if (!memberInfo.isNull("partnershipExpireOn") && !memberInfo.getString("partnershipExpireOn").equals("")) {
                            checkExpiry(memberInfo.getString("partnershipExpireOn"));
                            Log.d(TAG, "onBindViewHolder: checkexpif"+name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    formattedRelation=memberRelation.getRelationName();
                }

                // The photo always comes from memberInfo, even when the name came from member A's
                // record; a missing photo leaves photoUrl empty.
                try {
                    if(!memberInfo.getString("photo").equals("")) {
                        photoUrl = memberInfo.getString("photo");
                        Log.d(TAG, "picUrl-> " + photoUrl + " ||| " + photoUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if(validPartner) {
                // The renew button background must be a GradientDrawable. It is filled with the
                // M_COLOR theme color while the date is valid and with red once it has expired.
                GradientDrawable gd = (GradientDrawable) holder.renew.getBackground();
                gd.setStroke(1, Color.parseColor(sharedPreferences
                        .getString("M_COLOR", context.getString(R.string.default_color))));
                gd.setColor(Color.parseColor(sharedPreferences
                        .getString("M_COLOR", context.getString(R.string.default_color))));
            }
            else {
                GradientDrawable gd = (GradientDrawable) holder.renew.getBackground();
                gd.setStroke(1, Color.parseColor(String.valueOf("#F20505")));
                gd.setColor(Color.parseColor(String.valueOf("#F20505")));
            }
            holder.renew.setTextColor(Color.WHITE);
            // The click handlers below run later, after other binds have overwritten
            // memberRelation and members, so this row's values are copied into final locals; row 0
            // has no relation.
            final MemberRelation rowRelation = position == 0 ? null : memberRelation;
            final Members rowMembers = members;
            // Row 0 renews the member itself. For a relation row where the member is side A, the
            // id comes from relationIds at the same index; otherwise it is side A's id from the
            // Database record.
            holder.renew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, WebAddDonation.class);
                    if(position==0){
                        i.putExtra("renewMemberId",currentUserId);
                    }
                    else {
                        if(currentUserId==rowRelation.getMemberIdA()) {
                            i.putExtra("renewMemberId", relationIds.get(position-1));
                        }
                        else
                            i.putExtra("renewMemberId", rowMembers.getId());
                    }
                    context.startActivity(i);
                }
            });
            // Black for a valid date and red for an expired one; the "Not Set" case below also
            // turns it red.
            if(validPartner)
                holder.partnershipDate.setTextColor(Color.parseColor("#000000"));
            else
                holder.partnershipDate.setTextColor(Color.parseColor("#F20505"));

            holder.kidName.setText(name);
            holder.kidRelationship.setText(formattedRelation);
            if(parentShipDate.equals("") || parentShipDate.equals(null)) {
                holder.partnershipDate.setText("Not Set");
                holder.partnershipDate.setTextColor(Color.parseColor("#F20505"));
            }
            else
                holder.partnershipDate.setText(parentShipDate);

            // Round crop of the photo, with user_loading shown while loading and on failure.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user_loading);
            requestOptions.apply(RequestOptions.circleCropTransform());
            requestOptions.error(R.drawable.user_loading);
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(photoUrl).into(holder.picture);

            // Opens the other member of the relation. The member's own row has no relation and
            // does nothing on tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowRelation != null) {
                        if(currentUserId==rowRelation.getMemberIdA())
                            callback.openMemberDetail(rowRelation.getMemberIdB());
                        else
                            callback.openMemberDetail(rowRelation.getMemberIdA());
                    }
                }
            });
        } catch (Exception e) {

            // Any exception during binding skips the rest of this row's setup, so views not yet
            // set keep what they showed before.
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // viewType comes from getItemViewType, which marks only the last row as the donation card.
        if(viewType == 1)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.donation_card, parent, false);
        }
        else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.kid_card, parent, false);
        }

        return new ViewHolder(itemView);    }

    /**
     * Implemented by the hosting Context, which receives the id of the relative on the tapped row.
     */
    public interface OnCallBack {
        void openMemberDetail(int memId);
    }

}
