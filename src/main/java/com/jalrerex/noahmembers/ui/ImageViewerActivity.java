/*
 * Shows one image full screen with a caption. The launching intent supplies the image location, an
 * HTML caption and a flag saying whether the location is a local file path or a URL, and Glide
 * loads the image into the view. A back button closes the screen, and tapping the image hides or
 * shows the header and footer bars together.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;

import java.io.File;

public class ImageViewerActivity extends AppCompatActivity {
    private static final String TAG = ImageViewerActivity.class.getSimpleName();
    TextView caption;
    ImageView imageView;
    LinearLayout header;
    RelativeLayout footer;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, and requesting it
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_viewer);
        imageView = (ImageView) findViewById(R.id.image_view);
        caption = (TextView) findViewById(R.id.file_name);
        header = findViewById(R.id.header);
        footer = findViewById(R.id.footer);
        back = findViewById(R.id.btnBack);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("title");
        int isFile = intent.getIntExtra("isFile", 0);
        Spanned spanned;
        // The caption is parsed as HTML. API 24 and above take an explicit mode flag, while older
        // releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(name);
        }
        caption.setText(spanned);


        Log.d(TAG, "onCreate: url::" + url);

        RequestBuilder<Drawable> glide;

        // The same drawable is the placeholder while loading and the error image if the load
        // fails. fitCenter scales the whole image into the view without cropping it.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.image_placeholder_img);
        options.apply(RequestOptions.fitCenterTransform());
        options.error(R.drawable.image_placeholder_img);

        // When isFile is 1, url is treated as a local path and loaded as a File. Any other value,
        // including the default 0 when the extra is missing, loads it as a URL string.
        if(isFile == 1){
            File media = new File(url);
            // The existence check only writes a log line, and the load is started either way.
            if(media.exists()){
                Log.d(TAG, "YO MAN!!!");
            }else{
                Log.d(TAG, "FILE NOT EXISTS");
            }
            glide = Glide.with(this).setDefaultRequestOptions(options).load(media);
        }else{
            glide = Glide.with(this).setDefaultRequestOptions(options).load(url);
        }
        glide.into(imageView);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Tapping the image toggles the header and footer bars
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visibility = View.VISIBLE;
                // The header decides for both bars. If it is visible, both become GONE; otherwise
                // both become VISIBLE, so the footer always ends in the same state as the header.
                if (header.getVisibility() == View.VISIBLE) visibility = View.GONE;

                header.setVisibility(visibility);
                footer.setVisibility(visibility);
            }
        });

    }
}
