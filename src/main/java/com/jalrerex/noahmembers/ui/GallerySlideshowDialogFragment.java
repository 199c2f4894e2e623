/*
 * Shows a full-screen, paged slideshow of image records passed in the fragment arguments as a list
 * of Gson JsonObjects, reading their url, fullUrl, extension, caption and id fields. onCreateView
 * reads the arguments, builds the pager adapter (which loads each page's image with Glide) and
 * wires the header buttons. Delete posts the current record's id to the server, then closes and
 * asks the host activity to reload. Share fetches fullUrl into the app cache if it is not there
 * yet and opens a chooser; download saves into the external Download folder and opens a viewer.
 * currentPosition is shared by every button handler, and each click sets downloadUrl and
 * downloadFileName before starting the background task that reads them.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.jalrerex.noahmembers.utils.TouchImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class GallerySlideshowDialogFragment extends DialogFragment implements View.OnDragListener {

    /**
     * Log tag for every Log call here, including the adapter and the download tasks.
     */
    private static String TAG = GallerySlideshowDialogFragment.class.getSimpleName();
    SwipelessViewPager viewPager;
    ViewPageAdapter viewPagerAdapter;
    /**
     * Starts empty and is replaced in onCreateView by the "images" argument; the adapter's page
     * count and every button handler index into it.
     */
    private List<JsonObject> imagesList = new ArrayList<>();
    RelativeLayout headerView, footerView;
    TextView caption, indicator;
    ImageView backArrow, deleteImage, shareImage;
    /**
     * 1 hides the delete, download and share buttons; any other value shows them.
     */
    int folderIconFlag = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Set from the current record's fullUrl by the share or download click, then read on a worker
     * thread by the task that click starts.
     */
    private String downloadUrl = "";
    int currentPage = 0;
    /**
     * currentPosition is the index of the page on screen, kept current by displayMetaInfo.
     * fromDetails chooses which host activity reloads after a delete: 1 for NoahDriveDetails,
     * anything else for NoahDriveHome.
     */
    int currentPosition = 0,
            fromDetails = 0;


    ImageView downloadImage;
    File downloadFileUrl = null;
    String downloadFileName = "";
    /**
     * Created either by the share click or by DownloadingImageTask.onPreExecute, and dismissed by
     * whichever path finishes.
     */
    private ProgressDialog imageProgressBar;
    Gson gson = new Gson();
    /**
     * Request code handed to CheckPermission for the storage permission request.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

    /**
     * Only page selection is handled; scroll callbacks are empty.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // Through displayMetaInfo this also moves currentPosition, so delete, share and
            // download act on the page now shown.
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    public void setActivityContext(Context context) {
    }


    /**
     * Updates currentPosition, the indicator and the caption for one page. For position 2 in a
     * list of 10 the indicator reads "3 of 10". A position outside the list throws from
     * imagesList.get.
     */
    private void displayMetaInfo(int position) {
        currentPosition = position;
        JsonObject MetaInfo = imagesList.get(position);
        Log.d(TAG, "displayMetaInfo: " + gson.toJson(MetaInfo));
        indicator.setText((position + 1) + " of " + imagesList.size());
        // The footer is hidden first so that a page without a caption does not keep the previous
        // page's footer showing. It becomes visible again only for a caption that is present, not
        // JSON null and not empty.
        footerView.setVisibility(View.GONE);
        if ((MetaInfo).has("caption") && !(MetaInfo).get("caption").isJsonNull() && !(MetaInfo).get("caption").getAsString().equals("")) {
            caption.setText((MetaInfo).get("caption").getAsString());
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a fragment with no arguments, so the caller must set a bundle holding "position" and
     * "images" (and optionally "fromDetails" and "folderIconFlag") before it is shown, since
     * onCreateView reads getArguments() without a null check.
     */
    static GallerySlideshowDialogFragment newInstance() {
        GallerySlideshowDialogFragment f = new GallerySlideshowDialogFragment();
        return f;
    }

    /**
     * Jumps without animation, then fills the indicator and caption directly instead of relying on
     * the page-change callback. Its one caller passes currentPosition, so the index passed in and
     * the one displayed are the same.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        displayMetaInfo(currentPosition);
    }


    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen, title-less theme is in place before the dialog
        // window is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.slideshow_fragment, container, false);
        indicator = v.findViewById(R.id.slider_indicator);
        caption = v.findViewById(R.id.caption);
        viewPager = v.findViewById(R.id.view_pager);
        headerView = v.findViewById(R.id.header_view);
        footerView = v.findViewById(R.id.footer_view);
        backArrow = v.findViewById(R.id.back_arrow);
        deleteImage = v.findViewById(R.id.delete_image);
        shareImage = v.findViewById(R.id.share_image);
        // "position" has no default, so a missing key yields 0, the first image.
        currentPosition = getArguments().getInt("position");
        fromDetails = getArguments().getInt("fromDetails", 0);
        folderIconFlag = getArguments().getInt("folderIconFlag", 0);
        // Unchecked cast: the "images" entry must be a Serializable List of JsonObject, or a
        // ClassCastException follows.
        imagesList = (List<JsonObject>) getArguments().getSerializable("images");
        downloadImage = v.findViewById(R.id.download_image);
        // The adapter is attached before setCurrentItem so that the requested page exists when the
        // pager jumps to it.
        viewPagerAdapter = new ViewPageAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        setCurrentItem(currentPosition);

        /*DeleteListener*/
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is captured at the tap, so the id posted is that of the page shown
                // when delete was pressed.
                JsonObject imageObj = imagesList.get(currentPosition);
                MaterialDialog.Builder deleteFolderDialog = new MaterialDialog.Builder(getContext());
                deleteFolderDialog.title(getString(R.string.button_delete));
                deleteFolderDialog.content(getString(R.string.content_dialog_delete_noahdrive_folder));
                deleteFolderDialog.positiveText(getString(R.string.button_delete));
                deleteFolderDialog.negativeText(getString(R.string.dialog_option_cancel));
                deleteFolderDialog.cancelable(true);
                deleteFolderDialog.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                deleteFolderDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {

                        JSONObject postForm = new JSONObject();
                        final String waitMessage = getString(R.string.content_dialog_on_deleting_comment);

                        try {

                            // If the record has no "id", the exception is printed and the form is
                            // posted without it.
                            postForm.put("id", imageObj.get("id").getAsInt());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, gson.toJson(postForm));
                        // A non-cancelable, indeterminate wait dialog stays up until one of the
                        // callbacks or catch blocks below dismisses it.
                        MaterialDialog.Builder addLocationDialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
                        addLocationDialogBuilder.content(waitMessage);
                        addLocationDialogBuilder.progress(true, 0);
                        addLocationDialogBuilder.cancelable(false);
                        addLocationDialogBuilder.progressIndeterminateStyle(true);
                        final MaterialDialog addLocationDialog = addLocationDialogBuilder.show();
                        try {
                            String url = "member/driveFolder/archived";
                            // formSubmit returns an OkHttp call. enqueue runs the callbacks off
                            // the main thread, so every UI change below goes through
                            // runOnUiThread.
                            okhttp3.Call call = dbHelper.formSubmit(getContext(), url, postForm, "POST");
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(okhttp3.Call call, IOException e) {
                                    // A null activity means the fragment is already detached, so
                                    // there is nothing left to update.
                                    if (getActivity() == null) return;
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            Toast.makeText(getContext(), "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(okhttp3.Call call, final Response response) {

                                    try {
                                        // The body can be read only once; it is copied to a string
                                        // and then closed.
                                        final String myResponse = response.body().string();

                                        response.body().close();
                                        if (getActivity() == null) return;

                                        Log.d(TAG, myResponse);
                                        final JSONObject jsonObj = new JSONObject(myResponse);

                                        // matches is a full-string regex match, which for this
                                        // literal acts like equals: "success" passes, while
                                        // "successful" or "Success" fall to the error branch.
                                        if (jsonObj.getString("status").matches("success")) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    addLocationDialog.dismiss();
                                                    // The host activity is cast to NoahDriveDetails or
                                                    // NoahDriveHome according to fromDetails, so the
                                                    // slideshow must be shown from that type or the cast
                                                    // throws.
                                                    dismiss();
                                                    if (fromDetails == 1) {
                                                        ((NoahDriveDetails) getActivity()).getData();
                                                    } else {
                                                        ((NoahDriveHome) getActivity()).getData();
                                                    }
                                                }
                                            });
                                        } else {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    try {
                                                        addLocationDialog.dismiss();
                                                        dismiss();
                                                        // The server's "errors" value is shown after both
                                                        // dialogs close; if it is missing, the JSONException
                                                        // is only printed.
                                                        CommonHelper.showError(getContext(), jsonObj.getString("errors"));

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();

                                                    }
                                                }
                                            });
                                        }

                                    } catch (Exception e) {
                                        // Any failure while reading or parsing the response,
                                        // including a missing "status", closes both dialogs with
                                        // no message to the user.
                                        addLocationDialog.dismiss();
                                        dismiss();
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (JSONException e) {
                            // Reached only if building or enqueuing the call throws; the wait
                            // dialog is closed and nothing else happens.
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        }

                    }
                });
                deleteFolderDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling just closes the confirmation, and the slideshow stays open.
                        dialog.dismiss();
                    }
                });
                MaterialDialog dialog = deleteFolderDialog.build();
                dialog.show();
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share runs in this order: network check, storage permission check, then a reused
                // cache copy or a fresh download.
                JsonObject imageObj = imagesList.get(currentPosition);
                NetworkConnectivity network = new NetworkConnectivity(getContext());
                boolean isInternetPresent = network.isNetworkAvailable();
                if (isInternetPresent) {
                    final String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    CheckPermission permissionCheck = new CheckPermission(getContext(), MULTIPLE_PERMISSIONS_PHOTO);
                    // hasPermissions decides the branch. When storage access is missing, a
                    // settings prompt appears only if isDNDOn is true on API 23 or above;
                    // otherwise the tap does nothing more.
                    permissionCheck.multiProcess(permission);
                    if (!permissionCheck.hasPermissions(getContext(), permission)) {
                        if (permissionCheck.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonHelper.openAppSettingsPage(getContext());
                                }
                            };
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(getString(R.string.go_to_settings), dialogClickListener).setNegativeButton(getString(R.string.dialog_option_cancel), null).create().show();
                        }
                    } else {
                        downloadUrl = imageObj.get("fullUrl").getAsString();
                        final Uri uri = Uri.parse(downloadUrl);
                        Log.d(TAG, "onClick: URL" + uri.getPath());
                        String getPath = uri.getPath();
                        // The file name comes from the URL path, not from the record, so two
                        // records whose fullUrl ends in the same segment share one cache file.
                        downloadFileName = getPath.substring(getPath.lastIndexOf("/") + 1);
                        Log.d(TAG, "onClick:FILENAMEURL " + downloadUrl.toString());
                        // A file already in the cache directory is shared straight away without
                        // downloading again.
                        final File file = new File(getContext().getCacheDir().getPath(), downloadFileName);
                        Log.d(TAG, "onClick:FILENAME " + downloadFileName);
                        Log.d(TAG, "onClick:FILENAME " + file.getAbsolutePath());
                        if (file.exists()) {
                            String fileExtension = imageObj.get("extension").getAsString();
                            Intent share = new Intent(Intent.ACTION_SEND);

                            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.jalrerex.noahmembers.fileprovider", file));
                            share.setType((fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("png") || fileExtension.equals("gif")) ? "image/*" : "*/*");
                            try {
                                // imageProgressBar exists only once a download has created it, so
                                // on a first share from the cache it can still be null; the catch
                                // absorbs that.
                                imageProgressBar.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            startActivity(Intent.createChooser(share, "Share via..."));

                        } else {
                            // Not cached yet: download it before sharing
                            if (network.isNetworkAvailable()) {
                                // This dialog is the one DownloadingFile dismisses before it
                                // starts the chooser. Cancelling it does not stop the task.
                                imageProgressBar = ProgressDialog.show(getContext(), "",
                                        "Please wait...");
                                imageProgressBar.setCancelable(true);
                                String fileExtension = imageObj.get("extension").getAsString();
                                // The extension is passed in so the task can choose the MIME type
                                // once the file is written.
                                new DownloadingFile(fileExtension).execute();
                            } else {
                                Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Download runs the same network and permission checks as share, but the target is
                // the public Download folder and the result is opened in a viewer.
                JsonObject imageObj = imagesList.get(currentPosition);
                NetworkConnectivity network = new NetworkConnectivity(getContext());
                boolean isInternetPresent = network.isNetworkAvailable();
                if (isInternetPresent) {
                    final String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    CheckPermission permissionCheck = new CheckPermission(getContext(), MULTIPLE_PERMISSIONS_PHOTO);
                    permissionCheck.multiProcess(permission);
                    if (!permissionCheck.hasPermissions(getContext(), permission)) {
                        if (permissionCheck.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonHelper.openAppSettingsPage(getContext());
                                }
                            };
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(getString(R.string.go_to_settings), dialogClickListener).setNegativeButton(getString(R.string.dialog_option_cancel), null).create().show();
                        }
                    } else {
                        downloadUrl = imageObj.get("fullUrl").getAsString();
                        final Uri uri = Uri.parse(downloadUrl);
                        Log.d(TAG, "onClick: URL" + uri.getPath());
                        String getPath = uri.getPath();
                        downloadFileName = getPath.substring(getPath.lastIndexOf("/") + 1);
                        Log.d(TAG, "onClick:FILENAMEURL " + downloadUrl.toString());
                        // A file of the same name already in Download is opened without fetching
                        // it again.
                        final File path = new File(Environment.getExternalStorageDirectory() + "/Download");
                        final File file = new File(path.getPath(), downloadFileName);
                        Log.d(TAG, "onClick:FILENAME " + downloadFileName);
                        Log.d(TAG, "onClick:FILENAME " + file.getAbsolutePath());
                        if (file.exists()) {
                            Intent openFile = new Intent();
                            openFile.setAction(Intent.ACTION_VIEW);
                            openFile.setDataAndType(FileProvider.getUriForFile(getContext(), "com.jalrerex.noahmembers.fileprovider", file), "image/*");
                            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                imageProgressBar.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            startActivity(openFile);
                        } else {
                            // Not downloaded yet: fetch it, then open it
                            if (network.isNetworkAvailable()) {
                                // No dialog is created here; DownloadingImageTask builds its own
                                // in onPreExecute.
                                new DownloadingImageTask().execute();
                            } else {
                                Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Applied after the listeners are set, so folderIconFlag only controls whether the buttons
        // can be seen and tapped.
        if (folderIconFlag == 1) {
            deleteImage.setVisibility(View.GONE);
            downloadImage.setVisibility(View.GONE);
            shareImage.setVisibility(View.GONE);
        } else {
            deleteImage.setVisibility(View.VISIBLE);
            downloadImage.setVisibility(View.VISIBLE);
            shareImage.setVisibility(View.VISIBLE);
        }
        return v;
    }

    //ViewPager
    public class ViewPageAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return imagesList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the inflated view itself as the key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The inflater is fetched from the activity on every call, so the fragment must be
            // attached while pages are built.
            inflater = (LayoutInflater) getActivity().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.fullscreen_image_view, container, false);
            TouchImageView image_view = view.findViewById(R.id.image_view);
            JsonObject imageObj = imagesList.get(position);
            RequestOptions options = new RequestOptions();
            Log.d(TAG, gson.toJson(imageObj));
            options.placeholder(R.drawable.image_placeholder_img);
            // Each page shows a placeholder while loading, the image_loading_white drawable on
            // error, and the result scaled with fit-center.
            options.apply(RequestOptions.fitCenterTransform());
            options.error(R.drawable.image_loading_white);
            String fileExtension = "";
            // A missing, null or empty "extension" leaves the string empty, which sends the record
            // down the still-image path.
            if ((imageObj).has("extension") && !(imageObj).get("extension").isJsonNull() && !(imageObj).get("extension").getAsString().equals("")) {
                fileExtension = (imageObj).get("extension").getAsString();
            }
            Log.d(TAG + ":IMG", "EXTENSION => " + fileExtension);

            // The comparison is lower-cased, so "GIF" also loads as an animated GIF. The page
            // shows "url", while share and download use "fullUrl".
            RequestBuilder<? extends Drawable> builder = fileExtension.toLowerCase().equals("gif")
                    ? Glide.with(getActivity()).setDefaultRequestOptions(options).asGif().load(imageObj.get("url").getAsString())
                    : Glide.with(getActivity()).setDefaultRequestOptions(options).load(imageObj.get("url").getAsString());
            builder.apply(options).transition(GenericTransitionOptions.with(R.anim.fade_in)).into(image_view);

            container.addView(view);
            // A single tap toggles the header and footer together, both following the header's
            // current state: if the header is shown, both are hidden; otherwise both are shown.
            image_view.setOnClickListener(new SimpleDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int visibility = headerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    headerView.setVisibility(visibility);
                    footerView.setVisibility(visibility);
                }

                @Override
                public void onDoubleClick(View v) {
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added once the pager drops that page.
            container.removeView((View) object);
        }
    }

    /**
     * Tells a double tap from a single one by timing. Taps at 1000 ms and 1200 ms are 200 ms
     * apart, under the 300 ms limit, so the first calls onSingleClick and the second calls
     * onDoubleClick. Taps 400 ms apart give two single clicks.
     */
    public abstract class SimpleDoubleClickListener implements View.OnClickListener {

        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
                lastClickTime = 0;
            } else {
                onSingleClick(v);
            }
            // The latest tap time is always recorded, including right after a double tap.
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning false tells the framework this listener does not handle the drag.
        return false;
    }


    /**
     * Download for the download button. onPreExecute shows a progress dialog on the UI thread;
     * doInBackground streams downloadUrl into Download/downloadFileName and publishes the
     * percentage; onPostExecute opens the file in a viewer.
     */
    private class DownloadingImageTask extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        /**
         * Stays null after a failed download, which onPostExecute checks.
         */
        File outputFile = null;

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A null outputFile marks a failed download, and a slideshow closed meanwhile has no
            // activity to open from: the dialog closes and nothing is opened.
            if (outputFile == null || !isAdded()) {
                imageProgressBar.dismiss();
                return;
            }
            Log.d(TAG, "onPostExecute: " + outputFile.getAbsolutePath());
            Intent openFile = new Intent();
            openFile.setAction(Intent.ACTION_VIEW);
            // The read-permission flag lets the receiving viewer open this content URI.
            openFile.setDataAndType(FileProvider.getUriForFile(getContext(), "com.jalrerex.noahmembers.fileprovider", outputFile), "image/*");
            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            imageProgressBar.dismiss();
            startActivity(openFile);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog starts indeterminate and switches to a percentage only if the server
            // reports a length.
            imageProgressBar = new ProgressDialog(getContext());
            imageProgressBar.setMessage("Downloading... ");
            imageProgressBar.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            imageProgressBar.setIndeterminate(false);
            imageProgressBar.setMax(100);
            // progress[0] is a percentage from 0 to 100, matching the max set above.
            imageProgressBar.setProgress(progress[0]);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadUrl);
                c = (HttpURLConnection) url.openConnection();
                // Redirects are followed, though HttpURLConnection does not follow a switch
                // between http and https.
                c.setInstanceFollowRedirects(true);
                c.setRequestMethod("GET");
                c.connect();
                int fileLength = c.getContentLength();
                // A non-200 status is only logged. For codes of 400 and above, getInputStream
                // throws, which leads to the catch and deletes the file.
                if (c.getResponseCode() != 200) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                File cacheFile = getActivity().getBaseContext().getCacheDir();
                String apkStorage_path = String.valueOf(Environment.getExternalStorageDirectory() + "/Download");
                apkStorage = new File(apkStorage_path);
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());
                if (!apkStorage.exists()) {
                    // mkdir creates only the last directory level and reports failure only through
                    // its ignored return value.
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }
                outputFile = new File(apkStorage, downloadFileName);
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());
                if (!outputFile.exists()) {
                    // FileOutputStream truncates an existing file anyway, so an earlier copy of
                    // the same name is overwritten.
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }
                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();
                // 1 KB reads. With a 2048-byte length the first read gives 1024 * 100 / 2048 = 50
                // percent. total is a long, so total * 100 does not overflow for files above 21
                // MB.
                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();

            } catch (Exception e) {
                e.printStackTrace();
                // A partial file is removed and outputFile is nulled so that onPostExecute opens
                // nothing.
                if (outputFile != null) outputFile.delete();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // The finally block closes the streams and disconnects on both the success and
                // failure paths; errors from these closes are ignored.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }
            return null;
        }
    }


    /**
     * Download for the share button, written into the app cache. It starts the chooser itself from
     * doInBackground through runOnUiThread and relies on the dialog the share click created.
     */
    private class DownloadingFile extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        File outputFile = null;
        /**
         * The record's extension, used only to choose the share MIME type.
         */
        String fileExtension = "";

        public DownloadingFile(String fileExtension) {
            this.fileExtension = fileExtension;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Nothing to do here, because the chooser is launched from the worker thread's UI
            // runnable.
            Log.d(TAG, "onPostExecute: ");
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Progress is published but not shown; the share dialog stays a plain spinner.
            super.onProgressUpdate(progress);


        }

        @Override
        protected Void doInBackground(Void... voids) {

            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadUrl);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                int fileLength = c.getContentLength();
                if (c.getResponseCode() != 200) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                File cacheFile = getContext().getCacheDir();
                apkStorage = new File(cacheFile.getPath());
                outputFile = new File(apkStorage, downloadFileName);
                // Logs the size of any earlier copy before it is truncated.
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath() + " " + outputFile.length());
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();

                downloadFileUrl = outputFile.getAbsoluteFile();
                // Dismissing the dialog and starting the chooser run on the UI thread. If the
                // fragment has detached, getActivity() is null, the NullPointerException lands in
                // the catch, and the freshly written file is deleted.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent share = new Intent(Intent.ACTION_SEND);

                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.jalrerex.noahmembers.fileprovider", outputFile));
                        // Same case-sensitive MIME choice as the cached-file share path in the
                        // click handler.
                        share.setType((fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("png") || fileExtension.equals("gif")) ? "image/*" : "*/*");
                        try {
                            imageProgressBar.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        startActivity(Intent.createChooser(share, "Share via..."));
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // On failure the partly written file is deleted, outputFile is nulled and no chooser
                // starts. The dialog created by the share click is not closed here.
                if (outputFile != null) outputFile.delete();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // Runs after either outcome; a second close of a stream already closed in the try
                // is harmless and ignored.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }
            return null;
        }
    }
}
