/*
 * Applies the result of a multi-select hour picker to the fragment reached through
 * repeatDialog.repeatOptions.panel.frag. updateData turns each chosen hour key into a minute value
 * and adds or removes that hour and its minutes in the shared hoursList and minutesList. It then
 * rebuilds one chip per known hour in repeatsOnFlowLayout and closes the picker. clearData, for
 * picker type 1, copies newHoursList and newMinutesList over the live lists, and dismiss only
 * closes the picker.
 */
package com.jalrerex.noahmembers.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class HoursPickerListener implements GlobalMultiPicker.GlobalPickerListener {
    final RepeatDialog repeatDialog;

    HoursPickerListener(RepeatDialog repeatDialog) {
        this.repeatDialog = repeatDialog;
    }

    @Override
    public void clearData(int pickerType) {
        Log.d(TaskPageDetailsFrag.TAG, "clearData: ");
        // Only picker type 1 is reset, and other types leave the lists alone. clear followed by
        // addAll keeps the same list objects, so anything else holding hoursList or minutesList
        // sees the copied contents.
        if(pickerType == 1){
            Log.d(TaskPageDetailsFrag.TAG, "clearData: "+repeatDialog.repeatOptions.panel.frag.newHoursList.size());
            repeatDialog.repeatOptions.panel.frag.hoursList.clear();
            repeatDialog.repeatOptions.panel.frag.hoursList.addAll(repeatDialog.repeatOptions.panel.frag.newHoursList);
            repeatDialog.repeatOptions.panel.frag.minutesList.clear();
            repeatDialog.repeatOptions.panel.frag.minutesList.addAll(repeatDialog.repeatOptions.panel.frag.newMinutesList);
        }
    }

    @Override
    public void dismiss() {
        repeatDialog.repeatOptions.panel.frag.globalMultiPicker.dismiss();
    }

    @Override
    public void updateData(Map<String, String> stringStringMap, int pickerType) {
        Log.d(TaskPageDetailsFrag.TAG, "" + repeatDialog.repeatOptions.panel.frag.gson.toJson(stringStringMap));
        // An explicit iterator is used so each entry can be removed from the caller's map as it is
        // read. By the end of the loop the map that was passed in is empty.
        Iterator<Map.Entry<String, String>> iterator = stringStringMap.entrySet().iterator();
        Log.d(TaskPageDetailsFrag.TAG, "mapSize::" + stringStringMap.size() + " " + pickerType);
        // For picker type 0 both lists are replaced with new empty lists, so the contains checks
        // below see only hours from this map. Other types remove from the existing lists.
        if (pickerType == 0) {
            repeatDialog.repeatOptions.panel.frag.hoursList = new ArrayList<>();
            repeatDialog.repeatOptions.panel.frag.minutesList = new ArrayList<>();
        }
        int i, g = 0;
        for (i = 0; i < repeatDialog.repeatOptions.panel.frag.hoursList.size(); i++) {
            Log.d(TaskPageDetailsFrag.TAG, "updateData: hr:" + repeatDialog.repeatOptions.panel.frag.hoursList.get(i));
        }
        // A non-empty map shows the chip row and drops the old chips, because every chip is
        // rebuilt below from this map alone.
        if (stringStringMap.size() > 0) {
            repeatDialog.repeatOptions.repeatsOnFlowLayout.setVisibility(View.VISIBLE);
            repeatDialog.repeatOptions.repeatsOnLayout.setVisibility(View.VISIBLE);
            repeatDialog.repeatOptions.repeatsOnFlowLayout.removeAllViews();
        }
        if (stringStringMap.size() > 0) {
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Keys missing from hoursMap are skipped: they get no minutes, no list change and
                // no chip, but they are still removed from the map at the end of the loop.
                if (repeatDialog.repeatOptions.panel.frag.hoursMap.containsKey(entry.getKey().toString())) {
                    Log.d(TaskPageDetailsFrag.TAG, "updateData: key:" + entry.getKey().toString());
                    // hour "24" counts as 0; the hour in minutes, less a fixed 330-minute offset
                    long value = entry.getKey().toString().equals("24") ? 0 : Integer.parseInt(entry.getKey().toString());
                    // For key "9" this gives 9 * 60 - 330 = 210, and for "24" it gives 0 - 330 =
                    // -330.
                    long min = (value * 60) - 330;
                    // With type 0 the lists start empty and map keys are unique, so each known
                    // hour takes this branch. Minutes are deduplicated on their own because two
                    // keys can give the same value; for example, "0" and "24" both give -330.
                    if (!repeatDialog.repeatOptions.panel.frag.hoursList.contains(entry.getKey().toString()) && pickerType == 0) {
                        Log.d(TaskPageDetailsFrag.TAG, "updateData: if");
                        repeatDialog.repeatOptions.panel.frag.hoursList.add(entry.getKey().toString());
                        if (!repeatDialog.repeatOptions.panel.frag.minutesList.contains(min)) {
                            repeatDialog.repeatOptions.panel.frag.minutesList.add(min);
                        }
                    } else {
                        // Any other picker type removes the hour instead. Because min is a long,
                        // remove cannot treat it as an index, so it is boxed and the matching
                        // value is deleted rather than a position.
                        Log.d(TaskPageDetailsFrag.TAG, "updateData:else: min:" + min);

                        repeatDialog.repeatOptions.panel.frag.minutesList.remove(min);
                        repeatDialog.repeatOptions.panel.frag.hoursList.remove(entry.getKey().toString());
                    }
                    // A chip is built for each known hour in either branch and labelled with that
                    // hour's hoursMap value.
                    TextView textView = new TextView(repeatDialog.repeatOptions.panel.frag.getContext());
                    RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layout_params.setMargins((int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5));
                    textView.setPadding((int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8));
                    textView.setLayoutParams(layout_params);
                    textView.setTextSize(17);
                    textView.setTextColor(Color.BLACK);
                    textView.setBackgroundResource(R.drawable.selected);
                    textView.setText(repeatDialog.repeatOptions.panel.frag.hoursMap.get(entry.getKey().toString()));
                    repeatDialog.repeatOptions.repeatsOnFlowLayout.addView(textView);
                }
                iterator.remove();
            }
        } else {
            // An empty map empties both lists, removes every chip and hides the repeats-on
            // section.
            repeatDialog.repeatOptions.panel.frag.hoursList.clear();
            repeatDialog.repeatOptions.panel.frag.minutesList.clear();
            repeatDialog.repeatOptions.repeatsOnFlowLayout.removeAllViews();
            repeatDialog.repeatOptions.repeatsOnLayout.setVisibility(View.GONE);
        }
        // The recurrence label becomes Hourly only when hours remain; otherwise it keeps its
        // previous text.
        if (repeatDialog.repeatOptions.panel.frag.hoursList.size() > 0) {
            repeatDialog.repeatOptions.taskRecValue.setText("Hourly");
        }
        for (g = 0; g < repeatDialog.repeatOptions.panel.frag.minutesList.size(); g++) {
            Log.d(TaskPageDetailsFrag.TAG, "updateData: minn:" + repeatDialog.repeatOptions.panel.frag.minutesList.get(g));
        }
        // The picker is closed after every update, including an empty one.
        repeatDialog.repeatOptions.panel.frag.globalMultiPicker.dismiss();
    }
}
