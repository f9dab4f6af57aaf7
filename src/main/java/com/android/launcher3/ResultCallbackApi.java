package com.android.launcher3;

import android.os.IInterface;

/**
 * Interface for a ResultCallBack
 */
public interface ResultCallbackApi extends IInterface {
    /**
     * Binder interface; implementations receive a reset and a result.
     */
    void onReset();

    void onResult(ResultData result);
}
