/*
 * Fills the scanner screen for a rejected pass using the fixed invalid_pass_message string rather
 * than response text. It dismisses the callback's addLocationDialog and shows the error box with
 * the member's name, number and photo. It then points the rescan button at NoJsonRescanListener,
 * which continues through remaining family members. All values come from fields already set on the
 * callback.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;

class InvalidPassNoJsonRunnable implements Runnable {
    final ScanResultCallback callback;

    InvalidPassNoJsonRunnable(ScanResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.addLocationDialog.dismiss();
        callback.scanner.barcodeResult.setText(callback.scanner.getString(R.string.invalid_pass_message));
        callback.scanner.errorContainer.setVisibility(View.VISIBLE);
        callback.scanner.memberInfo.setVisibility(View.VISIBLE);
        // End date, entry and exit times and the alert layout are hidden, so only the identity
        // details remain visible.
        callback.scanner.partnershipEndDate.setVisibility(View.GONE);
        callback.scanner.entryTime.setVisibility(View.GONE);
        callback.scanner.exitTime.setVisibility(View.GONE);
        callback.scanner.alertLayout.setVisibility(View.GONE);
        callback.scanner.name.setText(callback.inValidPassMemberName);
        callback.scanner.number.setText(callback.mobNumber);

        // An empty photo string loads the bundled user_loading drawable instead; photo must be
        // non-null since equals is called on it.
        if (!callback.photo.equals("")) {
            Glide.with(callback.scanner).load(callback.photo).into(callback.scanner.image);
        } else {
            Glide.with(callback.scanner).load(callback.scanner.getDrawable(R.drawable.user_loading)).into(callback.scanner.image);
        }
        callback.scanner.approveDeclineContainer.setVisibility(View.GONE);
        callback.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        callback.scanner.scanAgain = (Button) callback.scanner.findViewById(R.id.rescan_again);
        // The rescan tap goes to NoJsonRescanListener, which may advance pos to the next family
        // member rather than always rescanning.
        callback.scanner.scanAgain.setOnClickListener(new NoJsonRescanListener(this));
    }
}
