// Stand-in: the launcher base's recent task (host program, not in this repository): a task the system
// keeps in recents, named by its key.
package com.android.launcher3;

import android.content.ComponentName;

import java.util.Objects;

public class Task {
    public final Key key;

    public Task(Key key) {
        this.key = key;
    }

    /** The task id, its user and the component it started with. */
    public static class Key {
        public final int id;
        public final int userId;
        public final ComponentName component;

        public Key(int id, int userId, ComponentName component) {
            this.id = id;
            this.userId = userId;
            this.component = component;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).id == id && ((Key) o).userId == userId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, userId);
        }
    }

    @Override
    public String toString() {
        return "Task " + key.id + " " + key.component;
    }
}
