/*
 * The "go back" row of a listing, pointing at the parent folder in Path; it is always drawn as a
 * folder with the go_back label and compares equal to another go-back row with the same Path.
 */
package NSPersonalCloud.DevolMobile.Items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.fenbefen.UnishareLollipop.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import mono.android.Runtime;

/** The "up one level" row of a listing below the top; Path is the folder it leads to. */
public class FolderGoBack {
    public final fenretor.FolderGoBack Java;
    public final String Path;

    /**
     * Unlike FileFolder, it receives its Java-side item from outside rather than creating one.
     */
    public FolderGoBack(fenretor.FolderGoBack java, String path) {
        Java = java;
        Path = path;
    }

    public int getLayoutRes() {
        return R.layout.item_file;
    }

    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new fenretor.FileEntryViewHolder(view, adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        FileEntryViewHolder entry = (FileEntryViewHolder) Runtime.peerOf(holder);
        // The label comes from the row's own context, so it follows the app's current language.
        entry.bind(entry.Name.getContext().getString(R.string.go_back), true);
    }

    @Override
    public boolean equals(Object other) {
        Object managed = other == null ? null : Runtime.peerOf(other);
        // Rows leading to different parent folders, such as "/a" and "/a/b", are not equal.
        return managed instanceof FolderGoBack && ((FolderGoBack) managed).Path.equals(Path);
    }
}
