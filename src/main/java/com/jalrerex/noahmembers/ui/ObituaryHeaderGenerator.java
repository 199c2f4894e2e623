/*
 * Turns a list of obituaries into rows for a sticky-header list by inserting a year header before
 * each run of equal years.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;

import com.jalrerex.noahmembers.models.Obituary;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ObituaryHeaderGenerator {

  private static final String TAG = "ObituaryHeaderGenerator";

  private ObituaryHeaderGenerator() {
  }

  /**
   * Expects the input grouped by year, because a year that comes back after a different one gets a
   * second header. Years 2021, 2021, 2020 give [H2021, a, b, H2020, c]. A null or empty input
   * gives an empty list, and a year that is not a number throws NumberFormatException.
   */
  public static List<Obituary> serviceList(List<Obituary> todoItemList) {
    List<Obituary> newList = new ArrayList<>();
      Gson gson = new Gson();
    if (todoItemList != null && todoItemList.size() > 0) {

        String maxYear = todoItemList.get(0).getYear();
      newList.add(0, new ObituaryHeaderItem(maxYear));
      for (int i = 0; i < todoItemList.size(); i++) {
          int max = Integer.parseInt(maxYear);
          int ye = Integer.parseInt(todoItemList.get(i).getYear());
        if (ye != max) {
            Log.d(TAG, "======================================================");
            maxYear = todoItemList.get(i).getYear();
          newList.add( new ObituaryHeaderItem(maxYear));
        }
        newList.add(todoItemList.get(i));
      }
    }

    return newList;
  }
}
