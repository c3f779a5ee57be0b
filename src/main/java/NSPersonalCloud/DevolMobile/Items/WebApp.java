/*
 * One web app published by a device in the cloud, holding its name and its address; its row shows
 * the name in a SimpleViewHolder, and FunctionsFragment opens the address on click.
 */
package NSPersonalCloud.DevolMobile.Items;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.fenbefen.UnishareLollipop.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import mono.android.Runtime;

/** A web app that a device of the cloud publishes. */
public class WebApp {
    public final fenretor.WebApp Java;
    public final String Name;
    public final String Address;

    public WebApp(String name, String address) {
        Name = name;
        Address = address;
        // Created after the fields are set, so the Java item sees a complete object.
        Java = Runtime.newJava(this, fenretor.WebApp.class);
    }

    public int getLayoutRes() {
        return R.layout.item_webapp;
    }

    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new fenretor.SimpleViewHolder(view, adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ((SimpleViewHolder) Runtime.peerOf(holder)).Text.setText(Name);
    }

    @Override
    public boolean equals(Object other) {
        Object managed = other == null ? null : Runtime.peerOf(other);
        // Equality uses the address alone: two entries with different names and the same address
        // count as one item.
        return managed instanceof WebApp && ((WebApp) managed).Address.equals(Address);
    }
}
