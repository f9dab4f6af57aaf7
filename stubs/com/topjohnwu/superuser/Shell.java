// Stand-in for libsu's root shell (outside code; root is a device capability this machine's app
// does not have): it always reports that root was not granted.
package com.topjohnwu.superuser;

public final class Shell {
    private Shell() {
    }

    public static Shell getShell() {
        // A new Shell on every call, where libsu returns its one cached main shell.
        return new Shell();
    }

    /** Hands the shell to the callback once it is built. */
    public static void getShell(GetShellCallback callback) {
        callback.onShell(getShell());
    }

    public interface GetShellCallback {
        void onShell(Shell shell);
    }

    public int getStatus() {
        return 0;
    }

    public static Boolean isAppGrantedRoot() {
        return Boolean.FALSE;
    }
}
