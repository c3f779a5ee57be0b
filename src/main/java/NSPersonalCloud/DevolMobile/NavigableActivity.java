/*
 * Shared behaviour for activity wrappers around a peer self. onCreate passes the call to
 * Runtime.callBase, loads Globals and turns on the up arrow. onOptionsItemSelected handles only
 * android.R.id.home, by acting as back, and hands every other item to the base handler, returning
 * its answer.
 */
package NSPersonalCloud.DevolMobile;

import android.os.Bundle;
import android.view.MenuItem;

import mono.android.Runtime;

/** Base of the activities that show the up arrow: home goes back. */
public abstract class NavigableActivity {
    protected final com.fenbefen.UnishareLollipop.NavigableActivity self;

    protected NavigableActivity(com.fenbefen.UnishareLollipop.NavigableActivity self) {
        this.self = self;
    }

    public void onCreate(Bundle savedInstanceState) {
        Runtime.callBase(self, "onCreate", new Class<?>[] {Bundle.class}, savedInstanceState);
        Globals.load(self);
        self.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            self.onBackPressed();
            return true;
        }
        // The base handler's result comes back as an Object and is cast to Boolean; for items
        // other than home, the caller gets whatever the base returns.
        return (Boolean) Runtime.callBase(self, "onOptionsItemSelected", new Class<?>[] {MenuItem.class}, item);
    }
}
