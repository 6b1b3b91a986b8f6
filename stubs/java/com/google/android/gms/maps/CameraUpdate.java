// Stand-in for Google Maps' CameraUpdate (play-services-maps is not served by any registry): the
// move that the camera of a GoogleMap is asked to make.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
