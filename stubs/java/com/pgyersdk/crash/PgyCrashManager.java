/* Stand-in for the Pgyer SDK (com.pgyersdk.crash), which no registry serves. The crash reporting
 * service isn't available, so registering does nothing. Written from this app's calls only. */
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
