/*
 * Shows a membership pass screen with a QR code, name, phone, photo and partnership expiry for the
 * signed-in member or one of their linked relations. onCreate reads the member id and contact
 * details from shared preferences, loads the member and its relations from Database, and keeps
 * only relations that carry member info. onResume packs the member into a JSONObject and hands it
 * to getQRCode, which fills the views. The options menu lists the member and each kept relation,
 * and picking one calls getQRCode again with that person's JSON. getQRCode uses the views found in
 * onCreate, so it must run after onCreate.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QR_Code_Generator extends AppCompatActivity {

    private static final String TAG = QR_Code_Generator.class.getSimpleName();
    TextView tv_full_name,tv_phone,tv_exp_date;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson =new Gson();
    int memberid;
    Members members;
    /**
     * Read from shared preferences in onCreate; memberid1, Countrycode and phonenumberr build the
     * QR text whenever the JSON id matches the signed-in member.
     */
    String memberid1,phonenumberr,Countrycode,LastName,Name,PArtn_Exp_date,display_Exp_date;
    long lastSyncedTime;
    /**
     * countrycode, phonenumber and Exp_date are overwritten from the JSON on each getQRCode call;
     * lastSyncedTime1 holds lastSyncedTime as decimal text and ends every QR string.
     */
    String lastSyncedTime1 = "",countrycode = "" , phonenumber = "" ,Exp_date = "";
    TextView versionInfo;
    ImageView familyImage;
    Toolbar toolbar;
    int relationId = 0;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Relations whose member info text is not empty; each becomes a menu entry and is searched
     * again when an item is selected.
     */
    private List<MemberRelation> newRelations;
    private List<MemberRelation> relations = new ArrayList<>();
    /**
     * jsonObject is reassigned to each relation's parsed info in the menu callbacks, while
     * jsonObjectMember describes the signed-in member and is filled in onResume.
     */
    JSONObject jsonObject = new JSONObject();
    JSONObject jsonObjectMember = new JSONObject();
    boolean isValidPartner = false;
    /**
     * Set by getQRCode from the expiry date and read later in the same call to choose the expiry
     * text colour.
     */
    boolean validPartner = false;


    /**
     * Renders one person's pass from a JSON object with keys photo, id, firstName, lastName,
     * countryCode, mobileNumber1 and partnershipExpireOn. The id is compared with memberid1 to
     * pick a branch: for the signed-in member the QR text comes from the preference values, for
     * anyone else from the JSON. Both branches set the expiry label, draw the QR bitmap and fill
     * name and phone. A missing id, firstName or lastName throws JSONException, which ends the
     * call with only the photo updated.
     */
    public void getQRCode(org.json.JSONObject object) {
        try {
            // Glide loads the photo only when the key exists, is not JSON null and is not empty;
            // every other case sets the user_loading drawable directly.
            if (object.has("photo")) {
                if (!object.isNull("photo")) {
                    if (!object.getString("photo").equals("")) {
                        // The same drawable serves as placeholder while loading and as the error
                        // image, and the loaded picture is cropped to a circle.
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.user_loading);
                        requestOptions.apply(RequestOptions.circleCropTransform());
                        requestOptions.error(R.drawable.user_loading);
                        Glide.with(this).setDefaultRequestOptions(requestOptions).load(object.getString("photo")).into(familyImage);
                    } else {
                        familyImage.setImageDrawable(ContextCompat.getDrawable(QR_Code_Generator.this, R.drawable.user_loading));
                    }
                } else {
                    familyImage.setImageDrawable(ContextCompat.getDrawable(QR_Code_Generator.this, R.drawable.user_loading));
                }
            } else {
                familyImage.setImageDrawable(ContextCompat.getDrawable(QR_Code_Generator.this, R.drawable.user_loading));

            }
            String id = object.getString("id");
            // These are fields. A missing key reads as an empty string.
            countrycode = object.optString("countryCode");
            phonenumber = object.optString("mobileNumber1");
            Exp_date = object.optString("partnershipExpireOn");
            Log.d(TAG, "jsondata :" + countrycode + " " + phonenumber + " " + Exp_date);
            final String fullName = object.getString("firstName") + " " + object.getString("lastName");
            final Bitmap bitmap;

            // memberid1 is the preference id as text, so MEM_ID 42 matches only an id of exactly
            // "42"; an id stored as "42.0" takes the other branch.
            if (id.equals(memberid1)) {
                try {
                    // Here an empty expiry, which includes a missing key read through optString,
                    // shows the not-available text and marks the partner invalid.
                    if (Exp_date.equals("")) {
                        Log.d(TAG, "INSIDE IF ELSE" + Exp_date);
                        validPartner = false;
                        tv_exp_date.setText("Partnership Expiry: Not Available");
                    } else {
                        Log.d(TAG, "INSIDE IF IF" + object.getString("partnershipExpireOn"));
                        Date date3 = new Date();
                        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The literal text "null" is also skipped, so no date is parsed or shown
                        // for it.
                        if (!Exp_date.equals("") && !Exp_date.equals("null")) {
                            try {
                                // The stored yyyy-MM-dd date is shown as two-digit day, short
                                // month name and four-digit year.
                                Date date1 = sdf.parse(Exp_date);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                                String printdate = sdf1.format(date1);
                                tv_exp_date.setText(getString(R.string.partnership_end_str)+" "+printdate);
                                // Today's date from AgeCalculation gets a midnight time so it can
                                // be parsed with the d:M:yyyy h:m:s pattern; if that parse fails,
                                // m2 stays 0.
                                String cdate = new AgeCalculation().getCurrentDate() + " 00:00:00";
                                long m2 = 0;

                                try {
                                    SimpleDateFormat sdf4 = new SimpleDateFormat("d:M:yyyy h:m:s");

                                    if (!cdate.equals("")) {
                                        Date d2 = sdf4.parse(cdate);
                                        m2 = d2.getTime() / 1000;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both sides are midnight values compared in whole seconds, so an
                                // expiry equal to today gives equal numbers and still counts as
                                // valid; only a date before today is invalid.
                                if (date1.getTime() / 1000 >= m2) {

                                    validPartner = true;
                                } else {
                                    validPartner = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String qrstr = "";
                com.google.zxing.Writer writer = new QRCodeWriter();

                // The QR text is id, comma, country code and phone, comma, last sync value; for
                // example id 42, code +1, phone 12345 and sync value 0 give "42, +1 12345, 0".
                qrstr = memberid1 + ", " + Countrycode + " " + phonenumberr + ", " + lastSyncedTime1;
                BitMatrix bitMatrix;
                try {
                    // A WriterException is caught here and leaves bitMatrix null.
                    bitMatrix = writer.encode(qrstr, com.google.zxing.BarcodeFormat.QR_CODE, 512, 512);
                } catch (WriterException e) {
                    e.printStackTrace();
                    bitMatrix = null;
                }
                Log.d(TAG, "In onclick 1");
                Log.d(TAG, "id==>" + memberid1);
                Log.d(TAG, "countrycode==>" + Countrycode);
                Log.d(TAG, "phnumb==>" + phonenumberr);
                Log.d(TAG, "lastS==>" + lastSyncedTime1);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                // Each matrix cell becomes one pixel, black when set and white otherwise, so the
                // 512 by 512 request yields a bitmap of the same size.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                // Black text marks a valid partnership; red marks an expired or unknown one.
                if (validPartner) {
                    tv_exp_date.setTextColor(Color.parseColor("#000000"));
                } else {
                    tv_exp_date.setTextColor(Color.parseColor("#F20505"));
                }
                try {
                    tv_full_name.setText(fullName);
                    // The phone is formatted with the country code only when that key exists;
                    // otherwise the raw number is shown.
                    if (object.has("countryCode")) {
                        tv_phone.setText(CommonHelper.formatPhoneNumber(phonenumber, countrycode));
                    } else {
                        tv_phone.setText(phonenumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageView imageViewQrCode = (ImageView) findViewById(R.id.barcodeimage);
                imageViewQrCode.setImageBitmap(bitmap);
            } else {
                try {
                    // Unlike the first branch, only an absent key counts as not available here; an
                    // empty value falls to the check below and changes nothing.
                    if (!object.has("partnershipExpireOn")) {
                        Log.d(TAG, "else else");
                        validPartner = false;
                        tv_exp_date.setText("Partnership Expiry: Not Available");
                    } else {
                        Log.d(TAG, "else if");
                        Date date3 = new Date();
                        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (!Exp_date.equals("") && !Exp_date.equals("null")) {
                            Log.d(TAG, "IF" + tv_exp_date.getText());
                            String end_date = Exp_date;
                            try {
                                Date date1 = sdf.parse(end_date);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                                String printdate = sdf1.format(date1);
                                tv_exp_date.setText( getString(R.string.partnership_end_str) + " " + printdate);
                                String cdate = new AgeCalculation().getCurrentDate() + " 00:00:00";
                                long m2 = 0;

                                try {
                                    SimpleDateFormat sdf4 = new SimpleDateFormat("d:M:yyyy h:m:s");

                                    if (!cdate.equals("")) {
                                        Date d2 = sdf4.parse(cdate);
                                        m2 = d2.getTime() / 1000;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (date1.getTime() / 1000 >= m2) {

                                    validPartner = true;
                                } else {
                                    validPartner = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String qrstr = "";
                com.google.zxing.Writer writer = new QRCodeWriter();

                // Normalise numeric ids such as "12.0" to "12"
                try {
                    if (id instanceof String) {
                        Log.d(TAG, "TEST 1");
                        try {
                            // The int cast truncates, so "12.7" becomes "12"; a non-numeric id
                            // such as "abc" makes both parses throw, and the outer catch keeps the
                            // id unchanged.
                            id = "" + (int) Double.parseDouble(id);
                        } catch (Exception e) {
                            id = "" + Integer.parseInt(id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For another person every part comes from the JSON, using the normalised id,
                // while the last sync value is still the signed-in member's preference value.
                qrstr = id + ", " + countrycode + " " + phonenumber + ", " + lastSyncedTime1;
                BitMatrix bitMatrix;
                try {
                    bitMatrix = writer.encode(qrstr, com.google.zxing.BarcodeFormat.QR_CODE, 512, 512);
                } catch (WriterException e) {
                    e.printStackTrace();
                    bitMatrix = null;
                }
                Log.d(TAG, "In onclick 2");
                Log.d(TAG, "id==>" + id);
                Log.d(TAG, "countrycode==>" + countrycode);
                Log.d(TAG, "phNumb==>" + phonenumber);
                Log.d(TAG, "lastS==>" + lastSyncedTime1);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                if (validPartner) {
                    tv_exp_date.setTextColor(Color.parseColor("#000000"));
                } else {
                    tv_exp_date.setTextColor(Color.parseColor("#F20505"));
                }
                try {
                    tv_full_name.setText(fullName);
                    if (object.has("countryCode")) {
                        tv_phone.setText(CommonHelper.formatPhoneNumber(phonenumber, countrycode));
                    } else {
                        tv_phone.setText(phonenumber);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageView imageViewQrCode = (ImageView) findViewById(R.id.barcodeimage);
                imageViewQrCode.setImageBitmap(bitmap);
            }
            Log.d(TAG, "Id==>" + id);

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the toolbar and colours, reads the signed-in member from preferences and Database,
     * fills the header views and collects the relations shown in the menu. It does not draw the QR
     * code; onResume does that after this has run.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qr_code);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_my_pass));

        // Database is initiated before the Database lookups further down.
        Database.initiate(QR_Code_Generator.this);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists from API 21, hence the version check; a malformed M_COLOR
            // string makes parseColor throw, which is caught and leaves the bar colour unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The toolbar uses the same preference colour, falling back to the default_color
            // string resource when none is stored.
            toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MEM_ID defaults to 0 when absent, and that id drives both the member and relation
        // lookups.
        memberid = sharedPreferences.getInt("MEM_ID", 0);

        members = Database.getMembersDataByLiveId(memberid);

        versionInfo = (TextView) findViewById(R.id.version);

        Log.d(TAG, gson.toJson(members));

        // These preference values, not the Database member, feed the QR text for the signed-in
        // member.
        memberid1 = String.valueOf(memberid);
        phonenumberr = sharedPreferences.getString("mobileNumber1", "");
        Countrycode = sharedPreferences.getString("mobileNumber2CountryCode", "");
        lastSyncedTime = sharedPreferences.getLong("LAST_DASHBOARD_GET_CALL", 0);
        LastName = sharedPreferences.getString("MEM_LastName", "");
        Name = sharedPreferences.getString("MEM_NAME", "");

        PArtn_Exp_date = members.getPartnershipExpireOn();

        Log.d("another variable date", "" + display_Exp_date);

        lastSyncedTime1 = String.valueOf(lastSyncedTime);

        display_Exp_date = members.getPartnershipExpireOn();

        Date date3 = new Date();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tv_full_name = (TextView) findViewById(R.id.name_of_Scanner);
        tv_phone = (TextView) findViewById(R.id.Phone_number);
        tv_exp_date = (TextView) findViewById(R.id.exp_date);

        familyImage = (ImageView) findViewById(R.id.kid_picture);
        // The header first shows the preference name and phone; getQRCode later replaces them with
        // the chosen person's.
        tv_full_name.setText(Name + " " + LastName);
        tv_phone.setText(CommonHelper.formatPhoneNumber(phonenumberr, Countrycode));

        isValidPartner = false;

        Log.d(TAG, "RELATIONS");
        relations = Database.getRelations(memberid);
        newRelations = new ArrayList<>();

        // Relations with empty member info are dropped and the rest keep their original order.
        for (int i = 0; i < relations.size(); i++) {
            Log.d(TAG, "member==>" + relations.get(i).getMemberIdBInfo());
            if (relations.get(i).getMemberIdBInfo().equals("")) {


            } else {
                newRelations.add(relations.get(i));
            }
        }
        Log.d(TAG,"List==>"+gson.toJson(newRelations));

        try {
            // The versionName of this app's package is shown; if the lookup throws, the text view
            // keeps its layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionInfo.setText("Version: "+version);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Titles the select_member item with the signed-in member's name, then adds one item per kept
     * relation whose item id is that relation's member id and whose order i + 1 keeps list order.
     * A relation whose info lacks id or firstName is logged and left out.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_member, menu);
        menu.findItem(R.id.action_select_member).setTitle(members.getFirstName()+" " + members.getLastName() );
        for (int i = 0; i < newRelations.size(); i++) {
            String memberIdBInfo = newRelations.get(i).getMemberIdBInfo();
            jsonObject = gson.fromJson(memberIdBInfo, JSONObject.class);
            MemberRelation memberRelation = newRelations.get(i);
            try {
                    menu.add(0, jsonObject.getInt("id"), i + 1, jsonObject.getString("firstName") + " " + jsonObject.get("lastName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Parses every kept relation again and draws the one whose member id equals the selected item
     * id. The select_member item redraws the signed-in member, and home goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        for (int i = 0; i < newRelations.size(); i++) {
            String memberIdBInfo = newRelations.get(i).getMemberIdBInfo();
            jsonObject = gson.fromJson(memberIdBInfo, JSONObject.class);
            Log.d("SAMPLE_DEV","MENU"+jsonObject);
            // This local Members hides the field and only holds the parsed id for the comparison.
            Members members = new Members();
            try {
                members.setId(jsonObject.getInt("id"));
                if (members.getId() == item.getItemId()) {
                    getQRCode(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.action_select_member) {
            getQRCode(jsonObjectMember);
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Rebuilds the signed-in member's JSON from the Database member each time the screen returns,
     * then draws it, using members and the views set in onCreate.
     */
    @Override
    protected void onResume() {

        try {
            jsonObjectMember.put("firstName", members.getFirstName());
            jsonObjectMember.put("lastName", members.getLastName());
            jsonObjectMember.put("id", members.getId());
            jsonObjectMember.put("countryCode", members.getCountryCode());
            jsonObjectMember.put("mobileNumber1", members.getMemberMobileNumber());
            jsonObjectMember.put("partnershipExpireOn", members.getPartnershipExpireOn());
            jsonObjectMember.put("photo", members.getPicture());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getQRCode(jsonObjectMember);
        super.onResume();
    }
}
