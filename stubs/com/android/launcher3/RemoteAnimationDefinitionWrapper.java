// Stand-in: the launcher base's compat wrapper of a remote animation definition (host program, not in
// this repository).
package com.android.launcher3;

import android.view.RemoteAnimationDefinition;

public class RemoteAnimationDefinitionWrapper {
    public final RemoteAnimationDefinition wrapped = new RemoteAnimationDefinition();
}
