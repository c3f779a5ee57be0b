/*
 * Shows the cloud's device names in a plain list, replacing this device's own name with a string
 * resource formatted with that name.
 */
package NSPersonalCloud.DevolMobile.Activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenbefen.UnishareLollipop.R;

import java.util.List;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.NavigableActivity;

/** The devices connected in this cloud, this device first and marked. */
public class ManageConnectionsActivity extends NavigableActivity {
    public ManageConnectionsActivity(com.fenbefen.UnishareLollipop.ManageConnectionsActivity self) {
        super(self);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self.setContentView(R.layout.activity_connections);
        List<String> devices = Globals.Cloud.getDevices();
        String me = Globals.get(Globals.DeviceName);
        // Names match exactly; replaceAll changes the list returned by getDevices in place, so
        // that list must be modifiable.
        devices.replaceAll(device -> device.equals(me) ? self.getString(R.string.connections_this_device, device) : device);
        ListView list = self.findViewById(R.id.connections_list);
        // Each string is one text row; the list is built once in onCreate and not refreshed.
        list.setAdapter(new ArrayAdapter<>(self, android.R.layout.simple_list_item_1, devices));
    }
}
