package welvenor.rightdeed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginActivity$9 implements Listener<String> {
    private LoginActivity activity;

    LoginActivity$9(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("login", 0).edit();
            editor.putString("userId", json.getString("id"));
            editor.commit();
            Toast.makeText(this.activity, "Success", 0).show();
            Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
            this.activity.finish();
            this.activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
