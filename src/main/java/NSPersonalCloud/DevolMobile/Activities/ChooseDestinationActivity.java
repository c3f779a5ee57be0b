/*
 * Picks a cloud folder and hands it back to the caller through FileBrowser.answer, keeping the
 * caller's extras; browsing starts at the list of devices and shows folders only.
 */
package NSPersonalCloud.DevolMobile.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fenbefen.UnishareLollipop.R;

import NSPersonalCloud.DevolMobile.NavigableActivity;

/** Browses the cloud's folders; "Choose" answers the current one (extra "path"), not the root of devices. */
public class ChooseDestinationActivity extends NavigableActivity {
    private FileBrowser browser;

    public ChooseDestinationActivity(com.fenbefen.UnishareLollipop.ChooseDestinationActivity self) {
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
        // At the top the entries are devices rather than folders, so nothing is answered and the
        // activity stays open.
        if (browser.isTop())
            Toast.makeText(self, R.string.files_open_device, Toast.LENGTH_SHORT).show();
        else
            FileBrowser.answer(self, browser.Path);
        return true;
    }

    public void onBackPressed() {
        browser.back(self);
    }

    /**
     * open returns null for folders and only folders are listed, so a tap only moves through them.
     */
    public boolean onItemClick(View view, int position) {
        browser.open(position);
        return false;
    }
}
