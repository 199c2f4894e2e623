/*
 * Shows one image full-screen. The zoomable view is sized to the display in pixels, the status bar
 * is set to black, and the URL or path passed as the HEADER_IMAGE extra is loaded into the view
 * with Glide.
 */
package com.jalrerex.noahmembers.ui;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.utils.TouchImageView;

public class PhotoDetails extends AppCompatActivity {
    String headerImage = "";
    TouchImageView detailsImage;

    RelativeLayout.LayoutParams params;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_details);
        detailsImage = findViewById(R.id.image_view);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports the usable display area, which can exclude system decorations, so the
        // view may be smaller than the physical screen.
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        params = new
                RelativeLayout.LayoutParams(
                width, height);


        detailsImage.setLayoutParams(params);


        try {

            Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Without this extra, headerImage stays empty and nothing is loaded, which leaves the
            // view blank.
            if (getIntent().hasExtra("HEADER_IMAGE")) {
                headerImage = getIntent().getStringExtra("HEADER_IMAGE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This must equal the transition name the launching activity gives its shared element, or
        // the shared image animation will not run.
        ViewCompat.setTransitionName(detailsImage, "detail:image");

        if (!headerImage.equals("")) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.apply(RequestOptions.noTransformation());

            // Glide ties the request to this activity's lifecycle, so the load is cancelled when
            // the activity is destroyed.
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(headerImage)
                    .into(detailsImage);
        }




    }
}
