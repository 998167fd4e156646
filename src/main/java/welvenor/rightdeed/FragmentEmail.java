package welvenor.rightdeed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.aviran.cookiebar2.CookieBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Email sign-up, the twin of FragmentPhone: name, email and a password of six or more
 * characters, posted to the sign-up endpoint with identifier "email".
 */
public class FragmentEmail extends Fragment {
    EditText name;
    EditText email;
    EditText password;
    ProgressDialog progressDialog;

    /**
     * Sends one sign-up request. The dialog is shown before queuing and dismissed on the reply or
     * the error, when the queue is stopped too.
     */
    final void insertEmail(final String inputName, final String inputEmail, final String inputPassword) {
        final RequestQueue queue = Volley.newRequestQueue(getActivity());
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-backend.example/api/signup",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        queue.stop();
                        // A reply that comes after the user left the screen has nowhere to show.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.equals("1")) {
                            CookieBar.Build(getActivity())
                                    .setTitle("Success!")
                                    .setMessage("you have Successfully Registered")
                                    .setBackgroundColor(R.color.colorGreen)
                                    .show();
                            name.setText("");
                            email.setText("");
                            password.setText("");
                        } else {
                            CookieBar.Build(getActivity())
                                    .setTitle("Awww snap! :(")
                                    .setMessage(response)
                                    .setBackgroundColor(R.color.colorRed)
                                    .show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        queue.stop();
                        if (getActivity() == null) {
                            return;
                        }
                        CookieBar.Build(getActivity())
                                .setTitle("Awww snap! :(")
                                .setMessage(error.toString())
                                .setBackgroundColor(R.color.colorRed)
                                .show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("first_name", inputName);
                params.put("username", inputEmail);
                params.put("password", inputPassword);
                params.put("identifier", "email");
                return params;
            }
        };
        request.setShouldCache(false);
        queue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email, container, false);
        name = view.findViewById(R.id.fragment_signup_email_name);
        email = view.findViewById(R.id.fragment_signup_email_email);
        password = view.findViewById(R.id.fragment_signup_email_password);
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Signing Up...");

        view.findViewById(R.id.fragment_signup_email_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputName = name.getText().toString();
                String inputEmail = email.getText().toString().trim();
                String inputPassword = password.getText().toString();
                if (TextUtils.isEmpty(inputName) || TextUtils.isEmpty(inputEmail)) {
                    CookieBar.Build(getActivity())
                            .setTitle("Missing!")
                            .setMessage(TextUtils.isEmpty(inputName) ? "Name is missing!" : "Email is missing!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()) {
                    CookieBar.Build(getActivity())
                            .setTitle("Email!")
                            .setMessage("Wrong Email Address Format!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                } else if (inputPassword.length() < 6) {
                    CookieBar.Build(getActivity())
                            .setTitle("Password!")
                            .setMessage("Password length is too short!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                } else {
                    insertEmail(inputName, inputEmail, inputPassword);
                }
            }
        });
        return view;
    }
}
