/*
 * Works out an age in whole years and months between a start date and an end date, all kept in
 * instance fields. Callers set the start with setDateOfBirth, set the end with getCurrentDate or
 * getYesterdayDate, and then run calculateYear, calculateDay and calculateMonth before reading
 * getResult. calculateYear must run before calculateMonth, because it overwrites resYear and would
 * erase the year that calculateMonth borrows.
 */
package com.jalrerex.noahmembers.models;

import android.util.Log;

import java.util.Calendar;

public class AgeCalculation {
    private static final String TAG = "AgeCalculation";
    private int startDay,startMonth,startYear;
    private int endDay,endMonth,endYear;
    private int resDay,resMonth,resYear;

    public void calculateDay() {
        if(this.endDay >= this.startDay) {
            this.resDay = this.endDay - this.startDay;
        }
        else {
            // A negative gap borrows a flat 30 days whatever the month's length: an end day of 10
            // and a start day of 15 give 10 - 15 + 30 = 25.
            this.resDay = this.endDay - this.startDay;
            int daysLast = 30;
            this.resDay = this.resDay + daysLast;
        }

    }

    public void calculateMonth() {
        // The month borrow is worked out again here, so calculateDay need not run first. For a
        // start of 15/3/2000 and an end of 10/1/2024, the borrow is 1, 1 - 1 - 3 = -4, adding 12
        // gives 9, and resYear drops from 24 to 23.
        int dayBorrow = this.endDay < this.startDay ? 1 : 0;
        if(this.endMonth - dayBorrow >= this.startMonth) {
            this.resMonth = this.endMonth - dayBorrow - this.startMonth;
        }
        else {
            this.resMonth = this.endMonth - dayBorrow - this.startMonth;
            int monthLeft = 12;
            this.resMonth = this.resMonth + monthLeft;
            this.resYear--;
        }

    }

    public void calculateYear() {
        this.resYear = this.endYear - this.startYear;

    }
    /**
     * Takes a zero-based month, as Calendar.MONTH gives, and stores it one-based so it matches the
     * end date.
     */
    public void setDateOfBirth(int year,int month,int day) {
        this.startYear = year;
        this.startMonth = month;
        this.startMonth++;
        this.startDay = day;

        Log.d(TAG,this.startDay + ":" + this.startMonth + ":" + this.startYear);

    }
    public String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();

        this.endYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the next line shifts it to 1 to 12 before it is
        // compared with startMonth.
        this.endMonth = calendar.get(Calendar.MONTH);
        this.endMonth++;
        this.endDay = calendar.get(Calendar.DAY_OF_MONTH);
        Log.d(TAG,this.endDay + ":" + this.endMonth + ":" + this.endYear);

        return this.endDay + ":" + this.endMonth + ":" + this.endYear;

    }

    public String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);

        this.endYear = calendar.get(Calendar.YEAR);
        this.endMonth = calendar.get(Calendar.MONTH);
        this.endMonth++;
        this.endDay = calendar.get(Calendar.DAY_OF_MONTH);
        Log.d(TAG,this.endDay + ":" + this.endMonth + ":" + this.endYear);

        return this.endDay + ":" + this.endMonth + ":" + this.endYear;

    }

    /**
     * Days are left out of the result. If both years and months are zero the result is an empty
     * string, and trim removes the leading space when only months are present, as in "1 month".
     */
    public String getResult() {
        String ageDetail = "";
        if(this.resYear > 0)
        {
            if(this.resYear == 1)
                ageDetail = "1 year";
            else
                ageDetail = this.resYear + " years";
        }

        if(this.resMonth > 0)
        {
            if(this.resMonth == 1)
                ageDetail += " 1 month";
            else
                ageDetail += " "+this.resMonth + " months";
        }

        return ageDetail.trim();
    }


}
