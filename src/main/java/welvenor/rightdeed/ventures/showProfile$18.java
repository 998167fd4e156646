package welvenor.rightdeed.ventures;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class showProfile$18 implements Response.ErrorListener {
    private showProfile profile;

    showProfile$18(showProfile profile) {
        this.profile = profile;
    }

    /**
     * This only closes the dialog, so a failed request shows the user no message.
     */
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.profile.dialog.dismiss();
    }
}
