package welvenor.rightdeed;

import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;

class LoginActivity$8 extends StringRequest {
    private GoogleSignInAccount googleSignInAccount;
    private String identifier;
    private LoginActivity activity;

    LoginActivity$8(LoginActivity activity, int method, String url, Listener listener, ErrorListener errorListener, GoogleSignInAccount googleSignInAccount, String identifier) {
        // Always sent as a POST request
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.googleSignInAccount = googleSignInAccount;
        this.identifier = identifier;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap();
        SharedPreferences preferences = this.activity.getSharedPreferences("login", 0);
        params.put("name", preferences.getString("useremail", ""));
        params.put("email", this.googleSignInAccount.getEmail());
        params.put("identifier", this.identifier);
        return params;
    }
}
