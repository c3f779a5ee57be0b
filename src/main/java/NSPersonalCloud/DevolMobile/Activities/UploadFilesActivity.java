/*
 * Lets the user pick one file from external storage. Folders and files are both listed, a folder
 * opens on tap, and a tapped file ends the activity with its path through FileBrowser.answer.
 */
package NSPersonalCloud.DevolMobile.Activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import NSPersonalCloud.DevolMobile.Items.FileFolder;
import NSPersonalCloud.DevolMobile.NavigableActivity;

/** Browses the device's storage; a tapped file is the answer (extra "path"). */
public class UploadFilesActivity extends NavigableActivity {
    private FileBrowser browser;

    public UploadFilesActivity(com.fenbefen.UnishareLollipop.UploadFilesActivity self) {
        super(self);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browser = FileBrowser.show(self, Environment.getExternalStorageDirectory().getPath(), false, false);
    }

    /**
     * At the storage root, back cancels with no result data.
     */
    public void onBackPressed() {
        browser.back(self);
    }

    public boolean onItemClick(View view, int position) {
        FileFolder file = browser.open(position);
        if (file != null)
            FileBrowser.answer(self, file.Path);
        return false;
    }
}
