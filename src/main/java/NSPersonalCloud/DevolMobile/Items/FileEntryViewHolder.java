/*
 * Holds the icon and name of a file-list row, and bind sets them for either a folder or a file;
 * FileFolder and FolderGoBack both fill their rows through it.
 */
package NSPersonalCloud.DevolMobile.Items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbefen.UnishareLollipop.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/** The row of a FileFolder or FolderGoBack: an icon for the kind and the name. */
public class FileEntryViewHolder {
    public final ImageView Icon;
    public final TextView Name;

    /**
     * Looks up both views once here, so bind does no findViewById calls per row.
     */
    public FileEntryViewHolder(fenretor.FileEntryViewHolder java, View view, FlexibleAdapter adapter) {
        Icon = view.findViewById(R.id.icon);
        Name = view.findViewById(R.id.name);
    }

    void bind(String name, boolean isFolder) {
        Name.setText(name);
        Icon.setImageResource(isFolder ? R.drawable.ic_folder : R.drawable.ic_file);
        // The tag holds the same drawable id as the image, so code holding the view can tell a
        // folder row from a file row.
        Icon.setTag(isFolder ? R.drawable.ic_folder : R.drawable.ic_file);
    }
}
