/*
 * Robolectric tests of start-up and cloud setup: the process lifecycle refresh, the redirect to
 * onboarding when there is no cloud, the four tabs and back handling in MainActivity, the storage
 * permission gate, and the input checks of the create and join screens. The helpers open an
 * activity through its full setup, type into a field while returning the error it showed, answer
 * the last permission request, and read which activity was started for a result.
 */
package com.fenbefen.UnishareLollipop;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.LocalNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static <T extends Activity> T open(Class<T> type) {
        // setup drives create, start, postCreate, resume and visible, so the views exist and any
        // redirect made in onCreate has already happened.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Types text into a field; answers the error the field showed before. */
    private static String fix(Activity activity, int id, String text) {
        // The error is read first, so one call can check the message left by the last click and
        // enter the value for the next one.
        EditText field = activity.findViewById(id);
        CharSequence error = field.getError();
        field.setText(text);
        return error == null ? null : error.toString();
    }

    private static void answer(Activity activity, int... results) {
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Fails the test unless the last request included WRITE_EXTERNAL_STORAGE. The results are
        // matched to requestedPermissions by position.
        assertTrue(List.of(asked.requestedPermissions).contains(WRITE_EXTERNAL_STORAGE));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private static String next(Activity activity) {
        // Takes the next queued start for a result, so two calls in a row read two different
        // starts.
        return shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    @Test
    public void startLoadsStateAndComingToTheFrontRefreshesDevices() throws Exception {
        // Holds only if the application's onCreate already ran Globals.load on the test
        // application.
        assertSame(RuntimeEnvironment.getApplication(), Globals.Context);
        Globals.Cloud.create("phone", "Home");
        // Added after create's refresh, so the cache still holds only this device until the next
        // refresh.
        Globals.Cloud.getNetwork().addDevice(Globals.get(Globals.CloudId), "laptop");
        assertEquals(List.of("phone"), Globals.Cloud.getDevices());
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The registry dispatches only when its state changes, so ON_STOP comes first to make
        // ON_START a real transition that reaches the observer.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(List.of("phone", "laptop"), Globals.Cloud.getDevices());
    }

    @Test
    public void withoutACloudOnboardingOpens() {
        MainActivity main = open(MainActivity.class);
        // Without a stored cloud, MainActivity finishes itself and starts onboarding for a result.
        assertTrue(main.isFinishing());
        assertEquals(OnboardingActivity.class.getName(), next(main));
    }

    @Test
    public void withACloudItsNameAndFourTabsShow() throws Exception {
        Globals.Cloud.create("phone", "Home");
        MainActivity main = open(MainActivity.class);
        assertEquals("Home", main.getTitle().toString());
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] labels = {"Files", "Photos", "Functions", "Settings"};
        Class<?>[] pages = {FinderFragment.class, PhotoFragment.class, FunctionsFragment.class, SettingsFragment.class};
        // Files is clicked last, after the other three, so every click switches tabs and the test
        // ends on Files for the browsing below.
        for (int i : new int[] {1, 2, 3, 0}) {
            tabs.getTabAt(i).view.performClick();
            // The fragment swap from a tab click runs on the main looper, so the looper is idled
            // before the content is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(labels[i], tabs.getTabAt(i).getText().toString());
            assertTrue(pages[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        }
        RecyclerView files = main.findViewById(R.id.files_list);
        // At the root the only row, position 0, is this device.
        files.findViewHolderForAdapterPosition(0).itemView.performClick(); // into the device's folder
        main.onBackPressed(); // Files below its root: up one folder
        assertFalse(main.isFinishing());
        // Back went up to the root, where only the device row remains.
        assertEquals(1, files.getAdapter().getItemCount());
        main.onBackPressed(); // Files at its root: the default back
        assertTrue(main.isFinishing());
    }

    @Test
    public void onboardingWithStorageOpensCreateOrJoinThenTheTabs() {
        OnboardingActivity onboarding = open(OnboardingActivity.class);
        // Create stays disabled until storage is granted.
        assertFalse(onboarding.findViewById(R.id.create_cloud).isEnabled());
        // Two results because the request asks for two permissions; granting both enables create
        // and join.
        answer(onboarding, PERMISSION_GRANTED, PERMISSION_GRANTED);
        onboarding.findViewById(R.id.create_cloud).performClick();
        assertEquals(CreateCloudActivity.class.getName(), next(onboarding));
        onboarding.findViewById(R.id.join_cloud).performClick();
        IntentForResult join = shadowOf(onboarding).getNextStartedActivityForResult();
        assertEquals(JoinCloudActivity.class.getName(), join.intent.getComponent().getClassName());
        // A cancelled join leaves onboarding open; only RESULT_OK finishes it and starts
        // MainActivity.
        shadowOf(onboarding).receiveResult(join.intent, Activity.RESULT_CANCELED, null);
        assertFalse(onboarding.isFinishing());
        shadowOf(onboarding).receiveResult(join.intent, Activity.RESULT_OK, null);
        assertTrue(onboarding.isFinishing());
        assertEquals(MainActivity.class.getName(), next(onboarding));
    }

    @Test
    public void refusedStorageKeepsCreateAndJoinOffAndSaysWhy() {
        OnboardingActivity onboarding = open(OnboardingActivity.class);
        // One denied result out of the two is enough to keep both buttons off and show the refusal
        // text.
        answer(onboarding, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertFalse(onboarding.findViewById(R.id.create_cloud).isEnabled());
        assertFalse(onboarding.findViewById(R.id.join_cloud).isEnabled());
        assertTrue(onboarding.findViewById(R.id.permission_refused).isShown());
    }

    @Test
    public void createNeedsBothNamesThenPublishesTheCloud() throws Exception {
        CreateCloudActivity create = open(CreateCloudActivity.class);
        // Clicking with both fields empty sets an error on each; each helper call below checks
        // that error and fills its field.
        create.findViewById(R.id.create).performClick();
        assertNotNull(fix(create, R.id.device_name, "phone"));
        assertNotNull(fix(create, R.id.cloud_name, "Home"));
        create.findViewById(R.id.create).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());
        LocalNetwork network = Globals.Cloud.getNetwork();
        // The stored invite code must lead back to a cloud named Home on the network, which shows
        // the cloud really was published there.
        assertEquals("Home", network.getCloudName(network.findCloud(Globals.get(Globals.InviteCode))));
    }

    @Test
    public void joinNeedsAKnownInvitationCode() throws Exception {
        LocalNetwork network = Globals.Cloud.getNetwork();
        String id = network.createCloud("Family");
        network.addDevice(id, "laptop");
        JoinCloudActivity join = open(JoinCloudActivity.class);
        join.findViewById(R.id.join).performClick();
        assertNotNull(fix(join, R.id.device_name, "phone"));
        // 123 is no cloud's code, so the next click keeps the screen open and sets the
        // unknown-code error.
        assertNotNull(fix(join, R.id.invite_code, "123"));
        join.findViewById(R.id.join).performClick();
        assertFalse(join.isFinishing());
        // The unknown-code message is read back while the real code is typed for the third click.
        assertEquals(join.getString(R.string.error_unknown_code), fix(join, R.id.invite_code, network.getInviteCode(id)));
        join.findViewById(R.id.join).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        assertTrue(join.isFinishing());
        assertEquals("Family", Globals.get(Globals.CloudName));
        // Joining refreshed the device list: this device first, then the cloud's existing member.
        assertEquals(List.of("phone", "laptop"), Globals.Cloud.getDevices());
    }

    @Test
    public void theUpArrowGoesBack() {
        JoinCloudActivity join = open(JoinCloudActivity.class);
        assertNotEquals(0, join.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Any item other than home goes to the base handler, which answers false here and leaves
        // the activity open.
        assertFalse(join.onOptionsItemSelected(new RoboMenuItem(R.id.join)));
        assertFalse(join.isFinishing());
        assertTrue(join.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(join.isFinishing());
    }
}
