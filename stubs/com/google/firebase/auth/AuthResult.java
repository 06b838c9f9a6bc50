// Stand-in for Firebase Auth's AuthResult (library not served).
package com.google.firebase.auth;

/** Result of a successful stand-in sign-in; the callers read nothing from it. */
public class AuthResult {
}
