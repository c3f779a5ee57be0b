/*
 * Holds the state the whole app shares: the preference keys, the application context, the
 * SharedPreferences file "settings" and the single PersonalCloud. Every entry point calls load
 * first; the rest read and write settings through get, set and the folder helpers, all of which
 * need load to have run.
 */
package NSPersonalCloud.DevolMobile;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The state the whole app shares: this device's name, the cloud it joined and its settings, kept in
 * SharedPreferences, and the personal cloud seen from this device.
 */
public final class Globals {
    /**
     * Keys into the "settings" preferences; each holds a string except AutoBackup, which holds a
     * boolean.
     */
    public static final String DeviceName = "device_name";
    public static final String CloudId = "cloud_id";
    public static final String CloudName = "cloud_name";
    public static final String InviteCode = "invite_code";
    public static final String SharedFolder = "shared_folder";
    public static final String NetworkFolder = "network_folder";
    public static final String BackupDevice = "backup_device";
    public static final String BackupFolder = "backup_folder";
    public static final String AutoBackup = "auto_backup";
    public static final String LastBackupTime = "last_backup_time";
    public static final String LastBackupCount = "last_backup_count";

    /**
     * Context, Preferences and Cloud stay null until load sets them, and change only when load
     * sees a different application context.
     */
    public static Context Context;
    public static SharedPreferences Preferences;
    public static PersonalCloud Cloud;

    private Globals() {
    }

    /** Loads the saved state of this application; every entry point calls it before using the state. */
    public static synchronized void load(Context context) {
        // Compared by identity with the application context, so later calls from any activity,
        // receiver or worker of the same process return here and keep the same Cloud.
        if (Context == context.getApplicationContext())
            return;
        Context = context.getApplicationContext();
        Preferences = Context.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE);
        Cloud = new PersonalCloud();
    }

    public static String get(String key) {
        // Null when the key was never set, which callers use to mean "not chosen yet".
        return Preferences.getString(key, null);
    }

    public static void set(String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a get
        // right after returns the new value.
        Preferences.edit().putString(key, value).apply();
    }

    /** The folder this device shares in the cloud; by default one of the app's storage. */
    public static File getSharedFolder() {
        String folder = get(SharedFolder);
        // Without a saved path the default is the folder "Shared" inside the app's private files
        // directory.
        return folder != null ? new File(folder) : new File(Context.getFilesDir(), "Shared");
    }

    /** The folder that stands for the local network (see stubs/); by default under the app's files. */
    public static File getNetworkFolder() {
        String folder = get(NetworkFolder);
        return folder != null ? new File(folder) : new File(Context.getFilesDir(), "network");
    }

    public static boolean isAutoBackup() {
        // False until the user turns the switch on.
        return Preferences.getBoolean(AutoBackup, false);
    }
}
