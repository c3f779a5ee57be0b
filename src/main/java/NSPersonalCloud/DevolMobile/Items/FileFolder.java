/*
 * One entry of a file listing, holding its path, its name and whether it is a folder, with a
 * Java-side item created for it that the adapter displays. The row uses the item_file layout and a
 * FileEntryViewHolder.
 */
package NSPersonalCloud.DevolMobile.Items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.fenbefen.UnishareLollipop.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import mono.android.Runtime;

/** One file or folder of a listing, at path (in the cloud or on the device). */
public class FileFolder {
    public final fenretor.FileFolder Java;
    public final String Path;
    public final String Name;
    public final boolean IsFolder;

    public FileFolder(String path, String name, boolean isFolder) {
        Path = path;
        Name = name;
        IsFolder = isFolder;
        // Created after the fields are set, so the Java item sees a complete object.
        Java = Runtime.newJava(this, fenretor.FileFolder.class);
    }

    public int getLayoutRes() {
        return R.layout.item_file;
    }

    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        // Shares the holder type with FolderGoBack, so rows of both kinds can be reused for each
        // other.
        return new fenretor.FileEntryViewHolder(view, adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ((FileEntryViewHolder) Runtime.peerOf(holder)).bind(Name, IsFolder);
    }

    @Override
    public boolean equals(Object other) {
        // The other object may be the Java-side item, so it is mapped to its peer before
        // comparing.
        Object managed = other == null ? null : Runtime.peerOf(other);
        // Equality uses the path alone: an entry with the same path and a different name counts as
        // the same item.
        return managed instanceof FileFolder && ((FileFolder) managed).Path.equals(Path);
    }
}
