/*
 * A NavController subclass that only passes the given Context to the androidx navigation
 * constructor.
 */
package com.android.launcher3;

import android.content.Context;

import androidx.navigation.NavController;

public class AppNavController extends NavController {

    public AppNavController(Context context) {
        super(context);
    }

}
