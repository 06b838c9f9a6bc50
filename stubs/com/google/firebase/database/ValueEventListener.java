// Stand-in for Firebase Realtime Database's ValueEventListener (library not served).
package com.google.firebase.database;

/** Told the value at a path when added and whenever it changes. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
