package com.jalrerex.noahmembers.helpers;

import com.jalrerex.noahmembers.models.LikeBy;
import com.jalrerex.noahmembers.ui.GramHeaderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts a header row before each run of likes that share a time period, e.g. periods A, A, B
 * give header A, A, A, header B, B.
 */
public class GramItemGenerator {

    private GramItemGenerator() {
    }

    public static List<LikeBy> serviceList(List<LikeBy> likes) {
        List<LikeBy> data = new ArrayList<>();
        String period = null;
        if (likes == null) return data;
        for (LikeBy like : likes) {
            if (period == null || !period.equals(like.getTimePeriod())) {
                period = like.getTimePeriod();
                data.add(new GramHeaderItem(period));
            }
            data.add(like);
        }
        return data;
    }
}
