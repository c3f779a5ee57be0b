/*
 * Schedules the periodic photo backup once the phone has started; Globals are loaded first because
 * the receiver can run before any activity has loaded them.
 */
package NSPersonalCloud.DevolMobile.BroadcastReceivers;

import android.content.Context;
import android.content.Intent;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.Workers.PhotosBackupWorker;

/** On BOOT_COMPLETED with auto backup on, schedules the periodic photo backup. */
public class BootReceiver {
    public BootReceiver(com.fenbefen.PersonalCloud.Android.BootReceiver self) {
    }

    public void onReceive(Context context, Intent intent) {
        Globals.load(context);
        // Other intents are ignored, and with auto backup off nothing is scheduled or cancelled.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && Globals.isAutoBackup())
            PhotosBackupWorker.schedule(context);
    }
}
