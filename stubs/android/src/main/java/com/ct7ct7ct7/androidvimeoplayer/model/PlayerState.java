// Stand-in for Android-VimeoPlayer's PlayerState (com.ct7ct7ct7, JitPack only, not on Maven
// Central): the states the stand-in VimeoPlayerView goes through.
package com.ct7ct7ct7.androidvimeoplayer.model;

public enum PlayerState {
    READY,
    PLAYING
}
