/*
 * Shows the images found for a link as square cards, followed by one extra card for adding a
 * photo. Tapping an image downloads it into the app cache, under a name derived from its URL, or
 * reuses the cached file, then hands the local path to the host's cropLinkImage. The download runs
 * in DownloadingTask, which uses a ProgressDialog owned by the adapter. The add card checks camera
 * and storage permissions, then starts the Pix picker for one image. When isDNDOn is true on API
 * 23 and later, it instead shows a dialog that leads to the app settings page. The host Context
 * must implement OnCallback and be a FragmentActivity.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;
import com.fxn.pix.Options;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class NoahgramLinkImageAdapter extends RecyclerView.Adapter<NoahgramLinkImageAdapter.ViewHolder> {
    private static final int IMAGES_MULTI_SELECT = 10252;
    /**
     * Serves as both the permission request code and the picker request code for the add card.
     */
    private static final int IMAGES_SINGLE_SELECT = 10253;
    public static final String TAG = "NoahgramLinkImageAdapter";

    ArrayList<String> images = new ArrayList<>();
    int remainingCount = 5;
    private Context context;

    LayoutInflater inflater;

    public interface OnCallback {
        void removeImage(int position);
        void cropLinkImage(Uri uri);
    }

    OnCallback callback;

    public NoahgramLinkImageAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // One dialog is built per adapter and reused by every download; onPreExecute shows it and
        // onPostExecute dismisses it.
        progressBar = new ProgressDialog(context);
        progressBar.setIndeterminate(true);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setCancelable(true);
        Log.d(TAG, "NoahgramLinkImagesAdapter: " + images.size());
    }

    @Override
    public int getItemCount() {
        // One extra position after the images holds the add card, so an empty list still shows
        // that card.
        return images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(TAG, "getItemViewType: " + images.size() + " " + position);
        // Type 1 marks image rows and type 2 marks the trailing add card; onCreateViewHolder and
        // bind both branch on these values. Example: with 3 images, positions 0 to 2 are type 1
        // and position 3 is type 2.
        if (position < images.size()) {
            Log.d(TAG, "getItemViewType: if ");

            return 1;
        } else {
            Log.d(TAG, "getItemViewType: else ");
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts share one ViewHolder class, and views absent from a layout stay null, so
        // bind touches only the fields that belong to its own type.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noahgram_image_card, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noahgram_image_add_card, parent, false);
            return new ViewHolder(view);

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public ImageView icon;
        public ImageView iconEdit;
        public ImageView pictureAdd;

        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.noahgram_image);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            iconEdit = (ImageView) itemView.findViewById(R.id.icon_edit);
            pictureAdd = itemView.findViewById(R.id.noahgram_image_add);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
        }

        public void bind(final int position) {

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Cards here are exactly half the screen width with no margin taken off: on a screen
            // 1080px wide, each card is 540px square.
            int factor = size.x / 2;

            RelativeLayout.LayoutParams pictureCrop = new RelativeLayout.LayoutParams(factor, factor);
            FrameLayout.LayoutParams picture = new FrameLayout.LayoutParams(factor, factor);


            // The holder's getItemViewType returns the type it was created with, which matches the
            // layout that filled its fields.
            if (getItemViewType() == 1) {
                this.picture.setLayoutParams(picture);
                this.cardView.setLayoutParams(pictureCrop);

                // Remove and edit icons are hidden for link images; tapping the picture is the
                // only action.
                icon.setVisibility(View.GONE);
                iconEdit.setVisibility(View.GONE);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.centerInsideTransform());
                options.error(R.drawable.daily_prayers);

                Glide.with(context)
                        .load(images.get(position))
                        .apply(options)
                        .into(this.picture);

                Log.d(TAG, "onClick: pos 1 " + position + " " + images.get(position) + " " + images.size());
                this.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL and file name are adapter fields that DownloadingTask copies
                        // when it is created.
                        downloadUrl = images.get(position);
                        Log.d(TAG, "onClick:FILENAMEURL "+downloadUrl.toString());
                        // Example: a URL whose hashCode is 255 gives "imageff"; a negative hash
                        // gives eight hex digits, so -1 gives "imageffffffff".
                        downloadFileName = "image" + Integer.toHexString(downloadUrl.hashCode());
                        // The name is derived from the URL, so each URL maps to its own file. If that
                        // file already exists in the app cache, it is sent to
                        // the host without downloading.
                        File down = new File(context.getCacheDir(), downloadFileName);
                        Log.d(TAG, "onClick:FILENAME "+downloadFileName);


                        if (down.exists()) {
                            Toast.makeText(context,"Reading",Toast.LENGTH_LONG).show();

                            callback.cropLinkImage(Uri.parse( down.getPath()));
                        } else {
                            // A new task is created on each tap, since an AsyncTask can run only
                            // once; every task shares the single progress dialog.
                            new DownloadingTask().execute();
                        }
                        Log.d(TAG, "onClick: pos " + position + " " + images.get(position));
                    }
                });
            } else {

                // The add card gets the same half-width square as the image cards.
                this.cardView.setLayoutParams(pictureCrop);
                this.pictureAdd.setLayoutParams(picture);
                this.pictureAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // multiProcess runs first; hasPermissions then decides whether this tap
                        // opens the picker.
                        String[] permissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        CheckPermission check = new CheckPermission(context, IMAGES_SINGLE_SELECT);
                        check.multiProcess(permissions);

                        if (check.hasPermissions(context, permissions)) {

                            // Picker limited to one image with the front camera, and results
                            // tagged with IMAGES_SINGLE_SELECT.
                            Options options = Options.init();
                            options.setRequestCode(IMAGES_SINGLE_SELECT);
                            options.setCount(1);
                            options.setFrontfacing(true);
                            options.setScreenOrientation(1);

                            // The cast throws ClassCastException if the host Context is not a
                            // FragmentActivity.
                            Pix.start((FragmentActivity) context, options);

                        } else if (check.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Reached only when the permissions are missing, isDNDOn is true and
                            // the API level is 23 or higher; in any other case the tap does
                            // nothing more.
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonHelper.openAppSettingsPage(context);
                                }
                            };
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(context.getString(R.string.grantAccessCameraAndStorage))
                                    .setPositiveButton("Go to Settings", listener)
                                    .setNegativeButton("Cancel", null)
                                    .create()
                                    .show();
                        }
                    }
                });

            }


        }
    }

    /**
     * Written by the click handler and read by the field initializers of DownloadingTask when a
     * task is built.
     */
    private String downloadUrl = "", downloadFileName = "";
    ProgressDialog progressBar;

    /**
     * Downloads taskUrl into the cache file named taskFileName, reports progress as a percentage,
     * and on success passes the local path to cropLinkImage. onPreExecute, onProgressUpdate and
     * onPostExecute run on the UI thread; doInBackground runs on a worker thread.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        File outputFile = null;
        String taskUrl = downloadUrl;
        String taskFileName = downloadFileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setMessage("Downloading... ");
            progressBar.setIndeterminate(true);
            progressBar.setProgress(0);
            progressBar.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // outputFile is non-null only when doInBackground finished without an exception,
            // because the catch clears it and it is otherwise set before writing.
            if (outputFile != null) {
                callback.cropLinkImage(Uri.parse(outputFile.getPath()));

            } else {

                Toast.makeText(context, "Please try again. We are unable to do download the image file.", Toast.LENGTH_SHORT).show();
            }

            // The dialog is dismissed on both the success path and the failure path.
            progressBar.dismiss();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(taskUrl);//Create Download URl
                c = (HttpURLConnection) url.openConnection();//Open Url Connection
                c.setRequestMethod("GET");//Set Request Method to "GET" since we are getting data
                c.connect();//connect the URL Connection
                // Returns -1 when the server sends no length; progress is then never published and
                // the dialog stays indeterminate.
                int lenghtOfFile = c.getContentLength();

                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A non-OK status is only logged and reading goes on; for a status of 400 or
                    // above, getInputStream throws, which ends in the catch.
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());

                }


                // The app's private cache directory; the mkdir guard covers the case where it is
                // missing.
                apkStorage = context.getCacheDir();
                Log.d(TAG, "doInBackground: "+apkStorage.getAbsolutePath());

                //If File is not present create directory
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                // The name comes from the URL, so a repeat download overwrites that URL's file.
                outputFile = new File(apkStorage, taskFileName);//Create Output file in Main File
                Log.d(TAG, "doInBackground:OF" +outputFile.getAbsolutePath());

                //Create New File if not present
                if (!outputFile.exists()) {
                    // FileOutputStream truncates an existing file, so the new bytes fully replace
                    // any earlier copy.
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                is = c.getInputStream();//Get InputStream for connection

                // Reads 1 KB at a time. Example: for a 2048-byte body, the first chunk makes total
                // 1024 and progress 1024 * 100 / 2048 = 50. Because total is a long, total * 100
                // does not overflow for large files.
                byte[] buffer = new byte[1024];//Set buffer type
                int len1 = 0;//init length
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    if (lenghtOfFile > 0) {
                        publishProgress((int) (total * 100 / lenghtOfFile));
                    }
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();

            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                // Any failure clears outputFile so onPostExecute shows the toast. The partly
                // written cache file is deleted.
                if (outputFile != null) outputFile.delete();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // Closing a stream that is already closed has no effect; these guards matter on
                // the failure path, where the streams may still be open.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                // The connection is released on every path, whether or not the download succeeded.
                if (c != null) c.disconnect();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);


            // The first update switches the dialog from indeterminate to a bar that runs from 0 to
            // 100.
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(values[0]);

        }


    };

}
