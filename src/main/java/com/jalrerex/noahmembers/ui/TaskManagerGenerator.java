/*
 * Turns task and activity lists into flat lists with a date header inserted before each run of
 * rows that share a date timestamp, for the sticky-header lists. Both methods keep the input order
 * and compare each row's date with that of the latest header through
 * CommonHelper.getTimestampForTasks. Rows are therefore expected to be sorted by date; a date that
 * comes back later gets a second header. A null or empty input gives an empty list.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;

import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.TaskPage;
import com.jalrerex.noahmembers.models.TaskPageActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TaskManagerGenerator {

    private static final String TAG = "TaskManagerGenerator";


    private TaskManagerGenerator() {

    }


    /**
     * Groups tasks by due date under TaskManagerHeaderItem entries. Example: dates A, A, B, A give
     * header A, row, row, header B, row, header A, row.
     */
    public static List<TaskPage> serviceList(List<TaskPage> serviceList)
    {
        Gson gson= new Gson();
        final List<TaskPage> data = new ArrayList<>();
        if(serviceList!=null&&serviceList.size() > 0)
        {
            String dateObjFirst = serviceList.get(0).getDueDate();
            // The first header comes from the first row's date, so the loop's first comparison
            // matches and no duplicate header is added.
            data.add(new TaskManagerHeaderItem(dateObjFirst));

            for(int i=0; i < serviceList.size(); i++)
            {
                long previousTimeStamp = CommonHelper.getTimestampForTasks(dateObjFirst);
                String currentObj = serviceList.get(i).getDueDate();
                long currentDateObj = CommonHelper.getTimestampForTasks(currentObj);

                // Grouping uses equality of the timestamps returned by getTimestampForTasks, not
                // of the raw date strings.
                if (currentDateObj != previousTimeStamp)
                {


                    Log.d(TAG, "======================================================");
                    dateObjFirst = serviceList.get(i).getDueDate();
                    data.add(new TaskManagerHeaderItem(dateObjFirst));
                }
                data.add(serviceList.get(i));
            }
        }

        return data;
    }




    /**
     * Same grouping for activity rows by their formatted operationPerformedDate, with
     * TaskManagerActivityHeader entries; search feeds its result to the adapter.
     */
    public static List<TaskPageActivity> serviceList1(List<TaskPageActivity> serviceList1)
    {
        final List<TaskPageActivity> data1 = new ArrayList<>();
        if(serviceList1!=null&&serviceList1.size() > 0)
        {
            String dateObjFirst1 = serviceList1.get(0).getOperationPerformedDate();
            data1.add(new TaskManagerActivityHeader(dateObjFirst1));

            for(int i=0; i < serviceList1.size(); i++)
            {

                long previousTimeStamp = CommonHelper.getTimestampForTasks(dateObjFirst1);
                String currentObj = serviceList1.get(i).getOperationPerformedDate();
                long currentDateObj = CommonHelper.getTimestampForTasks(currentObj);



                if (currentDateObj != previousTimeStamp)
                {

                    Log.d(TAG, "ServiceList1==>1");
                    dateObjFirst1 = serviceList1.get(i).getOperationPerformedDate();
                    data1.add(new TaskManagerActivityHeader(dateObjFirst1));
                }
                // Each row is added after any new header, so every header sits directly before its
                // first row.
                data1.add(serviceList1.get(i));
            }
        }

        return data1;
    }

}
