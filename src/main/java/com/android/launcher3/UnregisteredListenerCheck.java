/*
 * Task continuation that reads a Boolean task result. When the result is false, it throws an
 * ApiException with status code 13 and an already-unregistered message; otherwise it returns null.
 */
package com.android.launcher3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class UnregisteredListenerCheck implements TaskContinuation2 {
    @Override
    public final Object then(Task task) throws ApiException {
        if (!((Boolean) task.getResult()).booleanValue()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
