// Stand-in for Pix (com.fxn769:pix), which no registry serves.
// start() opens this activity for the caller's result; it asks the system for images (the gallery
// or documents picker, several at once when the count allows, or a camera shot), copies each
// picked image to a file of the app's cache, and hands the caller up to count paths under
// IMAGE_RESULTS. A cancelled pick returns RESULT_CANCELED. Declared in the manifest.
package com.fxn.pix;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Pix extends Activity {

    public static final String IMAGE_RESULTS = "image_results";
    private static final String OPTIONS = "pix_options";
    private static final int PICK = 1;

    private Options options;

    public static void start(FragmentActivity context, Options options) {
        context.startActivityForResult(new Intent(context, Pix.class).putExtra(OPTIONS, options), options.requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (Options) getIntent().getSerializableExtra(OPTIONS);
        if (options == null) options = Options.init();
        setRequestedOrientation(options.screenOrientation);
        if (savedInstanceState != null) return;
        // Unlike the library, which opens its own camera screen, this stub hands the pick to the
        // system chooser: gallery or document apps, plus the camera app as one more choice.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.count > 1);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These extras are only hints that a camera app may ignore, so front facing is not
        // guaranteed here as it is in Pix's own camera.
        if (options.frontfacing) {
            camera.putExtra("android.intent.extras.CAMERA_FACING", 1)
                    .putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    .putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        Intent chooser = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        startActivityForResult(chooser, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                for (Uri uri : pickedUris(data)) {
                    if (paths.size() >= options.count) break;
                    paths.add(copy(uri));
                }
                Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
                // With no output file given, ACTION_IMAGE_CAPTURE returns only a small thumbnail
                // bitmap in the data extra, so a camera shot here is saved at that size.
                if (paths.isEmpty() && shot instanceof Bitmap) paths.add(save((Bitmap) shot));
            } catch (IOException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        }
        finish();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        return uris;
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "pix");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    /** A file path for the picked image: the file itself, or a copy of the content. */
    private String copy(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("no content at " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }

    private String save(Bitmap shot) throws IOException {
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }
}
