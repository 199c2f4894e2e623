// Stand-in for Android-VimeoPlayer's VimeoPlayerReadyListener (com.ct7ct7ct7, JitPack only, not on
// Maven Central).
package com.ct7ct7ct7.androidvimeoplayer.listeners;

public interface VimeoPlayerReadyListener {
    void onReady(String title, float duration);

    void onInitFailed();
}
