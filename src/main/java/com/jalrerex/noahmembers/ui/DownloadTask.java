package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * The download starts from the constructor. The file is saved under the app's internal files
 * directory, named after the last path segment of the URL.
 */
public class DownloadTask  {

    private static final String TAG = DownloadTask.class.getSimpleName();
    private Context context;
    BookDetails bookDetails = new BookDetails();
    private Button buttonText;

    private String downloadUrl = "", downloadFileName = "";

    public DownloadTask(NoahgramPostNew context, String downloadUrl) {

        this.context = context;

        String filename = "";
        try {
            URL url = new URL(downloadUrl);
            // Everything after the last '/' becomes the name: "a/b/photo.jpg" gives "photo.jpg",
            // and "a/y.jpg?s=1" keeps "y.jpg?s=1". If the URL is malformed, filename stays "".
            int cont = url.toString().lastIndexOf('/');
            filename = url.toString().substring(cont + 1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        this.downloadUrl = downloadUrl;
        this.downloadFileName = filename;//Create file name by picking download file name from URL
        Log.e(TAG,"downloadFileName"+downloadFileName);

        //Start Downloading Task
        new DownloadingTask().execute();

    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        File outputFile = null;

        File apkStorage = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadUrl);//Create Download URl
                c = (HttpURLConnection) url.openConnection();//Open Url Connection
                c.setRequestMethod("GET");//Set Request Method to "GET" since we are grtting data
                c.connect();//connect the URL Connection

                //If Connection response is not OK then show Logs and stop
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                    return null;
                }

                //Store the file in the app's internal files directory
                apkStorage = new File(String.valueOf(context.getFilesDir()));
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());

                //If File is not present create directory
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                outputFile = new File(apkStorage, downloadFileName);
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());//Create Output file in Main File

                //Create New File if not present
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created" + outputFile.getAbsolutePath());
                }
                fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location
                is = c.getInputStream();//Get InputStream for connection
                // getContentLength returns -1 when the size is unknown, so progress is published
                // only for a positive length.
                long fileLength = c.getContentLength();

                byte[] buffer = new byte[1024];//Set buffer type
                int len1 = 0;//init length
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;//Get the file size
                    if (fileLength > 0){
                        // total is a long, so total * 100 cannot overflow for large files. For
                        // example, 512 of 2048 bytes gives 25.
                        publishProgress((int) ((total * 100) / fileLength));
                    }
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();
                ((Activity) context).runOnUiThread(new Runnable() {
@Override
public void run() {

            NoahgramPostNew noahgramPost = (NoahgramPostNew) context;
        ArrayList<String> multipleImage = new ArrayList<>();
            multipleImage.add(outputFile.getAbsolutePath());
        noahgramPost.returnValue = multipleImage;
        noahgramPost.setBaseAdapter(multipleImage,0);

    }
});

            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                // outputFile is set to null on any failure; the partly written file stays on disk.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }

            return null;
        }
    }
}
