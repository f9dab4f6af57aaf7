// Stand-in for the launcher base's holder of an item's listeners (host program, not in this
// repository); the app's stored JSON of drawer folders leaves such fields out.
package com.android.launcher3;

public class ListenerHolder {
}
