/*
 * Lets the user pick a cloud folder and saves it as the backup target in the preferences. The
 * browser starts at the cloud's top, where the entries are devices, and lists folders only. The
 * Choose menu item stores the choice and closes with RESULT_OK.
 */
package NSPersonalCloud.DevolMobile.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fenbefen.UnishareLollipop.R;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.NavigableActivity;

/**
 * Lists the cloud's devices, then a device's folders; "Choose" saves the open folder as the backup
 * target: Globals.BackupDevice = the device's name, Globals.BackupFolder = the folder's cloud path.
 */
public class ChooseBackupDeviceActivity extends NavigableActivity {
    private FileBrowser browser;

    public ChooseBackupDeviceActivity(com.fenbefen.UnishareLollipop.ChooseBackupDeviceActivity self) {
        super(self);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browser = FileBrowser.show(self, "/", true, true);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        self.getMenuInflater().inflate(R.menu.files_choose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.files_choose)
            return super.onOptionsItemSelected(item);
        // At the top no device is open, so there is no folder to save; a toast asks the user to
        // open one and the activity stays.
        if (browser.isTop()) {
            Toast.makeText(self, R.string.files_open_device, Toast.LENGTH_SHORT).show();
            return true;
        }
        // The device is the first path segment: "/Phone/DCIM" splits to ["", "Phone", "DCIM"], so
        // index 1 is "Phone". apply stores the values without waiting for disk.
        Globals.Preferences.edit().putString(Globals.BackupDevice, browser.Path.split("/")[1])
                .putString(Globals.BackupFolder, browser.Path).apply();
        self.setResult(Activity.RESULT_OK);
        self.finish();
        return true;
    }

    public void onBackPressed() {
        browser.back(self);
    }

    /**
     * Only folders and the go-back row are listed, so open never returns a file here and a tap
     * only navigates.
     */
    public boolean onItemClick(View view, int position) {
        browser.open(position);
        return true;
    }
}
