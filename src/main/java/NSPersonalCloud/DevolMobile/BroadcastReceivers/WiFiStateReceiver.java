/*
 * Whenever the network changes, reloads the shared app state and, only while an active connection
 * exists, refreshes the cloud and, if auto backup is on, starts a photo backup.
 */
package NSPersonalCloud.DevolMobile.BroadcastReceivers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.Workers.PhotosBackupWorker;

/**
 * A network change (CONNECTIVITY_CHANGE or Wi-Fi's STATE_CHANGE) that leaves the device connected
 * refreshes the cloud and, with auto backup on, enqueues a backup.
 */
public class WiFiStateReceiver {
    public WiFiStateReceiver(elvero.WiFiStateReceiver self) {
    }

    public void onReceive(Context context, Intent intent) {
        // Loads first because a broadcast can arrive before any screen has run, when Globals.Cloud
        // would still be unset.
        Globals.load(context);
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network (null) or one that is not yet connected: there is nothing to reach, so
        // nothing is done.
        if (network == null || !network.isConnected())
            return;
        Globals.Cloud.refresh();
        if (Globals.isAutoBackup())
            PhotosBackupWorker.backUpNow(context);
    }
}
