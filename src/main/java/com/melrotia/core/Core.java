package com.melrotia.core;

import android.os.Bundle;

/**
 * The launcher activity: the main activity under the name that the widgets and the notification
 * open. It also arms the hourly news alarm.
 */
public class Core extends CCXWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlarmManagerHelper().setAlarms(this);
    }
}
