/*
 * Runs Amazon S3 transfers in the background on request. A caller starts the service with an
 * intent carrying an object key, a File and an operation name, and onStartCommand passes these to
 * the TransferUtility built in onCreate. Each transfer gets its own listener, which logs the
 * state, progress and errors that the transfer library reports. Every start command shares the one
 * TransferUtility field, and the Service lifecycle runs onCreate before any onStartCommand.
 */
package com.jalrerex.noahmembers.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.jalrerex.noahmembers.utils.Util;

import java.io.File;

public class AWSService extends Service {

    private static final String TAG = AWSService.class.getSimpleName();

    /**
     * Extra holding the S3 object key, used as the remote name for both download and upload.
     */
    static final String INTENT_KEY_NAME = "key";

    /**
     * Extra holding a java.io.File passed as a Serializable: the download target or the upload
     * source.
     */
    static final String INTENT_FILE = "file";

    /**
     * Extra that picks the transfer direction; its value must be one of the two operation
     * constants below.
     */
    static final String INTENT_TRANSFER_OPERATION = "transferOperation";

    static final String TRANSFER_OPERATION_DOWNLOAD = "download";

    static final String TRANSFER_OPERATION_UPLOAD = "upload";

    private TransferUtility transferUtility;


    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means clients cannot bind; the service is driven only through
        // startService intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Util util = new Util();
        // Initializes TransferUtility, always do this before using it.
        transferUtility = util.getTransferUtility(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart after the process was killed brings a null intent: no transfer to start.
        if (intent == null) {
            return Service.START_STICKY;
        }
        // Nothing checks the key or file here, so a missing extra reaches TransferUtility as null.
        final String key = intent.getStringExtra(INTENT_KEY_NAME);
        final File file = (File) intent.getSerializableExtra(INTENT_FILE);
        final String transferOperation = intent.getStringExtra(INTENT_TRANSFER_OPERATION);
        TransferObserver transferObserver = null;
        // A value other than the two operation constants matches no case, so no transfer starts
        // and the observer stays null.
        switch (transferOperation) {
            case TRANSFER_OPERATION_DOWNLOAD:
                Log.d(TAG, "Downloading " + key);
                // download writes the object named by key into file; the returned observer tracks
                // that one transfer by its id.
                transferObserver = transferUtility.download(key, file);
                transferObserver.setTransferListener(new DownloadListener());
                break;
            case TRANSFER_OPERATION_UPLOAD:
                Log.d(TAG, "Uploading " + key);
                transferObserver = transferUtility.upload(key, file);
                transferObserver.setTransferListener(new UploadListener());
                break;
        }
        return Service.START_STICKY;
    }

    /**
     * Logs each callback for a single download; one instance exists per started download.
     */
    private class DownloadListener implements TransferListener {

        /**
         * Starts true, and whichever callback fires first sets it false, where it then stays.
         */
        private boolean notifyDownloadActivityNeeded = true;

        @Override
        public void onStateChanged(int id, TransferState state) {
            Log.d(TAG, "onStateChanged: " + id + ", " + state);
            if (notifyDownloadActivityNeeded) {
                notifyDownloadActivityNeeded = false;
            }
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            Log.d(TAG, String.format("onProgressChanged: %d, total: %d, current: %d", id, total, current));
            if (notifyDownloadActivityNeeded) {
                notifyDownloadActivityNeeded = false;
            }
        }

        @Override
        public void onError(int id, Exception ex) {
            Log.e(TAG, "onError: " + id, ex);
            if (notifyDownloadActivityNeeded) {
                notifyDownloadActivityNeeded = false;
            }
        }
    }

    /**
     * Logs each callback for a single upload; one instance exists per started upload.
     */
    private class UploadListener implements TransferListener {

        /**
         * Starts true, and whichever of the three callbacks fires first sets it false for the rest
         * of the upload.
         */
        private boolean notifyUploadActivityNeeded = true;


        @Override
        public void onError(int id, Exception ex) {
            Log.e(TAG, "onError: " + id, ex);
            if (notifyUploadActivityNeeded) {
                notifyUploadActivityNeeded = false;
            }
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            Log.d(TAG, String.format("onProgressChanged: %d, total: %d, current: %d", id, total, current));
            if (notifyUploadActivityNeeded) {
                notifyUploadActivityNeeded = false;
            }
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
            Log.d(TAG, "onStateChanged: " + id + ", " + newState);
            if (notifyUploadActivityNeeded) {
                notifyUploadActivityNeeded = false;
            }
        }
    }
}
