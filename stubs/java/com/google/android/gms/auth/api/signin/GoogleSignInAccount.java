/* Stand-in for Google sign-in's GoogleSignInAccount (no sign-in service on this host): the
 * signed-in account's email. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
