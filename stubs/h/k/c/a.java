// Stand-in for XXPermissions' OnPermission callback (not served by any registry).
package h.k.c;

import java.util.List;

public interface a {
    /** hasPermission: the granted permissions; all is true when every requested one was granted. */
    void b(List<String> granted, boolean all);

    /** noPermission: the denied permissions; never is true when one of them can no longer be asked for. */
    void a(List<String> denied, boolean never);
}
