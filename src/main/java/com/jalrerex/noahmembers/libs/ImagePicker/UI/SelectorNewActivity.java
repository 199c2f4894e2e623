/*
 * Builds a one-tab picker whose only page is a GallerySelectFragment configured from the launching
 * intent's extras. Pages are created only once storage and camera permissions are held, either at
 * once in onCreate or from the permission result. The activity keeps a reference to the live
 * fragment so that image taps reported by the grid adapter, with this activity as its callback,
 * can be forwarded to it.
 */
package com.jalrerex.noahmembers.libs.ImagePicker.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Adapters.GridImageAdapter;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Image picker opened by NoahgramPost. It hosts GallerySelectFragment in a tab and hands it the
 * caller's extras: Intent.EXTRA_ALLOW_MULTIPLE, "MAX_IMAGES" and the already chosen paths as a
 * JSON array ("SELECTED_IMAGES", or Intent.ACTION_ATTACH_DATA). The fragment sets the result (the
 * cropped file as data, or "FILES" for several) and finishes this activity.
 */
public class SelectorNewActivity extends AppCompatActivity implements GallerySelectFragment.OnFragmentInteractionListener, GridImageAdapter.OnCallBack {
    /**
     * Tag for the log line in onFragmentInteraction.
     */
    private static final String TAG = SelectorNewActivity.class.getSimpleName();

    SwipelessViewPager viewPager;
    TabLayout tabs;
    /**
     * The fragment currently shown; set when the pager creates or restores it, and null before
     * init runs.
     */
    GallerySelectFragment gallerySelectFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getSupportActionBar can return null under a theme without an action bar; the catch
            // keeps that from stopping the screen.
            getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_selector_new);
        viewPager = findViewById(R.id.view_pager);
        tabs = findViewById(R.id.tabs);
        // The gallery reads the device images, so the pages are built only once the permissions
        // are held; otherwise the request result decides, under request code 10000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // All three are requested together, even when only one is missing.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 10000);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; all three permissions are checked again, and any
        // refusal closes the picker without a result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                init();
            } else {
                finish();
            }
        }
    }

    private void init() {
        // The adapter goes through the fragment manager, so fragments restored after recreation
        // are reused instead of rebuilt.
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Only logged; the results of the picker go out through the fragment.
        Log.d(TAG, "onFragmentInteraction: " + uri);
    }

    /**
     * The gallery grid reports a tapped image to its context, this activity; the fragment shows it.
     */
    @Override
    public void updateImage(int position, String path, int multiSelect) {
        // Taps arriving before the fragment exists are dropped.
        if (gallerySelectFragment != null) {
            gallerySelectFragment.updateImage(position, path, multiSelect);
        }
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each time the page is built, the launching intent is read again, so every extra has
            // a default here.
            Intent intent = getIntent();
            Bundle args = new Bundle();
            args.putBoolean("enableMultiselect", intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            // Without MAX_IMAGES, up to 10 images can be chosen.
            args.putInt("maxSelections", intent.getIntExtra("MAX_IMAGES", 10));
            // SELECTED_IMAGES takes precedence; the value under Intent.ACTION_ATTACH_DATA is used
            // only when that key is missing, and either may be null.
            String selected = intent.hasExtra("SELECTED_IMAGES") ? intent.getStringExtra("SELECTED_IMAGES") : intent.getStringExtra(Intent.ACTION_ATTACH_DATA);
            args.putString("SELECTED_IMAGES", selected);
            gallerySelectFragment = new GallerySelectFragment();
            gallerySelectFragment.setArguments(args);
            return gallerySelectFragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After recreation, the pager returns the restored fragment here without calling
            // getItem, so the field is updated again at this point to keep updateImage working.
            Object item = super.instantiateItem(container, position);
            if (item instanceof GallerySelectFragment) {
                gallerySelectFragment = (GallerySelectFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // One page only, so the tab strip shows the single Gallery tab.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Gallery";
        }
    }
}
