// Stand-in for Firebase Realtime Database (not served here): see FirebaseDatabase.
package com.google.firebase.database;

import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static long pushCount;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        // Keys go unchecked, unlike Firebase, which throws on . # $ [ ] in a path.
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, childPath.toString());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** A child with a new key: 8 characters of time, 4 of a counter and 8 random ones, so keys sort by creation. */
    public DatabaseReference push() {
        StringBuilder key = new StringBuilder();
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCount = now == lastPushTime ? pushCount + 1 : 0;
            lastPushTime = now;
            append(key, now, 8);
            append(key, pushCount, 4);
        }
        append(key, RANDOM.nextLong() & Long.MAX_VALUE, 8);
        return child(key.toString());
    }

    private static void append(StringBuilder key, long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        key.append(chars);
    }

    /** Writes a String, number, Boolean, Map or model object (through its getters); null removes. */
    public void setValue(Object value) {
        // Returns nothing, unlike Firebase's setValue, which returns a Task.
        database.write(path, Mapper.toData(value));
    }
}
