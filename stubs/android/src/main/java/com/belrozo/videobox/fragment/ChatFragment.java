// Stand-in for ChatFragment, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The chat with one session (0 = everyone); it holds the session id and
// shows no chat UI.
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import us.zoom.androidlib.app.ZMActivity;

public class ChatFragment extends Fragment {
    private static final String ARG_SESSION_ID = "sessionId";

    public static ChatFragment find(FragmentManager fragmentManager) {
        return (ChatFragment) fragmentManager.findFragmentByTag(ChatFragment.class.getName());
    }

    public static void show(FragmentManager fragmentManager, long sessionId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SESSION_ID, sessionId);
        fragment.setArguments(args);
        fragmentManager.beginTransaction().add(fragment, ChatFragment.class.getName()).commit();
    }

    public static void show(ZMActivity activity, int requestCode, long sessionId) {
        show(activity.getSupportFragmentManager(), sessionId);
    }

    public long getSessionId() {
        return getArguments() == null ? 0 : getArguments().getLong(ARG_SESSION_ID);
    }
}
