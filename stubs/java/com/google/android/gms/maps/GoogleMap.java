/* Stand-in for Google Maps' GoogleMap (no renderer here): keeps the markers and the camera it is
 * given. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget;
    private float zoom;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public static final class UiSettings {
        public void setZoomControlsEnabled(boolean enabled) {
            // Nothing is drawn here, so there are no controls to show.
        }
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        zoom = update.zoom != null ? update.zoom : zoom + update.zoomBy;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
