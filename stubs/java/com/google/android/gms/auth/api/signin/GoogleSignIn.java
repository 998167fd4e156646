/* Stand-in for Google sign-in (no sign-in service on this host): its sign-in screen asks for an
 * email and hands back an account for it (none for a blank email, as a cancel); the last account
 * is remembered on the device. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class GoogleSignIn {
    private static final String PREFS = "google_sign_in";
    static final String EXTRA_EMAIL = "email";

    public static Intent getSignInIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    /** The account a finished sign-in screen handed back, or null if it was left. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(EXTRA_EMAIL, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static void signOut(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** The sign-in screen: an email field and a button. */
    public static class SignInActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            EditText email = new EditText(this);
            email.setHint("Google account email");
            Button signIn = new Button(this);
            signIn.setText("Sign in");
            signIn.setOnClickListener(view -> {
                String address = email.getText().toString().trim();
                if (address.isEmpty()) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(EXTRA_EMAIL, address).apply();
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, address));
                finish();
            });
            root.addView(email);
            root.addView(signIn);
            setContentView(root);
        }
    }
}
