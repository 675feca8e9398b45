// Stand-in for AMap's AMapLocationListener (not served by any registry), under the name the code calls.
package h.b.a.a;

import com.amap.api.location.AMapLocation;

public interface b {
    /** onLocationChanged */
    void a(AMapLocation location);
}
