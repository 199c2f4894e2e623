/*
 * Runs the first step of a task-creation wizard. It collects a title, description, due date,
 * approver, assigned staff, labels and a colour, and hands them to the host activity as one JSON
 * object. Label and colour choices come from an OPTIONS JSON string in SharedPreferences, parsed
 * in onCreateView. The staff list is fetched from the server only on first need and cached in
 * employeeList and assignedStaffMap. Picker dialogs report back through listeners that update the
 * shared id lists and colorCode and redraw the chip rows. setTaskData prefills an existing task,
 * and it must run after onCreateView because it writes to the views bound there.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalMultiListAdapter;
import com.jalrerex.noahmembers.adapters.LabelMultiListAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.DateTimePicker;
import com.jalrerex.noahmembers.helpers.SimpleDateTimePicker;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.jalrerex.noahmembers.models.Label;
import com.jalrerex.noahmembers.models.TaskPage;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wizard step is built through constructors that take a TaskPage, so the ValidFragment lint
 * check is suppressed. The adapter callback interfaces are only forwarded to whichever
 * multi-picker is open. DateTimePicker.OnDateTimeSetListener receives the chosen or cleared due
 * date.
 */
@SuppressLint("ValidFragment")
public class CreateTaskStep1 extends AbstractStep  implements GlobalMultiListAdapter.OnCallback, LabelMultiListAdapter.OnCallback, DateTimePicker.OnDateTimeSetListener {
	private static final String TAG = CreateTaskStep1.class.getSimpleName();
	private static final String PREF_NAME = "USER_PREFERENCES";
	/**
	 * These views are bound in onCreateView, so every method that reads or writes them assumes the
	 * view has been created.
	 */
	EditText title,description,dueDate;
	TextInputLayout textInputLayout;
	ProgressDialog progressDialog;
	LinearLayout  labelParentContainer, multipleEmpContainer;
	RelativeLayout selectEmpContainer,colorParentContainer;
	TextView labels,taskColor,selectedStaff, selectedStaffNumber, selectedStaffLabel, assignedStaffLabel, assignedLabel;
	private TextView labelName, empName;
	FlowLayout labelsContainer,colorContainer,employeeFlowlayout;
	/**
	 * Used both for debug logging and for parsing the stored OPTIONS string into a JsonObject.
	 */
	Gson gson = new Gson();
	/**
	 * Holds the OPTIONS JSON and the TASK_DUE_DATE value, in milliseconds, which is shared between
	 * the date picker and onCreateView.
	 */
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	GlobalMultiPicker globalMultiPicker;
	LabelMultiPicker labelMultiPicker;
	MemberMultiPickerV2 picker;
	ArrayList<Label> labelArrayList;
	/**
	 * colorCode is the task colour as a string that Color.parseColor accepts, and it is sent as
	 * "color". An empty string means no colour was chosen.
	 */
	String allOptions, colorCode="";
	/**
	 * labelOptions maps a label id, as a string, to that label's JSON with "title" and "color". It
	 * is built once in onCreateView.
	 */
	JsonObject labelOptions, colorOptions;
	private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
	ZDBHelper dbHelper = new ZDBHelper();
	/**
	 * Each entry is the raw JSON text of a colour value, so string values keep their surrounding
	 * quotes. openColorPicker strips these quotes after a pick.
	 */
	List<String> colorList = new ArrayList<>();
	/**
	 * employeeList stays null until a staff request succeeds. Click handlers treat null as "not
	 * loaded yet" and fetch again. A parse failure resets it to null.
	 */
	List<Employee> employeeList;
	/**
	 * Ids of the assigned staff, as strings. nextIf sends them joined with "|", and validate
	 * rejects an empty list.
	 */
	ArrayList<String> employeeIdList = new ArrayList<>();
	/**
	 * Kept equal to employeeIdList by updateData and setEmployeeList, so clearData can restore
	 * employeeIdList from it.
	 */
	ArrayList<String> newEmployeeIdList = new ArrayList<>();
	ArrayList<String> colorEmployeeIdList = new ArrayList<>();
	Map<String,GlobalItem> employeeListV2 = new HashMap<>();
	Map<String,GlobalItem> labelLsitV2 = new HashMap<>();
	/**
	 * Id of the approver as a string. An empty value is sent as approverStaff 0.
	 */
	String selectedStaffId = "";
	ArrayList<String> list = new ArrayList<>();
	/**
	 * Selected label ids as strings. They are looked up in labelOptions for display and joined
	 * with "|" in nextIf.
	 */
	ArrayList<String> labelList = new ArrayList<>();
	/**
	 * Maps an employee id string to its Employee and is used to draw staff chips and pick the task
	 * colour. setTaskData adds the task's assigned staff to it, and a successful staff fetch
	 * replaces it entirely.
	 */
	Map<String,Employee> assignedStaffMap = new HashMap<>();
	String storedDateString = "" ;
	Date storedDate = null;
	/**
	 * The chosen due date in whole seconds, or 0 after the date is cleared.
	 */
	private long dateTimeStamp = 0;
	private int employeeId = 0;
	/**
	 * The due-date text restored from preferences in onCreateView. It is passed to
	 * getDateTimePicker to set the picker's starting date.
	 */
	String formattedDate = "";
	TaskPage taskPage;

	/**
	 * The host activity. onCreateView assigns it, and it receives the task JSON in nextIf and the
	 * subtitle in onStepVisible.
	 */
	public OnCallback callback;

	/**
	 * Only stores the task. Views do not exist yet, so prefilling waits for setTaskData.
	 */
	@SuppressLint("ValidFragment")
	public CreateTaskStep1(TaskPage taskPage) {
		Log.d(TAG, "CreateTaskStep1: DATAAA" + gson.toJson(taskPage));
		this.taskPage = taskPage;
	}




	/**
	 * Contract the host activity must implement: setTaskData gets the finished step data, and
	 * setSubTitle gets the toolbar subtitle when this step shows.
	 */
	public interface OnCallback {
		void setTaskData(JSONObject taskData);
		void setSubTitle(String subTitle);
	}


	/**
	 * The phase argument is ignored; only the task is kept.
	 */
	@SuppressLint("ValidFragment")
	public CreateTaskStep1(CreateTaskStep1 phase, TaskPage taskPage) {
		this.taskPage = taskPage;
	}

	/**
	 * Opens the multi-select staff dialog with the cached employeeList and the current
	 * employeeIdList as preselected values. This requires employeeList to be loaded, which the
	 * click handler ensures by fetching first when it is null. The listener below rebuilds the
	 * assigned-staff chips and the task colour from the dialog's result.
	 */
	private void OpenEmployeePicker(){
		Log.d(TAG, "OpenEmployeePicker: "+employeeIdList.size());
		globalMultiPicker = globalMultiPicker.newInstance("employee");
		Bundle args  = new Bundle();
		args.putString("optionKey", "employee");
		args.putInt("buttonFlag", 1);
		args.putSerializable("employeeList", (Serializable) employeeList);
		args.putStringArrayList("values", employeeIdList);
		globalMultiPicker.setArguments(args);
		globalMultiPicker.show(getActivity().getFragmentManager(),"COUNTRY_CODE_PICKER");
		globalMultiPicker.setListenersetListener(new GlobalMultiPicker.GlobalPickerListener() {
			@Override
			public void dismiss() {
				globalMultiPicker.dismiss();
			}

			@Override
			public void clearData(int flag) {
				Log.d(TAG, "clearData: ");
				if(flag == 1){
					employeeIdList.clear();
					employeeIdList.addAll(newEmployeeIdList);
				}
			}

			@Override
			public void updateData(Map<String, String> list, int flag) {
				Log.d(TAG,gson.toJson(list));
				Iterator<Map.Entry<String, String>> iterator = list.entrySet().iterator();
				employeeFlowlayout.removeAllViews();
				employeeIdList = new ArrayList<>();
				newEmployeeIdList = new ArrayList<>();
				Log.d(TAG, "updateData: "+assignedStaffMap.size());
				CreateTaskStep1.this.list.clear();
				Log.d(TAG, "mapSize::" + list.size());
				Log.d(TAG, "updateData: " + assignedStaffMap.size());
				Log.d(TAG, "updateData: clear:"+flag);

				if(list.size() > 0 ){
					while (iterator.hasNext()) {
						Map.Entry<String, String> entry = iterator.next();
						// Ids missing from assignedStaffMap get neither a chip nor a place in the
						// id lists.
						if(assignedStaffMap.containsKey(entry.getKey().toString())){
							if(!employeeIdList.contains(entry.getKey().toString()) && flag == 0){
								employeeIdList.add(entry.getKey().toString());
								newEmployeeIdList.add(entry.getKey().toString());
								Log.d(TAG, "updateData:LIST " + entry.getKey());
								Log.d(TAG, "updateData:LIST " + entry.getValue());
							}else {
								employeeIdList.remove(entry.getKey().toString());
								newEmployeeIdList.remove(entry.getKey().toString());
							}
							Log.d(TAG, "updateData:LIST " + employeeIdList.size());
							TextView empName = new TextView(getContext());
							RelativeLayout.LayoutParams labelTextViewParams = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT
							);
							// Margins of 5dp and padding of 8dp are converted to pixels for the
							// screen, e.g. 10px and 16px at a density of 2.0.
							labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
							empName.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
							labelTextViewParams.addRule(RelativeLayout.BELOW);
							empName.setLayoutParams(labelTextViewParams);
							empName.setTextSize(17);
							empName.setTextColor(Color.BLACK);
							empName.setBackgroundResource(R.drawable.selected);
							Employee employee = assignedStaffMap.get(entry.getKey().toString());
							Log.d(TAG, "updateData: EMPVA:" + employee);
							// Chip text is the full name on the first line and "+countryCode
							// mobileNumber" on the second.
							empName.setText(employee.getFirstName() + " " + employee.getLastName()+"\n"+"+"+employee.getCountryCode()+" "+employee.getMobileNumber());
							employeeFlowlayout.addView(empName);

						}
						// Each entry is removed after it is handled, so the map the picker passed
						// in is empty when this returns.
						iterator.remove();
					}
				}else {
					TextView empName = new TextView(getContext());
					RelativeLayout.LayoutParams labelTextViewParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
					);
					labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
					empName.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
					labelTextViewParams.addRule(RelativeLayout.BELOW);
					empName.setLayoutParams(labelTextViewParams);
					empName.setTextSize(17);
					empName.setTextColor(Color.BLACK);
					empName.setBackgroundResource(R.drawable.selected);
					empName.setText("Select Staff");
					employeeFlowlayout.addView(empName);
				}

				Log.d(TAG, "updateData: listSize::" + employeeIdList.size());
				globalMultiPicker.dismiss();


				// Sets the task colour from the selected members, visiting assignedStaffMap in its
				// HashMap order rather than in selection order. A selected member without a colour
				// sets white and clears colorCode. The first selected member with a colour sets it
				// and stops the search. For example, if member 4 has no colour and member 9 has
				// one, and 4 is visited first, the result is still 9's colour.
				if(employeeIdList != null && employeeIdList.size() > 0){
					staffLoop:
					for(Map.Entry<String, Employee> entry : assignedStaffMap.entrySet()) {
						for(int i=0;i<employeeIdList.size();i++){
							if (employeeIdList.get(i).equals(entry.getKey())) {
								Log.d(TAG, "updateData: inside::" + employeeIdList.get(i));
								Employee employee = entry.getValue();
								Log.d(TAG, "updateData: inside::" + employeeIdList.size() + " " + employee.getId());
								if(employee.getTaskColor() != null && !employee.getTaskColor().equals("") ){

									String color = employee.getTaskColor();
									Log.d(TAG, "updateData: color:"+color);
									// Color.parseColor throws IllegalArgumentException for text it
									// cannot parse, so a stored taskColor must be in a form like
									// "#RRGGBB".
									taskColor.setBackgroundColor(Color.parseColor(color));
									CreateTaskStep1.this.colorCode = color;
									// This break leaves both loops, so a later selected member
									// without a color cannot reset the color.
									break staffLoop;

								}else {
									taskColor.setBackgroundColor(Color.parseColor("#FFFFFF"));
									CreateTaskStep1.this.colorCode = "";
								}
							}
						}
					}
				}
			}
		});

	}


	/**
	 * Scales by the display density, e.g. 5dp becomes 15px at density 3. It needs the fragment to
	 * be attached, since it calls getResources.
	 */
	private float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}


	/**
	 * Opens the single-choice approver dialog with the cached employeeList. The chosen name,
	 * number and id go into the approver views and selectedStaffId, which nextIf sends as
	 * approverStaff.
	 */
	private void openApproverStaffSelector(){
		ApproverPicker picker = ApproverPicker.newInstance("employee");
		Bundle args  = new Bundle();
		args.putString("optionKey", "employee");
		args.putSerializable("employeeList", (Serializable) employeeList);
		picker.setArguments(args);
		picker.show(getActivity().getFragmentManager(),"COUNTRY_CODE_PICKER");
		picker.setListenersetListener(new ApproverPicker.ApproverPickerListener() {
			@Override
			public void onSelectCountry(String name, String mobileNumber, String id) {
				selectedStaffNumber.setVisibility(View.VISIBLE);
				selectedStaff.setText(name);
				selectedStaffNumber.setText(mobileNumber);
				selectedStaffId = id;
				picker.dismiss();
			}
		});

	}

	/**
	 * Copies the task into the form: title, description, due date converted from GMT for display,
	 * approver, labels, assigned staff and colour. Labels resolve through labelOptions, and staff
	 * chips through assignedStaffMap, which setTaskData fills just before this call.
	 */
	private void setData(){
		Log.d(TAG, "setData: InSetData"+gson.toJson(taskPage.getTaskColor()));
		if(taskPage!= null) {
			title.setText(taskPage.getTitle());
			description.setText(taskPage.getDescription());
			if (taskPage.getDueDate() != null) {
				String dueDate = CommonHelper.getDateTimeNewFromGMT(taskPage.getDueDate());
				CreateTaskStep1.this.dueDate.setText(dueDate);
			}
			// Any exception while reading the approver is printed and skipped, so labels, staff
			// and colour are still filled in.
			try {
				if(taskPage.getApproverInfo()!=null) {
					Employee employeeInfo = taskPage.getApproverInfo();

					// The name and id are set only when both first and last name are non-empty.
					// Otherwise selectedStaffId keeps its previous value.
					if (!employeeInfo.getFirstName().equals("") && !employeeInfo.getLastName().equals("")) {
						selectedStaff.setText(employeeInfo.getFirstName() + " " + employeeInfo.getLastName());
						selectedStaffId = "" + employeeInfo.getId();
					}
					if (employeeInfo.getMobileNumber() != null) {
						selectedStaffNumber.setText("+" + employeeInfo.getCountryCode() + " " + employeeInfo.getMobileNumber());
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			setLabelList(taskPage.getLabelList());
			setEmployeeList(taskPage.getAssignedStaffList());

			// A non-empty task colour overrides the colour chosen while drawing staff, because it
			// is applied last.
			if (taskPage.getTaskColor() != null && !taskPage.getTaskColor().equals("") ) {
				taskColor.setBackgroundColor(Color.parseColor(taskPage.getTaskColor()));
				colorCode = taskPage.getTaskColor();
			}

		}
	}

	/**
	 * Clears flowLayout and draws one chip per id that is found in assignedStaffMap; ids missing
	 * from the map are skipped. An empty list draws a "Select Staff" placeholder. The empName
	 * field is reassigned for each chip and ends up holding the last one.
	 */
	private void setEmpSelector(List<String> list,FlowLayout flowLayout) {

		for (String id : list){
		}
		flowLayout.removeAllViews();
		Log.d(TAG, "ids::list:"+list.size());
		if(list.size() == 0){

			empName = new TextView(getContext());
			RelativeLayout.LayoutParams labelTextViewParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			);
			labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
			empName.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
			labelTextViewParams.addRule(RelativeLayout.BELOW);
			empName.setLayoutParams(labelTextViewParams);
			empName.setTextSize(17);
			empName.setTextColor(Color.BLACK);
			empName.setBackgroundResource(R.drawable.selected);
			empName.setText("Select Staff");
			flowLayout.addView(empName);
		}else{
			Log.d(TAG, "setSelector: " + list.size());
			Log.d(TAG, gson.toJson(list));
			for(int i=0; i<list.size(); i++)
			{
				Log.d(TAG, "setEmpSelector: VAL"+assignedStaffMap.get(list.get(i)));
				if (assignedStaffMap.containsKey(list.get(i).toString())) {
					Employee employee = assignedStaffMap.get(list.get(i));
					GlobalItem item = new GlobalItem();
					item.setName(employee.getFirstName() + " " +employee.getLastName());
					item.setMobNo("+"+employee.getCountryCode() + " " +employee.getMobileNumber());
					Log.d(TAG, "setSelector: map " + item.getName());
					empName = new TextView(getContext());
					RelativeLayout.LayoutParams labelTextViewParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
					);
					labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
					empName.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
					labelTextViewParams.addRule(RelativeLayout.BELOW);
					empName.setLayoutParams(labelTextViewParams);
					empName.setTextSize(17);
					empName.setBackgroundResource(R.drawable.selected);
					empName.setTextColor(Color.BLACK);
					empName.setText(item.getName()+"\n"+item.getMobNo());
					flowLayout.addView(empName);
				}
			}
		}
	}

	/**
	 * Label version of setEmpSelector. Each id found in labelOptions becomes a chip with the
	 * label's own colour as background, and ids not found are not drawn. An empty list draws a
	 * "Select Label" placeholder.
	 */
	private void setSelector(List<String> list,FlowLayout flowLayout) {

		for (String id : list){
		}
		flowLayout.removeAllViews();
		Log.d(TAG, "ids::list:"+list.size());
		if(list.size() == 0){

			labelName = new TextView(getContext());
			RelativeLayout.LayoutParams labelTextViewParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			);
			labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
			labelName.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
			labelTextViewParams.addRule(RelativeLayout.BELOW);
			labelName.setLayoutParams(labelTextViewParams);
			labelName.setTextSize(17);
			labelName.setTextColor(Color.BLACK);
			labelName.setBackgroundResource(R.drawable.selected);
			labelName.setText("Select Label");
			flowLayout.addView(labelName);
		}else{
			Log.d(TAG, "setSelector: " + list.size());
			Log.d(TAG, gson.toJson(list));
			Log.d(TAG, gson.toJson(labelOptions));
			for(int i=0; i<list.size(); i++)
			{
				if (labelOptions.has(list.get(i))) {
					JsonObject jsonObject = labelOptions.get(list.get(i)).getAsJsonObject();
					GlobalItem item = new GlobalItem();
					item.setName(jsonObject.get("title").getAsString());
					item.setColor(jsonObject.get("color").getAsString());
					Log.d(TAG, "setSelector: map " + item.getName());
					labelName = new TextView(getContext());
					RelativeLayout.LayoutParams labelTextViewParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
					);
					labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
					labelName.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
					labelTextViewParams.addRule(RelativeLayout.BELOW);
					labelName.setLayoutParams(labelTextViewParams);
					labelName.setTextSize(17);
					// Text colour is chosen for contrast: black on bright backgrounds and white on
					// dark ones, using isBrightColor.
					if (isBrightColor(Color.parseColor(item.getColor()))) {
						Log.d(TAG, "bind: isBrightColor:: true");
						labelName.setTextColor(Color.parseColor("#000000"));
					} else {
						labelName.setTextColor(Color.parseColor("#FFFFFF"));
					}
					labelName.setText(item.getName());
					labelName.setBackgroundColor(Color.parseColor(item.getColor()));
					flowLayout.addView(labelName);
				}
			}
		}
	}




	/**
	 * Checks are made in this order: non-empty title, a due date that is neither blank nor the
	 * "Due Date" placeholder set by ClearDateTime, an approver text other than "Select Staff", and
	 * at least one assigned staff id. error() repeats the same order, so its message names the
	 * first check that fails. Description and labels are optional.
	 */
	private boolean validate(){
		if(title.getText().toString().equals("")  ){
			return false;
		}else if(dueDate.getText().toString().trim().equals("") || dueDate.getText().toString().trim().equals("Due Date") ){
			return false;
		}else if (selectedStaff.getText().toString().trim().equals("Select Staff") ){
			return false;
		}else if (employeeIdList.size() == 0){
			return false;
		}


		return true;
	}

	@Override
	public void ClearDateTime() {
		dateTimeStamp = 0;
		Log.d(TAG, "ClearDateTime : startDateTimeStamp if=> " + dateTimeStamp);
		dueDate.setText("Due Date");

	}

	@Override
	public void DateTimeSet(Date date) {
		Log.d(TAG, "DateTimeSetHere: " + date);
		dateTimeStamp = date.getTime() / 1000;
		Log.d(TAG, "startDateTimeStamp if: " + dateTimeStamp);
		String dateVal = CommonHelper.fullFormatDueDate(date.getTime() / 1000);
		dueDate.setText(dateVal);
		editor.putLong("TASK_DUE_DATE", date.getTime());
		editor.commit();
		editor.apply();
		Log.d(TAG, "DateTimeSet: TASK_DUE_DATE"+sharedPreferences.getLong("TASK_DUE_DATE",0));


	}

	@Override
	public String error() {
		String errMsg="";
		if(title.getText().toString().equals("")  ){
			errMsg =  "Please select title";
		}else if(dueDate.getText().toString().trim().equals("") || dueDate.getText().toString().trim().equals("Due Date") ){
			errMsg =  "Please select Due Date";
		}else if (selectedStaff.getText().toString().trim().equals("Select Staff") ){
			errMsg =  "Please select Approver Staff";
		}else if (employeeIdList.size() == 0){
			errMsg =  "Please select Assigned Staff";
		}

		return errMsg;
	}


	/**
	 * Builds and shows the due-date picker. The lower bound is now, or 10,000 days (about 27
	 * years) earlier for superadmins. When a due date is saved in preferences, the picker starts
	 * at formatedDate, or at the saved value moved up to now if it is in the past. With no saved
	 * value, it starts at the current time.
	 */
	public void getDateTimePicker(String formatedDate) {
		SimpleDateTimePicker pickerUtc;
		Log.d(TAG, "SETTTing pickerTime");
		Date maxDate = new Date();
		Date minDate = new Date();

		Calendar dt = Calendar.getInstance();
		dt.setTime(minDate);
		if (CommonHelper.isSuperadmin(getContext())) { // superadmins may pick dates far in the past
			dt.add(Calendar.DATE, -10000);
			minDate = dt.getTime();
		}
		if (sharedPreferences.getLong("TASK_DUE_DATE",0) != 0) {
			// Only an empty formatted text falls back to the saved milliseconds, which are rounded
			// down to seconds for formatting.
			if (formatedDate.equals("") || formatedDate == null) {
				long startDate = sharedPreferences.getLong("TASK_DUE_DATE",0);
				if (new Date().getTime() > startDate) {
					startDate = new Date().getTime();
				}
				formatedDate = CommonHelper.fullFormatDueDate(startDate / 1000);
			}
			String cdt = CommonHelper.getDateTimeNewFromGMT(formatedDate);
			pickerUtc = SimpleDateTimePicker.make("Set Date", new Date(), this,
					getActivity().getSupportFragmentManager(),
					new Date(cdt), minDate);

		}
		else {
			Log.d(TAG, "getDateTimePicker: ELSE");
			pickerUtc = SimpleDateTimePicker.make("Set Date", new Date(), this,
					getActivity().getSupportFragmentManager(),
					maxDate, minDate);
		}
		pickerUtc.destroy();
		pickerUtc.show();
	}

	/**
	 * Fetches all staff with a GET to member/staff/list behind a non-cancelable progress dialog.
	 * buttonFlag picks what opens after loading: 1 opens the approver picker and 2 opens the
	 * assigned-staff picker. Any other value only loads the list. On a network failure the dialog
	 * is closed and nothing opens.
	 */
	public void getEmployeeList(int buttonFlag) {
		JSONObject dataObj = new JSONObject();
		try {
			progressDialog = new ProgressDialog(getContext());
			progressDialog.setMessage(getString(R.string.loading_message));
			progressDialog.setCancelable(false);
			progressDialog.show();
			Call call = dbHelper.formSubmit(getContext(), "member/staff/list", dataObj, "GET");
			if (call != null) {
				call.enqueue(new Callback() {

					@Override
					public void onFailure(Call call, IOException e) {
						Log.d(TAG, "onFailure");
						call.cancel();
						progressDialog.dismiss();
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						// The body is read as text once and then closed; later steps use only
						// myResponse.
						final String myResponse = response.body().string();
						Log.d(TAG + "MEM12", myResponse);
						response.body().close();


						try {
							JSONObject jsonObj = new JSONObject(myResponse);
							// matches treats "success" as a whole-string regex, so the status must
							// be exactly that word.
							if (jsonObj.getString("status").matches("success")) {
								JSONArray jsonObjMember = jsonObj.getJSONArray("data");
								// An empty data array leaves employeeList as it was, so on first
								// load it stays null, no picker opens, and the next tap fetches
								// again.
								if (jsonObjMember.length() > 0) {

									employeeList = new ArrayList<>();
									for (int i = 0; i < jsonObjMember.length(); i++) {
										if (jsonObjMember.getJSONObject(i) != null) {
											JSONObject object = jsonObjMember.getJSONObject(i);
											Employee employee = new Employee();
											Log.d(TAG + "MEM", object.getInt("id") + "");
											employee.setId(object.getInt("id"));
											employee.setMinistryId(object.getInt("ministryId"));
											employee.setFirstName(object.getString("firstName"));
											employee.setLastName(object.getString("lastName"));
											// Optional fields are set only when present, non-null
											// and non-empty; otherwise the Employee keeps its
											// default for that field.
											if (object.has("mobileNumber")  && !object.isNull("mobileNumber")&& !object.getString("mobileNumber").equals("")  && object.getString("mobileNumber") != null) {
												employee.setMobileNumber(object.getString("mobileNumber"));
											}
											if (object.has("countryCode")  && !object.isNull("countryCode")&& !object.getString("countryCode").equals("")  && object.getString("countryCode") != null) {
												employee.setCountryCode(object.getString("countryCode"));
											}
											if (object.has("photo") && !object.isNull("photo")&& !object.getString("photo").equals("")  && object.getString("photo") != null) {
												employee.setPicture(object.getString("photo"));
											}
											if (object.has("taskColor") && !object.isNull("taskColor")&& !object.getString("taskColor").equals("")  && object.getString("taskColor") != null) {
												employee.setTaskColor(object.getString("taskColor"));
											}
											employeeList.add(employee);
										}
									}
								}
								// OkHttp calls onResponse on a background thread, so dialog and
								// view work is posted to the UI thread.
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										progressDialog.dismiss();
										if (employeeList != null && employeeList.size() > 0) {
											// The map is rebuilt from the response, which drops
											// staff added by setTaskData that the server did not
											// return.
											assignedStaffMap = new HashMap<>();
											for(int i=0;i<employeeList.size(); i++){
												Employee employee = employeeList.get(i);
												assignedStaffMap.put("" + employee.getId(),employee);
											}
											Log.d(TAG, "run:assignedStaffMap "+assignedStaffMap.size());

											if(buttonFlag == 1){
												openApproverStaffSelector();
											}else if(buttonFlag == 2){
												OpenEmployeePicker();
											}

										}
									}
								});
							} else {
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											progressDialog.dismiss();
											// A missing "errors" field throws JSONException, which
											// is printed after the dialog has been dismissed.
											String errors = jsonObj.getString("errors");
											CommonHelper.showErrorPopup(getContext(), errors);
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								});
							}

						} catch (JSONException e) {
							// Clearing the list makes the next tap request it again instead of
							// opening a picker on partial data.
							employeeList = null;
							getActivity().runOnUiThread(new Runnable() {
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
	 * Returns true for fully transparent colours, or when the perceived brightness sqrt(.241·r² +
	 * .691·g² + .068·b²) is at least 200. For yellow (255,255,0) the value is about 246, which is
	 * bright, so text is black. For blue (0,0,255) it is about 66, so text is white.
	 */
	public boolean isBrightColor(int color) {
		Log.d(TAG, "color isBrightColor: "+color);

		if (Color.alpha(color) == 0)
			return true;

		boolean rtnValue = false;

		int[] rgb = { Color.red(color), Color.green(color), Color.blue(color) };
		int brightness = (int) Math.sqrt(rgb[0] * rgb[0] * .241 + rgb[1]
				* rgb[1] * .691 + rgb[2] * rgb[2] * .068);

		// color is light
		if (brightness >= 200) {
			rtnValue = true;
		}

		return rtnValue;
	}

	@Override
	public String name() {
		return "Create Task";
	}

	@Override
	public boolean nextIf() {

		if (validate()) {
			JSONObject finalJson = new JSONObject();
			try {
				finalJson.put("title", title.getText().toString());
				finalJson.put("description", description.getText().toString().trim());
				Log.d(TAG, dueDate.getText().toString());
				String endDateUTC = CommonHelper.getDateTimeNewInGMT(dueDate.getText().toString());
				Log.d(TAG, endDateUTC);
				finalJson.put("dueDate", endDateUTC);
				finalJson.put("labelIds", TextUtils.join("|", labelList));
				finalJson.put("assignedStaffId", TextUtils.join("|", employeeIdList));
				if(!selectedStaffId.equals("")) {
					finalJson.put("approverStaff", Integer.parseInt(selectedStaffId));
				}else{
					finalJson.put("approverStaff", 0);
				}

				finalJson.put("color", colorCode);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callback.setTaskData(finalJson);

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle bundle) {
		View v = inflater.inflate(R.layout.frag_create_task_step1, container, false);
		title=v.findViewById(R.id.taskTitle);
		description=v.findViewById(R.id.description);
		textInputLayout = v.findViewById(R.id.due_date_container);
		dueDate=v.findViewById(R.id.due_date);
		labelParentContainer=v.findViewById(R.id.labels_parent_container);
		labelsContainer=v.findViewById(R.id.label_container);
		colorParentContainer=v.findViewById(R.id.task_color_container);
		taskColor =v.findViewById(R.id.selected_color);
		selectEmpContainer = v.findViewById(R.id.select_member_container);
		selectedStaff = v.findViewById(R.id.selected_member);
		selectedStaffLabel = v.findViewById(R.id.select_member_label);
		assignedStaffLabel = v.findViewById(R.id.select_assigned_staff_label);
		selectedStaffNumber = v.findViewById(R.id.selected_member_number);
		multipleEmpContainer = v.findViewById(R.id.assigned_staff_layout);
		employeeFlowlayout = v.findViewById(R.id.assigned_staff_flowlayout);
		sharedPreferences = getContext().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		allOptions = sharedPreferences.getString("OPTIONS", "");
		JsonObject options = gson.fromJson(allOptions, JsonObject.class);
		JsonArray taskLabels = options.getAsJsonArray("taskLabels");
		labelOptions = new JsonObject();
		if (taskLabels != null && taskLabels.size() > 0) {
			for (int i = 0; i < taskLabels.size(); i++) {
				JsonObject jsonObject = (JsonObject) taskLabels.get(i);
				// Labels are keyed by their numeric id as text, e.g. 12 becomes "12", which is the
				// same form as the ids kept in labelList.
				labelOptions.add(jsonObject.get("id").getAsInt() + "", jsonObject);
			}
		}

		JsonObject colorObject = options.getAsJsonObject("backgroundColorForTask");
		Log.d(TAG, "onCreateView: color:"+gson.toJson(colorObject));
		colorOptions = new JsonObject();
		colorList = new ArrayList<>();
		for (Map.Entry<String, JsonElement> entry : colorObject.entrySet()) {
			// JsonElement's toString keeps JSON quoting, so a string value is stored with its
			// quotes.
			String color = entry.getValue() + "";
			colorList.add(color);
		}


		// The host activity must implement OnCallback; otherwise creating the view throws.
		if (getContext() instanceof OnCallback) {
			callback = (OnCallback) getContext();
		} else {
			throw new RuntimeException(getContext().toString()
					+ " must implement OnFragmentInteractionListener");
		}

		Log.d(TAG, "onCreateView: inoncreateView");
		// A saved due date in the past is moved up to the current time, so the field never starts
		// with an expired date.
		if(sharedPreferences.getLong("TASK_DUE_DATE",0) != 0)
		{
			long dueDate = sharedPreferences.getLong("TASK_DUE_DATE",0);

			if (new Date().getTime() > dueDate) {
				dueDate = new Date().getTime();
			}
		  formattedDate = CommonHelper.fullFormatDueDate(dueDate/1000);
			Log.d(TAG, "onCreateView: formatedDate"+formattedDate);

			this.dueDate.setText(formattedDate);

		}

		dueDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.d(TAG, "onClick: formattedDateCheck"+formattedDate);
				getDateTimePicker(formattedDate);

			}
		});




		// The staff list is fetched on the first tap, with flag 2 so the assigned-staff picker
		// opens when it arrives. Later taps reuse the cached list.
		multipleEmpContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (employeeList == null) {
					getEmployeeList(2);
				} else {
					OpenEmployeePicker();

				}


			}
		});


		// Same lazy load as above, with flag 1 so the approver picker opens after loading.
		selectEmpContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (employeeList == null) {
					getEmployeeList(1);
				} else {
					openApproverStaffSelector();

				}
			}
		});


		labelParentContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openLabelPicker();
			}
		});


		colorParentContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openColorPicker();
			}
		});




		return v;
	}

	@Override
	public void onPrevious() {
		super.onPrevious();
	}


	@Override
	public void onResume() {	
		super.onResume();
	}



	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);	
	}

	@Override
	public void onStepVisible() {
		super.onStepVisible();
		try {
			callback.setSubTitle("Task");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the colour dialog with colorList. The picked value still has its JSON quotes, so the
	 * first and last characters are cut off: "\"#336699\"" becomes "#336699".
	 */
	public void openColorPicker() {
		TaskColorPicker picker = TaskColorPicker.newInstance("taskColor");
		Bundle args  = new Bundle();
		args.putString("optionKey", "taskColor");
		args.putSerializable("taskColorList", (Serializable) colorList);
		picker.setArguments(args);
		picker.show(getActivity().getFragmentManager(),"COUNTRY_CODE_PICKER");
		picker.setListenersetListener(new TaskColorPicker.pickerListener() {
			@Override
			public void onSelectCountry(String color, String position, String id) {

				color = color.substring(1,color.length() - 1);
				taskColor.setBackgroundColor(Color.parseColor(color));
				Log.d(TAG,"onSelectCountry: color:"+Color.parseColor(color));
				colorCode = color;
				Log.d(TAG,"onSelectCountry:color==> "+colorCode);
				picker.dismiss();
			}
		});

	}
	/**
	 * Does nothing when no labels were loaded from OPTIONS. Otherwise it opens the label dialog
	 * with labelList as preselected values.
	 */
	public void openLabelPicker(){
		if(labelOptions.size()>0){
			labelMultiPicker = LabelMultiPicker.newInstance("label");
			Bundle args  = new Bundle();
			args.putString("optionKey", "label");
			args.putStringArrayList("values", labelList);
			labelMultiPicker.setArguments(args);
			labelMultiPicker.show(getActivity().getFragmentManager(),"COUNTRY_CODE_PICKER");
			labelMultiPicker.setListenersetListener(new LabelMultiPicker.LablePickerListener() {
				@Override
				public void dismiss() {
					labelMultiPicker.dismiss();
				}

				@Override
				public void updateLabelData(Map<String, String> list) {
					Log.d(TAG,"UpdatesLabelData"+gson.toJson(list));
					Iterator<Map.Entry<String, String>> iterator = list.entrySet().iterator();
					labelsContainer.removeAllViews();
					labelList = new ArrayList<>();
					if(list.size() > 0 ){
						while (iterator.hasNext()) {
							Map.Entry<String, String> entry = iterator.next();
							if(labelOptions.has(entry.getKey().toString())){
								if(!labelList.contains(entry.getKey().toString())){
									labelList.add(entry.getKey().toString());
									Log.d(TAG, "updateData:LIST " + entry.getKey());
									Log.d(TAG, "updateData:LIST " + entry.getValue());
								}
								Log.d(TAG, "updateData:LIST " + labelList.size());
								TextView labelTextView = new TextView(getContext());
								RelativeLayout.LayoutParams labelTextViewParams = new RelativeLayout.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT,
										ViewGroup.LayoutParams.WRAP_CONTENT
								);
								labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
								labelTextView.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
								labelTextViewParams.addRule(RelativeLayout.BELOW);
								labelTextView.setLayoutParams(labelTextViewParams);
								labelTextView.setTextSize(17);
								labelTextView.setBackgroundResource(R.drawable.selected);
								JsonObject labelObject = labelOptions.getAsJsonObject(entry.getValue().toString());
								labelTextView.setText(labelObject.get("title").getAsString());
								labelTextView.setBackgroundColor(Color.parseColor(labelObject.get("color").getAsString()));
								if (isBrightColor(Color.parseColor(labelObject.get("color").getAsString()))) {
									Log.d(TAG, "bind: isBrightColor:: true");
									labelTextView.setTextColor(Color.parseColor("#000000"));
								} else {
									labelTextView.setTextColor(Color.parseColor("#FFFFFF"));
								}
								labelsContainer.addView(labelTextView);
							}
							iterator.remove();
						}
					}else {
						TextView labelTextView = new TextView(getContext());
						LinearLayout.LayoutParams labelTextViewParams = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT
						);
						labelTextViewParams.setMargins((int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5), (int)dpToPx(5));
						labelTextView.setPadding((int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8),(int)dpToPx(8));
						labelTextView.setLayoutParams(labelTextViewParams);
						labelTextView.setTextSize(17);
						labelTextView.setTextColor(Color.BLACK);
						labelTextView.setBackgroundResource(R.drawable.selected);
						labelTextView.setText("Any");
						labelsContainer.addView(labelTextView);
					}
					labelMultiPicker.dismiss();
				}
			});
		}
	}



	@Override
	public void selectedLabelGroup(String empId, String status, int itemPosition) {
		if (labelMultiPicker != null){
			labelMultiPicker.selectedLabelGroup(empId, status, itemPosition); }
	}

	@Override
	public void selectedGroup(String empId, String status, int itemPosition) {
		if (globalMultiPicker != null){
			globalMultiPicker.selectedGroup(empId, status, itemPosition);
			Log.d(TAG, "selectedGroup: "+employeeIdList.size());
		}
	}

	@Override
	public void setGroups(Map<String, String> position) {
		if (globalMultiPicker != null){
			globalMultiPicker.setGroups(position);
		}
	}

	@Override
	public void setLabelGroups(Map<String, String> position) {
		if (labelMultiPicker != null){
			labelMultiPicker.setLabelGroups(position);
		}
	}

	/**
	 * Appends the ids of the given staff to employeeIdList, newEmployeeIdList and
	 * colorEmployeeIdList without clearing them first, so repeated calls add duplicates. It then
	 * redraws the chips through setEmpSelector, which resolves names from assignedStaffMap. A null
	 * list throws inside the try and is printed, and the chips are still redrawn from the ids
	 * already held.
	 */
	public void setEmployeeList(List<Employee> employeeListV21) {
		Log.d(TAG, "setLabelList:LL"+gson.toJson(employeeListV21));
		List<Employee> _list = new ArrayList<>();
		try {
			for (int i = 0; i < employeeListV21.size(); i++) {
				Employee emp = new Employee();
				emp.setId(employeeListV21.get(i).getId());
				emp.setFullName(employeeListV21.get(i).getFullName());
				emp.setCountryCode(employeeListV21.get(i).getCountryCode());
				emp.setMobileNumber(employeeListV21.get(i).getMobileNumber());
				Log.d(TAG, "setLabelList: employee"+gson.toJson(emp));
				_list.add(emp);
			}
			employeeFlowlayout.removeAllViews();

			if (employeeListV21 != null) {
				for (int i = 0; i < employeeListV21.size(); i++) {
					GlobalItem item = new GlobalItem();
					item.setId(employeeListV21.get(i).getId() + "");
					item.setName(employeeListV21.get(i).getFullName());
					item.setMobNo(employeeListV21.get(i).getCountryCode()+" "+employeeListV21.get(i).getMobileNumber());
					employeeIdList.add(item.getId());
					newEmployeeIdList.add(item.getId());
					colorEmployeeIdList.add(item.getId());
					Log.d(TAG, "setDonationTeam: item " + item.getName());
				}
			}

			Log.d(TAG, "setEmployeeList: 1::"+employeeIdList.size());

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		setEmpSelector(employeeIdList,employeeFlowlayout);

	}

	/**
	 * Appends the given label ids to labelList without clearing it first, then redraws through
	 * setSelector. Chips appear only for ids present in labelOptions, while unknown ids stay in
	 * labelList and are still sent by nextIf.
	 */
	public void setLabelList(List<Label> labelListV21) {
		Log.d(TAG, "setLabelList:LL"+gson.toJson(labelListV21));
		JSONArray labels = new JSONArray(labelListV21 );
		List<Label> _list = new ArrayList<>();
		try {
			for (int i = 0; i < labelListV21.size(); i++) {
				Label label = new Label();
				label.setId(labelListV21.get(i).getId());
				label.setTitle(labelListV21.get(i).getTitle());
				label.setColor(labelListV21.get(i).getColor());
				Log.d(TAG, "setLabelList: AA"+gson.toJson(label));

				_list.add(label);
			}
			labelsContainer.removeAllViews();
			if (labelListV21 != null) {
				for (int i = 0; i < labelListV21.size(); i++) {
					GlobalItem item = new GlobalItem();
					item.setId(labelListV21.get(i).getId() + "");
					item.setName(labelListV21.get(i).getTitle());
					item.setColor(labelListV21.get(i).getColor());
					labelList.add(item.getId());
					Log.d(TAG, "setDonationTeam: item " + item.getName());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		setSelector(labelList,labelsContainer);

	}


	/**
	 * Prefill entry point for editing a task. The task's assigned staff are put into
	 * assignedStaffMap first, so their chips can be drawn before the server staff list has been
	 * fetched. setData then fills the form, which requires the views from onCreateView.
	 */
	public void setTaskData(TaskPage taskPage){
		Log.d(TAG, "setData: InSetDataSS"+gson.toJson(taskPage));
		this.taskPage = taskPage;
		if(taskPage.getAssignedStaffList()!= null && this.taskPage.getAssignedStaffList().size() > 0){
			for(int i=0;i<this.taskPage.getAssignedStaffList().size();i++){

				assignedStaffMap.put(""+this.taskPage.getAssignedStaffList().get(i).getId(),this.taskPage.getAssignedStaffList().get(i));
			}
		}

		setData();

	}

 public interface OnFragmentInteractionListener {

		void onFragmentInteraction(Uri uri);
	}

}
