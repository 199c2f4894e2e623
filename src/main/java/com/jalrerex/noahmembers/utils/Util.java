package com.jalrerex.noahmembers.utils;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.jalrerex.noahmembers.helpers.CommonHelper;

/**
 * Builds the S3 transfer utility the upload service uses, with the same Cognito identity pool,
 * region and bucket as the screens' own uploads (the development pair on a developer install).
 */
public class Util {

    private AmazonS3Client s3Client;
    private TransferUtility transferUtility;

    private AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            String poolId = CommonHelper.checkIfDeveloper(context) ? "us-east-1:YOUR_DEV_IDENTITY_POOL_ID" : "us-east-1:YOUR_LIVE_IDENTITY_POOL_ID";
            s3Client = new AmazonS3Client(CommonHelper.cognitoCredentials(context, poolId, Regions.US_EAST_1), Region.getRegion(Regions.US_EAST_1));
            CommonHelper.useS3Endpoint(context, s3Client);
        }
        return s3Client;
    }

    public TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client(context))
                    .defaultBucket(CommonHelper.checkIfDeveloper(context) ? "noah-local" : "noah-live")
                    .build();
        }
        return transferUtility;
    }
}
