/*
 * Lists either Members or Employee records as picker rows with a full name and a formatted phone
 * number. userType decides which list getCount and getView read: 0 reads membersList, any other
 * value reads selectedGlobalEmpList. The Members constructor leaves userType at its default 0,
 * while the Employee constructor stores the value it is given. Rows are reused through a Cell
 * holder kept as the view's tag.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.Members;

import java.util.ArrayList;
import java.util.List;

public class ReferMemberAdapter extends BaseAdapter {

    private Context context;
    List<Members> membersList;
    private List<Employee> selectedGlobalEmpList;
    LayoutInflater inflater;
    private int userType = 0;

    public ReferMemberAdapter(Context context, ArrayList<Employee> selectedGlobalEmpList, int userType) {
        this.context = context;
        this.selectedGlobalEmpList = selectedGlobalEmpList;
        this.userType = userType;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ReferMemberAdapter(Context context, List<Members> membersList) {
        this.context = context;
        this.membersList = membersList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Must agree with the branch getView takes, since both switch on the same userType value.
        return userType == 0 ? membersList.size() : selectedGlobalEmpList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View cellView, ViewGroup viewGroup) {
        Cell cell;
        if (cellView == null) {
            cell = new Cell();
            cellView = inflater.inflate(R.layout.members_picker_item, null);
            cell.textView = (TextView) cellView.findViewById(R.id.row_title);
            cell.code = (TextView) cellView.findViewById(R.id.member_phone);
            cellView.setTag(cell);


        } else

            cell = (Cell) cellView.getTag();

        // Both branches fill the same two views, so a reused row never keeps text from an earlier
        // row.
        if (this.userType == 0) {
            Members members = membersList.get(position);
            String first = members.getFirstName();
            // The middle name is added only when it is non-null, not blank after trimming, and not
            // the literal text "null"; for example, first "John", middle " null ", last "Doe"
            // gives "John Doe", while middle "K" gives "John K Doe".
            if (members.getMiddleName() != null && !members.getMiddleName().trim().equals("") && !members.getMiddleName().trim().equals("null")) {
                first += " " + members.getMiddleName();
            }
            // Added without a check, so a null last name shows as "null" through string
            // concatenation.
            first += " " + members.getLastName();
            cell.textView.setText(first);
            String mobileNumb = members.getMemberMobileNumber();
            String countryCode = members.getCountryCode();
            // The raw number and country code both go to CommonHelper.formatPhoneNumber, and its
            // result replaces the number shown.
            mobileNumb = CommonHelper.formatPhoneNumber(mobileNumb, countryCode);
            cell.code.setText(mobileNumb);

        } else {
            // Same naming rule as the Members branch, but the number comes from getMobileNumber
            // instead of getMemberMobileNumber.
            Employee employee = selectedGlobalEmpList.get(position);
            String first = employee.getFirstName();
            if (employee.getMiddleName() != null && !employee.getMiddleName().trim().equals("") && !employee.getMiddleName().trim().equals("null")) {
                first += " " + employee.getMiddleName();
            }
            first += " " + employee.getLastName();
            cell.textView.setText(first);
            String mobileNumb = employee.getMobileNumber();
            String countryCode = employee.getCountryCode();
            mobileNumb = CommonHelper.formatPhoneNumber(mobileNumb, countryCode);
            cell.code.setText(mobileNumb);
        }

        return cellView;
    }

    static class Cell {
        public TextView textView;
        public TextView code;
    }
}
