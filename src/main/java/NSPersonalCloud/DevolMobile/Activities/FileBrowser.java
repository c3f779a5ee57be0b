/*
 * Keeps one folder listing in a RecyclerView adapter and moves it through folders. show rebuilds
 * the whole list for a path, open and goUp call show with a child or parent path, and the browsing
 * activities end with back or answer. Path is the shared state: every move replaces it, and isTop
 * compares it with the starting folder. Entries come from the cloud or from the local file system,
 * chosen once by the cloud flag.
 */
package NSPersonalCloud.DevolMobile.Activities;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbefen.UnishareLollipop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.Items.FileFolder;
import NSPersonalCloud.DevolMobile.Items.FolderGoBack;
import NSPersonalCloud.DevolMobile.PersonalCloud;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import mono.android.Runtime;

/**
 * A folder shown in a list, for the Files tab and the activities that browse: below the top a
 * FolderGoBack first, then a FileFolder per entry. Paths are the cloud's (Globals.Cloud, top "/",
 * whose entries are the devices) or the device's own.
 */
public class FileBrowser {
    /** The extra of a browsing activity's answer: the chosen file or folder. */
    public static final String PATH = "path";

    public final FlexibleAdapter<IFlexible> Adapter;
    public String Path;
    private final String top;
    private final boolean cloud;
    private final boolean foldersOnly;

    /**
     * The listener receives the adapter's item clicks; the static show passes the activity itself.
     */
    public FileBrowser(RecyclerView list, Object listener, String top, String path, boolean cloud, boolean foldersOnly) {
        this.top = top;
        this.cloud = cloud;
        this.foldersOnly = foldersOnly;
        Adapter = new FlexibleAdapter<>(new ArrayList<>(), listener);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(Adapter);
        show(path);
    }

    /** Shows the list as the activity's content; the activity (a Java peer) hears the clicks. */
    public static FileBrowser show(Activity activity, String top, boolean cloud, boolean foldersOnly) {
        activity.setContentView(R.layout.files_list);
        return new FileBrowser(activity.findViewById(R.id.files_list), activity, top, top, cloud, foldersOnly);
    }

    /**
     * The data set is replaced as a whole each time, so positions index the new list, and position
     * 0 is the go-back row whenever Path is not the top.
     */
    public void show(String path) {
        Path = path;
        List<IFlexible> items = new ArrayList<>();
        if (!isTop())
            items.add(new fenretor.FolderGoBack(PersonalCloud.parent(path)));
        for (File entry : cloud ? Globals.Cloud.list(path) : PersonalCloud.entries(new File(path))) {
            // At the cloud's top every entry counts as a folder, since the entries there are
            // devices, so they show even with foldersOnly.
            boolean folder = entry.isDirectory() || cloud && path.equals("/");
            if (folder || !foldersOnly)
                items.add(new FileFolder(PersonalCloud.child(path, entry.getName()), entry.getName(), folder).Java);
        }
        Adapter.updateDataSet(items);
    }

    public void reload() {
        show(Path);
    }

    /**
     * Exact string comparison: "/x/" does not equal "/x".
     */
    public boolean isTop() {
        return Path.equals(top);
    }

    /** Goes up one folder; false at the top. */
    public boolean goUp() {
        if (isTop())
            return false;
        show(PersonalCloud.parent(Path));
        return true;
    }

    /** The managed item at position. */
    public Object itemAt(int position) {
        return Runtime.peerOf(Adapter.getItem(position));
    }

    /** A tap on the row at position: enters the folder or goes up and answers null; answers a file. */
    public FileFolder open(int position) {
        // Rows are either the go-back item or a FileFolder; any other item makes the cast fail.
        Object item = itemAt(position);
        if (item instanceof FolderGoBack)
            show(((FolderGoBack) item).Path);
        else if (((FileFolder) item).IsFolder)
            show(((FileFolder) item).Path);
        else
            return (FileFolder) item;
        return null;
    }

    /** Back in a browsing activity: up one folder, or at the top cancels. */
    public void back(Activity activity) {
        // A cancel carries no intent, so the caller receives null data.
        if (!goUp()) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    /** Ends a browsing activity with path, handing back the request's extras too. */
    public static void answer(Activity activity, String path) {
        // The request's extras are copied first and path is set after them, so a request extra
        // named path is replaced by the answer.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(activity.getIntent()).putExtra(PATH, path));
        activity.finish();
    }
}
