/*
 * Picks a folder on the device's external storage and answers its path; browsing starts at the
 * storage root, reads the local file system and lists folders only.
 */
package NSPersonalCloud.DevolMobile.Activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenbefen.UnishareLollipop.R;

import NSPersonalCloud.DevolMobile.NavigableActivity;

/** Browses the device's folders; "Choose" answers the current one (extra "path"). */
public class ChooseFolderActivity extends NavigableActivity {
    private FileBrowser browser;

    public ChooseFolderActivity(com.fenbefen.UnishareLollipop.ChooseFolderActivity self) {
        super(self);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browser = FileBrowser.show(self, Environment.getExternalStorageDirectory().getPath(), false, true);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        self.getMenuInflater().inflate(R.menu.files_choose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.files_choose)
            return super.onOptionsItemSelected(item);
        // Unlike the cloud choosers there is no top check, so the storage root itself may be
        // chosen.
        FileBrowser.answer(self, browser.Path);
        return true;
    }

    public boolean onItemClick(View view, int position) {
        browser.open(position);
        return false;
    }
}
