/*
 * The footer row under the web app list: the holder's WebView loads the footer_html string each
 * time the row is bound.
 */
package NSPersonalCloud.DevolMobile.Items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.webkit.WebView;

import com.fenbefen.UnishareLollipop.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import mono.android.Runtime;

/** The note under the list of web apps. */
public class FooterItem {
    public FooterItem(fenretor.FooterItem java) {
    }

    public int getLayoutRes() {
        return R.layout.item_footer;
    }

    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new fenretor.FooterViewHolder(view, adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        WebView web = ((FooterViewHolder) Runtime.peerOf(holder)).Web;
        // Loaded as data rather than from a URL, so the note needs no network.
        web.loadData(web.getContext().getString(R.string.footer_html), "text/html", "UTF-8");
    }

    @Override
    public boolean equals(Object other) {
        // Any two footers are equal, since a list has at most one.
        return other != null && Runtime.peerOf(other) instanceof FooterItem;
    }
}
