package com.jalrerex.noahmembers.utils;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;

/**
 * Builds the S3 transfer utility the upload service uses, with the same Cognito identity pool,
 * region and bucket as the screens' own uploads (the development pair on a developer install).
 * The AWS clients of the app and its screens reach the hosts the settings s3Endpoint and
 * cognitoEndpoint name, through credentials() and route().
 */
public class Util {

    /** The Cognito credentials of this identity pool, asked of the identity service cognitoEndpoint names. */
    public static CognitoCachingCredentialsProvider credentials(Context context, String poolId) {
        AmazonCognitoIdentityClient identity = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), new ClientConfiguration());
        identity.setEndpoint(context.getString(R.string.cognitoEndpoint));
        return new CognitoCachingCredentialsProvider(context.getApplicationContext(), null, poolId, null, null, identity, null);
    }

    /**
     * Points an S3 client at the storage s3Endpoint names, with the bucket in the path. Accelerate
     * mode replaces any endpoint with the accelerate host, so it is off.
     */
    public static void route(Context context, AmazonS3Client s3) {
        s3.setEndpoint(context.getString(R.string.s3Endpoint));
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }

    private AmazonS3Client s3Client;
    private TransferUtility transferUtility;

    private AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            String poolId = CommonHelper.checkIfDeveloper(context) ? "us-east-1:YOUR_DEV_IDENTITY_POOL_ID" : "us-east-1:YOUR_LIVE_IDENTITY_POOL_ID";
            s3Client = new AmazonS3Client(credentials(context, poolId), Region.getRegion(Regions.US_EAST_1));
            route(context, s3Client);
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
