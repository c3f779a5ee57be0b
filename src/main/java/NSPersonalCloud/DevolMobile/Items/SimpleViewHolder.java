/*
 * Holds the single TextView of a one-line row, found under R.id.name; WebApp rows fill it with the
 * app's name.
 */
package NSPersonalCloud.DevolMobile.Items;

import android.view.View;
import android.widget.TextView;

import com.fenbefen.UnishareLollipop.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/** A row that shows one line of text. */
public class SimpleViewHolder {
    public final TextView Text;

    public SimpleViewHolder(fenretor.SimpleViewHolder java, View view, FlexibleAdapter adapter) {
        Text = view.findViewById(R.id.name);
    }
}
