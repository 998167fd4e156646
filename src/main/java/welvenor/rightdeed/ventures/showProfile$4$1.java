package welvenor.rightdeed.ventures;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;

import org.aviran.cookiebar2.CookieBar;

class showProfile$4$1 implements OnMapReadyCallback {
    private showProfile$4 parent;

    showProfile$4$1(showProfile$4 parent) {
        this.parent = parent;
    }

    public void onMapReady(GoogleMap map) {
        // Without a location only a message appears, and no marker or camera move is made.
        if(this.parent.activity.hasLocation) {
            // The title loses dashes and is uppercased, so "green-valley" becomes "GREEN VALLEY".
            map.addMarker((new MarkerOptions()).position(this.parent.activity.location).title(this.parent.activity.title.replace("-", " ").toUpperCase()));
            map.getUiSettings().setZoomControlsEnabled(true);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.parent.activity.location, 16.0F));
            map.animateCamera(CameraUpdateFactory.zoomIn());
            // This animation replaces the zoom-in, so the map settles at zoom 15 after 1000 ms.
            map.animateCamera(CameraUpdateFactory.zoomTo(15.0F), 1000, null);
        } else {
            CookieBar.Build(this.parent.activity).setTitle("").setMessage("No Details Available!").setBackgroundColor(2131099755).show();
        }

    }
}
