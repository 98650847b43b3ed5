// Stand-in for Firebase Realtime Database (not served here): see FirebaseDatabase.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(getRef(), listener, false, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(getRef(), listener, false, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(getRef(), listener, true, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.remove(listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.remove(listener, true);
    }

    /** All data is held in memory, so every path is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
