// Stand-in for Google Maps' GoogleMap (play-services-maps is not served by any registry): no map
// is drawn, the map is only a camera position that moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    // Where the camera of a new map looks: the whole world.
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);

    GoogleMap() {
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = CameraPosition.fromLatLngZoom(update.target, update.zoom);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
