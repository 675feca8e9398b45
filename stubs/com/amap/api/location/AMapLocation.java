// Stand-in for AMap's AMapLocation (not served by any registry): an android.location.Location with an address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String address;

    public AMapLocation(Location location, String address) {
        super(location);
        this.address = address;
    }

    /** The address, or null when none is known. */
    public String getAddress() {
        return address;
    }
}
