/*
 * Hands Runtime.register the assembly-qualified name of MainApplication together with the peer
 * class and that class's __md_methods.
 */
package mono.android.app;

/**
 * Registers the natives of the application class, whose peer has no register call of its own.
 * MonoPackageManager.setContext calls it when the runtime starts.
 */
public class ApplicationRegistration {
    public static void registerApplications() {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.MainApplication, PersonalCloud.DevolMobile", com.fenbefen.UnishareLollipop.MainApplication.class, com.fenbefen.UnishareLollipop.MainApplication.__md_methods);
    }
}
