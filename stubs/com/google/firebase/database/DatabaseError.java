// Stand-in for Firebase Realtime Database (not served here): see FirebaseDatabase. The data is in
// memory, so no read is ever cancelled and no error is made.
package com.google.firebase.database;

public class DatabaseError {
    public DatabaseException toException() {
        // A fixed message, unlike Firebase, whose errors carry their own message and code.
        return new DatabaseException("Firebase Database error");
    }
}
