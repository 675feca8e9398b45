// Stand-in for AMap's AMapLocation (not served by any registry): an android.location.Location with an address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String address;

    public AMapLocation(Location location, String address) {
        super(location);
        this.address = address;
    }

    /** The provider (the app discards it). */
    public String h() {
        return getProvider();
    }

    /** The fix time (the app discards it). */
    public long m() {
        return getTime();
    }

    /** The accuracy in metres (the app discards it). */
    public float f() {
        return getAccuracy();
    }

    /** The address, or null when none is known. */
    public String e() {
        return address;
    }
}
