/*
 * Shows the cloud as a browsable folder tree in a FileBrowser and turns menu picks, clicks and
 * long clicks into changes made through Globals.Cloud. Changes run through act, which reports an
 * IOException as a toast and then reloads the listing. Upload and Move start another activity with
 * a request code; onActivityResult matches the code and reads the extras back from the answer.
 * While the fragment is started it listens to the cloud, so refreshes made elsewhere reload the
 * list on the UI thread.
 */
package NSPersonalCloud.DevolMobile.Fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fenbefen.UnishareLollipop.ChooseDestinationActivity;
import com.fenbefen.UnishareLollipop.R;
import com.fenbefen.UnishareLollipop.UploadFilesActivity;

import java.io.File;
import java.io.IOException;

import NSPersonalCloud.DevolMobile.Activities.FileBrowser;
import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.Items.FileFolder;
import mono.android.Runtime;

/**
 * The Files tab: the cloud's current folder (the root holds its devices). Upload and Move ask
 * another activity; their requests carry what the answer needs ("folder", "item"), and the answer
 * hands it back beside "path".
 */
public class FinderFragment {
    /**
     * Request codes that onActivityResult uses to tell which activity answered.
     */
    private static final int UPLOAD = 1, MOVE = 2;
    /**
     * Extra keys: FOLDER carries the upload target, ITEM the path of the entry being moved.
     */
    private static final String FOLDER = "folder", ITEM = "item";

    protected final com.fenbefen.UnishareLollipop.FinderFragment self;
    /**
     * Null until the first onCreateView; it is kept when the view is rebuilt, so its Path
     * survives.
     */
    private FileBrowser browser;
    /**
     * Built once in the constructor, so onStop removes the very instance that onStart added.
     */
    private final Runnable reload;

    public FinderFragment(com.fenbefen.UnishareLollipop.FinderFragment self) {
        this.self = self;
        reload = () -> self.requireActivity().runOnUiThread(() -> browser.reload()); // the backup worker refreshes too
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Globals.load(inflater.getContext());
        self.setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.files_list, container, false);
        // When the view is rebuilt on the same fragment the listing reopens at the folder it
        // showed, for example "/dev/docs" rather than the root; a new fragment starts at "/".
        browser = new FileBrowser(view.findViewById(R.id.files_list), self, "/", browser == null ? "/" : browser.Path, true, false);
        return view;
    }

    /** Goes up one folder; false at the root, where there is nothing above. */
    public boolean goUp() {
        return browser != null && browser.goUp();
    }

    public void onStart() {
        Runtime.callBase(self, "onStart", new Class<?>[0]);
        // Listen before refreshing, so the result of this refresh also reloads the list.
        Globals.Cloud.addListener(reload);
        Globals.Cloud.refresh();
    }

    public void onStop() {
        Runtime.callBase(self, "onStop", new Class<?>[0]);
        Globals.Cloud.removeListener(reload);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.files_finder, menu);
    }

    /**
     * Returns true only for the three menu items it handles; any other id returns false and is
     * left to the rest of the menu handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh needs no folder; upload and new folder need one, and the top level lists devices
        // rather than a folder, so there they only show a hint.
        if (id == R.id.files_refresh)
            Globals.Cloud.refresh();
        else if (id != R.id.files_upload && id != R.id.files_new_folder)
            return false;
        else if (browser.isTop())
            toast(self.getString(R.string.files_open_device));
        else if (id == R.id.files_upload)
            self.startActivityForResult(new Intent(context(), UploadFilesActivity.class).putExtra(FOLDER, browser.Path), UPLOAD);
        else
            askFolderName();
        return true;
    }

    private void askFolderName() {
        EditText name = new EditText(context());
        name.setHint(R.string.files_folder_name);
        // Captured when the dialog opens, so the folder is created where the user was at that time
        // even if the listing moves before OK.
        String folder = browser.Path;
        new AlertDialog.Builder(context()).setTitle(R.string.files_new_folder).setView(name)
                .setPositiveButton(R.string.files_create, (dialog, which) -> {
                    String text = name.getText().toString().trim();
                    if (text.isEmpty())
                        toast(self.getString(R.string.files_empty_name));
                    else
                        act(() -> Globals.Cloud.createFolder(folder, text));
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;
        // Both answers put the chosen path under FileBrowser.PATH: for UPLOAD it is the local file
        // to copy in, for MOVE the destination.
        String path = data.getStringExtra(FileBrowser.PATH);
        // A request code that is neither UPLOAD nor MOVE is ignored.
        if (requestCode == UPLOAD)
            act(() -> Globals.Cloud.copyIn(new File(path), data.getStringExtra(FOLDER)));
        else if (requestCode == MOVE)
            act(() -> Globals.Cloud.move(data.getStringExtra(ITEM), path));
    }

    public boolean onItemClick(View view, int position) {
        // A non-null result is a file to show; for anything else nothing more is done here.
        FileFolder file = browser.open(position);
        if (file != null) {
            Context context = context();
            // The cloud path is resolved to a local File and shared through the FileProvider whose
            // authority is the package name plus ".files".
            Intent open = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(context, context.getPackageName() + ".files",
                    Globals.Cloud.resolve(file.Path)));
            try {
                // The read grant lets the viewer app open the content URI without holding storage
                // permission itself.
                self.startActivity(open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (ActivityNotFoundException e) {
                toast(self.getString(R.string.files_no_app, file.Name));
            }
        }
        return false;
    }

    /** Offers Delete and Move for a file or folder of a device. */
    public void onItemLongClick(int position) {
        // Only FileFolder rows below the top level qualify; device entries at the top and go-back
        // rows get no menu.
        Object item = browser.itemAt(position);
        if (!(item instanceof FileFolder) || browser.isTop())
            return;
        String path = ((FileFolder) item).Path;
        new AlertDialog.Builder(context()).setTitle(((FileFolder) item).Name)
                .setItems(R.array.files_item_actions, (dialog, which) -> {
                    // Index 0 is Delete and any other index is Move, so this must match the order
                    // in R.array.files_item_actions.
                    if (which == 0)
                        act(() -> Globals.Cloud.delete(path));
                    else
                        self.startActivityForResult(new Intent(context(), ChooseDestinationActivity.class).putExtra(ITEM, path), MOVE);
                }).show();
    }

    private interface Action {
        void run() throws IOException;
    }

    /** Runs a change of the cloud, says why it failed if it did, and shows the folder again. */
    private void act(Action action) {
        try {
            // Only IOException is caught; any other exception escapes, and the reload below is
            // then skipped.
            action.run();
        } catch (IOException e) {
            toast(self.getString(R.string.files_failed, e.getMessage()));
        }
        // Reloads even after a failure, so a change that went partly through still shows.
        browser.reload();
    }

    private Context context() {
        return self.requireContext();
    }

    private void toast(String text) {
        Toast.makeText(context(), text, Toast.LENGTH_SHORT).show();
    }
}
