package com.jalrerex.noahmembers.helpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The praise screen keeps a field of this type but never starts or binds it.
 */
public class SoundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
