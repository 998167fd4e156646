package welvenor.rightdeed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.aviran.cookiebar2.CookieBar;

import java.util.HashMap;
import java.util.Map;

import welvenor.rightdeed.config.Config;

/**
 * Asks the server to reset the password of the account with the typed email, and shows its reply.
 */
public class FragmentResetEmail extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_email, container, false);
        final EditText email = view.findViewById(R.id.fragment_reset_email_email);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Sending...");
        view.findViewById(R.id.fragment_reset_email_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String address = email.getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                    CookieBar.Build(getActivity()).setTitle("Aw Snap!").setMessage("Wrong Email Address Format!")
                            .setBackgroundColor(R.color.red).show();
                    return;
                }
                progressDialog.show();
                StringRequest request = new StringRequest(Request.Method.POST, Config.Reset,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                CookieBar.Build(getActivity()).setTitle("Reset Password").setMessage(response)
                                        .setBackgroundColor(R.color.colorGreen).show();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressDialog.dismiss();
                                CookieBar.Build(getActivity()).setTitle("Aw Snap!").setMessage(error.toString())
                                        .setBackgroundColor(R.color.red).show();
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("email", address);
                        return params;
                    }
                };
                request.setShouldCache(false);
                Volley.newRequestQueue(getActivity()).add(request);
            }
        });
        return view;
    }
}
