/*
 * A multi-select list of employees for a RecyclerView. Each row shows the full name, a formatted
 * phone number, a circular picture and a font-icon check mark. The check mark is visible when the
 * employee's id is in selectedIds. A tap toggles that membership and tells the hosting Context
 * through OnCallBack.selectedEmp, with 1 when selected and 0 when deselected. The check mark
 * colour comes from the M_COLOR shared preference and falls back to the default_color string.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.ViewHolder> {

    public Context context;
    /**
     * Name of the private SharedPreferences file read for the M_COLOR setting.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    Typeface fontAwesomeFont;
    List<Employee> employees;
    SharedPreferences sharedPreferences;
    private static final String TAG = EmployeeAdapter.class.getSimpleName();
    OnCallBack callback;
    Gson gson=new Gson();
    /**
     * Selection is stored by employee id, not by position, so it stays with the employee across
     * rebinds and list updates. The adapter only changes it on taps.
     */
    private final Set<Integer> selectedIds = new HashSet<>();

    /**
     * Opens the preferences and loads the icon font once, and every bind reuses both. Throws
     * RuntimeException when the Context does not implement OnCallBack.
     */
    public EmployeeAdapter(Context context, List<Employee> employees) {
        this.context = context;
        this.employees = employees;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phNo, select;
        public ImageView picture;
        public FrameLayout layout;

        public ViewHolder(View view) {
            super(view);
            picture = (ImageView) itemView.findViewById(R.id.employee_picture);
            name= (TextView) itemView.findViewById(R.id.name);
            phNo= (TextView) itemView.findViewById(R.id.ph_no);
            select=(TextView)itemView.findViewById(R.id.selected_employee);
        }
    }

    @Override
    public EmployeeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_card, parent, false);
        return new ViewHolder(v);

    }


    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(EmployeeAdapter.ViewHolder holder, int position) {
        Employee employee = employees.get(position);
        // The check mark is a glyph from the icon font, so the typeface must be set before it can
        // show.
        holder.select.setTypeface(fontAwesomeFont);
        // Both branches set visibility because holders are recycled. Color.parseColor throws
        // IllegalArgumentException when the stored colour string is malformed.
        if (selectedIds.contains(employee.getId())) {
            holder.select.setVisibility(View.VISIBLE);
            holder.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
        } else {
            holder.select.setVisibility(View.GONE);
        }

        // The middle name is skipped when empty, so "Ann", "" and "Lee" give "Ann Lee", while
        // "Marie" as the middle name gives "Ann Marie Lee". getMiddleName must not be null, since
        // equals is called on it.
        String name = employee.getFirstName();
        if (!employee.getMiddleName().equals("")) {
            name = name + " " + employee.getMiddleName();
        }
            name = name + " " + employee.getLastName();

        holder.name.setText(name);
        // Formatting from the mobile number and country code is done by CommonHelper.
        String ph_no=CommonHelper.formatPhoneNumber(employee.getMobileNumber(),employee.getCountryCode());
        holder.phNo.setText(ph_no);



         RequestOptions requestOptions = new RequestOptions();

        // A non-empty picture URL is loaded with a circle crop and the loading drawable as
        // placeholder and error image. An empty one loads that drawable itself, also cropped to a
        // circle. getPicture must not be null.
        if (!employee.getPicture().equals("")) {
            requestOptions.apply(RequestOptions.circleCropTransform());
            requestOptions.placeholder(R.drawable.user_loading);
            requestOptions.error(R.drawable.user_loading);

            Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(employee.getPicture())
                    .into(holder.picture);
        }
        //set defult image if got no image
        else {
            requestOptions.apply(RequestOptions.circleCropTransform());
            requestOptions.placeholder(R.drawable.user_loading);
            requestOptions.error(R.drawable.user_loading);

            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(R.drawable.user_loading)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.picture);
        }


        // The tap updates this row's check mark directly instead of notifying the adapter, so no
        // other row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //toggle the employee's selection
                if (selectedIds.contains(employee.getId())) {
                    selectedIds.remove(employee.getId());
                    holder.select.setVisibility(View.GONE);
                    callback.selectedEmp(employee.getId(),0);
                } else {
                    holder.select.setVisibility(View.VISIBLE);

                    int color = Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color)));
                    holder.select.setTextColor(color);
                    // The id is added before the host is told, so the set already holds it if the
                    // host reads the selection in selectedEmp.
                    selectedIds.add(employee.getId());
                    callback.selectedEmp(employee.getId(),1);
                }
            }
        });
    }
    /**
     * Implemented by the hosting Context. type is 1 when the employee becomes selected and 0 when
     * deselected.
     */
    public interface OnCallBack {
        void selectedEmp(int id, int type);
    }
}
