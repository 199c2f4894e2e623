/*
 * Shows an employee's attendance, salary slips and loans as three swipeable tabs. onCreate reads
 * the staff id from the stored OPTIONS JSON (userInfo.employee.id) into a shared Bundle and
 * colours the toolbar, status bar and tabs with the theme colour. onResume then attaches a new
 * FragmentAdapter, whose getItem gives each tab's fragment that same Bundle as its arguments. Of
 * the adapter callbacks it implements, only openDetails does anything: it opens SalarySlipView for
 * the chosen slip.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EmployeesAttendanceAdapter;
import com.jalrerex.noahmembers.adapters.LoanAdapter;
import com.jalrerex.noahmembers.adapters.SalarySlipAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Listens for callbacks from the tab fragments and the list adapters; most of these handlers have
 * empty bodies.
 */
public class SalarySlipHome extends AppCompatActivity implements SalarySlipAdapter.OnCallback, FragmentAttendance.OnFragmentInteractionListener, FragmentSalarySlip.OnFragmentInteractionListener, FragmentLoan.OnFragmentInteractionListener, EmployeesAttendanceAdapter.OnCallback, LoanAdapter.OnCallBack {

    private static final String TAG = SalarySlipHome.class.getSimpleName();

    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    Gson gson = new Gson();

    /**
     * Stays 0 unless the stored options hold a non-zero employee id.
     */
    int staffId = 0;
    /**
     * A single Bundle instance is given as arguments to all three tab fragments.
     */
    Bundle bundle = new Bundle();

    PagerAdapter pagerAdapter;

    ViewPager viewPager;
    TabLayout tabLayout;

    FragmentAttendance fragmentAttendance;
    FragmentSalarySlip fragmentSalarySlip;
    FragmentLoan fragmentLoan;

    boolean isActiveActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_slip_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        getIntent();
        getSupportActionBar().setTitle(getString(R.string.title_activity_salary_slip));

        // OPTIONS is expected to hold a JSON object with a userInfo object, which may contain an
        // employee object.
        String optionsString = sharedPreferences.getString("OPTIONS", "");

        JsonObject jsonObject = gson.fromJson(optionsString, JsonObject.class);
        jsonObject = jsonObject.getAsJsonObject("userInfo");

        JsonObject employeeObject;

        // The employee entry must be a JSON object; otherwise the lookup is skipped and staffId
        // stays 0.
        if (jsonObject.has("employee") && jsonObject.get("employee").isJsonObject()) {
            employeeObject = jsonObject.getAsJsonObject("employee");
            // A zero id is ignored, which leaves the default of 0.
            if (employeeObject.has("id") && employeeObject.get("id").getAsInt() != 0)
                staffId = employeeObject.get("id").getAsInt();
        }

        // Filled here in onCreate, before onResume creates the adapter whose fragments receive
        // this bundle.
        bundle.putInt("id", staffId);

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // A failure while styling the status bar is only printed and does not stop setup.
        try {

            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = (ViewPager) findViewById(R.id.container);
        tabLayout = (TabLayout) findViewById(R.id.tbl_pages);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Unselected tabs use a translucent black; the selected tab uses the theme colour.
        tabLayout.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Tab labels come from the adapter's getPageTitle once an adapter is attached in onResume.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new adapter is attached on every resume. The fragment fields are assigned only when
        // getItem actually runs, that is, when the pager needs a fragment it does not already
        // hold.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Positions 0, 1 and 2 map to attendance, salary slip and loan; any other position
            // returns no title.
            switch (position) {
                case 0:
                    return getString(R.string.attendance_string);
                case 1:
                    return getString(R.string.salary_slip_string);
                case 2:
                    return getString(R.string.loan_string);
                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: 1 position");

            // Each tab builds its fragment with the shared bundle and keeps a reference in the
            // matching field.
            switch (position) {
                case 0:
                    fragmentAttendance = new FragmentAttendance();
                    fragmentAttendance.setArguments(bundle);
                    Log.d(TAG, "getItem: Fragment Ministry");
                    return fragmentAttendance;
                case 1:
                    fragmentSalarySlip = new FragmentSalarySlip();
                    fragmentSalarySlip.setArguments(bundle);
                    return fragmentSalarySlip;
                case 2:
                    fragmentLoan = new FragmentLoan();
                    fragmentLoan.setArguments(bundle);
                    return fragmentLoan;
                default:
                    return BibleCommentaryHome.PlaceholderFragment.newInstance(position + 1);
            }
        }

        @Override
        public int getCount() {
            // Fixes the pager at three pages, so only positions 0 to 2 are requested.
            return 3;
        }
    }

    @Override
    public void openAttendanceDetails(int attendanceId) {

    }

    @Override
    public void openDetails(int id, int staffId, String date) {
        // Passes the slip id, staff id and date as extras under the keys "id", "staffId" and
        // "date".
        Intent i = new Intent(SalarySlipHome.this, SalarySlipView.class);
        i.putExtra("id", id);
        i.putExtra("date", date);
        i.putExtra("staffId", staffId);
        startActivity(i);
    }

    @Override
    public void openData(int id) {

    }
}
