/*
 * Starts the app: sends the user to onboarding until a cloud is joined, otherwise shows the
 * cloud's name and a tab bar that swaps one of four fragments into R.id.content. Back on the Files
 * tab first moves up a folder, and the default back action runs only when there is no folder to go
 * up to.
 */
package NSPersonalCloud.DevolMobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbefen.UnishareLollipop.R;
import com.google.android.material.tabs.TabLayout;

import mono.android.Runtime;

/** The launcher: onboarding until a cloud is joined, then the cloud's name and four tabs. */
public class MainActivity {
    /**
     * LABELS and PAGES are parallel: index i labels and builds tab i, so both must keep the same
     * order and length.
     */
    private static final int[] LABELS = {R.string.tab_files, R.string.tab_photos, R.string.tab_functions, R.string.tab_settings};
    private static final Class<?>[] PAGES = {com.fenbefen.UnishareLollipop.FinderFragment.class,
            com.fenbefen.UnishareLollipop.PhotoFragment.class, com.fenbefen.UnishareLollipop.FunctionsFragment.class,
            com.fenbefen.UnishareLollipop.SettingsFragment.class};

    private final com.fenbefen.UnishareLollipop.MainActivity self;

    public MainActivity(com.fenbefen.UnishareLollipop.MainActivity self) {
        this.self = self;
    }

    public void onCreate(Bundle savedInstanceState) {
        Runtime.callBase(self, "onCreate", new Class<?>[] {Bundle.class}, savedInstanceState);
        // Load before isJoined, because Globals.Cloud is null until load runs.
        Globals.load(self);
        // With no joined cloud there is nothing to show, so onboarding replaces this activity and
        // finish keeps back from coming here.
        if (!Globals.Cloud.isJoined()) {
            self.startActivity(new Intent(self, com.fenbefen.UnishareLollipop.OnboardingActivity.class));
            self.finish();
            return;
        }
        self.setContentView(R.layout.activity_main);
        self.setTitle(Globals.get(Globals.CloudName));
        TabLayout tabs = self.findViewById(R.id.tabs);
        for (int label : LABELS)
            tabs.addTab(tabs.newTab().setText(label));
        // After recreation the fragment manager has already put the last page back; its tab is
        // selected here before the listener exists, so that page is not replaced.
        Fragment shown = self.getSupportFragmentManager().findFragmentById(R.id.content);
        for (int i = 0; i < PAGES.length; i++)
            if (PAGES[i].isInstance(shown))
                tabs.selectTab(tabs.getTabAt(i));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Null only on a fresh start: addTab selected the first tab while no listener existed, so
        // the Files page has to be shown here.
        if (shown == null)
            show(0);
    }

    private void show(int position) {
        FragmentManager fragments = self.getSupportFragmentManager();
        // A new fragment each time, so for example returning to Files starts again at its root.
        Fragment page = fragments.getFragmentFactory().instantiate(self.getClassLoader(), PAGES[position].getName());
        fragments.beginTransaction().replace(R.id.content, page).commit();
    }

    /** On the Files tab back goes up one folder; at its root, and on the other tabs, it is the default back. */
    public void onBackPressed() {
        Fragment shown = self.getSupportFragmentManager().findFragmentById(R.id.content);
        // The fragment in R.id.content is mapped to its peer, whose goUp returns false at the
        // root.
        if (shown instanceof com.fenbefen.UnishareLollipop.FinderFragment
                && ((NSPersonalCloud.DevolMobile.Fragments.FinderFragment) Runtime.peerOf(shown)).goUp())
            return;
        Runtime.callBase(self, "onBackPressed", new Class<?>[0]);
    }
}
