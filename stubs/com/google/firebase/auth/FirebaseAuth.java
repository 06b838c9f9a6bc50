// Stand-in for Firebase Auth's FirebaseAuth (library not served; the sign-in service is not rebuilt).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Plain sign-in stand-in: email/password sign-in succeeds for any non-empty email and password. */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty())
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        return Tasks.forResult(new AuthResult());
    }
}
