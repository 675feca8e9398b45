// Stand-in for XXPermissions' OnPermission callback (not served by any registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** The granted permissions; all is true when every requested one was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** The denied permissions; never is true when one of them can no longer be asked for. */
    void noPermission(List<String> denied, boolean never);
}
