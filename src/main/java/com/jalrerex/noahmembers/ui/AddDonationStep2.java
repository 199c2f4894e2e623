/*
 * Shows a read-only confirmation screen, as one step of a material stepper, summarising a donation
 * receipt built by the hosting activity. When the step becomes visible, it pulls the receipt
 * through OnCallback and looks up the member locally when a member id is set. It then fills the
 * member, payment, amount and event views. Moving past the step hands the final submission back to
 * the activity through confirmSubmit. The host context must implement OnCallback, which is checked
 * when the view is created, so onCreateView has to run before onStepVisible or nextIf.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Receipts;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.style.BaseStyle;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AddDonationStep2 extends AbstractStep {

	TextView memberName, memberNumber, memberAddress, memberLocation, ministryName, ministryAddress, eventName, eventLabel, amountLabel, paymentMode, paymentAmount, chequeNumber, chequeDate, bankName, branchName;
	ImageView ministryImage, chequeImage;
	LinearLayout eventNameLayout, chequeContainer;

	SharedPreferences sharedPreferences;
	private static final String PREF_NAME = "USER_PREFERENCES";
	private static final String TAG = AddDonationStep2.class.getSimpleName();
	OnCallback callback;
	Gson gson = new Gson();



	public AddDonationStep2() {
	}

	/**
	 * Contract the hosting activity fulfils: it supplies the receipt being confirmed, sets the
	 * toolbar subtitle, and performs the actual submission.
	 */
	public interface OnCallback {
		Receipts getData();
		void setSubTitle(String title);
		void confirmSubmit();
	}

	@Override
	public boolean nextIf() {
		// Submission is delegated to the activity, and the step always reports that it may
		// proceed; nothing is validated here.
		callback.confirmSubmit();
		return true;
	}

	@Override
	public String error() {
		return super.error();
	}

	@Override
	protected Bundle getLastStepData() {
		return super.getLastStepData();
	}

	@Override
	protected Bundle getStepData() {
		return super.getStepData();
	}

	@Override
	protected Bundle getStepDataFor(int i) {
		return super.getStepDataFor(i);
	}

	@Override
	public boolean isOptional() {
		return super.isOptional();
	}

	@Override
	public String name() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.frag_add_donation_step_2, container, false);

		// The context itself, not a parent fragment, must implement OnCallback; otherwise the step
		// fails fast with a RuntimeException.
		if (getContext() instanceof OnCallback) {
			callback = (OnCallback) getContext();
		} else {
			throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
		}

		sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		ministryName = view.findViewById(R.id.ministry_name);
		ministryAddress = view.findViewById(R.id.ministry_address);
		ministryImage = view.findViewById(R.id.ministry_icon);

		memberName = view.findViewById(R.id.member_name);
		memberNumber = view.findViewById(R.id.member_number);
		memberAddress = view.findViewById(R.id.member_address);
		memberLocation = view.findViewById(R.id.location_info);

		amountLabel = view.findViewById(R.id.amount_label);
		paymentMode = view.findViewById(R.id.payment_mode);
		paymentAmount = view.findViewById(R.id.payment_amount);

		eventNameLayout = view.findViewById(R.id.eventNameLayout);
		eventName = view.findViewById(R.id.event_value);
		eventLabel = view.findViewById(R.id.event_label);

		chequeContainer = view.findViewById(R.id.cheque_info_container);
		chequeNumber = view.findViewById(R.id.cheque_number);
		chequeDate = view.findViewById(R.id.cheque_dated);
		bankName = view.findViewById(R.id.bank);
		branchName = view.findViewById(R.id.branch);
		chequeImage = view.findViewById(R.id.cheque_image);

		return view;
	}

	@Override
	public void onNext() {
		super.onNext();
	}

	@Override
	public void onPrevious() {
		super.onPrevious();
	}

	@Override
	public void onStepVisible() {
		super.onStepVisible();

		// hides the keyboard.
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes the soft keyboard left open by the previous input step; getView() must already
		// exist, so the step can only be shown after its view is created.
		inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);


		Receipts receipts = callback.getData();
		// A blank Members is used when the receipt has no positive member id, so the fields below
		// are filled from its defaults, and any exception this raises is caught by the try blocks.
		Members members = new Members();
		if (receipts.getMemberId() > 0) {
			members = Database.getMembersDataByLiveId(receipts.getMemberId());
		}

		// Type 2 is the cheque type, matching the "CHEQUE" label below; the cheque details are
		// shown only for it.
		if(receipts.getPaymentType() == 2){
			chequeContainer.setVisibility(View.VISIBLE);
		}else {
			chequeContainer.setVisibility(View.GONE);
		}

		try {
			String memberNameString = members.getFirstName();
			// The middle name is added only when it is non-null and non-empty, so the result is
			// "Ann Lee" rather than "Ann  Lee" with a double space.
			if (members.getMiddleName() != null && !members.getMiddleName().equals(""))
				memberNameString = memberNameString + " " + members.getMiddleName();
			memberNameString = memberNameString + " " + members.getLastName();
			memberName.setText(memberNameString);

			String memberNumberString = CommonHelper.formatPhoneNumber(members.getMemberMobileNumber(), members.getCountryCode());
			memberNumber.setText(memberNumberString);
			memberAddress.setText(members.getAddress());

			try {
				// Location info is first parsed into an org.json JSONObject; if that has no keys,
				// the same string is reparsed as a Gson JsonObject and the other formatLocation
				// overload is used.
				JSONObject json =gson.fromJson(members.getLocationInfo(), JSONObject.class);
				Log.d(TAG, "Location Info");
				Log.d(TAG, gson.toJson(json));
				Log.d(TAG, json.length()+"");
				if(json.length() > 0){
					memberLocation.setText(CommonHelper.formatLocation(json));
				}else{
					JsonObject jsonObject= gson.fromJson(members.getLocationInfo(), JsonObject.class);
					memberLocation.setText(CommonHelper.formatLocation(jsonObject));
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// CASH is the fallback for type 1 and any unlisted type; types 2 to 5 map to CHEQUE,
			// ONLINE, INTERNATIONAL and PAYTM.
			paymentMode.setText("CASH");
			if (receipts.getPaymentType() == 2)
				paymentMode.setText("CHEQUE");
			else if (receipts.getPaymentType() == 3)
				paymentMode.setText("ONLINE");
			else if (receipts.getPaymentType() == 4)
				paymentMode.setText("INTERNATIONAL");
			else if (receipts.getPaymentType() == 5)
				paymentMode.setText("PAYTM");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only international payments (type 4) are labelled in USD; every other type shows INR.
		if (receipts.getPaymentType() == 4)
			amountLabel.setText("Amount (USD)");
		else
			amountLabel.setText("Amount (INR)");

		try {
			// DecimalFormat takes its grouping size from the last group only, so digits are
			// grouped in threes using the default locale's symbols, with at most two decimals and
			// no trailing zeros: 1234567.5 becomes "1,234,567.5/-".
			DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,##,###.##");
			String value = formatter.format(receipts.getAmount());
			paymentAmount.setText(value+"/-");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			callback.setSubTitle(getString(R.string.confirm_donation_info));
		}catch (Exception e) {
			e.printStackTrace();
		}

		Log.d(TAG, "event name==>" + receipts.getEventName());

		// The event row appears only for a non-empty event name; INVISIBLE keeps its space in the
		// layout instead of collapsing it.
		if( ! receipts.getEventName().equals("") ) {
			eventNameLayout.setVisibility(View.VISIBLE);
			eventName.setText(receipts.getEventName());
		}else{
			eventNameLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public String optional() {
		return super.optional();
	}

	@Override
	public AbstractStep stepper(BaseStyle baseStyle) {
		return super.stepper(baseStyle);
	}
}
