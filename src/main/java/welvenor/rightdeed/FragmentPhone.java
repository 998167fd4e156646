/*
 * Collects a sign-up form (sim code, phone number, name, password), checks it, and posts it to the
 * sign-up endpoint with Volley. onCreateView binds the views and the progress dialog and wires the
 * sign-up button. The click handler validates the fields, builds the full number and calls
 * insertPhone. insertPhone shows the dialog and sends a form-encoded POST. On a reply of exactly
 * "1" it clears the form and calls VerifyCode, which opens VerificationCode and finishes the host
 * activity; any other reply or a network error is shown to the user.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.aviran.cookiebar2.CookieBar;

import java.util.HashMap;
import java.util.Map;

import welvenor.rightdeed.verification.VerificationCode;

public class FragmentPhone extends Fragment {

    private Button signup;
    EditText simCode;
    EditText phoneNumber;
    EditText name;
    EditText Password;

    /**
     * Created in onCreateView and reused by every insertPhone call, so insertPhone must not run
     * before the view has been created.
     */
    ProgressDialog progressDialog;

    /**
     * Filled by the sign-up click handler; inputNumber holds the prefixed number that is sent as
     * the username.
     */
    String inputNumber;
    String inputName;
    String inputPassword;

    /**
     * Sends one sign-up request. A new RequestQueue is built on every call and stopped once it
     * answers. Parameters are final because the anonymous request classes capture them.
     */
    final void insertPhone(final String phoneNumber, final String name, final String password){
        // Built from getActivity(), so the fragment must be attached when insertPhone is called.
        final RequestQueue queue = Volley.newRequestQueue(getActivity());
        String url = "https://www.app-backend.example/api/signup";
        // The dialog is shown before queuing and dismissed on the reply or the error.
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();
                        queue.stop();
                        // A reply that comes after the user left the screen has nowhere to show.
                        if (getActivity() == null) {
                            return;
                        }

                        // Only the exact body "1" counts as success. Any other body, such as a
                        // server error text, goes to the else branch and is shown verbatim as the
                        // red bar's message.
                        if (response.equals("1")) {
                            Log.d("SignUp", "" + response);

                            CookieBar.Build(getActivity())
                                    .setTitle("Success!")
                                    .setMessage("you have Successfully Registered")
                                    .setBackgroundColor(R.color.colorGreen)
                                    .show();

                            // Clears all four inputs before VerifyCode finishes the host activity.
                            // The FragmentPhone.this prefix is needed because the method's
                            // phoneNumber and name parameters shadow the fields inside this
                            // listener.
                            simCode.setText("");
                            FragmentPhone.this.phoneNumber.setText("");
                            FragmentPhone.this.name.setText("");
                            Password.setText("");
                            VerifyCode();
                        }else{
                            CookieBar.Build(getActivity())
                                    .setTitle("Awww snap! :(")
                                    .setMessage(response)
                                    .setBackgroundColor(R.color.colorRed)
                                    .show();
                            Log.d("SignUp", "" + response);
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Dismissal and queue stop come before the attach check, so the dialog and
                        // the queue are released even when the screen is gone.
                        error.printStackTrace();
                        progressDialog.dismiss();
                        queue.stop();
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when building the POST body. username carries the full
                // prefixed number, and identifier is fixed to "mobile" for this form.
                Map<String, String>  params = new HashMap<String, String>();
                params.put("first_name", name);
                // the entered data as the parameters
                params.put("username", phoneNumber);
                params.put("password", password);
                params.put("identifier", "mobile");


                return params;
            }
        };
        // Disables Volley's response cache for this request, so each sign-up reaches the server.
        postRequest.setShouldCache(false);
        queue.add(postRequest);

        if (queue.equals(null)){
            CookieBar.Build(getActivity())
                    .setTitle("Error!")
                    .setMessage("Something went wrong. Try again!")
                    .setBackgroundColor(R.color.colorRed)
                    .show();
        }
    }

    /**
     * Passes the literal extra phone=phone to VerificationCode, then finishes the host activity so
     * the sign-up screen is not kept behind it. overridePendingTransition follows startActivity so
     * that the slide animation applies to this switch.
     */
    public void VerifyCode(){
        Intent verifyIntent = new Intent(getActivity(), VerificationCode.class);
        verifyIntent.putExtra("phone", "phone");
        startActivity(verifyIntent);
        getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        getActivity().finish();
    }

    /**
     * Opens LoginActivity with the slide-from-left animation passed as ActivityOptions, then
     * finishes the host activity.
     */
    public void login(){
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.pull_in_left, R.anim.push_out_right);
        startActivity(loginIntent, options.toBundle());
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_phone, null);
        // These lookups search the freshly inflated view, so the fields are only usable after this
        // point.
        simCode = view.findViewById(R.id.fragment_signup_phone_simcode);
        phoneNumber = view.findViewById(R.id.fragment_signup_phone_phoneno);
        signup = view.findViewById(R.id.fragment_signup_phone_signup);
        name = view.findViewById(R.id.fragment_login_phone_name);
        Password = view.findViewById(R.id.fragment_login_phone_password);

        // Built once per view with the dark dialog theme; insertPhone shows it and the listeners
        // dismiss it.
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage("Signing Up..."); // Setting Message

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sim code and phone are read into locals, while name and password go into fields.
                String inputSimCode = simCode.getText().toString();
                String inputPhoneNumber = phoneNumber.getText().toString();
                inputName = name.getText().toString();
                inputPassword = Password.getText().toString();

                // Each empty check only shows a notice and then falls through, so one tap can
                // raise several notices. Only the length check below returns early.
                if (TextUtils.isEmpty(inputSimCode)){
                    CookieBar.Build(getActivity())
                            .setTitle("Missing!")
                            .setMessage("Sim Code is missing!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                }
                if (TextUtils.isEmpty(inputPhoneNumber)) {

                    CookieBar.Build(getActivity())
                            .setTitle("Missing!")
                            .setMessage("Phone is missing!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                }
                if (TextUtils.isEmpty(inputName)){

                    CookieBar.Build(getActivity())
                            .setTitle("Missing!")
                            .setMessage("Name is missing!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                }

                if (TextUtils.isEmpty(inputPassword)){

                    CookieBar.Build(getActivity())
                            .setTitle("Missing!")
                            .setMessage("Password is missing!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                }

                // An empty password has length 0 and also fails this test, so it shows both the
                // missing and the too-short notice, and no request is sent.
                if (inputPassword.length() < 6) {

                    CookieBar.Build(getActivity())
                            .setTitle("Password!")
                            .setMessage("Password length is too short!")
                            .setBackgroundColor(R.color.colorRed)
                            .show();

                    return;
                }

                // Sends only when sim code, phone, name and a 6+ character password are present.
                if (!TextUtils.isEmpty(inputSimCode) && !TextUtils.isEmpty(inputPhoneNumber) && inputPassword.length() >= 6 && !TextUtils.isEmpty(inputName)) {

                    // The sim code and number are appended to the fixed prefix. For example, sim
                    // code 300 and number 1234567 give +923001234567.
                    inputNumber = "+92" + inputSimCode + inputPhoneNumber;
                    insertPhone(inputNumber, inputName, inputPassword);

                }else{
                    // Reached when the password is long enough but the sim code, phone or name is
                    // empty, after that field's own notice has been shown.
                    CookieBar.Build(getActivity())
                            .setTitle("Some thing went wrong!")
                            .setMessage("Check & fill  all fields! Try again")
                            .setBackgroundColor(R.color.colorRed)
                            .show();
                }
            }
        });

        return view;
    }
}
