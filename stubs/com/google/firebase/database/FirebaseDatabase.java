/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves
 * here. Each instance URL is its own database, and getInstance() is a database of its own too. The
 * data lives in memory as a tree of immutable maps (a write copies the path it changes), so a
 * snapshot keeps the data of its moment. Listeners get their events on the main thread: a value
 * listener the current data, then the data after each change at or below its path; a child
 * listener the children that are added, changed and removed, in key order.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return getInstance("default");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        String key = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        FirebaseDatabase database = INSTANCES.get(key);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(key, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static Object valueAt(Object node, String path) {
        for (String key : path.split("/")) {
            node = key.isEmpty() ? node : node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static Object put(Object node, String[] keys, int index, Object value) {
        if (index == keys.length) {
            return value;
        }
        TreeMap<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(copy.get(keys[index]), keys, index + 1, value);
        if (child == null) {
            copy.remove(keys[index]);
        } else {
            copy.put(keys[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    synchronized Object read(String path) {
        return valueAt(root, path);
    }

    synchronized void write(String path, Object value) {
        Object before = root;
        root = put(root, keys(path), 0, value);
        for (Registration registration : new ArrayList<>(registrations)) {
            String listened = registration.ref.path;
            if (related(listened, path)) {
                registration.post(valueAt(before, listened), valueAt(root, listened), false);
            }
        }
    }

    private static boolean related(String listened, String written) {
        return listened.isEmpty() || written.isEmpty() || listened.equals(written)
                || listened.startsWith(written + "/") || written.startsWith(listened + "/");
    }

    synchronized void listen(DatabaseReference ref, Object listener, boolean child, boolean once) {
        Registration registration = new Registration(ref, listener, child);
        if (!once) {
            registrations.add(registration);
        }
        registration.post(null, read(ref.path), true);
    }

    synchronized void remove(Object listener, boolean child) {
        for (Registration registration : new ArrayList<>(registrations)) {
            // Drops the listener at every path, unlike Firebase, which removes it only from the
            // query it is called on.
            if (registration.listener == listener && registration.child == child) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
    }

    /** One listener at one path; its events are posted to the main thread. */
    private static class Registration {
        final DatabaseReference ref;
        final Object listener;
        final boolean child;
        boolean active = true;

        Registration(DatabaseReference ref, Object listener, boolean child) {
            this.ref = ref;
            this.listener = listener;
            this.child = child;
        }

        /** Posts the events that take the data at this path from before to after. */
        void post(Object before, Object after, boolean initial) {
            if (!child) {
                if (initial || !Objects.equals(before, after)) {
                    DataSnapshot snapshot = new DataSnapshot(ref, after);
                    deliver(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                }
                return;
            }
            ChildEventListener childListener = (ChildEventListener) listener;
            Map<String, Object> old = children(before);
            Map<String, Object> now = children(after);
            for (Map.Entry<String, Object> child : old.entrySet()) {
                if (!now.containsKey(child.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
                    deliver(() -> childListener.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : now.entrySet()) {
                Object was = old.get(child.getKey());
                DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
                String previousKey = previous;
                if (was == null) {
                    deliver(() -> childListener.onChildAdded(snapshot, previousKey));
                } else if (!was.equals(child.getValue())) {
                    deliver(() -> childListener.onChildChanged(snapshot, previousKey));
                }
                previous = child.getKey();
            }
        }

        private void deliver(Runnable event) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) {
                    event.run();
                }
            });
        }
    }
}
