/*
 * Shows a list of gallery photos full screen, one per pager page, starting at a given index, with
 * a header for back, share and download and a footer for the caption. onCreateView reads the
 * arguments and builds the pager, and showInfo keeps currentPosition in step with the visible
 * page, so share and download know which photo to act on. url chooses a remote path first and
 * falls back to a local file, and that same choice feeds loading, sharing and downloading.
 */
package com.jalrerex.noahmembers.ui;

import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GalleryItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over gallery photos (arguments "images", a List of GalleryItem, and
 * "position"), with the photo's caption and number, share and download.
 */
public class SlideshowDialogFragment extends DialogFragment {
    private static final String TAG = SlideshowDialogFragment.class.getSimpleName();
    /**
     * Set through setContext or, when that was not called, taken from the activity in
     * onCreateView; Glide, toasts and the download service all use it.
     */
    Context context;
    List<GalleryItem> images = new ArrayList<>();
    int currentPosition = 0;
    ViewPager viewPager;
    TextView sliderIndicator, caption;
    View headerView, footerView;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen black theme with no title bar makes the dialog cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.slideshow_fragment, container, false);
        if (context == null) {
            context = getActivity();
        }
        // The arguments must hold a serializable list under "images", and "position" must be an
        // index into that list.
        images = (List<GalleryItem>) getArguments().getSerializable("images");
        currentPosition = getArguments().getInt("position");
        viewPager = v.findViewById(R.id.view_pager);
        sliderIndicator = v.findViewById(R.id.slider_indicator);
        caption = v.findViewById(R.id.caption);
        headerView = v.findViewById(R.id.header_view);
        footerView = v.findViewById(R.id.footer_view);
        // Gallery photos belong to the ministry: nothing to delete here.
        v.findViewById(R.id.delete_image).setVisibility(View.GONE);
        v.findViewById(R.id.back_arrow).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.share_image).setOnClickListener(view -> share());
        v.findViewById(R.id.download_image).setOnClickListener(view -> download());

        viewPager.setAdapter(new ImagesAdapter());
        // Each page change refreshes the indicator and caption and moves currentPosition.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showInfo(position);
            }
        });
        // false jumps straight to the start photo without scrolling. showInfo also runs directly,
        // so the indicator and caption are set for that first photo.
        viewPager.setCurrentItem(currentPosition, false);
        showInfo(currentPosition);
        return v;
    }

    private void showInfo(int position) {
        currentPosition = position;
        // Shown 1-based; position 2 of 5 photos, for example, reads "3 of 5".
        sliderIndicator.setText((position + 1) + " of " + images.size());
        String text = images.get(position).getCaption();
        caption.setText(text == null ? "" : text);
        // The footer is hidden when the caption is null or only spaces.
        footerView.setVisibility(text == null || text.trim().equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * A non-empty path wins. Otherwise the local file becomes a file URI, and with neither the
     * result is an empty string.
     */
    private String url(GalleryItem item) {
        if (item.getPath() != null && !item.getPath().equals("")) {
            return item.getPath();
        }
        return item.getLocalPath() == null ? "" : Uri.fromFile(new File(item.getLocalPath())).toString();
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares the photo's link or file URI as plain text, not the image itself.
        intent.putExtra(Intent.EXTRA_TEXT, url(images.get(currentPosition)));
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void download() {
        String link = url(images.get(currentPosition));
        // Only links starting with "http" go to the download manager; file URIs and empty strings
        // get the toast instead.
        if (!link.startsWith("http")) {
            Toast.makeText(context, "This photo is already on the phone", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
        // The photo is saved in the public Pictures folder, named after the last path segment of
        // its URL.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, Uri.parse(link).getLastPathSegment());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast appears as soon as the download is queued, while the system download runs on
        // and notifies when it completes.
        Toast.makeText(context, getString(R.string.file_downloaded_toast_message), Toast.LENGTH_SHORT).show();
    }

    class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates one page per photo; Glide shows a placeholder while loading and another
            // image if loading fails.
            View view = LayoutInflater.from(context).inflate(R.layout.fullscreen_image_view, container, false);
            ImageView imageView = view.findViewById(R.id.image_view);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.image_placeholder_img);
            options.error(R.drawable.image_loading_white);
            Glide.with(context).setDefaultRequestOptions(options).load(url(images.get(position))).into(imageView);
            // Tapping the photo shows or hides the header; the footer is left as showInfo set it.
            imageView.setOnClickListener(v -> {
                int visibility = headerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                headerView.setVisibility(visibility);
            });
            // The page view itself is returned as the key, which isViewFromObject compares by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
