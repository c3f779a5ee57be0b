/*
 * Robolectric tests of the functions, settings and connections screens, against a cloud Family
 * with this device, phone, and a laptop that has published one web app. Fragments are shown in a
 * plain AppCompatActivity whose controller is kept, so tests can read the activities it starts and
 * pause and restart it. show lays the view out so that RecyclerView rows exist before they are
 * read.
 */
package com.fenbefen.UnishareLollipop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.LocalNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit creates a new test object for each test, so every test gets its own controller; show
     * runs its setup.
     */
    private final ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
    private LocalNetwork network;
    private String id;

    @Before
    public void cloudWithALaptop() throws Exception {
        Globals.load(RuntimeEnvironment.getApplication());
        Globals.Cloud.create("phone", "Family");
        network = Globals.Cloud.getNetwork();
        id = Globals.get(Globals.CloudId);
        network.addDevice(id, "laptop");
        // The web app is only recorded on the network; the tests check the intent opened for it,
        // not the page.
        network.publishWebApp(id, "laptop", "Notes", "http://127.0.0.1:8080/notes");
        // Refresh so the cached device list includes the laptop added after create.
        Globals.Cloud.refresh();
    }

    private View show(Fragment fragment) {
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.requireView();
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void functionsListThePublishedWebAppsAndOpenOne() throws Exception {
        FunctionsFragment fragment = new FunctionsFragment();
        RecyclerView list = (RecyclerView) show(fragment);
        // Two rows with one app published. The row at position 1 is not an app: clicking it is not
        // handled, as checked below.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Notes", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.name));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8080/notes", opened.getDataString());
        assertFalse(fragment.onItemClick(list, 1));

        network.publishWebApp(id, "laptop", "Photos", "http://127.0.0.1:8080/photos");
        // Pausing, stopping and starting the host makes the fragment reload on start, so the newly
        // published app appears.
        host.pause().stop().start();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void settingsShowTheCloudAndChangeTheSharedFolder() {
        View view = show(new SettingsFragment());
        assertEquals("This device: phone", text(view, R.id.settings_device_name));
        assertEquals("Cloud: Family", text(view, R.id.settings_cloud_name));
        assertEquals("Invitation code: " + Globals.get(Globals.InviteCode), text(view, R.id.settings_invite_code));
        String before = Globals.getSharedFolder().getPath();
        assertEquals("Shared folder: " + before, text(view, R.id.settings_shared_folder));

        ShadowActivity activity = shadowOf(host.get());
        view.findViewById(R.id.settings_choose_folder).performClick();
        Intent asked = activity.getNextStartedActivityForResult().intent;
        assertEquals(ChooseFolderActivity.class.getName(), asked.getComponent().getClassName());
        // A cancelled choice leaves the shared folder as it was.
        activity.receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(before, Globals.getSharedFolder().getPath());

        view.findViewById(R.id.settings_choose_folder).performClick();
        asked = activity.getNextStartedActivityForResult().intent;
        // The chosen path comes back in the path extra; it is stored as given and shown right
        // away.
        activity.receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/Music"));
        assertEquals("/sdcard/Music", Globals.get(Globals.SharedFolder));
        assertEquals("Shared folder: /sdcard/Music", text(view, R.id.settings_shared_folder));

        view.findViewById(R.id.settings_connections).performClick();
        assertEquals(ManageConnectionsActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectionsListTheCloudsDevicesAndHomeGoesBack() {
        ManageConnectionsActivity activity = Robolectric.buildActivity(ManageConnectionsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.connections_list);
        assertEquals(2, list.getAdapter().getCount());
        // This device comes first and is marked; other devices are listed by name alone.
        assertEquals("phone (this device)", list.getAdapter().getItem(0));
        assertEquals("laptop", list.getAdapter().getItem(1));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheCloudGoesBackToOnboarding() {
        View view = show(new SettingsFragment());
        view.findViewById(R.id.settings_leave).performClick();
        // Leaving clears the cloud id, starts onboarding and finishes the host.
        assertFalse(Globals.Cloud.isJoined());
        assertEquals(OnboardingActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.get().isFinishing());
    }
}
