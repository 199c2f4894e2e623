/*
 * Holds direct, typed references to the views of R.layout.fragment_member_details, so callers read
 * fields instead of calling findViewById again and again. Creation runs one way: either inflate
 * overload inflates the layout and hands its top view to bind. bind looks up each id under that
 * view and then calls the private constructor, which only stores the references. A binding exists
 * only when every lookup succeeded, because the first missing id ends bind with a
 * NullPointerException naming the field. All fields are final and set once, so no state changes
 * after creation.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * Implements ViewBinding so code that handles bindings in general can get the root view through
 * getRoot.
 */
public final class FragmentMemberDetailsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and returned by getRoot; bind fills it by
   * casting its argument to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and non-null once bind returns, so callers may read these
   * fields directly but cannot reassign them.
   */
  @NonNull
  public final TextView aadharNumberVal;

  @NonNull
  public final TextView addressVal;

  @NonNull
  public final TextView ageVal;

  @NonNull
  public final TextView alertType;

  @NonNull
  public final TextView anniversaryDateVal;

  @NonNull
  public final TextView annualIncomeVal;

  @NonNull
  public final TextView bloodGroupVal;

  @NonNull
  public final TextView communicationLanguageVal;

  @NonNull
  public final TextView complexion;

  @NonNull
  public final TextView corrLocationAddress;

  /**
   * Typed as LinearLayout rather than TextView, so callers can use it as a ViewGroup, for example
   * with addView or removeAllViews, as well as with plain View calls.
   */
  @NonNull
  public final LinearLayout corrospondingAddressLayout;

  @NonNull
  public final TextView corrospondingAddressVal;

  @NonNull
  public final TextView corrospondingLocVal;

  @NonNull
  public final TextView corrospondingPincodeVal;

  @NonNull
  public final TextView dateOfBirthVal;

  @NonNull
  public final TextView dateOfJoiningVal;

  @NonNull
  public final TextView deceasedDateVal;

  @NonNull
  public final TextView dietVal;

  @NonNull
  public final TextView drinkVal;

  @NonNull
  public final TextView drivingLicense;

  @NonNull
  public final TextView educationdtls;

  @NonNull
  public final TextView emailIdVal;

  @NonNull
  public final TextView employedIn;

  @NonNull
  public final TextView firstNameVal;

  @NonNull
  public final TextView genderVal;

  @NonNull
  public final TextView groupnmVal;

  @NonNull
  public final LinearLayout groupsContainer;

  @NonNull
  public final TextView heightVal;

  /**
   * The only ImageView field; every other view field is either a TextView or a LinearLayout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView landlineNumberVal;

  @NonNull
  public final TextView lastNameVal;

  @NonNull
  public final LinearLayout llFirstname;

  @NonNull
  public final LinearLayout llLastname;

  @NonNull
  public final LinearLayout llMiddlename;

  @NonNull
  public final LinearLayout llSalutation;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationVal;

  @NonNull
  public final TextView maritalStatusVal;

  @NonNull
  public final TextView memIdVal;

  @NonNull
  public final TextView memOccupationVal;

  @NonNull
  public final TextView memberType;

  @NonNull
  public final TextView middleNameVal;

  @NonNull
  public final TextView mothertongueVal;

  @NonNull
  public final TextView panNumberVal;

  @NonNull
  public final TextView passportNumber;

  @NonNull
  public final TextView pincode;

  @NonNull
  public final TextView primaryPhoneNumberVal;

  @NonNull
  public final TextView referby;

  @NonNull
  public final TextView religonVal;

  @NonNull
  public final TextView rfidnoVal;

  @NonNull
  public final TextView salutationVal;

  @NonNull
  public final LinearLayout sameAsAddressLayout;

  @NonNull
  public final TextView sameAsAddressVal;

  @NonNull
  public final TextView secPhoneNumberVal;

  @NonNull
  public final TextView secondaryEmailIdVal;

  @NonNull
  public final TextView smokingVal;

  @NonNull
  public final TextView specialGroupVal;

  @NonNull
  public final TextView voterId;

  @NonNull
  public final TextView weightVal;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null. Most parameters share the type TextView, so the compiler cannot catch two
   * arguments given in the wrong order. bind's argument list must follow this parameter list
   * exactly.
   */
  private FragmentMemberDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView aadharNumberVal, @NonNull TextView addressVal, @NonNull TextView ageVal,
      @NonNull TextView alertType, @NonNull TextView anniversaryDateVal,
      @NonNull TextView annualIncomeVal, @NonNull TextView bloodGroupVal,
      @NonNull TextView communicationLanguageVal, @NonNull TextView complexion,
      @NonNull TextView corrLocationAddress, @NonNull LinearLayout corrospondingAddressLayout,
      @NonNull TextView corrospondingAddressVal, @NonNull TextView corrospondingLocVal,
      @NonNull TextView corrospondingPincodeVal, @NonNull TextView dateOfBirthVal,
      @NonNull TextView dateOfJoiningVal, @NonNull TextView deceasedDateVal, @NonNull TextView dietVal,
      @NonNull TextView drinkVal, @NonNull TextView drivingLicense,
      @NonNull TextView educationdtls, @NonNull TextView emailIdVal, @NonNull TextView employedIn,
      @NonNull TextView firstNameVal, @NonNull TextView genderVal, @NonNull TextView groupnmVal,
      @NonNull LinearLayout groupsContainer, @NonNull TextView heightVal,
      @NonNull ImageView imageView, @NonNull TextView landlineNumberVal,
      @NonNull TextView lastNameVal, @NonNull LinearLayout llFirstname,
      @NonNull LinearLayout llLastname, @NonNull LinearLayout llMiddlename,
      @NonNull LinearLayout llSalutation, @NonNull TextView locationAddress,
      @NonNull TextView locationVal, @NonNull TextView maritalStatusVal,
      @NonNull TextView memIdVal, @NonNull TextView memOccupationVal,
      @NonNull TextView memberType, @NonNull TextView middleNameVal,
      @NonNull TextView mothertongueVal, @NonNull TextView panNumberVal,
      @NonNull TextView passportNumber, @NonNull TextView pincode,
      @NonNull TextView primaryPhoneNumberVal, @NonNull TextView referby,
      @NonNull TextView religonVal, @NonNull TextView rfidnoVal,
      @NonNull TextView salutationVal, @NonNull LinearLayout sameAsAddressLayout,
      @NonNull TextView sameAsAddressVal, @NonNull TextView secPhoneNumberVal,
      @NonNull TextView secondaryEmailIdVal, @NonNull TextView smokingVal,
      @NonNull TextView specialGroupVal, @NonNull TextView voterId, @NonNull TextView weightVal) {
    // Each parameter is stored once into the field of the same name. Adding a view means adding a
    // new field, a parameter, an assignment, a lookup in bind and an argument in bind's
    // constructor call, all kept in the same order.
    this.rootView = rootView;
    this.aadharNumberVal = aadharNumberVal;
    this.addressVal = addressVal;
    this.ageVal = ageVal;
    this.alertType = alertType;
    this.anniversaryDateVal = anniversaryDateVal;
    this.annualIncomeVal = annualIncomeVal;
    this.bloodGroupVal = bloodGroupVal;
    this.communicationLanguageVal = communicationLanguageVal;
    this.complexion = complexion;
    this.corrLocationAddress = corrLocationAddress;
    this.corrospondingAddressLayout = corrospondingAddressLayout;
    this.corrospondingAddressVal = corrospondingAddressVal;
    this.corrospondingLocVal = corrospondingLocVal;
    this.corrospondingPincodeVal = corrospondingPincodeVal;
    this.dateOfBirthVal = dateOfBirthVal;
    this.dateOfJoiningVal = dateOfJoiningVal;
    this.deceasedDateVal = deceasedDateVal;
    this.dietVal = dietVal;
    this.drinkVal = drinkVal;
    this.drivingLicense = drivingLicense;
    this.educationdtls = educationdtls;
    this.emailIdVal = emailIdVal;
    this.employedIn = employedIn;
    this.firstNameVal = firstNameVal;
    this.genderVal = genderVal;
    this.groupnmVal = groupnmVal;
    this.groupsContainer = groupsContainer;
    this.heightVal = heightVal;
    this.imageView = imageView;
    this.landlineNumberVal = landlineNumberVal;
    this.lastNameVal = lastNameVal;
    this.llFirstname = llFirstname;
    this.llLastname = llLastname;
    this.llMiddlename = llMiddlename;
    this.llSalutation = llSalutation;
    this.locationAddress = locationAddress;
    this.locationVal = locationVal;
    this.maritalStatusVal = maritalStatusVal;
    this.memIdVal = memIdVal;
    this.memOccupationVal = memOccupationVal;
    this.memberType = memberType;
    this.middleNameVal = middleNameVal;
    this.mothertongueVal = mothertongueVal;
    this.panNumberVal = panNumberVal;
    this.passportNumber = passportNumber;
    this.pincode = pincode;
    this.primaryPhoneNumberVal = primaryPhoneNumberVal;
    this.referby = referby;
    this.religonVal = religonVal;
    this.rfidnoVal = rfidnoVal;
    this.salutationVal = salutationVal;
    this.sameAsAddressLayout = sameAsAddressLayout;
    this.sameAsAddressVal = sameAsAddressVal;
    this.secPhoneNumberVal = secPhoneNumberVal;
    this.secondaryEmailIdVal = secondaryEmailIdVal;
    this.smokingVal = smokingVal;
    this.specialGroupVal = specialGroupVal;
    this.voterId = voterId;
    this.weightVal = weightVal;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView; this is the view to put on
   * screen, for example as the result of onCreateView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater has no container to
   * build layout params for, so the root's layout_ attributes from the XML are not applied until
   * the view is added to some parent.
   */
  @NonNull
  public static FragmentMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it. When attachToParent is false, parent still lets the inflater build the root's layout
   * params.
   */
  @NonNull
  public static FragmentMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new view, when it attaches, and bind needs the layout's own top view. The attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_member_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws for a missing id, the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed ids, not only on a view made by inflate,
   * but that view itself must be a ScrollView for the final cast. findViewById checks the view
   * itself and then its descendants.
   */
  @NonNull
  public static FragmentMemberDetailsBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is currently being looked up
    String id;
    // The labeled block lets every failed lookup jump to the single throw after it. Success
    // returns from inside the block, so the throw is reached only through a break. Each break
    // follows an assignment to id, which is why Java treats id as definitely assigned at the
    // throw.
    missingId: {
      // Lookups run in field-name order and stop at the first miss. For example, if the layout
      // lacked R.id.age_val, aadharNumberVal and addressVal would be found, id would become
      // "ageVal", findViewById would return null, and bind would throw "Missing required view with
      // ID: ageVal". The message carries the field name, not the resource name age_val.
      id = "aadharNumberVal";
      TextView aadharNumberVal = rootView.findViewById(R.id.aadhar_number_val);
      // Each null check must come right after its own lookup and before the next assignment to id,
      // or the message would name the wrong field.
      if (aadharNumberVal == null) {
        break missingId;
      }

      id = "addressVal";
      TextView addressVal = rootView.findViewById(R.id.address_val);
      if (addressVal == null) {
        break missingId;
      }

      id = "ageVal";
      TextView ageVal = rootView.findViewById(R.id.age_val);
      if (ageVal == null) {
        break missingId;
      }

      id = "alertType";
      TextView alertType = rootView.findViewById(R.id.alert_type);
      if (alertType == null) {
        break missingId;
      }

      id = "anniversaryDateVal";
      TextView anniversaryDateVal = rootView.findViewById(R.id.anniversary_date_val);
      if (anniversaryDateVal == null) {
        break missingId;
      }

      id = "annualIncomeVal";
      TextView annualIncomeVal = rootView.findViewById(R.id.annual_income_val);
      if (annualIncomeVal == null) {
        break missingId;
      }

      id = "bloodGroupVal";
      TextView bloodGroupVal = rootView.findViewById(R.id.blood_group_val);
      if (bloodGroupVal == null) {
        break missingId;
      }

      id = "communicationLanguageVal";
      TextView communicationLanguageVal = rootView.findViewById(R.id.communication_language_val);
      if (communicationLanguageVal == null) {
        break missingId;
      }

      id = "complexion";
      TextView complexion = rootView.findViewById(R.id.complexion);
      if (complexion == null) {
        break missingId;
      }

      id = "corrLocationAddress";
      TextView corrLocationAddress = rootView.findViewById(R.id.corr_location_address);
      if (corrLocationAddress == null) {
        break missingId;
      }

      id = "corrospondingAddressLayout";
      // findViewById is generic, so its result is cast to LinearLayout at this assignment. A view
      // with this id but of another type raises ClassCastException here instead of taking the null
      // path.
      LinearLayout corrospondingAddressLayout = rootView.findViewById(R.id.corrosponding_address_layout);
      if (corrospondingAddressLayout == null) {
        break missingId;
      }

      id = "corrospondingAddressVal";
      TextView corrospondingAddressVal = rootView.findViewById(R.id.corrosponding_address_val);
      if (corrospondingAddressVal == null) {
        break missingId;
      }

      id = "corrospondingLocVal";
      TextView corrospondingLocVal = rootView.findViewById(R.id.corrosponding_loc_val);
      if (corrospondingLocVal == null) {
        break missingId;
      }

      id = "corrospondingPincodeVal";
      TextView corrospondingPincodeVal = rootView.findViewById(R.id.corrosponding_pincode_val);
      if (corrospondingPincodeVal == null) {
        break missingId;
      }

      id = "dateOfBirthVal";
      TextView dateOfBirthVal = rootView.findViewById(R.id.date_of_birth_val);
      if (dateOfBirthVal == null) {
        break missingId;
      }

      id = "dateOfJoiningVal";
      TextView dateOfJoiningVal = rootView.findViewById(R.id.date_of_joining_val);
      if (dateOfJoiningVal == null) {
        break missingId;
      }

      id = "deceasedDateVal";
      TextView deceasedDateVal = rootView.findViewById(R.id.deceased_date_val);
      if (deceasedDateVal == null) {
        break missingId;
      }

      id = "dietVal";
      TextView dietVal = rootView.findViewById(R.id.diet_val);
      if (dietVal == null) {
        break missingId;
      }

      id = "drinkVal";
      TextView drinkVal = rootView.findViewById(R.id.drink_val);
      if (drinkVal == null) {
        break missingId;
      }

      id = "drivingLicense";
      TextView drivingLicense = rootView.findViewById(R.id.driving_license);
      if (drivingLicense == null) {
        break missingId;
      }

      id = "educationdtls";
      TextView educationdtls = rootView.findViewById(R.id.educationdtls);
      if (educationdtls == null) {
        break missingId;
      }

      id = "emailIdVal";
      TextView emailIdVal = rootView.findViewById(R.id.email_id_val);
      if (emailIdVal == null) {
        break missingId;
      }

      id = "employedIn";
      TextView employedIn = rootView.findViewById(R.id.employedIn);
      if (employedIn == null) {
        break missingId;
      }

      id = "firstNameVal";
      TextView firstNameVal = rootView.findViewById(R.id.first_name_val);
      if (firstNameVal == null) {
        break missingId;
      }

      id = "genderVal";
      TextView genderVal = rootView.findViewById(R.id.gender_val);
      if (genderVal == null) {
        break missingId;
      }

      id = "groupnmVal";
      TextView groupnmVal = rootView.findViewById(R.id.groupnm_val);
      if (groupnmVal == null) {
        break missingId;
      }

      id = "groupsContainer";
      // If two views in the tree share this id, findViewById returns only the first one its
      // traversal reaches, so only that view is bound.
      LinearLayout groupsContainer = rootView.findViewById(R.id.groups_container);
      if (groupsContainer == null) {
        break missingId;
      }

      id = "heightVal";
      TextView heightVal = rootView.findViewById(R.id.height_val);
      if (heightVal == null) {
        break missingId;
      }

      id = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = "landlineNumberVal";
      TextView landlineNumberVal = rootView.findViewById(R.id.landline_number_val);
      if (landlineNumberVal == null) {
        break missingId;
      }

      id = "lastNameVal";
      TextView lastNameVal = rootView.findViewById(R.id.last_name_val);
      if (lastNameVal == null) {
        break missingId;
      }

      id = "llFirstname";
      LinearLayout llFirstname = rootView.findViewById(R.id.ll_firstname);
      if (llFirstname == null) {
        break missingId;
      }

      id = "llLastname";
      LinearLayout llLastname = rootView.findViewById(R.id.ll_lastname);
      if (llLastname == null) {
        break missingId;
      }

      id = "llMiddlename";
      LinearLayout llMiddlename = rootView.findViewById(R.id.ll_middlename);
      if (llMiddlename == null) {
        break missingId;
      }

      id = "llSalutation";
      LinearLayout llSalutation = rootView.findViewById(R.id.ll_salutation);
      if (llSalutation == null) {
        break missingId;
      }

      id = "locationAddress";
      TextView locationAddress = rootView.findViewById(R.id.location_address);
      if (locationAddress == null) {
        break missingId;
      }

      id = "locationVal";
      TextView locationVal = rootView.findViewById(R.id.location_val);
      if (locationVal == null) {
        break missingId;
      }

      id = "maritalStatusVal";
      TextView maritalStatusVal = rootView.findViewById(R.id.marital_status_val);
      if (maritalStatusVal == null) {
        break missingId;
      }

      id = "memIdVal";
      // The resource name memId_val has mixed case, and the lookup depends on that exact name in
      // the layout XML, while the error text would still say memIdVal.
      TextView memIdVal = rootView.findViewById(R.id.memId_val);
      if (memIdVal == null) {
        break missingId;
      }

      id = "memOccupationVal";
      TextView memOccupationVal = rootView.findViewById(R.id.memOccupation_val);
      if (memOccupationVal == null) {
        break missingId;
      }

      id = "memberType";
      TextView memberType = rootView.findViewById(R.id.member_type);
      if (memberType == null) {
        break missingId;
      }

      id = "middleNameVal";
      TextView middleNameVal = rootView.findViewById(R.id.middle_name_val);
      if (middleNameVal == null) {
        break missingId;
      }

      id = "mothertongueVal";
      TextView mothertongueVal = rootView.findViewById(R.id.mothertongue_val);
      if (mothertongueVal == null) {
        break missingId;
      }

      id = "panNumberVal";
      TextView panNumberVal = rootView.findViewById(R.id.pan_number_val);
      if (panNumberVal == null) {
        break missingId;
      }

      id = "passportNumber";
      TextView passportNumber = rootView.findViewById(R.id.passport_number);
      if (passportNumber == null) {
        break missingId;
      }

      id = "pincode";
      // R.id.pincode is a separate id from corrosponding_pincode_val, which is looked up earlier,
      // and both must exist for bind to succeed.
      TextView pincode = rootView.findViewById(R.id.pincode);
      if (pincode == null) {
        break missingId;
      }

      id = "primaryPhoneNumberVal";
      TextView primaryPhoneNumberVal = rootView.findViewById(R.id.primary_phone_number_val);
      if (primaryPhoneNumberVal == null) {
        break missingId;
      }

      id = "referby";
      TextView referby = rootView.findViewById(R.id.referby);
      if (referby == null) {
        break missingId;
      }

      id = "religonVal";
      TextView religonVal = rootView.findViewById(R.id.religon_val);
      if (religonVal == null) {
        break missingId;
      }

      id = "rfidnoVal";
      TextView rfidnoVal = rootView.findViewById(R.id.rfidno_val);
      if (rfidnoVal == null) {
        break missingId;
      }

      id = "salutationVal";
      TextView salutationVal = rootView.findViewById(R.id.salutation_val);
      if (salutationVal == null) {
        break missingId;
      }

      id = "sameAsAddressLayout";
      LinearLayout sameAsAddressLayout = rootView.findViewById(R.id.same_as_address_layout);
      if (sameAsAddressLayout == null) {
        break missingId;
      }

      id = "sameAsAddressVal";
      TextView sameAsAddressVal = rootView.findViewById(R.id.same_as_address_val);
      if (sameAsAddressVal == null) {
        break missingId;
      }

      id = "secPhoneNumberVal";
      TextView secPhoneNumberVal = rootView.findViewById(R.id.sec_phone_number_val);
      if (secPhoneNumberVal == null) {
        break missingId;
      }

      id = "secondaryEmailIdVal";
      TextView secondaryEmailIdVal = rootView.findViewById(R.id.secondary_email_id_val);
      if (secondaryEmailIdVal == null) {
        break missingId;
      }

      id = "smokingVal";
      TextView smokingVal = rootView.findViewById(R.id.smoking_val);
      if (smokingVal == null) {
        break missingId;
      }

      id = "specialGroupVal";
      TextView specialGroupVal = rootView.findViewById(R.id.special_group_val);
      if (specialGroupVal == null) {
        break missingId;
      }

      id = "voterId";
      TextView voterId = rootView.findViewById(R.id.voter_id);
      if (voterId == null) {
        break missingId;
      }

      id = "weightVal";
      // This is the last lookup. Only after it succeeds is the binding built, so no instance ever
      // holds a null field.
      TextView weightVal = rootView.findViewById(R.id.weight_val);
      if (weightVal == null) {
        break missingId;
      }

      // The cast to ScrollView comes after all the lookups, so a layout whose root is another type
      // fails with ClassCastException only once every id has been found. The arguments follow the
      // constructor's parameter order one for one.
      return new FragmentMemberDetailsBinding((ScrollView) rootView, aadharNumberVal, addressVal,
          ageVal, alertType, anniversaryDateVal, annualIncomeVal, bloodGroupVal,
          communicationLanguageVal, complexion, corrLocationAddress, corrospondingAddressLayout,
          corrospondingAddressVal, corrospondingLocVal, corrospondingPincodeVal, dateOfBirthVal,
          dateOfJoiningVal, deceasedDateVal, dietVal, drinkVal, drivingLicense, educationdtls,
          emailIdVal, employedIn, firstNameVal, genderVal, groupnmVal, groupsContainer, heightVal,
          imageView, landlineNumberVal, lastNameVal, llFirstname, llLastname, llMiddlename,
          llSalutation, locationAddress, locationVal, maritalStatusVal, memIdVal, memOccupationVal,
          memberType, middleNameVal, mothertongueVal, panNumberVal, passportNumber, pincode,
          primaryPhoneNumberVal, referby, religonVal, rfidnoVal, salutationVal, sameAsAddressLayout,
          sameAsAddressVal, secPhoneNumberVal, secondaryEmailIdVal, smokingVal, specialGroupVal,
          voterId, weightVal);
    }
    // Reached only by a break, so id names the first field whose view was not found. The exception
    // type is NullPointerException even though nothing was dereferenced, so a caller that handles
    // a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
