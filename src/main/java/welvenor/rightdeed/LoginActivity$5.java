package welvenor.rightdeed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import org.aviran.cookiebar2.CookieBar;

import java.util.HashMap;
import java.util.Map;

import welvenor.rightdeed.config.Config;

class LoginActivity$5 implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivity$5(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.enteredEmail = this.activity.Email.getText().toString();
        this.activity.enteredPassword = this.activity.Password.getText().toString();
        if (TextUtils.isEmpty(this.activity.enteredEmail)) {
            CookieBar.Build(this.activity).setTitle("Aw Snap!").setMessage("Email Address Is Missing!").setBackgroundColor(R.color.red).show();
        } else if (TextUtils.isEmpty(this.activity.enteredPassword)) {
            CookieBar.Build(this.activity).setTitle("Aw Snap!").setMessage("Password Is Missing!").setBackgroundColor(R.color.red).show();
        } else if (!this.activity.haveNetworkConnection()) {
            new AwesomeWarningDialog(this.activity).setTitle(R.string.warning).setMessage("Connection Error!").setColoredCircle(R.color.dialogWarningBackgroundColor).setDialogIconAndColor(R.drawable.ic_warning_white, R.color.white).setCancelable(false).setButtonTextColor(2131099702).setButtonText(this.activity.getString(R.string.dialog_ok_button)).setButtonTextColor(R.color.black).setButtonBackgroundColor(R.color.dialogWarningBackgroundColor).setWarningButtonClick(new Closure() {
                public void exec() {
                }
            }).show();
        } else if (this.activity.isValidEmaillId(this.activity.enteredEmail)) {
            if (this.activity.haveNetworkConnection()) {
                final ProgressDialog progressDialog = new ProgressDialog(this.activity, R.style.AppCompatAlertDialogStyle);
                this.activity.progressDialog = progressDialog;
                this.activity.progressDialog.show();
                this.activity.progressDialog.setMessage("Authenticating Account");
                new Config();
                this.activity.requestque = Volley.newRequestQueue(this.activity.getApplicationContext());
                StringRequest request = new StringRequest(1, "https://api.service.example/api/login", new Listener<String>() {
                    public void onResponse(String response) {
                        final String res = response;
                        LoginActivity$5.this.activity.requestque.stop();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                if (res.contains("Login Successful")) {
                                    LoginActivity$5.this.activity.storeLogin(res);
                                    Toast.makeText(LoginActivity$5.this.activity.getApplicationContext(), res, 0).show();
                                    Intent intent = new Intent(LoginActivity$5.this.activity.getApplicationContext(), MainActivity.class);
                                    LoginActivity$5.this.activity.finish();
                                    LoginActivity$5.this.activity.startActivity(intent);
                                    return;
                                }
                                CookieBar.Build(LoginActivity$5.this.activity).setTitle("Aw Snap!").setMessage(res).setBackgroundColor(R.color.red).show();
                            }
                        }, 2000);
                    }
                }, new ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        LoginActivity$5.this.activity.progressDialog.dismiss();
                        LoginActivity$5.this.activity.requestque.stop();
                        CookieBar.Build(LoginActivity$5.this.activity).setTitle("Aw Snap!").setMessage(error.toString()).setBackgroundColor(R.color.red).show();
                    }
                }) {
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap();
                        params.put("email", LoginActivity$5.this.activity.enteredEmail);
                        params.put("password", LoginActivity$5.this.activity.enteredPassword);
                        params.put("user_verified", "1");
                        return params;
                    }
                };
                request.setShouldCache(false);
                this.activity.requestque.add(request);
            }
        } else if (!this.activity.isValidEmaillId(this.activity.enteredEmail)) {
            // Phone numbers are accepted as digits only or with the +92 prefix
            if ((this.activity.enteredEmail.matches("[0-9]+") && this.activity.enteredEmail.length() > 2) || this.activity.enteredEmail.startsWith("+92")) {
                if (this.activity.haveNetworkConnection()) {
                    if (this.activity.enteredEmail.startsWith("+92")) {
                        this.activity.enteredEmail = this.activity.enteredEmail.replace("+92", "0");
                    }
                    final ProgressDialog progressDialog = new ProgressDialog(this.activity, R.style.AppCompatAlertDialogStyle);
                    this.activity.progressDialog = progressDialog;
                    this.activity.progressDialog.show();
                    this.activity.progressDialog.setMessage("Authenticating Account");
                    new Config();
                    this.activity.requestque = Volley.newRequestQueue(this.activity.getApplicationContext());
                    StringRequest request = new StringRequest(1, "https://api.service.example/api/login", new Listener<String>() {
                        public void onResponse(String response) {
                            final String res = response;
                            LoginActivity$5.this.activity.requestque.stop();
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    if (res.contains("true")) {
                                        LoginActivity$5.this.activity.storeLogin(res);
                                        Toast.makeText(LoginActivity$5.this.activity.getApplicationContext(), res, 0).show();
                                        Intent intent = new Intent(LoginActivity$5.this.activity.getApplicationContext(), MainActivity.class);
                                        LoginActivity$5.this.activity.finish();
                                        LoginActivity$5.this.activity.startActivity(intent);
                                        return;
                                    }
                                    CookieBar.Build(LoginActivity$5.this.activity).setTitle("Aw Snap!").setMessage(res).setBackgroundColor(R.color.red).show();
                                }
                            }, 2000);
                        }
                    }, new ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                            LoginActivity$5.this.activity.progressDialog.dismiss();
                            LoginActivity$5.this.activity.requestque.stop();
                            CookieBar.Build(LoginActivity$5.this.activity).setTitle("Aw Snap!").setMessage(error.toString()).setBackgroundColor(R.color.red).show();
                        }
                    }) {
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap();
                            params.put("email", LoginActivity$5.this.activity.enteredEmail);
                            params.put("password", LoginActivity$5.this.activity.enteredPassword);
                            params.put("user_verified", "1");
                            return params;
                        }
                    };
                    request.setShouldCache(false);
                    this.activity.requestque.add(request);
                    return;
                }
                return;
            }
            CookieBar.Build(this.activity).setTitle("Aw Snap!").setMessage("Wrong Email Address Format!").setBackgroundColor(R.color.red).show();
        }
    }
}
