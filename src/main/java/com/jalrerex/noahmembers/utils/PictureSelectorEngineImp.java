/*
 * Each of the nine factory overrides returns null. getResultCallbackListener returns a new
 * listener on each call. That listener writes to the debug log under TAG: the number of items when
 * a result arrives, and a fixed line when the selection is cancelled. No state is kept between
 * calls, and the restored LocalMedia entries are not stored anywhere.
 */
package com.jalrerex.noahmembers.utils;

import android.util.Log;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * The engines the picture selector falls back on when a selection is restored after the process
 * was killed. The app sets none of its own, so the selector's defaults apply (null for each), and
 * a restored result is only logged.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {
    /**
     * The class's simple name is used as the log tag, so these lines can be filtered out of
     * logcat.
     */
    private static final String TAG = PictureSelectorEngineImp.class.getSimpleName();

    @Override
    public ImageEngine createImageLoaderEngine() {
        return null;
    }

    @Override
    public CompressEngine createCompressEngine() {
        return null;
    }

    @Override
    public CompressFileEngine createCompressFileEngine() {
        return null;
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        return null;
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        return null;
    }

    @Override
    public IBridgeLoaderFactory onCreateLoader() {
        return null;
    }

    @Override
    public SandboxFileEngine createSandboxFileEngine() {
        return null;
    }

    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        return null;
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // A new anonymous listener is made on every call, so restored results never share one
        // instance.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the count is logged. The LocalMedia items themselves are dropped once this
                // returns.
                Log.d(TAG, "restored selection: " + result.size());
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "restored selection cancelled");
            }
        };
    }
}
