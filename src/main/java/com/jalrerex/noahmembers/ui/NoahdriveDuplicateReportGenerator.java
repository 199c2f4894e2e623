/*
 * Turns the flat report list into the list the sticky-header adapter shows: entries with id 0
 * become NoahdriveDuplicateHeaderItem objects carrying only name and size, and all others pass
 * through as the same objects in the same order. A null or empty input gives an empty list.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;

import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NoahdriveDuplicateReportGenerator {
    private static final String TAG = NoahdriveDuplicateReportGenerator.class.getSimpleName();

    private NoahdriveDuplicateReportGenerator() {

    }

    /**
     * Service list list.
     *
     * @param noahDrives the noah drives
     * @return the list
     */
    public static List<NoahDrive> serviceList(List<NoahDrive> noahDrives) {
        Gson gson = new Gson();
        List<NoahDrive> events = new ArrayList<>();

        if (noahDrives != null && noahDrives.size() > 0) {

            for (int i = 0; i < noahDrives.size(); i++) {

                // Example: [group a.pdf 2048 (id 0), file 15, file 22] becomes [header a.pdf 2048,
                // file 15, file 22]; a file that arrives with id 0 would also become a header.
                if (noahDrives.get(i).getId() == 0) {
                    events.add(new NoahdriveDuplicateHeaderItem(noahDrives.get(i).getName(), noahDrives.get(i).getSize()));
                } else {
                    events.add(noahDrives.get(i));
                }
            }
        }

        for (int i = 0; i < events.size(); i++) {
            Log.d(TAG, "serviceList: "+gson.toJson(events.get(i).getId() +" "+events.get(i).getName()));
        }

        return events;
    }
}
