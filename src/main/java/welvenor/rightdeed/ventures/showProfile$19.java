package welvenor.rightdeed.ventures;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class showProfile$19 extends StringRequest {
    private showProfile profile;
    private String propertyId;

    showProfile$19(showProfile profile, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String propertyId) {
        // The request is always sent as POST (1), whatever method is passed in.
        super(1, url, listener, errorListener);
        this.profile = profile;
        this.propertyId = propertyId;
    }

    /**
     * Volley form-encodes these into the POST body, so the server reads property_id as a form
     * field.
     */
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("property_id", this.propertyId);
        return params;
    }
}
