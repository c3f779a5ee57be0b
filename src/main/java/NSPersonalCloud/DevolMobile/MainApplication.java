/*
 * Wraps the peer application object self. onCreate first hands the call to Runtime.callBase, then
 * loads Globals from self, and only then registers self with the process lifecycle, so the cloud
 * is loaded before any lifecycle event arrives. onStateChanged ignores every event except
 * ON_START.
 */
package NSPersonalCloud.DevolMobile;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import mono.android.Runtime;

/** The application: loads the saved state and refreshes the cloud whenever the app comes to the front. */
public class MainApplication {
    private final com.fenbefen.UnishareLollipop.MainApplication self;

    public MainApplication(com.fenbefen.UnishareLollipop.MainApplication self) {
        this.self = self;
    }

    public void onCreate() {
        Runtime.callBase(self, "onCreate", new Class<?>[0]);
        Globals.load(self);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(self);
    }

    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START)
            Globals.Cloud.refresh();
    }
}
