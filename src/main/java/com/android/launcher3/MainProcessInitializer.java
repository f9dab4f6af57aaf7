package com.android.launcher3;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Default initializer. The string resource can name a subclass to run instead.
 */
public class MainProcessInitializer {

    /**
     * Creates the initializer chosen through {@link R.string#main_process_initializer_class}
     * and runs it.
     *
     * @param context used to create and run the initializer.
     */
    public static void initialize(Context context) {
        // Getting the class to initialize
        MainProcessInitializer initializer =
                ActivityInfoUtils.newInstanceOrOverride(
                        MainProcessInitializer.class,
                        context,
                        R.string.main_process_initializer_class);
        // Initializing the component
        initializer.init(context);
    }

    /**
     * Routes the initialization of different components to the proper singletons.
     * @param context application bound context.
     */
    public void init(Context context) {
        // Uses the application context, and sets the files directory before the steps below.
        Context itemInfoContext = context.getApplicationContext();
        FilesDirConfig.setFilesDir(itemInfoContext.getFilesDir());

        // Reading the field makes sure the receiver class is initialized
        int sessionState = SessionCommitReceiver.initToken;

        // On API 26+, runs in the background until pref_add_icon_to_home_initialized is true.
        if (ActivityInfoUtils.isAtLeastO) {
            LauncherPrefs prefs = App.getStore();
            if (!prefs.prefs.getBoolean("pref_add_icon_to_home_initialized", false)) {
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(),
                        CoroutineStart.DEFAULT, new InitAddIconToHomeTask(prefs, null));
            }
        }

        // Runs after everything above.
        LateInitializer.init(context);
    }
}
