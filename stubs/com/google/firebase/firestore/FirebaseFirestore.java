// Stand-in for Cloud Firestore's FirebaseFirestore (library not served): documents come from stubs/firestore.json.
package com.google.firebase.firestore;

/** Entry point of the stand-in document store (the classpath resource /firestore.json). */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** @param path document path such as "root/app" */
    public DocumentReference document(String path) {
        return new DocumentReference(path);
    }
}
