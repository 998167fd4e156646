package welvenor.rightdeed.ventures;

import com.android.volley.Response;

import org.aviran.cookiebar2.CookieBar;

class showProfile$17 implements Response.Listener<String> {
    private showProfile profile;
    private String propertyId;

    showProfile$17(showProfile profile, String propertyId) {
        this.profile = profile;
        this.propertyId = propertyId;
    }

    /**
     * Neither check below returns, so getPropertyDetail still runs with the same response.
     */
    public void onResponse(String response) {
        this.profile.dialog.dismiss();
        if(response.equals("{}")) {
            CookieBar.Build(this.profile).setMessage("Property Not Found.").setBackgroundColor(2131099755).show();
        }

        // A "0" reply gets this titled message. A "{}" reply gets the untitled one.
        if(response.equals("0")) {
            CookieBar.Build(this.profile).setTitle("Awww Snap :(").setMessage("Property Not Found.").setBackgroundColor(2131099755).show();
        }

        this.profile.getPropertyDetail(response, this.propertyId);
    }
}
