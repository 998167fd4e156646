package welvenor.rightdeed;

import android.content.SharedPreferences;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginActivity$6 implements Listener<String> {
    private SharedPreferences preferences;
    private LoginActivity activity;

    LoginActivity$6(LoginActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString("userId", json.getString("id"));
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressDialog.dismiss();
        }
    }
}
