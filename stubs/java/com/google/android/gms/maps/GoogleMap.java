// Stand-in for Google Maps' GoogleMap (play-services-maps is not served by any registry): no map
// is drawn, so moving the camera shows nothing.
package com.google.android.gms.maps;

public final class GoogleMap {
    GoogleMap() {
    }

    public void animateCamera(CameraUpdate update) {
    }
}
