package NSPersonalCloud.DevolMobile.BroadcastReceivers;

import android.content.Context;
import android.content.Intent;

/** A network change to connected refreshes the cloud and, with auto backup on, enqueues a backup. */
public class WiFiStateReceiver {
    public WiFiStateReceiver(elvero.WiFiStateReceiver self) {
    }

    public void onReceive(Context context, Intent intent) {
        // TODO issue 6
    }
}
