package welvenor.rightdeed;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class LoginActivity$7 implements ErrorListener {
    private LoginActivity activity;

    LoginActivity$7(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Log.d("errorGoogle", String.valueOf(error.getMessage()));
        Toast.makeText(this.activity.getApplicationContext(), error.toString(), 1).show();
        this.activity.progressDialog.dismiss();
    }
}
