package com.jalrerex.noahmembers.helpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.deep.videotrimmer.interfaces.OnTrimVideoListener;
import com.jalrerex.noahmembers.databinding.ActivityVideoTrimmerBinding;

import java.io.File;

/**
 * Lets the member trim the video at the "videoPath" extra. The trimmed file comes back as the
 * result's data uri with RESULT_OK; cancelling returns RESULT_CANCELED.
 */
public class VideoTrimmerActivity extends AppCompatActivity implements OnTrimVideoListener {
    /** The longest video a post can carry, in seconds. */
    private static final int MAX_DURATION = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoTrimmerBinding binding = ActivityVideoTrimmerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("videoPath");
        if (path == null) {
            cancelAction();
            return;
        }
        File out = new File(getCacheDir(), "trimmed");
        out.mkdirs();
        binding.timeLine.setMaxDuration(MAX_DURATION);
        binding.timeLine.setOnTrimVideoListener(this);
        binding.timeLine.setDestinationPath(out.getAbsolutePath() + File.separator);
        binding.timeLine.setVideoURI(Uri.fromFile(new File(path)));
    }

    @Override
    public void getResult(Uri uri) {
        Intent data = new Intent();
        data.setData(uri);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void cancelAction() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
