/*
 * Hosts a four-tab task list (to-do, approver, awaiting, completed) in a ViewPager and drives
 * those tab fragments from one set of filters held in this activity: a staff id, an
 * underscore-joined string of label ids and an optional date. Each filter change rebuilds the chip
 * row under the toolbar and calls getData on the fragments. Filter changes reach all four tabs,
 * while refresh and delete reach only the tab under tabPosition. Task selection for bulk archiving
 * comes in through getIdForDelete and goes out through the delete menu item, which posts the
 * joined ids and reloads the visible tab. An export dialog collects a date range, email, member
 * and status and posts them to the server; it shares the date callback onDateSet with the filter,
 * so exportReport and setDateFlag decide where a picked date goes. Theme colour, UI language, view
 * type and label options come from the USER_PREFERENCES shared preferences.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalMultiListAdapter;
import com.jalrerex.noahmembers.adapters.LabelMultiListAdapter;
import com.jalrerex.noahmembers.adapters.TaskAdapter;
import com.jalrerex.noahmembers.adapters.TaskPageActivityAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.TaskPage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter, picker and fragment callback interfaces so the tab fragments and pickers
 * report back to this one activity; it is also the listener for every spinner date picker opened
 * here.
 */
public class TaskHome extends AppCompatActivity implements TaskAdapter.OnCallBack, TaskPageToDoFrag.OnFragmentInteractionListener, GlobalMultiListAdapter.OnCallback,
		TaskAwaitingFrag.OnFragmentInteractionListener, TaskCompletedFrag.OnFragmentInteractionListener, TaskPageActivityAdapter.OnCallBack, LabelMultiListAdapter.OnCallback, TaskOverDueFrag.OnFragmentInteractionListener, TaskApproverFrag.OnFragmentInteractionListener, DatePickerDialog.OnDateSetListener {

	/**
	 * Shared preferences file read for theme colour (M_COLOR), language (lang), view type
	 * (TASK_VIEW_TYPE), label options (OPTIONS) and the export default email (EMAIL).
	 */
	private static final String PREF_NAME = "USER_PREFERENCES";
	private static final String TAG = TaskHome.class.getSimpleName();

	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Staff filter as a numeric string; empty means no staff filter and is sent to getData as 0.
	 * Wherever it is non-empty it goes through Integer.parseInt, so it must hold digits, as the
	 * pickers' dialCode values are expected to.
	 */
	String selectedStaffId = "";
	String selectedStaffName = "";
	private TextView filterName;
	ArrayList<String> list = new ArrayList<>();
	Gson gson = new Gson();

	ZDBHelper dbHelper = new ZDBHelper();

	TaskPageToDoFrag taskPageToDoFrag;
	TaskAwaitingFrag taskAwaitingFrag;
	TaskApproverFrag taskApproverFrag;
	TaskCompletedFrag taskCompletedFrag;
	GlobalMultiPicker globalMultiPicker;
	LabelMultiPicker labelMultiPicker;
	private SectionsPagerAdapter mSectionsPagerAdapter;
	private ViewPager mViewPager;
	TabLayout tabLayout;
	/**
	 * Label ids chosen as filters, as the string keys of labelOptions, joined with "_" into
	 * labelIds. In this file entries are added only in the label picker callback and removed only
	 * by the Clear Filters handler.
	 */
	ArrayList<String> labelList = new ArrayList<>();
	List<Employee> employeeList;
	ArrayList<String> filterValue = new ArrayList<>();

	/**
	 * Underscore-joined labelList; for example labels "3" and "7" give "3_7". An empty string
	 * means no label filter.
	 */
	String labelIds = "";

	/**
	 * Index of the visible tab, kept by the tab listener: 0 to-do, 1 approver, 2 awaiting, 3
	 * completed, matching SectionsPagerAdapter.getItem. Every per-tab branch in this file relies
	 * on that order.
	 */
	int tabPosition = 0;
	RelativeLayout filterLayout;

	List<String> employeeIdList;
	/**
	 * Label definitions from the OPTIONS preference, keyed by id as a string, so an entry with id
	 * 5 is stored under "5". The chip builders read title and color from each entry.
	 */
	JsonObject labelOptions;
	FlowLayout filtersFlowLayout;
	String allOptions;
	TextView removeFilter;
	ProgressBar progressBar;
	ProgressDialog progressDialog;
	EditText email;
	EditText fromDate;
	EditText toDate;
	LinearLayout memberLayout;
	TextView memberValue;
	LinearLayout statusLayout;
	TextView statusValue;
	/**
	 * This is set to 1 when the export dialog opens and back to 0 on cancel or when the dialog
	 * closes to send the export, so later date picks go to the tab filter.
	 */
	int exportReport = 0;
	/**
	 * Which export date field the next picked date fills: 0 for From, 1 for To. It is read only
	 * while exportReport is 1.
	 */
	int setDateFlag = 0;
	/**
	 * Staff id chosen for the export; 0 when none is picked, and it is sent as staffId either way.
	 */
	int memberId = 0;
	/**
	 * Status chosen for the export; 0 means none was picked, which keeps the status key out of the
	 * request.
	 */
	int status = 0;
	/**
	 * Blocking dialog created by refreshPageData and handed to the visible tab's getData.
	 */
	private ProgressDialog refreshProgressBar;

	/**
	 * Reapplies the language stored under lang whenever the orientation becomes landscape or
	 * portrait; both cases run the same steps. Any other orientation value leaves the resources as
	 * they are.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				String language2 = sharedPreferences.getString("lang", "");
				Log.d(TAG, "language+coming inLand::" + language2);
				// Telugu and Malayalam update the activity's resources a second time instead of the base context's
				boolean updateBaseContext2 = true;
				// Hindi and Marathi are matched exactly, Telugu and Malayalam by containment; an
				// empty or unknown value falls back to English.
				if (language2.equals("हिंदी")) {
					mylocale = new Locale("hi");
				} else if (language2.equals("मराठी")) {
					mylocale = new Locale("mr");
				} else if (language2.contains("తెలుగు")) {
					mylocale = new Locale("te");
					updateBaseContext2 = false;
				} else if (language2.contains("മലയാളം")) {
					mylocale = new Locale("ml");
					updateBaseContext2 = false;
				} else {
					mylocale = new Locale("en");
				}
				// Changing the JVM default locale also changes the locale that later
				// SimpleDateFormat instances created without one use, such as those in onDateSet.
				Locale.setDefault(mylocale);
				Resources resources2 = getResources();
				DisplayMetrics displayMetrics2 = resources2.getDisplayMetrics();
				Configuration config2 = resources2.getConfiguration();
				config2.locale = mylocale;
				resources2.updateConfiguration(config2, displayMetrics2);
				Resources target2 = updateBaseContext2 ? getBaseContext().getResources() : getResources();
				target2.updateConfiguration(config2, target2.getDisplayMetrics());
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				String language = sharedPreferences.getString("lang", "");
				Log.d(TAG, "language+coming in por::" + language);
				// Telugu and Malayalam update the activity's resources a second time instead of the base context's
				boolean updateBaseContext = true;
				if (language.equals("हिंदी")) {
					mylocale = new Locale("hi");
				} else if (language.equals("मराठी")) {
					mylocale = new Locale("mr");
				} else if (language.contains("తెలుగు")) {
					mylocale = new Locale("te");
					updateBaseContext = false;
				} else if (language.contains("മലയാളം")) {
					mylocale = new Locale("ml");
					updateBaseContext = false;
				} else {
					mylocale = new Locale("en");
				}
				Locale.setDefault(mylocale);
				Resources resources = getResources();
				DisplayMetrics displayMetrics = resources.getDisplayMetrics();
				Configuration config = resources.getConfiguration();
				config.locale = mylocale;
				resources.updateConfiguration(config, displayMetrics);
				Resources target = updateBaseContext ? this.getBaseContext().getResources() : getResources();
				target.updateConfiguration(config, target.getDisplayMetrics());

				break;
		}
	}

	/**
	 * Visibility of the delete menu item; set true when getIdForDelete adds an id and false
	 * wherever the selection is dropped.
	 */
	private boolean show = false;
	Locale mylocale;

	/**
	 * Ids of tasks picked for archiving, in selection order; deleteMultiple joins them with "_".
	 */
	List<Integer> deleteMsgList;
	StickyLayoutManager layoutManager;
	LinearLayoutManager llm;

	/**
	 * Builds the pager, theme colours, label lookup and tab listeners. The fragment fields stay
	 * null until the adapter's getItem runs, so calls into the tabs need the pages to exist first.
	 */
	@SuppressLint("RestrictedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_home);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		setTitle(getString(R.string.title_activity_task_manager));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		FloatingActionButton fab = findViewById(R.id.fab);
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.container);
		// getItem stores each fragment it creates in the matching field, and that is how the rest
		// of the activity reaches the tabs.
		mViewPager.setAdapter(mSectionsPagerAdapter);
		sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		deleteMsgList = new ArrayList<>();

		filtersFlowLayout = findViewById(R.id.labels_value);
		removeFilter = findViewById(R.id.remove_task_filter);
		removeFilter.setText("Clear Filters");
		filterLayout = findViewById(R.id.labels_layout);

		// These two listeners keep the pager and the tab strip in step in both directions; the one
		// added further down only records tabPosition.
		mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

		// M_COLOR must be a string Color.parseColor accepts, such as a #RRGGBB value; the default
		// comes from the default_color resource.
		fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color)))));


		toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
		try {
			Window window;
			window = this.getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// finally change the color
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
		// Unselected tab text is semi-transparent black and the selected tab text uses the theme
		// colour.
		tabLayout.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));

		// OPTIONS must hold a JSON object. When it has no taskLabels array, labelOptions stays
		// empty and openLabelPicker then does nothing.
		allOptions = sharedPreferences.getString("OPTIONS", "");
		JsonObject jsonObject = gson.fromJson(allOptions, JsonObject.class);
		JsonArray array = jsonObject.getAsJsonArray("taskLabels");
		labelOptions = new JsonObject();

		if (array != null && array.size() > 0) {
			for (int i = 0; i < array.size(); i++) {
				JsonObject obj = (JsonObject) array.get(i);
				// The numeric id is turned into a string key, so lookups must use strings like
				// "5", not the number 5.
				String id = obj.get("id").getAsInt() + "";
				labelOptions.add(id, obj);
			}
		}

		// Reselecting a tab also sets tabPosition, so the value follows taps even when the tab
		// does not change.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				tabPosition = tab.getPosition();
				Log.d(TAG, "onTabSelected:1: " + tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				tabPosition = tab.getPosition();
				Log.d(TAG, "onTabSelected:2: " + tab.getPosition());
			}
		});
		// Only super admins get the create button.
		if (CommonHelper.isSuperadmin(TaskHome.this)) {
			fab.setVisibility(View.VISIBLE);
		} else {
			fab.setVisibility(View.GONE);
		}
		// A limit of 5 is more than the three neighbours any of the four pages can have, so all
		// four fragments are created and kept; the calls that reach every tab at once depend on
		// that.
		mViewPager.setOffscreenPageLimit(5);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(TaskHome.this, CreateTaskPage.class);
				startActivity(intent);
			}
		});

		// Clears the staff filter, labels and chips, then reloads every tab with staff 0, no
		// labels and no date. The view type is 1 only for a super admin whose TASK_VIEW_TYPE
		// preference is 1.
		removeFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				filtersFlowLayout.removeAllViews();
				filterValue.clear();
				filterLayout.setVisibility(View.GONE);
				selectedStaffId = "";
				labelIds = "";
				labelList.clear();
				int viewType;
				if (CommonHelper.isSuperadmin(TaskHome.this) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
					viewType = 1;
				} else {
					viewType = 0;
				}
				taskPageToDoFrag.getData(viewType, 0, "", null, "");
				taskAwaitingFrag.getData(viewType, 0, "", null, "");
				taskCompletedFrag.getData(viewType, 0, "", null, "");
				taskApproverFrag.getData(viewType, 0, "", null, "");
			}
		});
	}

	/**
	 * Runs again after each invalidateOptionsMenu call. Super admins get the view-type toggle,
	 * label settings, filter and export items, and see delete only while show is true. For
	 * everyone else those five items are hidden, and items not looked up here keep their menu-file
	 * visibility.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.task_menu_file, menu);
		MenuItem superAdminMenuItem = menu.findItem(R.id.action_is_super_admin);
		MenuItem settings = menu.findItem(R.id.action_settings);
		MenuItem menuFilter = menu.findItem(R.id.action_filter);
		MenuItem menuDelete = menu.findItem(R.id.action_delete);
		MenuItem menuExport = menu.findItem(R.id.action_export);
		if (CommonHelper.isSuperadmin(this)) {
			if (show) {
				menuDelete.setVisible(true);
			} else {
				menuDelete.setVisible(false);
			}
			if (sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
				superAdminMenuItem.setChecked(true);
			} else {
				superAdminMenuItem.setChecked(false);
			}
			superAdminMenuItem.setVisible(true);
			settings.setVisible(true);
			menuFilter.setVisible(true);
			menuExport.setVisible(true);
		} else {
			superAdminMenuItem.setVisible(false);
			settings.setVisible(false);
			menuFilter.setVisible(false);
			menuDelete.setVisible(false);
			menuExport.setVisible(false);

		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Dispatches each menu action. The filter, settings, view-type and refresh paths first drop
	 * any pending task selection so the delete item goes away.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Drops the selection on the visible tab and reruns that tab's search with the text
		// already typed; the try block absorbs a tab whose fragment does not exist yet.
		if (id == R.id.action_filter) {
			show = false;
			try {
				deleteMsgList.clear();
				if (tabPosition == 0) {
					taskPageToDoFrag.selectedTaskList.clear();
					String s = taskPageToDoFrag.searchInput.getText().toString();
					taskPageToDoFrag.search(s);
				} else if (tabPosition == 1) {
					taskApproverFrag.selectedTaskList.clear();
					String s = taskApproverFrag.searchInput.getText().toString();
					taskApproverFrag.search(s);
				} else if (tabPosition == 2) {
					taskAwaitingFrag.selectedTaskList.clear();
					String s = taskAwaitingFrag.searchInput.getText().toString();
					taskAwaitingFrag.search(s);
				} else if (tabPosition == 3) {
					taskCompletedFrag.selectedTaskList.clear();
					String s = taskCompletedFrag.searchInput.getText().toString();
					taskCompletedFrag.search(s);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Bottom sheet offering three filters: assigned person, labels and date.
			final BottomSheetDialog dialog = new BottomSheetDialog(this);
			dialog.setContentView(this.getLayoutInflater().inflate(R.layout.task_manager_filter_card, null));
			dialog.show();

			LinearLayout assignedPersonCont = dialog.findViewById(R.id.assigned_person_container);
			LinearLayout labelsCont = dialog.findViewById(R.id.labels_container);
			TextView header = dialog.findViewById(R.id.action_header);
			LinearLayout datecont = dialog.findViewById(R.id.date_container);
			header.setText(getString(R.string.task_filet_by_label));

			assignedPersonCont.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					// The staff list is fetched only once; getEmployeeList(2) opens
					// OpenEmployeePicker when the fetch returns at least one employee.
					if (employeeList==null){
						getEmployeeList(2);
					}else {
						OpenEmployeePicker();
					}

				}
			});

			labelsCont.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					openLabelPicker();

				}
			});

			datecont.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					Log.d(TAG, "onClick: date:");
					// Opens on today's date. With the export dialog closed, exportReport is 0, so
					// SinceShowDate sets no upper bound and the picked date reaches onDateSet's
					// filter branch.
					Calendar cal = Calendar.getInstance();
					int year = cal.get(Calendar.YEAR);
					int month = cal.get(Calendar.MONTH);
					int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

					Calendar maxDate = Calendar.getInstance();

					SinceShowDate(year, month, dayOfMonth, R.style.NumberPickerDateStyle, maxDate);

				}
			});
		} else if (id == R.id.action_settings) {
			// Settings drops the selection the same way, then opens the labels screen.
			try {
				show = false;
				try {
					deleteMsgList.clear();
					if (tabPosition == 0) {
						taskPageToDoFrag.selectedTaskList.clear();
						String s = taskPageToDoFrag.searchInput.getText().toString();
						taskPageToDoFrag.search(s);
					} else if (tabPosition == 1) {
						taskApproverFrag.selectedTaskList.clear();
						String s = taskApproverFrag.searchInput.getText().toString();
						taskApproverFrag.search(s);
					} else if (tabPosition == 2) {
						taskAwaitingFrag.selectedTaskList.clear();
						String s = taskAwaitingFrag.searchInput.getText().toString();
						taskAwaitingFrag.search(s);
					} else if (tabPosition == 3) {
						taskCompletedFrag.selectedTaskList.clear();
						String s = taskCompletedFrag.searchInput.getText().toString();
						taskCompletedFrag.search(s);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this, LabelsHome.class);
			startActivity(intent);
		} else if (id == R.id.action_is_super_admin) {
			show = false;
			try {
				deleteMsgList.clear();
				taskCompletedFrag.selectedTaskList.clear();
				taskAwaitingFrag.selectedTaskList.clear();
				taskPageToDoFrag.selectedTaskList.clear();
				taskApproverFrag.selectedTaskList.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The checked state before the click decides the new type: checked switches
			// TASK_VIEW_TYPE to 0 and unchecked to 1. All four tabs then reload with that type
			// through refreshSuperAdminData.
			try {
				if (item.isChecked()) {
					editor.putInt("TASK_VIEW_TYPE", 0);
					editor.commit();
					editor.apply();
					item.setChecked(false);
					refreshSuperAdminData(0);
				} else {
					editor.putInt("TASK_VIEW_TYPE", 1);
					editor.commit();
					editor.apply();
					item.setChecked(true);
					refreshSuperAdminData(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (id == R.id.action_refresh) {
			// Refresh reloads only the visible tab, behind a blocking progress dialog, through
			// refreshPageData.
			show = false;
			deleteMsgList.clear();
			try {
				taskCompletedFrag.selectedTaskList.clear();
				taskAwaitingFrag.selectedTaskList.clear();
				taskPageToDoFrag.selectedTaskList.clear();
				taskApproverFrag.selectedTaskList.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.d(TAG, "getData: dataObj:" + tabPosition);
			refreshPageData();
		} else if (id == R.id.action_delete) {
			deleteMultiple();
		} else if (id == android.R.id.home) {
			onBackPressed();
		} else if (id == R.id.action_activity) {
			Intent intent = new Intent(this, TaskManagerActivity.class);
			startActivity(intent);
		} else if (id == R.id.action_export) {
			exportReport = 1;
			// One request object exists per dialog, so pressing Export again after a submit that
			// did not go out overwrites the same keys.
			final JSONObject dataObj = new JSONObject();
			NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
			boolean isNetworkConnected = networkConnectivity.isNetworkAvailable();
			if (isNetworkConnected) {
				final View dialogView = getLayoutInflater().inflate(R.layout.task_export_layout, null);
				MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
				builder.title(" Export Report");
				builder.customView(dialogView, true);
				builder.positiveText("Export");
				builder.negativeText("Cancel");
				// With autoDismiss off, a failed validation keeps the dialog open; it closes only
				// through the explicit dismiss calls below.
				builder.autoDismiss(false);
				builder.negativeColor(getResources().getColor(android.R.color.black));
				builder.cancelable(false);
				builder.positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
				builder.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						// Rebinds the dialog's views the same way onShow does, so
						// validateExportReport and the request read this dialog's fields.
						email = dialogView.findViewById(R.id.export_email);
						fromDate = dialogView.findViewById(R.id.from_date);
						toDate = dialogView.findViewById(R.id.to_date);
						memberLayout = dialogView.findViewById(R.id.member_layout);
						memberValue = dialogView.findViewById(R.id.member_value);
						statusLayout = dialogView.findViewById(R.id.status_layout);
						statusValue = dialogView.findViewById(R.id.status_value);
						if (validateExportReport()) {

							try {
								// The displayed dates go through CommonHelper.getTimestamp before
								// they are sent as from and to.
								String from_date_unix = CommonHelper.getTimestamp(fromDate.getText().toString());
								String to_date_unix = CommonHelper.getTimestamp(toDate.getText().toString());
								dataObj.put("from", from_date_unix);
								dataObj.put("to", to_date_unix);

								dataObj.put("emailId", email.getText().toString().trim());
								dataObj.put("staffId", memberId);
								// A status of 0 means none was picked, so the key is left out;
								// staffId is sent even when it is 0.
								if (status>0){
									dataObj.put("status", status);
								}
								Log.d(TAG, "dataObj:" + gson.toJson(dataObj));
								Call call = dbHelper.formSubmit(TaskHome.this, "staff/export/task", dataObj, "POST");
								// When formSubmit returns null, the dialog stays open and nothing
								// is sent.
								if (call != null) {
									// The form closes as soon as a call exists, before any
									// response arrives, so the outcome is reported only through
									// the progress dialog and a toast.
									dialog.dismiss();
									exportReport = 0;
									MaterialDialog.Builder builder = new MaterialDialog.Builder(TaskHome.this);
									builder.title(getString(R.string.loading));
									builder.content("Exporting Task Report");
									builder.progress(true, 0);
									builder.progressIndeterminateStyle(true);
									final MaterialDialog progress = builder.show();

									// OkHttp runs these callbacks off the main thread, so every UI
									// change below goes through runOnUiThread.
									call.enqueue(new Callback() {
										@Override
										public void onFailure(Call call, IOException e) {
											Log.d(TAG + ":GET", "ERRRRRORR");
											e.printStackTrace();
											Log.d(TAG + ":GET", call.toString());
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													progress.dismiss();
												}
											});
										}

										@Override
										public void onResponse(Call call, Response response) throws IOException {
											// The body is read once into a string and then closed;
											// everything after works on that string.
											final String responseData = response.body().string();
											response.body().close();
											Log.d(TAG, "data" + responseData);

											try {
												final JSONObject jsonObj = new JSONObject(responseData);
												// This local status string hides the int field of
												// the same name, hence TaskHome.this.status below.
												final String status = jsonObj.getString("status");
												// matches with a plain word compares the whole
												// string, so only exactly "success" counts. Any
												// other status, or a body that fails to parse, shows
												// the same retry toast.
												if (status.matches("success")) {
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															exportReport = 0;
															memberId = 0;
															TaskHome.this.status = 0;
															progress.dismiss();
															Toast.makeText(TaskHome.this, "Report sent successfully to your email.", Toast.LENGTH_SHORT).show();
														}
													});

												} else {
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(TaskHome.this, "Could not reach to server. Please try again later.", Toast.LENGTH_SHORT).show();
															progress.dismiss();
														}
													});
												}


											} catch (Exception e) {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														Toast.makeText(TaskHome.this, "Could not reach to server. Please try again later.", Toast.LENGTH_SHORT).show();
														progress.dismiss();
													}
												});
												e.printStackTrace();
											}
										}
									});
								}
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

				});
				builder.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						exportReport = 0;
						dialog.dismiss();
					}
				});
				// Runs each time the dialog appears. It clears member and status, binds the
				// fields, prefills the email from the EMAIL preference and sets the range from one
				// month back through today.
				builder.showListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {
						memberId = 0;
						status = 0;
						email = dialogView.findViewById(R.id.export_email);
						fromDate = dialogView.findViewById(R.id.from_date);
						toDate = dialogView.findViewById(R.id.to_date);
						memberLayout = dialogView.findViewById(R.id.member_layout);
						memberValue = dialogView.findViewById(R.id.member_value);
						statusLayout = dialogView.findViewById(R.id.status_layout);
						statusValue = dialogView.findViewById(R.id.status_value);
						try {
							Log.d(TAG, "onShow: " + sharedPreferences.getString("E_EMAIL", ""));
							email.setText(sharedPreferences.getString("EMAIL", ""));
						} catch (Exception e) {
							e.printStackTrace();
						}
						TextInputLayout from_date_layout = dialogView.findViewById(R.id.from_date_container);
						TextInputLayout to_date_layout = dialogView.findViewById(R.id.to_date_container);
						Date date = new Date();
						Calendar c = Calendar.getInstance();
						c.setTime(date);

						// Calendar.add moves back one month and clamps the day to that month's
						// length; from the 31st of a month that follows a 30-day month, the From
						// day becomes the 30th.
						c.add(Calendar.MONTH, -1);
						int selectedYear = c.get(Calendar.YEAR);
						int selectedMonth = c.get(Calendar.MONTH);
						int selectedDay = c.get(Calendar.DAY_OF_MONTH);
						// Calendar months are zero-based, and the zero-based month is what
						// CommonHelper.formatDate receives here and in onDateSet.
						String getDateSelected = CommonHelper.formatDate(selectedYear, selectedMonth, selectedDay);
						fromDate.setText(getDateSelected);

						Date date1 = new Date();
						Calendar c1 = Calendar.getInstance();
						c1.setTime(date1);

						int selectedYear1 = c1.get(Calendar.YEAR);
						int selectedMonth1 = c1.get(Calendar.MONTH);
						int selectedDay1 = c1.get(Calendar.DAY_OF_MONTH);
						String getDateSelected1 = CommonHelper.formatDate(selectedYear1, selectedMonth1, selectedDay1);
						toDate.setText(getDateSelected1);

						memberLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								// If the staff list is loaded, the picker opens directly and its
								// dialCode is parsed into memberId; otherwise getEmployeeList(3)
								// fetches the list and opens OpenExportEmployeePicker.
								if (employeeList != null && employeeList.size() > 0) {
									ApproverPicker picker = ApproverPicker.newInstance("employee");
									Bundle b = new Bundle();
									b.putString("optionKey", "employee");
									b.putSerializable("employeeList", (Serializable) employeeList);
									picker.setArguments(b);
									picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
									picker.setListenersetListener(new ApproverPicker.ApproverPickerListener() {
										@Override
										public void onSelectCountry(String selectedName, String flagName, String dialCode) {
											picker.dismiss();
											try {
												memberId = Integer.parseInt(dialCode);
												memberValue.setText(selectedName);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									});
								} else {
									getEmployeeList(3);
								}


							}
						});

						fromDate.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// From date: the picker opens on the current From value, or on
								// today when it is empty, and is capped at the To date.
								setDateFlag = 0;
								if (fromDate.getText() == null || fromDate.getText().toString().trim().equals("")) {
									Calendar cal = Calendar.getInstance();
									// The To text goes through CommonHelper.getTimestamp, and the
									// result is parsed as yyyy-MM-dd to build the cap.
									String local_date = CommonHelper.getTimestamp(toDate.getText().toString());

									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
									Date date = null;
									try {
										date = sdf.parse(local_date);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									Calendar c = Calendar.getInstance();
									c.setTime(date);
									SinceShowDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, c);
								} else {
									Date date = CommonHelper.getDateObject(fromDate.getText().toString());
									Calendar cal = Calendar.getInstance();
									cal.setTime(date);
									String local_date = CommonHelper.getTimestamp(toDate.getText().toString());
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
									Date date1 = null;
									try {
										date1 = sdf.parse(local_date);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									Calendar c = Calendar.getInstance();
									c.setTime(date1);

									SinceShowDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, c);
								}
							}
						});

						toDate.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// To date: the picker opens on the current To value, or on today
								// when it is empty, and cannot go earlier than the From date.
								setDateFlag = 1;
								if (toDate.getText() == null || toDate.getText().toString().trim().equals("") || toDate.getText().equals("To")) {
									Calendar cal = Calendar.getInstance();
									Calendar c = Calendar.getInstance();
									String local_date = CommonHelper.getTimestamp(fromDate.getText().toString());
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
									Date date = null;
									try {
										date = sdf.parse(local_date);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									Calendar mycal = Calendar.getInstance();
									mycal.setTime(date);
									UntilShowDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, mycal, c);
								} else {
									Date date = CommonHelper.getDateObject(toDate.getText().toString());
									Calendar cal = Calendar.getInstance();
									cal.setTime(date);
									Calendar c = Calendar.getInstance();
									String local_date = CommonHelper.getTimestamp(fromDate.getText().toString());
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
									Date date1 = null;
									try {
										date1 = sdf.parse(local_date);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									Calendar mycal = Calendar.getInstance();
									mycal.setTime(date1);
									UntilShowDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, mycal, c);
								}
							}
						});

						statusLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								openStatusSelector();
							}
						});
					}
				});
				// Showing the built dialog fires the show listener above, which binds the fields
				// the other export callbacks read.
				builder.build().show();
			} else
				Toast.makeText(TaskHome.this, "No network", Toast.LENGTH_SHORT).show();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens a spinner date picker whose result goes to onDateSet; month is zero-based, like
	 * Calendar.MONTH. c is the upper bound, and it applies only while exportReport is 1.
	 */
	void SinceShowDate(int year, int month, int dayOfMonth, int theme, Calendar c) {

		Log.d("my Donation report", String.valueOf(year));
		SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
		builder.context((Context) this);
		builder.callback((DatePickerDialog.OnDateSetListener) this);
		builder.spinnerTheme(theme);
		// Optional: specify a date
		builder.defaultDate(year, month, dayOfMonth);
		// Only the export dialog's From date is capped, at its To date; a filter date may be any day.
		if (exportReport == 1)
			builder.maxDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		builder.build().show();
	}

	/**
	 * Opens the spinner picker for the export To date, with c as the earliest selectable day and
	 * no upper bound; the result goes to onDateSet.
	 */
	void UntilShowDate(int year, int month, int dayOfMonth, int theme, Calendar c, Calendar c1) {
		Log.d("myhey", String.valueOf(year) + " " + String.valueOf(month) + " " + String.valueOf(dayOfMonth));
		SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
		builder.context((Context) this);
		builder.callback((DatePickerDialog.OnDateSetListener) this);
		// Optional: specify a date
		builder.spinnerTheme(theme);
		builder.defaultDate(year, month, dayOfMonth);
		// Optional: set maximum and/or minimum dates.
		builder.minDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		builder.build().show();
	}

	/**
	 * Routes a picked date. While the export dialog is open it fills To or From according to
	 * setDateFlag. Otherwise it becomes a date filter for all four tabs, combined with the current
	 * staff and labels. The date is kept in no field, so the next staff or label change reloads
	 * without it.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		String date = CommonHelper.formatDate(year, monthOfYear, dayOfMonth);

		// The formatDate text is parsed with the MMM dd, yyyy pattern, using the default locale
		// for month names, and rewritten as yyyy-MM-dd for getData. If parsing throws, sdf1 stays
		// empty and the tabs reload with no date.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
		String sdf1 = "";
		if (exportReport == 1) {
			if (setDateFlag == 1) {
				toDate.setText(date);
			} else {
				fromDate.setText(date);
			}
		} else {
			try {

				if (!date.equals("")) {
					Date date_value = sdf.parse(date);
					sdf1 = new SimpleDateFormat("yyyy-MM-dd").format(date_value);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.d(TAG, "onDateSet: " + sdf1);
			// View type is 1 only for a super admin whose TASK_VIEW_TYPE preference is 1,
			// otherwise 0.
			int viewType;
			if (CommonHelper.isSuperadmin(TaskHome.this) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
				viewType = 1;
			} else {
				viewType = 0;
			}
			// A non-empty staff id is parsed and sent; an empty or null one is sent as 0.
			if (selectedStaffId != null) {
				Log.d(TAG, "updateLabelData: staffid::" + selectedStaffId);
				if (!selectedStaffId.equals("")) {
					Log.d(TAG, "updateLabelData: staffid::" + selectedStaffId);
					taskPageToDoFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, sdf1);
					taskAwaitingFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, sdf1);
					taskCompletedFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, sdf1);
					taskApproverFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, sdf1);
				} else {
					Log.d(TAG, "updateLabelData: else::" + labelIds);
					taskPageToDoFrag.getData(viewType, 0, labelIds, null, sdf1);
					taskAwaitingFrag.getData(viewType, 0, labelIds, null, sdf1);
					taskCompletedFrag.getData(viewType, 0, labelIds, null, sdf1);
					taskApproverFrag.getData(viewType, 0, labelIds, null, sdf1);
				}

			} else {
				Log.d(TAG, "updateLabelData: labelIds::" + labelIds);
				taskPageToDoFrag.getData(viewType, 0, labelIds, null, sdf1);
				taskAwaitingFrag.getData(viewType, 0, labelIds, null, sdf1);
				taskCompletedFrag.getData(viewType, 0, labelIds, null, sdf1);
				taskApproverFrag.getData(viewType, 0, labelIds, null, sdf1);
			}
		}

	}

	/**
	 * Opens the multi-select label picker seeded with labelList, and only when labelOptions holds
	 * at least one label. The listener rebuilds the chip row and reloads all four tabs.
	 */
	public void openLabelPicker() {
		if (labelOptions.size() > 0) {
			Log.d(TAG, "openLabelPicker: " + labelList.size());
			labelMultiPicker = LabelMultiPicker.newInstance("label");
			Bundle bundle = new Bundle();
			bundle.putString("optionKey", "label");
			bundle.putStringArrayList("values", labelList);
			labelMultiPicker.setArguments(bundle);
			labelMultiPicker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
			labelMultiPicker.setListenersetListener(new LabelMultiPicker.LablePickerListener() {
				@Override
				public void dismiss() {
					labelMultiPicker.dismiss();
				}

				@Override
				public void updateLabelData(Map<String, String> action) {
					// Both sides of each map entry are used as label ids: the key must exist in
					// labelOptions and goes into labelList, and the value is looked up for the
					// chip's title and colour.
					try {
						Log.d(TAG, "UpdatesLabelData" + gson.toJson(action));
						Iterator<Map.Entry<String, String>> iterator = action.entrySet().iterator();
						// The row is rebuilt from scratch: the staff chip first when a staff
						// filter is set, then one chip per returned label.
						filtersFlowLayout.removeAllViews();
						if (selectedStaffId != null) {
							if (!selectedStaffId.equals("")) {
								filterLayout.setVisibility(View.VISIBLE);

								filterName = new TextView(TaskHome.this);
								RelativeLayout.LayoutParams params_filter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
										RelativeLayout.LayoutParams.WRAP_CONTENT);
								params_filter.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
								filterName.setPadding((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));
								filterName.setLayoutParams(params_filter);
								filterName.setTextSize(15);
								filterName.setTextColor(Color.WHITE);
								filterName.setText(selectedStaffName);
								filterName.setBackgroundResource(R.drawable.filter_rounded_border_color);
								filtersFlowLayout.addView(filterName);
							}
						}
						if (action.size() > 0) {
							while (iterator.hasNext()) {
								Map.Entry<String, String> entry = iterator.next();
								if (labelOptions.has(entry.getKey().toString())) {
									if (!labelList.contains(entry.getKey().toString())) {
										labelList.add(entry.getKey().toString());
									}
									filterLayout.setVisibility(View.VISIBLE);
									// The chip background is tinted with the label's colour, with
									// black text on a bright colour and white otherwise. A colour
									// that fails to parse leaves white text on the untinted
									// drawable.
									JsonObject labels = labelOptions.getAsJsonObject(entry.getValue().toString());
									filterValue.add(labels.get("title").getAsString());

									filterName = new TextView(TaskHome.this);
									RelativeLayout.LayoutParams params_filter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
											RelativeLayout.LayoutParams.WRAP_CONTENT);
									params_filter.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
									filterName.setPadding((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));
									filterName.setLayoutParams(params_filter);
									filterName.setTextSize(13);
									filterName.setTextColor(Color.WHITE);
									filterName.setText(labels.get("title").getAsString());
									Drawable d = getResources().getDrawable(R.drawable.filter_rounded_border_color);
									try {
										d.setColorFilter(Color.parseColor(labels.get("color").getAsString()), PorterDuff.Mode.SRC_ATOP);
										if (CommonHelper.isBrightColor(Color.parseColor(labels.get("color").getAsString()))) {
											Log.d(TAG, "bind: isBrightColor:: true");
											filterName.setTextColor(Color.parseColor("#000000"));
										} else {
											filterName.setTextColor(Color.parseColor("#FFFFFF"));
										}

									} catch (Exception e) {
										e.printStackTrace();
									}
									filterName.setBackground(d);
									filtersFlowLayout.addView(filterName);
								}
								// Each processed entry is removed, so the map passed in is empty
								// when this returns.
								iterator.remove();
							}

						}
						int viewType;
						if (CommonHelper.isSuperadmin(TaskHome.this) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
							viewType = 1;
						} else {
							viewType = 0;
						}
						// labelIds is rebuilt from the whole labelList, so "3" and "7" give "3_7",
						// and the reload below carries no date.
						labelIds = TextUtils.join("_", labelList);
						Log.d(TAG, "updateLabelData: staffid::" + labelIds);
						if (selectedStaffId != null) {
							Log.d(TAG, "updateLabelData: staffid::" + selectedStaffId);
							if (!selectedStaffId.equals("")) {
								Log.d(TAG, "updateLabelData: staffid::" + selectedStaffId);
								taskPageToDoFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
								taskAwaitingFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
								taskCompletedFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
								taskApproverFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
							} else {
								Log.d(TAG, "updateLabelData: else::" + labelIds);
								taskPageToDoFrag.getData(viewType, 0, labelIds, null, "");
								taskAwaitingFrag.getData(viewType, 0, labelIds, null, "");
								taskCompletedFrag.getData(viewType, 0, labelIds, null, "");
								taskApproverFrag.getData(viewType, 0, labelIds, null, "");
							}

						} else {
							Log.d(TAG, "updateLabelData: labelIds::" + labelIds);
							taskPageToDoFrag.getData(viewType, 0, labelIds, null, "");
							taskAwaitingFrag.getData(viewType, 0, labelIds, null, "");
							taskCompletedFrag.getData(viewType, 0, labelIds, null, "");
							taskApproverFrag.getData(viewType, 0, labelIds, null, "");
						}

						// The picker closes only after the reloads; an exception earlier in the
						// block skips this line.
						labelMultiPicker.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			});
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume: " + show);
	}

	/**
	 * Gives callers the current staff id string and the joined label ids; with only labels 3 and 7
	 * set it returns {"selectedStaffId":"","labels":"3_7"}.
	 */
	@Override
	public JsonObject getSelectedFilters() {

		JsonObject object = new JsonObject();
		object.addProperty("selectedStaffId", selectedStaffId);
		object.addProperty("labels", labelIds);

		return object;
	}

	/**
	 * Converts density-independent pixels for the current display; 5 dp at a density of 2.0 gives
	 * 10. Callers cast the result to int, which drops any fraction.
	 */
	private float dpToPx(float value) {
		float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.getResources().getDisplayMetrics());
		return result;
	}

	@Override
	public void loadMorePosts() {

	}

	/**
	 * Toggles a task in the bulk-delete selection, both its id in deleteMsgList and its TaskPage
	 * in the visible tab's selectedTaskList. Adding an id shows the delete item and removing the
	 * last one hides it; invalidateOptionsMenu reruns onCreateOptionsMenu to apply the change.
	 */
	@Override
	public void getIdForDelete(int id, TaskPage taskPage) {
		boolean deselect = deleteMsgList.contains(id);
		if (deselect) {
			Log.d(TAG, "getIdForDelete: " + id);
			// Uses indexOf and then removes by position, because remove(int) on this List<Integer>
			// takes an index, not a value; in [12, 40], id 40 sits at index 1.
			int location = deleteMsgList.indexOf(id);
			deleteMsgList.remove(location);
			if (deleteMsgList.size() == 0) {
				show = false;
				invalidateOptionsMenu();
			}
		} else {
			deleteMsgList.add(id);
			show = true;
			invalidateOptionsMenu();
			Log.d(TAG, "getIdForDelete: " + id + " " + show);
		}
		// Only the visible tab's list changes, so the TaskPage is assumed to belong to the tab
		// under tabPosition.
		if (tabPosition == 0) {
			if (deselect) {
				taskPageToDoFrag.selectedTaskList.remove(taskPage);
			} else {
				taskPageToDoFrag.selectedTaskList.add(taskPage);
			}
		} else if (tabPosition == 1) {
			if (deselect) {
				taskApproverFrag.selectedTaskList.remove(taskPage);
			} else {
				taskApproverFrag.selectedTaskList.add(taskPage);
			}
		} else if (tabPosition == 2) {
			if (deselect) {
				taskAwaitingFrag.selectedTaskList.remove(taskPage);
			} else {
				taskAwaitingFrag.selectedTaskList.add(taskPage);
			}
		} else if (tabPosition == 3) {
			if (deselect) {
				taskCompletedFrag.selectedTaskList.remove(taskPage);
			} else {
				taskCompletedFrag.selectedTaskList.add(taskPage);
			}
		}
	}

	/**
	 * Forwarded to globalMultiPicker only when that field is set.
	 */
	@Override
	public void selectedGroup(String name, String id, int position) {
		if (globalMultiPicker != null) {
			globalMultiPicker.selectedGroup(name, id, position);
		}
	}

	@Override
	public void setGroups(Map<String, String> groups) {
		if (globalMultiPicker != null) {
			globalMultiPicker.setGroups(groups);
		}
	}


	@Override
	public void onFragmentInteraction(Uri uri) {
	}

	/**
	 * Creates the four tab fragments and stores each one in its activity field as it is built;
	 * getItem is the only place those fields are assigned.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				taskPageToDoFrag = new TaskPageToDoFrag();
				return taskPageToDoFrag;
			} else if (position == 1) {
				taskApproverFrag = new TaskApproverFrag();
				return taskApproverFrag;
			} else if (position == 2) {
				taskAwaitingFrag = new TaskAwaitingFrag();
				return taskAwaitingFrag;
			} else if (position == 3) {
				taskCompletedFrag = new TaskCompletedFrag();
				return taskCompletedFrag;
			}
			// Any position other than 0 to 3 gets a placeholder numbered position + 1.
			return PlaceholderFragment.newInstance(position + 1);
		}

		@Override
		public int getCount() {
			// Four pages, one per tabPosition value from 0 to 3.
			return 4;
		}
	}

	/**
	 * Shows the loaded staff list for filtering. A pick sets the staff filter from dialCode and
	 * rebuilds the chip row as staff chip, divider, then label chips. It then reloads all four
	 * tabs with that staff and the current labels.
	 */
	private void OpenEmployeePicker() {
		ApproverPicker picker = ApproverPicker.newInstance("employee");
		Bundle b = new Bundle();
		b.putString("optionKey", "employee");
		b.putSerializable("employeeList", (Serializable) employeeList);
		picker.setArguments(b);
		picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
		picker.setListenersetListener(new ApproverPicker.ApproverPickerListener() {
			@Override
			public void onSelectCountry(String selectedName, String flagName, String dialCode) {
				picker.dismiss();
				try {

					selectedStaffId = dialCode;
					selectedStaffName = selectedName;
					// Only the to-do and awaiting tabs rerun their search, with an empty query.
					taskPageToDoFrag.search("");
					taskAwaitingFrag.search("");
					filterValue.add(selectedStaffName);
					filtersFlowLayout.removeAllViews();
					filterLayout.setVisibility(View.VISIBLE);
					Log.d(TAG, "onSelectCountry: labelsid::" + labelIds);
					filterName = new TextView(TaskHome.this);
					RelativeLayout.LayoutParams params_filter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params_filter.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
					filterName.setPadding((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));
					filterName.setLayoutParams(params_filter);
					filterName.setTextSize(15);
					filterName.setTextColor(Color.WHITE);
					filterName.setText(selectedStaffName);
					filterName.setBackgroundResource(R.drawable.filter_rounded_border_color);
					filtersFlowLayout.addView(filterName);
					View view = new View(TaskHome.this);
					// A fixed 5 by 20 pixel black divider, not scaled by density, separates the
					// staff chip from the label chips.
					view.setLayoutParams(new LinearLayout.LayoutParams(5, 20));
					view.setBackgroundColor(Color.parseColor("#000000"));
					filtersFlowLayout.addView(view);
					Log.d(TAG, "onSelectCountry: " + filtersFlowLayout.getChildCount());
					if (labelList != null || labelList.size() > 0) {
						for (int i = 0; i < labelList.size(); i++) {

							if (labelOptions.has(labelList.get(i).toString())) {
								filterLayout.setVisibility(View.VISIBLE);
								JsonObject labels = labelOptions.getAsJsonObject(labelList.get(i).toString());
								filterValue.add(labels.get("title").getAsString());

								filterName = new TextView(TaskHome.this);
								// Every label chip reuses the staff chip's layout params object.
								params_filter.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
								filterName.setPadding((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));
								filterName.setLayoutParams(params_filter);
								filterName.setTextSize(13);
								filterName.setTextColor(Color.WHITE);
								filterName.setText(labels.get("title").getAsString());
								Drawable d = getResources().getDrawable(R.drawable.filter_rounded_border_color);
								try {
									d.setColorFilter(Color.parseColor(labels.get("color").getAsString()), PorterDuff.Mode.SRC_ATOP);
									if (CommonHelper.isBrightColor(Color.parseColor(labels.get("color").getAsString()))) {
										Log.d(TAG, "bind: isBrightColor:: true");
										filterName.setTextColor(Color.parseColor("#000000"));
									} else {
										filterName.setTextColor(Color.parseColor("#FFFFFF"));
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
								filterName.setBackground(d);
								filtersFlowLayout.addView(filterName);
							}

						}
					}
					int viewType;
					if (CommonHelper.isSuperadmin(TaskHome.this) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
						viewType = 1;
					} else {
						viewType = 0;
					}
					// Integer.parseInt needs a numeric dialCode; a non-numeric one throws, which
					// the catch below absorbs before any reload.
					if (labelIds != null && !labelIds.equals("")) {
						taskPageToDoFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
						taskAwaitingFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
						taskCompletedFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
						taskApproverFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
					} else {
						taskPageToDoFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
						taskAwaitingFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
						taskCompletedFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
						taskApproverFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Asks for confirmation, then posts the selected ids as one underscore-joined string to
	 * member/task/archive behind a non-cancelable progress dialog; [12, 40] is sent as "12_40".
	 */
	public void deleteMultiple() {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.title("Delete");
		builder.content("Are you sure you want to delete selected task?");
		builder.positiveText("Delete");
		builder.negativeText("Cancel");
		builder.cancelable(false);
		builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
		builder.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				JSONObject jsonObject = new JSONObject();
				String id = TextUtils.join("_", deleteMsgList);
				try {
					jsonObject.put("id", id);
					Log.d(TAG, "onClick: params:" + gson.toJson(jsonObject));
				} catch (Exception e) {
					e.printStackTrace();
				}

				MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(TaskHome.this, R.style.AppTheme));
				builder.content("Deleting...");
				builder.progress(true, 0);
				builder.cancelable(false);
				builder.progressIndeterminateStyle(true);
				final MaterialDialog addLocationDialog = builder.show();
				// A null call from formSubmit throws on enqueue and is caught below, which closes
				// the progress dialog.
				try {
					dbHelper.formSubmit(TaskHome.this, "member/task/archive", jsonObject, "POST").enqueue(
							new Callback() {
								@Override
								public void onFailure(Call call, IOException e) {
									TaskHome.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											addLocationDialog.dismiss();
											Toast.makeText(TaskHome.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
										}
									});
								}

								@Override
								public void onResponse(Call call, Response response) {

									try {
										String responseBody = response.body().string();
										response.body().close();
										Log.d(TAG, responseBody);
										final JSONObject jsonObj = new JSONObject(responseBody);
										if (jsonObj.getString("status").matches("success")) {
											TaskHome.this.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// On success the selection is dropped and the delete
													// item hidden. Only the visible tab reloads, with
													// view type 1 and no staff, label or date filter.
													deleteMsgList = new ArrayList<>();
													show = false;
													invalidateOptionsMenu();
													addLocationDialog.dismiss();
													try {
														if (tabPosition == 0) {

															taskPageToDoFrag.selectedTaskList.clear();
															taskPageToDoFrag.getData(1, 0, "", null, "");
														} else if (tabPosition == 1) {

															taskApproverFrag.selectedTaskList.clear();
															taskApproverFrag.getData(1, 0, "", null, "");
														} else if (tabPosition == 2) {

															taskAwaitingFrag.selectedTaskList.clear();
															taskAwaitingFrag.getData(1, 0, "", null, "");
														} else if (tabPosition == 3) {

															taskCompletedFrag.selectedTaskList.clear();
															taskCompletedFrag.getData(1, 0, "", null, "");
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											});
										} else {
											TaskHome.this.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													try {
														addLocationDialog.dismiss();
														// Shows the errors text from the response.
														CommonHelper.showError(TaskHome.this, jsonObj.getString("errors"));
													} catch (JSONException e) {
														e.printStackTrace();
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
				} catch (JSONException e) {
					addLocationDialog.dismiss();
					e.printStackTrace();
				} catch (Exception e) {
					addLocationDialog.dismiss();
					e.printStackTrace();
				}
			}
		});
		// Cancel drops the selection and redraws the visible tab by rerunning its current search.
		builder.onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				dialog.dismiss();
				deleteMsgList = new ArrayList<>();
				show = false;
				invalidateOptionsMenu();
				try {
					String query;
					if (tabPosition == 0) {
						taskPageToDoFrag.selectedTaskList.clear();
						query = taskPageToDoFrag.searchInput.getText().toString();
						taskPageToDoFrag.search(query);
					} else if (tabPosition == 1) {
						taskApproverFrag.selectedTaskList.clear();
						query = taskApproverFrag.searchInput.getText().toString();
						taskApproverFrag.search(query);
					} else if (tabPosition == 2) {
						taskAwaitingFrag.selectedTaskList.clear();
						query = taskAwaitingFrag.searchInput.getText().toString();
						taskAwaitingFrag.search(query);
					} else if (tabPosition == 3) {
						taskCompletedFrag.selectedTaskList.clear();
						query = taskCompletedFrag.searchInput.getText().toString();
						taskCompletedFrag.search(query);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.build().show();

	}

	/**
	 * Reloads only the visible tab and passes it the blocking progress dialog; the view type comes
	 * from TASK_VIEW_TYPE alone. Each tab takes one of four argument sets: staff and labels, staff
	 * only, labels only, or neither. Staff "9" with no labels, for example, leads to getData(type,
	 * 9, "", dialog, "").
	 */
	public void refreshPageData() {
		refreshProgressBar = ProgressDialog.show(this, "Please wait", "Loading...");
		refreshProgressBar.setCancelable(false);
		if (sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
			Log.d(TAG, "onOptionsItemSelected: LABELS   : " + labelIds);
			Log.d(TAG, "onOptionsItemSelected: STAFFIDS : " + selectedStaffId);
			if (tabPosition == 0) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskPageToDoFrag.getData(1, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskPageToDoFrag.getData(1, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskPageToDoFrag.getData(1, 0, labelIds, refreshProgressBar, "");
				} else {
					taskPageToDoFrag.getData(1, 0, "", refreshProgressBar, "");
				}
			} else if (tabPosition == 1) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskApproverFrag.getData(1, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskApproverFrag.getData(1, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskApproverFrag.getData(1, 0, labelIds, refreshProgressBar, "");
				} else {
					taskApproverFrag.getData(1, 0, "", refreshProgressBar, "");
				}
			} else if (tabPosition == 2) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskAwaitingFrag.getData(1, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskAwaitingFrag.getData(1, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskAwaitingFrag.getData(1, 0, labelIds, refreshProgressBar, "");
				} else {
					taskAwaitingFrag.getData(1, 0, "", refreshProgressBar, "");
				}
			} else if (tabPosition == 3) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskCompletedFrag.getData(1, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskCompletedFrag.getData(1, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskCompletedFrag.getData(1, 0, labelIds, refreshProgressBar, "");
				} else {
					taskCompletedFrag.getData(1, 0, "", refreshProgressBar, "");
				}
			}
		} else {
			// Same four-way choice as above, with view type 0.
			if (tabPosition == 0) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskPageToDoFrag.getData(0, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskPageToDoFrag.getData(0, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskPageToDoFrag.getData(0, 0, labelIds, refreshProgressBar, "");
				} else {
					taskPageToDoFrag.getData(0, 0, "", refreshProgressBar, "");
				}
			} else if (tabPosition == 1) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskApproverFrag.getData(0, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskApproverFrag.getData(0, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskApproverFrag.getData(0, 0, labelIds, refreshProgressBar, "");
				} else {
					taskApproverFrag.getData(0, 0, "", refreshProgressBar, "");
				}
			} else if (tabPosition == 2) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskAwaitingFrag.getData(0, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskAwaitingFrag.getData(0, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskAwaitingFrag.getData(0, 0, labelIds, refreshProgressBar, "");
				} else {
					taskAwaitingFrag.getData(0, 0, "", refreshProgressBar, "");
				}
			} else if (tabPosition == 3) {
				if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
					taskCompletedFrag.getData(0, Integer.parseInt(selectedStaffId), labelIds, refreshProgressBar, "");
				} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
					taskCompletedFrag.getData(0, Integer.parseInt(selectedStaffId), "", refreshProgressBar, "");
				} else if (!labelIds.equals("") && labelIds != null) {
					taskCompletedFrag.getData(0, 0, labelIds, refreshProgressBar, "");
				} else {
					taskCompletedFrag.getData(0, 0, "", refreshProgressBar, "");
				}
			}
		}


	}

	/**
	 * Same four-way choice as refreshPageData, but for all four tabs, with the given view type and
	 * no progress dialog.
	 */
	public void refreshSuperAdminData(int type) {
		if (selectedStaffId != null && !selectedStaffId.equals("") && !labelIds.equals("") && labelIds != null) {
			taskPageToDoFrag.getData(type, Integer.parseInt(selectedStaffId), labelIds, null, "");
			taskAwaitingFrag.getData(type, Integer.parseInt(selectedStaffId), labelIds, null, "");
			taskCompletedFrag.getData(type, Integer.parseInt(selectedStaffId), labelIds, null, "");
			taskApproverFrag.getData(type, Integer.parseInt(selectedStaffId), labelIds, null, "");
		} else if (selectedStaffId != null && !selectedStaffId.equals("")) {
			taskPageToDoFrag.getData(type, Integer.parseInt(selectedStaffId), "", null, "");
			taskAwaitingFrag.getData(type, Integer.parseInt(selectedStaffId), "", null, "");
			taskCompletedFrag.getData(type, Integer.parseInt(selectedStaffId), "", null, "");
			taskApproverFrag.getData(type, Integer.parseInt(selectedStaffId), "", null, "");
		} else if (!labelIds.equals("") && labelIds != null) {
			taskPageToDoFrag.getData(type, 0, labelIds, null, "");
			taskAwaitingFrag.getData(type, 0, labelIds, null, "");
			taskCompletedFrag.getData(type, 0, labelIds, null, "");
			taskApproverFrag.getData(type, 0, labelIds, null, "");
		} else {
			taskPageToDoFrag.getData(type, 0, "", null, "");
			taskAwaitingFrag.getData(type, 0, "", null, "");
			taskCompletedFrag.getData(type, 0, "", null, "");
			taskApproverFrag.getData(type, 0, "", null, "");
		}
	}

	/**
	 * Forwarded to labelMultiPicker only when it is set.
	 */
	@Override
	public void selectedLabelGroup(String name, String id, int position) {
		if (labelMultiPicker != null) {
			labelMultiPicker.selectedLabelGroup(name, id, position);
		}
	}

	@Override
	public void setLabelGroups(Map<String, String> labelGroups) {
		if (labelMultiPicker != null) {
			labelMultiPicker.setLabelGroups(labelGroups);
		}

	}

	/**
	 * Staff-filter flow reached through getEmployeeList(1). It differs from OpenEmployeePicker in
	 * three ways: the staff chip uses rounded_border_color, no search is rerun, and view type is 1
	 * for any super admin whatever TASK_VIEW_TYPE holds.
	 */
	private void openApproverStaffSelector() {
		final ApproverPicker picker = ApproverPicker.newInstance("employee");
		Bundle b = new Bundle();
		b.putString("optionKey", "employee");
		b.putSerializable("employeeList", (Serializable) employeeList);
		picker.setArguments(b);
		picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
		picker.setListenersetListener(new ApproverPicker.ApproverPickerListener() {
			@Override
			public void onSelectCountry(String selectedName, String flagName, String dialCode) {
				picker.dismiss();
				try {
					filterValue.add(selectedName);
					selectedStaffName = selectedName;
					selectedStaffId = dialCode;

					filterLayout.setVisibility(View.VISIBLE);
					filtersFlowLayout.removeAllViews();
					Log.d(TAG, "onSelectCountry: labelsid::openApproverStaffSelector:" + labelIds);
					filterName = new TextView(TaskHome.this);
					RelativeLayout.LayoutParams params_filter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params_filter.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
					filterName.setPadding((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));
					filterName.setLayoutParams(params_filter);
					filterName.setTextSize(15);
					filterName.setTextColor(Color.WHITE);
					filterName.setText(selectedStaffName);
					filterName.setBackgroundResource(R.drawable.rounded_border_color);
					filtersFlowLayout.addView(filterName);
					View view = new View(TaskHome.this);
					view.setLayoutParams(new LinearLayout.LayoutParams(5, 20));
					view.setBackgroundColor(Color.parseColor("#000000"));
					filtersFlowLayout.addView(view);

					if (labelList != null || labelList.size() > 0) {
						for (int i = 0; i < labelList.size(); i++) {

							if (labelOptions.has(labelList.get(i).toString())) {
								filterLayout.setVisibility(View.VISIBLE);
								JsonObject labels = labelOptions.getAsJsonObject(labelList.get(i).toString());
								filterValue.add(labels.get("title").getAsString());


								filterName = new TextView(TaskHome.this);
								params_filter.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
								filterName.setPadding((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));
								filterName.setLayoutParams(params_filter);
								filterName.setTextSize(13);
								filterName.setTextColor(Color.WHITE);
								filterName.setText(labels.get("title").getAsString());
								Drawable d = getResources().getDrawable(R.drawable.filter_rounded_border_color);
								try {
									d.setColorFilter(Color.parseColor(labels.get("color").getAsString()), PorterDuff.Mode.SRC_ATOP);
									if (CommonHelper.isBrightColor(Color.parseColor(labels.get("color").getAsString()))) {
										Log.d(TAG, "bind: isBrightColor:: true");
										filterName.setTextColor(Color.parseColor("#000000"));
									} else {
										filterName.setTextColor(Color.parseColor("#FFFFFF"));
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
								filterName.setBackground(d);
								filtersFlowLayout.addView(filterName);
							}
						}
					}

					// Unlike the other filter paths, this check ignores the TASK_VIEW_TYPE
					// preference.
					int viewType = CommonHelper.isSuperadmin(TaskHome.this) ? 1 : 0;
					if (labelIds != null && !labelIds.equals("")) {
						taskPageToDoFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
						taskAwaitingFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
						taskCompletedFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
						taskApproverFrag.getData(viewType, Integer.parseInt(selectedStaffId), labelIds, null, "");
					} else {
						taskPageToDoFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
						taskAwaitingFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
						taskCompletedFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
						taskApproverFrag.getData(viewType, Integer.parseInt(selectedStaffId), "", null, "");
					}


				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Status picker for the export: the chosen name is shown in the dialog and flagName is parsed
	 * into the status that is sent.
	 */
	private void openStatusSelector() {
		final GlobalPicker picker = GlobalPicker.newInstance("status");
		Bundle b = new Bundle();
		b.putString("optionKey", "status");
		picker.setArguments(b);
		picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
		picker.setListenersetListener(new GlobalPicker.GlobalPickerListener() {
			@Override
			public void onSelectCountry(String selectedName, String flagName) {
				statusValue.setText(selectedName);
				status = Integer.parseInt(flagName);
				picker.dismiss();
			}
		});
	}

	/**
	 * Fetches the staff list with a GET to member/staff/list behind a non-cancelable progress
	 * dialog, then opens a picker chosen by FROM: 1 openApproverStaffSelector, 2
	 * OpenEmployeePicker, 3 OpenExportEmployeePicker. No picker opens when the list ends up empty
	 * or the status is not success.
	 */
	public void getEmployeeList(final int FROM) {
		JSONObject dataObj = new JSONObject();
		try {

			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.loading_message));
			progressDialog.setCancelable(false);
			progressDialog.show();
			Call call = dbHelper.formSubmit(TaskHome.this, "member/staff/list", dataObj, "GET");
			if (call != null) {
				// These callbacks run on OkHttp's thread: employeeList is built there and read on
				// the main thread inside runOnUiThread.
				call.enqueue(new Callback() {
					public void onFailure(Call call, IOException e) {
						Log.d(TAG, "onFailure");
						call.cancel();
						progressDialog.dismiss();
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						final String responseData = response.body().string();
						Log.d(TAG + "MEM12", responseData);
						response.body().close();

						try {

							JSONObject jsonObj = new JSONObject(responseData);
							String status = jsonObj.getString("status");


							if (status.matches("success")) {
								JSONArray jsonArray = jsonObj.getJSONArray("data");
								// employeeList is replaced only when data has entries, so an empty
								// array keeps whatever list was there before.
								if (jsonArray.length() > 0) {
									employeeList = new ArrayList<>();
									for (int i = 0; i < jsonArray.length(); i++) {
										if (jsonArray.getJSONObject(i) != null) {
											JSONObject object = jsonArray.getJSONObject(i);
											Employee employee = new Employee();
											Log.d(TAG + "MEM", "" + object.getInt("id"));
											// id, ministryId, firstName and lastName are required;
											// a missing one throws JSONException, which the
											// handler below answers by closing the progress
											// dialog.
											employee.setId(object.getInt("id"));
											employee.setMinistryId(object.getInt("ministryId"));
											employee.setFirstName(object.getString("firstName"));
											employee.setLastName(object.getString("lastName"));
											// Optional fields are copied only when present,
											// non-null and non-empty.
											if (object.has("mobileNumber") && !object.isNull("mobileNumber") && !object.getString("mobileNumber").equals("") && object.getString("mobileNumber") != null) {
												employee.setMobileNumber(object.getString("mobileNumber"));
											}
											if (object.has("countryCode") && !object.isNull("countryCode") && !object.getString("countryCode").equals("") && object.getString("countryCode") != null) {
												employee.setCountryCode(object.getString("countryCode"));
											}
											if (object.has("photo") && !object.isNull("photo") && !object.getString("photo").equals("") && object.getString("photo") != null) {
												employee.setPicture(object.getString("photo"));
											}
											employeeList.add(employee);

										}

									}
								}

								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										progressDialog.dismiss();
										if (employeeList != null && employeeList.size() > 0) {
											if (FROM == 1) {
												openApproverStaffSelector();
											} else if (FROM==2){
												OpenEmployeePicker();
											} else if (FROM==3){
												OpenExportEmployeePicker();
											}
										}

									}
								});


							} else {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											progressDialog.dismiss();
											// Shows the errors text from the response in a popup.
											CommonHelper.showErrorPopup(TaskHome.this, jsonObj.getString("errors"));
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								});
							}


						} catch (final JSONException e) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										progressDialog.dismiss();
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

	/**
	 * Export counterpart reached through getEmployeeList(3): the picked dialCode becomes memberId
	 * and the name is shown in the export dialog.
	 */
	private void OpenExportEmployeePicker(){
		final ApproverPicker picker = ApproverPicker.newInstance("employee");
		Bundle b = new Bundle();
		b.putString("optionKey", "employee");
		b.putSerializable("employeeList", (Serializable) employeeList);
		picker.setArguments(b);
		picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
		picker.setListenersetListener(new ApproverPicker.ApproverPickerListener() {
			@Override
			public void onSelectCountry(String selectedName, String flagName, String dialCode) {
				picker.dismiss();
				try {
					memberId = Integer.parseInt(dialCode);
					memberValue.setText(selectedName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Opens the detail screen for the tapped task, passing its id under "id".
	 */
	@Override
	public void openTaskDetails(TaskPage taskPage) {
		Log.d(TAG, "openTaskDetails: ID" + taskPage.getId());
		Intent intent = new Intent(TaskHome.this, TaskPageDetails.class);
		intent.putExtra("id", taskPage.getId());
		startActivity(intent);
	}

	/**
	 * Checks From, To, email presence and email format, in that order, and stops at the first
	 * failure with a toast. It relies on the fields bound when the export dialog is shown.
	 */
	public boolean validateExportReport() {
		if (fromDate.getText().toString().trim().equals("")) {
			Toast.makeText(this, "Please select From Date", Toast.LENGTH_SHORT).show();
			return false;
		} else if (toDate.getText().toString().trim().equals("")) {
			Toast.makeText(this, "Please select To Date", Toast.LENGTH_SHORT).show();
			return false;
		} else if (email.getText().toString().trim().equals("")) {
			Toast.makeText(this, "Please enter Email", Toast.LENGTH_SHORT).show();
			return false;
		} else if (!CommonHelper.isValidEmail(email.getText().toString().trim())) {
			Toast.makeText(this, "Please enter valid Email", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Shows its section number through the section_format string; the number comes from the
	 * argument bundle filled by newInstance.
	 */
	public static class PlaceholderFragment extends Fragment {

		private static final String ARG_SECTION_NUMBER = "section_number";

		public PlaceholderFragment() {
		}

		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_dictionary_home, container, false);
			TextView textView = (TextView) rootView.findViewById(R.id.section_label);
			textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
			return rootView;
		}
	}

}
