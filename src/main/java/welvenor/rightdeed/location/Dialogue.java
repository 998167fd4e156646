/*
 * Shows a title-less dialog with a map that marks the given coordinates and closes when its button
 * is pressed. The map loads asynchronously, so the marker and camera are only set once its ready
 * callback runs.
 */
package welvenor.rightdeed.location;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import welvenor.rightdeed.R;

/**
 * A dialog with a map marking one point, closed by its button.
 */
public class Dialogue extends Dialog {

    public Dialogue(Activity activity, double latitude, double longitude) {
        super(activity);
        // This must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_map);
        final LatLng point = new LatLng(latitude, longitude);
        MapView mapView = findViewById(R.id.map_view);
        MapsInitializer.initialize(activity);
        // The MapView only draws once it receives these lifecycle calls, so onCreate and then
        // onResume are forwarded here.
        mapView.onCreate(onSaveInstanceState());
        mapView.onResume();
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                map.addMarker(new MarkerOptions().position(point).title("Location"));
                // The camera centres on the marked point at zoom level 15.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15.0F));
            }
        });
        findViewById(R.id.btn_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
