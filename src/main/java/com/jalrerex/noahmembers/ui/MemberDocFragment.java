/*
 * Shows a member's verification documents and lets the user add one: a document type is chosen in
 * a GlobalPicker, the host activity is asked for a file, and the returned path flows from
 * onActivityResult into uploadSequential. uploadSequential uploads each queued path to S3 one at a
 * time through uploadFileToS3. Each completed upload appends a JSON record to uploadFiles, and
 * when the handler reaches the last position, addImage posts those records to the server. The
 * returned documents are then stored through Database and updateView redraws the grid. The fields
 * imgUrls, currentUploadingPosition, uploadFiles and docType are shared across these steps, so
 * docType must be chosen before an upload starts and the position is reset for each batch.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.MemberDocAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.MemberDocument;
import com.jalrerex.noahmembers.models.Members;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement OnFragmentInteractionListener, which onAttach enforces. The
 * fragment expects int arguments named memberId and userId, which onActivityCreated reads.
 */
public class MemberDocFragment extends Fragment {
    private static final String TAG = MemberDocFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final int REQUEST_CODE_CHOOSE = 23;

    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private JsonObject optionsObject;
    JsonObject docInfo = null;
    private String allOptions;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Documents currently shown in the grid; updateView replaces this list wholesale, and its size
     * decides which verification state setData picks.
     */
    List<MemberDocument> galleryItems;
    ZDBHelper dbHelper;
    RelativeLayout verifiedLayout;
    ImageView verifiedImage;
    TextView messageView;
    ImageView verifyPending;
    private OnFragmentInteractionListener mListener;
    Members members;
    /**
     * Member id read from the fragment arguments; used for the local member lookup, the upload
     * request and every MemberDocument parsed from a reply.
     */
    int memberId;
    /**
     * Attachment type id chosen in the picker; stays 0 until a selection is made and is copied
     * into each upload record as attachmentType.
     */
    int docType=0;
    RecyclerView gridView;
    /**
     * Absolute local paths queued for the current upload batch, indexed by
     * currentUploadingPosition.
     */
    List<String> imgUrls=new ArrayList<>();
    List<String> mSelected;
    String captionText = "";
    List<String> imgUrlList = new ArrayList<>();
    GridLayoutManager glm;
    MemberDocAdapter adapter;
    FloatingActionButton fab;
    SharedPreferences sharedPreferences;
    /**
     * Copied from the userId argument in onActivityCreated and used as one segment of the S3
     * object key.
     */
    private int userId=0;
    CognitoCachingCredentialsProvider credentialsProvider;
    int liveMemberId;
    Gson gson = new Gson();
    /**
     * JSON records of files already uploaded to S3, sent to the server as filesStr; cleared only
     * after a reply with a success status.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    public int PICKFILE_REQUEST_CODE = 2;
    /**
     * Index into imgUrls of the file being uploaded; reset to 0 by uploadSequential and advanced
     * once per handler message.
     */
    int currentUploadingPosition = 0;
    /**
     * Target bucket for uploads; onActivityCreated switches it for developer installs, so it must
     * run before any upload.
     */
    String bucketName = "example-live";
    /**
     * Main-thread handler created for each batch in uploadSequential; uploadFileToS3 reports 200
     * or 401 to it.
     */
    Handler uploadHandler = null;
    /**
     * Creates the db helper and an empty list so galleryItems is not null before updateView loads
     * the stored documents.
     */
    public MemberDocFragment() {
        dbHelper = new ZDBHelper();
        galleryItems = new ArrayList<>();
        // Required empty public constructor
    }

    /**
     * Sends memberId and the collected upload records to member/upload/documents and, on success,
     * saves the returned documents locally and refreshes the grid. Nothing is sent when
     * NetworkConnectivity reports no network.
     */
    private void addImage() {
        NetworkConnectivity cd = new NetworkConnectivity(getContext());
        if (cd.isNetworkAvailable()) {
            galleryItems = new ArrayList<MemberDocument>();

            try {
                JSONObject params = new JSONObject();
                try {
                    params.put("memberId", memberId);
                    // filesStr is omitted when no upload completed, so the request then carries
                    // only memberId.
                    if (uploadFiles.size() > 0)
                        params.put("filesStr", gson.toJson(uploadFiles));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "addImage:params" + params.toString());
                // formSubmit may return null, in which case no dialog is shown and no request is
                // enqueued.
                Call call = dbHelper.formSubmit(getContext(), "member/upload/documents", params, "POST");
                if (call != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
                    builder.content("Uploading document...");
                    builder.progress(true, 0);
                    builder.cancelable(true);
                    builder.progressIndeterminateStyle(true);
                    // The dialog is cancelable, but cancelling only closes it; the enqueued call
                    // still runs and its callbacks dismiss the dialog again.
                    MaterialDialog addLocationDialog = builder.show();

                    // OkHttp invokes these callbacks on a background thread, so every UI change
                    // below is posted through runOnUiThread.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                            try {
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(getContext(), "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A response body can be read only once, so it is kept as a string for
                            // both logging and parsing.
                            String myResponse = response.body().string();
                            response.body().close();
                            Log.d(TAG + "FILE", myResponse);
                            try {
                                List<MemberDocument> memberDocuments = new ArrayList<>();
                                final JSONObject jsonObj = new JSONObject(myResponse);
                                // matches tests the whole string as a regular expression, so only
                                // a status of exactly success takes this branch; anything else
                                // shows the server's errors text.
                                if (jsonObj.getString("status").matches("success")) {
                                    JSONArray dataArray = jsonObj.getJSONArray("data");
                                    Log.d(TAG, "onResponse:dataArray: " + dataArray.length());
                                    if (dataArray.length() > 0) {

                                        galleryItems = new ArrayList<MemberDocument>();
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            // Each data element becomes one MemberDocument. A
                                            // missing key such as photoUrl throws JSONException,
                                            // which abandons the whole response and shows the
                                            // generic error below.
                                            if (dataArray.getJSONObject(i) != null) {
                                                JSONObject filesObj = dataArray.getJSONObject(i);

                                                MemberDocument memberDocument = new MemberDocument();
                                                memberDocument.setId(filesObj.getInt("id"));
                                                memberDocument.setUrl(filesObj.getString("photoUrl"));
                                                memberDocument.setPath(filesObj.getString("path"));
                                                memberDocument.setTitle(filesObj.getString("attachmentTypeValue"));
                                                memberDocument.setMemberId(memberId);
                                                memberDocument.setAttachmentType(filesObj.getInt("attachmentType"));
                                                memberDocument.setAttachmentName(filesObj.getString("attachmentName"));
                                                memberDocuments.add(memberDocument);

                                            }
                                        }


                                    }


                                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Documents are saved and the view reloaded only when
                                            // the reply listed at least one. uploadFiles is
                                            // cleared on every success status, so the next batch
                                            // starts with no leftover records.
                                            addLocationDialog.dismiss();
                                            Log.d(TAG, "run: size:" + galleryItems.size());
                                            if (memberDocuments.size() > 0) {

                                                Database.addMemberDocuments(memberDocuments);
                                                updateView();

                                            }
                                            if (uploadFiles != null && uploadFiles.size() > 0) {
                                                uploadFiles.clear();
                                            }
                                        }
                                    });

                                } else {
                                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                // errors is read as a string; if that key is
                                                // missing, the JSONException is only logged after
                                                // the dialog has been dismissed.
                                                CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            // Any parse or field error in the response ends here
                                            // with a generic message.
                                            CommonHelper.showError(getContext(), "Something went wrong! Please restart the app and try again.");
                                        } catch (Exception r) {
                                            r.printStackTrace();

                                        }
                                    }
                                });
                                e.printStackTrace();
                            }

                        }
                    });
                }
            } catch (RuntimeException io) {

                io.printStackTrace();

            } catch (JSONException py) {

                py.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemberDocFragment.
     */
    public static MemberDocFragment newInstance(String param1, String param2) {
        MemberDocFragment fragment = new MemberDocFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the member and the document list from the local Database and redraws through
     * setData. getMembersDocuments takes no member id here, so the list is whatever that call
     * returns.
     */
    private void updateView()
    {
        members=Database.getMembersDataByLiveId(memberId);
        galleryItems=new ArrayList<>();
        galleryItems=Database.getMembersDocuments();
        setData();
    }

    /**
     * Parses a server document array for the given memberId and stores it. Each element is parsed
     * in its own try, so one malformed element is skipped while the rest are kept. Unlike
     * addImage, this sets no title. A null array, or one with no valid elements, stores nothing.
     */
    public void addMemberDocuments(final JSONArray dataArray, final int memberId) {
        try {

                List<MemberDocument> memberDocuments=new ArrayList<>();
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        try {
                            JSONObject filesObj = dataArray.getJSONObject(i);
                            MemberDocument memberDocument = new MemberDocument();
                            memberDocument.setId(filesObj.getInt("id"));
                            memberDocument.setMemberId(memberId);
                            memberDocument.setUrl(filesObj.getString("photoUrl"));
                            memberDocument.setPath(filesObj.getString("path"));
                            memberDocument.setAttachmentName(filesObj.getString("attachmentName"));
                            memberDocument.setAttachmentType(filesObj.getInt("attachmentType"));
                            memberDocuments.add(memberDocument);
                        } catch (Exception f) {
                            f.printStackTrace();
                        }
                    }
                }


            if (memberDocuments.size()>0)
                Database.addMemberDocuments(memberDocuments);
        } catch (Exception a) {
            try {
                a.printStackTrace();
            } catch (Exception z) {
                z.printStackTrace();
            }
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here; a missing memberId or userId key reads as 0.
        memberId=getArguments().getInt("memberId");
        liveMemberId = getArguments().getInt("userId");
        userId = liveMemberId;
        Database.initiate(getContext());
        members=Database.getMembersDataByLiveId(memberId);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        float dpWidthRes = ((Activity) getContext()).getResources().getDisplayMetrics().density;

        int dpWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();

        gridView = getView().findViewById(R.id.files_grid_view);
        verifiedLayout = getView().findViewById(R.id.verified_layout);
        verifiedImage = getView().findViewById(R.id.verified_view);
        verifyPending = getView().findViewById(R.id.verify_pending);
        // The stored OPTIONS string must parse to a JSON object that has a documents member, which
        // is read into docInfo.
        allOptions = sharedPreferences.getString("OPTIONS", "");
        optionsObject = gson.fromJson(allOptions, JsonObject.class);
        docInfo = optionsObject.getAsJsonObject("documents");
        // Two columns of document tiles.
        glm = new GridLayoutManager(getContext(), 2);

        gridView.setLayoutManager(glm);
        gridView.setHasFixedSize(true);
        gridView.setNestedScrollingEnabled(false);
        messageView=getView().findViewById(R.id.message_view);

        String cognitoPoolID = "YOUR_COGNITO_IDENTITY_POOL_ID";
        // Developer installs switch both the bucket and the identity pool, so their uploads go to
        // a separate bucket.
        if (CommonHelper.checkIfDeveloper(getContext())) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            bucketName = "example-local";
            cognitoPoolID = "YOUR_DEV_COGNITO_IDENTITY_POOL_ID";
        }
        // The Cognito credentials built here are used by every AmazonS3Client created in
        // uploadFileToS3.
        credentialsProvider = CommonHelper.cognitoCredentials(
                getContext(),
                cognitoPoolID,
                Regions.US_EAST_1
        );

        fab = getView().findViewById(R.id.fab);

        // Tapping the button starts the add flow by asking for a document type first.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTypeSelector();
                }

        });
        // Tints the button with the stored M_COLOR string, falling back to the default_color
        // resource; Color.parseColor throws on a malformed value.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
    }
    /**
     * Handles any RESULT_OK result regardless of request code, and only the single URI from
     * getData; a result without data does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        Log.d(TAG, "resultCode -> " + requestCode);

        Log.d(TAG, "resultCode -> " + resultCode);

        if (resultCode == Activity.RESULT_OK) {
            {

                imgUrls=new ArrayList<>();

                if (intent.getData() != null) {

                    // Get the Image from data

                    Log.d(TAG + ":MULTI1", intent.getData().toString());
                    // The URI is resolved to an absolute file path so the S3 upload can read it as
                    // a File.
                    String filePath = CommonHelper.getAbsoluteFilePath(getContext(), intent.getData());
                    File f = new File(filePath);
                    imgUrls=new ArrayList<>();
                    Log.d(TAG, "fileUrl: " + imgUrls.size());
                    imgUrls.add(f.getAbsolutePath());
                    String fName = f.getAbsolutePath();
                    // The extension is the text after the last dot. For example, /storage/scan.PDF
                    // gives PDF, which is lowercased to pdf and accepted. With no dot, lastIndexOf
                    // is -1, the whole path is compared, and the file is rejected.
                    int tDotPos = fName.lastIndexOf(".");
                    String fileExtraName = fName.substring(tDotPos + 1);
                    if (fileExtraName.toLowerCase().equals("jpg") || fileExtraName.toLowerCase().equals("jpeg") || fileExtraName.toLowerCase().equals("png") || fileExtraName.toLowerCase().equals("pdf")) {

                        // imgUrls now holds just this one path, so the batch uploads a single
                        // file.
                        uploadSequential();

                    }
                    else {
                        Toast.makeText(getContext(), "Can't upload this type of document", Toast.LENGTH_SHORT).show();
                    }



                }
            }

        }

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    /**
     * Forwards a URI to the host while the fragment is attached; after onDetach the listener is
     * null and the call is ignored.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.member_doc_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed no longer reaches a detached host.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows local data immediately, then refreshes again when the background sync signals.
        updateView();

        BackgroundProcessThread startSync = new BackgroundProcessThread(getContext());

        // Bound to the main looper so updateView touches views on the UI thread; only message code
        // 200 triggers a reload.
        @SuppressLint("HandlerLeak") Handler memberHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200)
                {
                    updateView();
                }
            }
        };

        // getMember runs off the main thread and is given the handler to report back through; any
        // exception is only logged.
        AsyncTask.execute(new Runnable()
        {
            @Override
            public void run()
            {
                Log.d(TAG + ":GO", "STEP 3");

                try
                {
                    Log.d(TAG + ":GO", "Background Process => afterId -> ");
                    Log.d(TAG + ":GO", "STEP 4");
                    startSync.getMember(memberHandler,0);


                }
                catch (Exception e)
                {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();

                }
            }

        });

    }


    /**
     * Shows a GlobalPicker for the documents option set. The picked id becomes docType, and the
     * host's uploadPhoto is then called to obtain a file.
     */
    public void openTypeSelector() {
       GlobalPicker picker = GlobalPicker.newInstance("documents");

        Bundle args = new Bundle();
        args.putString("optionKey", "documents");
        picker.setArguments(args);
        // Uses the activity's platform fragment manager rather than the support one.
        picker.show(getActivity().getFragmentManager(), "COUNTRY_CODE_PICKER");

        picker.setListenersetListener(new GlobalPicker.GlobalPickerListener() {
            @Override
            public void onSelectCountry(String name, String id) {
                // Integer.parseInt throws NumberFormatException if the picker id is not a decimal
                // integer, in which case uploadPhoto is not called.
                docType=Integer.parseInt(id);
                Log.d(TAG, "onSelectCountry: "+docType);
                picker.dismiss();

                mListener.uploadPhoto();

            }
        });
    }

    /**
     * Chooses one of three display states. Not verified with no documents shows the start message
     * and hides the grid. Not verified with documents shows the grid and a pending marker.
     * Verified hides both the grid and the add button. Any exception, such as a null member, is
     * only logged.
     */
    public void setData()
    {
        try
        {

        Log.d(TAG, "setData:galleryItems: "+galleryItems.size());
        Log.d(TAG, "setData: "+members.getProfileVerified()+ " "+memberId);
        if (members.getProfileVerified() != 1 && galleryItems.size()==0)
        {
            gridView.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            verifiedLayout.setVisibility(View.VISIBLE);
            verifiedImage.setVisibility(View.VISIBLE);
            verifyPending.setVisibility(View.GONE);
            messageView.setText(getString(R.string.verification_start_message));

        }
        else if (members.getProfileVerified() != 1 && galleryItems.size()>0)
        {
            gridView.setVisibility(View.VISIBLE);
            fab.setVisibility(View.VISIBLE);
            verifiedLayout.setVisibility(View.VISIBLE);
            verifiedImage.setVisibility(View.VISIBLE);
            verifyPending.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.verification_under_process));

        }
        else if (members.getProfileVerified() == 1)
        {
            gridView.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            verifiedLayout.setVisibility(View.VISIBLE);
            verifiedImage.setVisibility(View.VISIBLE);
            verifyPending.setVisibility(View.GONE);
            messageView.setText(getString(R.string.verification_profile_verified));


        }
            // The adapter is replaced only when there is something to show; an empty list leaves
            // any previous adapter attached.
            if (galleryItems!=null && galleryItems.size()>0) {
                adapter = new MemberDocAdapter(getContext(), galleryItems);
                gridView.setAdapter(adapter);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one local file to S3 and reports the outcome to newHandler: 200 after a record is
     * added to uploadFiles, and 401 on failure or error. The view must be the inflated upload
     * progress layout, whose indicator, bar and percent views are updated as bytes are sent.
     */
    public void uploadFileToS3(String photoUrl, Handler newHandler, MaterialDialog addLocationDialog, String mediaFile, View view, String imgDeviceName)
    {

        // The object key is Member/Document/, then the MID preference, userId, a millisecond time
        // joined to a random number, and the file name. For example, with MID 5 and userId 12 the
        // key starts Member/Document/5/12/. The time and random segment keeps two uploads of the
        // same file name from sharing a key.
        String filePath = "Member/Document/" + sharedPreferences.getInt("MID", 0) + "/" + userId + "/" + (new Date()).getTime() + "_" + Math.random() + "/" + mediaFile;
        Log.d(TAG, "uploadFileToS3: filepath"+filePath);
        TextView messagetxt = view.findViewById(R.id.uploads_indicator);
        TextView msgview = view.findViewById(R.id.progress_values);
        ProgressBar bar = view.findViewById(R.id.progress_bar);
        TextView process_percent = view.findViewById(R.id.process_percent);
        // Resets the shared progress view before the transfer. This runs on the UI thread because
        // uploadSequential calls this method from a background thread for the first file.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messagetxt.setText("Uploading " + mediaFile);
                bar.setProgress(0);
                process_percent.setText("");
                msgview.setText("Initializing upload...");
            }
        });
        ClientConfiguration clientConfig = new ClientConfiguration();
        // Up to three retries, with connection and socket timeouts of 501000 ms each, over HTTPS.
        clientConfig.setMaxErrorRetry(3);
        clientConfig.setConnectionTimeout(501000);
        clientConfig.setSocketTimeout(501000);
        clientConfig.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", filePath);
        Log.d(TAG + "S3UP", bucketName);

        AmazonS3Client s3Client = new AmazonS3Client(
                credentialsProvider,
                Region.getRegion(Regions.fromName("us-east-1")),
                clientConfig);
        s3Client.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        // Turns on S3 transfer acceleration for this client; CommonHelper.useS3Endpoint is then
        // applied to the same client before TransferUtility wraps it.
        S3ClientOptions clientOptions = S3ClientOptions.builder()
                .setAccelerateModeEnabled(true)
                .build();

        s3Client.setS3ClientOptions(clientOptions);
        CommonHelper.useS3Endpoint(getContext(), s3Client);
        TransferUtility transferUtility =
                new TransferUtility(s3Client, getContext());


        // upload starts the transfer at once; its progress and outcome arrive only through the
        // listener set below.
        TransferObserver observer = transferUtility.upload(bucketName, filePath,
                new File(photoUrl));
        // Initialises the SDK's network-loss handler, which TransferUtility uses to pause and
        // resume transfers when connectivity changes.
        TransferNetworkLossHandler.getInstance(getContext());
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Message msg;
                // Only COMPLETED and FAILED send a message; other states, such as IN_PROGRESS, are
                // ignored.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject fileUpload = new JsonObject();
                    File f = new File(photoUrl);
                    fileUpload.addProperty("path", filePath);
                    fileUpload.addProperty("name", f.getName());
                    fileUpload.addProperty("extension", CommonHelper.getExtensionFromName(mediaFile));
                    fileUpload.addProperty("size", f.length());
                    fileUpload.addProperty("fileStoragePath", imgDeviceName);
                    // docType is read when the upload completes, so the record gets whichever type
                    // was picked last.
                    fileUpload.addProperty("attachmentType", docType);

                    // The record stays here until addImage sends it; its fileStoragePath is the
                    // device path passed in as imgDeviceName.
                    uploadFiles.add(fileUpload);

                    msg = newHandler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    msg = newHandler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }
            }

            @Override
            public void onError(int id, Exception ex) {

                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();

                // onError also reports 401, so the handler can receive a failure from either
                // callback.
                Message completedMsg = newHandler.obtainMessage();
                completedMsg.what = 401;
                completedMsg.sendToTarget();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                // The percentage is computed in float. For example, 512 of 2048 bytes gives 25.0.
                // Math.round makes it whole, but it is stored back in a float, so the label reads
                // 25.0%.
                float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + ((float) (bytesCurrent / bytesTotal)));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percentDonef);
                float percentDone = Math.round(percentDonef);
                msgview.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                bar.setProgress((int) percentDone);
                process_percent.setText(percentDone + "%");
            }
        });
    }

    /**
     * Uploads each path in imgUrls one at a time, then calls addImage. The first upload is started
     * from a background thread, and each later one is started by uploadHandler when the previous
     * upload reports back, so only one transfer runs at a time. Without a network, nothing happens
     * and no dialog is shown.
     */
    public void uploadSequential() {
        Log.d(TAG, "uploadSequential: imageUrl" + imgUrls.size());
        // Must restart at 0 because the handler increments this shared index once per message.
        currentUploadingPosition = 0;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NetworkConnectivity cd = new NetworkConnectivity(getContext());
                    if (cd.isNetworkAvailable()) {



                        final View fileUploadProgressView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                        final TextView filesIndicator = fileUploadProgressView.findViewById(R.id.uploads_header);
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
                        builder.customView(fileUploadProgressView, true);
                        // Not cancelable, so the user waits until the handler dismisses it on
                        // finish or failure.
                        builder.cancelable(false);
                        final MaterialDialog uploadingFileDialog = builder.build();
                        uploadingFileDialog.show();



                        if (imgUrls.size() > 0) {
                            uploadHandler = new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    // The index is advanced before the message code is checked,
                                    // and once it equals the list size the batch finishes whatever
                                    // the code was. For example, with one file, position 0 reports
                                    // and becomes 1, which equals size 1, so the finishing branch
                                    // runs even after a 401.
                                    currentUploadingPosition++;
                                    Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                    Runnable runnable;
                                    if (imgUrls.size() == currentUploadingPosition) {
                                        Log.d(TAG, "handleMessage: imgUrls::" + imgUrls.size() + " " + currentUploadingPosition);
                                        runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadingFileDialog.dismiss();

                                                try {

                                                    // After the batch, the device paths of the uploaded
                                                    // files are appended to imgUrls before the server
                                                    // request is sent.
                                                    if (uploadFiles != null && uploadFiles.size() > 0) {
                                                        for (int k = 0; k < uploadFiles.size(); k++) {
                                                            Log.d(TAG, "removeImage: " + k + " " + gson.toJson(uploadFiles.get(k)));
                                                            String imageUrl = uploadFiles.get(k).get("fileStoragePath").getAsString();
                                                            imgUrls.add(imageUrl);
                                                        }
                                                    }

                                                    // addImage posts uploadFiles to the server; within
                                                    // this flow it is reached only after the last queued
                                                    // upload reports.
                                                    addImage();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        };
                                    } else {
                                        int completed = msg.what;
                                        switch (completed) {
                                            // 200 means the previous file completed, so the
                                            // counter text is updated and the file at the new
                                            // index is uploaded. For example, with three files the
                                            // first 200 moves the index to 1 and shows Uploading 2
                                            // out of 3 file(s).
                                            case 200:
                                                try {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                                        }
                                                    });
                                                    if (imgUrls.get(currentUploadingPosition) != null) {
                                                        Log.d(TAG, "handleMessage: 200::");

                                                        File file = new File(imgUrls.get(currentUploadingPosition));
                                                        uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), fileUploadProgressView, imgUrls.get(currentUploadingPosition));
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Returns without reaching the shared runOnUiThread
                                                // below, because the next upload is already under
                                                // way.
                                                return;
                                            case 400:
                                            // A failure before the last file clears the queue and
                                            // closes the dialog, so the remaining files are not
                                            // uploaded and addImage is not called.
                                            case 401:
                                                Log.d(TAG, "handleMessage: 400::");
                                                imgUrls.clear();
                                                runnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        uploadingFileDialog.dismiss();
                                                        uploadFiles.size();
                                                    }
                                                };
                                                break;
                                            default:
                                                // Any other code is ignored, but it has still
                                                // advanced the index.
                                                return;
                                        }
                                    }

                                    // Runs either the finishing step or the failure step on the UI
                                    // thread.
                                    getActivity().runOnUiThread(runnable);
                                }
                            };
                            // The first upload is started here; later ones are chained from
                            // uploadHandler.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG + ":MULTI", "STEP 3");
                                    try {

                                        Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                        // currentUploadingPosition is 0 at this point, so this is
                                        // the first queued file.
                                        File file = new File(imgUrls.get(currentUploadingPosition));

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                            }
                                        });
                                        uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), fileUploadProgressView, imgUrls.get(currentUploadingPosition));
                                    } catch (Exception e) {
                                        // An error while starting the first upload closes the
                                        // dialog and shows a popup; no handler message is sent, so
                                        // the batch ends here.
                                        Log.d(TAG + ":MULTI", "STEP E 1");
                                        Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                        e.printStackTrace();
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                CommonHelper.showErrorPopup(getContext(), "Something went wrong! Please try again");
                                                uploadingFileDialog.dismiss();
                                            }
                                        });

                                    }
                                }
                            });
                        }
                    }

                }
            });

    }

    /**
     * Implemented by the host activity: uploadPhoto is called after a document type is chosen, and
     * onFragmentInteraction receives URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void uploadPhoto();
        void onFragmentInteraction(Uri uri);
    }
}
