package NSPersonalCloud.DevolMobile.BroadcastReceivers;

import android.content.Context;
import android.content.Intent;

/** On BOOT_COMPLETED with auto backup on, schedules the periodic photo backup. */
public class BootReceiver {
    public BootReceiver(com.fenbefen.PersonalCloud.Android.BootReceiver self) {
    }

    public void onReceive(Context context, Intent intent) {
        // TODO issue 6
    }
}
