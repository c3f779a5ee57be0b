/*
 * Lists the web apps that the cloud reports, as name and address pairs, with a footer row always
 * last, and opens an app's address in a viewer when its row is clicked. The list is built when the
 * view is created and rebuilt on every onStart.
 */
package NSPersonalCloud.DevolMobile.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbefen.UnishareLollipop.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.Items.WebApp;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import mono.android.Runtime;

/** The web apps that the cloud's devices publish, then a note; a click opens the app's address. */
public class FunctionsFragment {
    protected final com.fenbefen.UnishareLollipop.FunctionsFragment self;
    /**
     * Set in onCreateView; onStart and onItemClick use it, so they rely on the view having been
     * created first.
     */
    private FlexibleAdapter<IFlexible> adapter;

    public FunctionsFragment(com.fenbefen.UnishareLollipop.FunctionsFragment self) {
        this.self = self;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Globals.load(inflater.getContext());
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_functions, container, false);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new FlexibleAdapter<>(items(), self);
        list.setAdapter(adapter);
        return list;
    }

    public void onStart() {
        Runtime.callBase(self, "onStart", new Class<?>[0]);
        // Rebuilt on each start so apps that appeared or vanished while the tab was hidden show
        // up.
        adapter.updateDataSet(items());
    }

    public boolean onItemClick(View view, int position) {
        // The adapter holds the Java-side items; peerOf gives back the WebApp or footer object,
        // and only WebApp rows react.
        Object item = Runtime.peerOf(adapter.getItem(position));
        if (!(item instanceof WebApp))
            return false;
        self.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((WebApp) item).Address)));
        return true;
    }

    private static List<IFlexible> items() {
        List<IFlexible> items = new ArrayList<>();
        try {
            // Each map entry becomes one row, with the key as the shown name and the value as the
            // address opened on click.
            for (Map.Entry<String, String> app : Globals.Cloud.getWebApps().entrySet())
                items.add(new WebApp(app.getKey(), app.getValue()).Java);
        } catch (IOException e) {
            // A failed read is rethrown unchecked, since this is called from lifecycle methods
            // that cannot declare IOException.
            throw new UncheckedIOException(e);
        }
        // Added even when no apps are found, so the list is never empty.
        items.add(new fenretor.FooterItem());
        return items;
    }
}
