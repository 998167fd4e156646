package welvenor.rightdeed.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SearchPropertyAdapter$MyViewHolder$3
extends StringRequest {
    private String propertyId;
    private SearchPropertyAdapter$MyViewHolder outer;

    /**
     * The method argument is ignored, and method code 1 is always passed. The owner is not stored
     * either.
     */
    SearchPropertyAdapter$MyViewHolder$3(SearchPropertyAdapter$MyViewHolder myViewHolder, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String propertyId) {
        super(1, url, listener, errorListener);
        this.propertyId = propertyId;
    }

    /**
     * Volley sends this map as the form body, with property_id as its only field.
     */
    @Override
    protected final Map<String, String> getParams()
    throws AuthFailureError {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("property_id", this.propertyId);
        return hashMap;
    }
}
