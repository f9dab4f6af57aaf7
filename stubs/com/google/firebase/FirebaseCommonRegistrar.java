// Stand-in: a renamed piece of firebase-common (its registrar's name cleaner; the served class keeps it private), written from its callers in this tree; only the members they call.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String Y5UKa7ChoBqYz(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
