// Stand-in for NetworkAlertFragment, a Zoom meeting SDK internal that ConfHelper calls (vendor
// code, not served by any registry). An alert with the given message.
package com.belrozo.videobox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class NetworkAlertFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";

    public static NetworkAlertFragment newInstance(int messageRes) {
        NetworkAlertFragment fragment = new NetworkAlertFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, messageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
