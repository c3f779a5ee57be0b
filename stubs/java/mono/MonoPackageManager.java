/*
 * Stand-in for the Mono for Android runtime (a host program, not rebuilt here): starts the runtime
 * when the Application is constructed and registers the Application's natives.
 */
package mono;

import android.content.Context;

public final class MonoPackageManager {
    private MonoPackageManager() {
    }

    public static synchronized void setContext(Context value) {
        mono.android.app.ApplicationRegistration.registerApplications();
    }
}
