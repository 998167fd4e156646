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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email, container, false);
        name = view.findViewById(R.id.fragment_signup_email_name);
        email = view.findViewById(R.id.fragment_signup_email_email);
        password = view.findViewById(R.id.fragment_signup_email_password);
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Signing Up...");
        view.findViewById(R.id.fragment_signup_email_signup).setOnClickListener(v -> signUp());
        return view;
    }

    private void bar(String title, String message, int color) {
        CookieBar.Build(getActivity()).setTitle(title).setMessage(message).setBackgroundColor(color).show();
    }

    private void signUp() {
        final String inputName = name.getText().toString();
        final String inputEmail = email.getText().toString().trim();
        final String inputPassword = password.getText().toString();
        if (TextUtils.isEmpty(inputName) || TextUtils.isEmpty(inputEmail)) {
            bar("Missing!", TextUtils.isEmpty(inputName) ? "Name is missing!" : "Email is missing!", R.color.colorRed);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()) {
            bar("Email!", "Wrong Email Address Format!", R.color.colorRed);
        } else if (inputPassword.length() < 6) {
            bar("Password!", "Password length is too short!", R.color.colorRed);
        } else {
            progressDialog.show();
            StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-backend.example/api/signup",
                    response -> {
                        progressDialog.dismiss();
                        if (response.equals("1")) {
                            bar("Success!", "you have Successfully Registered", R.color.colorGreen);
                            name.setText("");
                            email.setText("");
                            password.setText("");
                        } else {
                            bar("Awww snap! :(", response, R.color.colorRed);
                        }
                    },
                    error -> {
                        progressDialog.dismiss();
                        bar("Awww snap! :(", error.toString(), R.color.colorRed);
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
            Volley.newRequestQueue(getActivity()).add(request);
        }
    }
}
