/*
 * Drives photo backup end to end against a folder-based network: the PhotoFragment screen, the
 * device and folder chooser, the backup worker, the boot receiver and the connectivity receiver.
 * setUp gives each test a fresh WorkManager that runs work inline, loads Globals, creates a cloud
 * holding this phone, adds a laptop device with a Photos folder and refreshes the cloud so the
 * laptop is listed. Tests then put photos under DCIM, change preferences or send broadcasts, and
 * check the copies in the laptop's folder or the unique work queued by name.
 */
package melsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static NSPersonalCloud.DevolMobile.Workers.PhotosBackupWorker.Now;
import static NSPersonalCloud.DevolMobile.Workers.PhotosBackupWorker.Periodic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.fenbefen.PersonalCloud.Android.BootReceiver;
import com.fenbefen.UnishareLollipop.ChooseBackupDeviceActivity;
import com.fenbefen.UnishareLollipop.PhotoFragment;
import com.fenbefen.UnishareLollipop.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.LocalNetwork;
import elvero.WiFiStateReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private LocalNetwork network;
    private File laptop;

    @Before
    public void setUp() throws Exception {
        // as work-testing's init helper does: a new WorkManager per test, run in place
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // Setting the delegate means every WorkManager.getInstance in the test, including calls
        // inside app code, returns this instance; with both executors running tasks in place,
        // enqueued work runs on the calling thread instead of a background pool.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        Globals.load(app);
        Globals.Cloud.create("phone", "Family");
        network = new LocalNetwork(Globals.getNetworkFolder());
        laptop = network.addDevice(Globals.get(Globals.CloudId), "laptop");
        new File(laptop, "Photos").mkdirs();
        // The laptop is added before this refresh so the cloud's device list already holds it;
        // devices added later only appear after another refresh.
        Globals.Cloud.refresh();
    }

    @After
    public void closeWorkDatabase() {
        // Each test built its own WorkManagerImpl with its own database, so closing it here keeps
        // one test's database from staying open into the next.
        WorkManagerImpl.getInstance(app).getWorkDatabase().close();
    }

    @Test
    public void photosGoOnceToTheFolderChosenOnScreen() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // One photo sits in a DCIM subfolder and one at the top, so the copies show whether the
        // backup keeps the folder layout under the target.
        write(new File(dcim, "Camera/a.jpg"), "a");
        write(new File(dcim, "b.jpg"), "b");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PhotoFragment fragment = new PhotoFragment();
        // commitNow attaches the fragment at once, so requireView has a view to read on the next
        // line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.requireView();
        assertEquals("No backup device chosen", text(view, R.id.photo_backup_target));

        view.findViewById(R.id.photo_choose_device).performClick();
        Intent opened = Shadows.shadowOf(host.get()).getNextStartedActivity();
        // The chooser is built from the very intent the fragment's button started, with whatever
        // extras it carries.
        ChooseBackupDeviceActivity chooser = Robolectric.buildActivity(ChooseBackupDeviceActivity.class, opened).setup().get();
        click(chooser, 1); // laptop, after phone
        click(chooser, 1); // Photos, after ".."
        // Choosing while inside a device's folder ends the chooser with RESULT_OK; at the device
        // list the same action is refused, as the next test shows.
        chooser.onOptionsItemSelected(new RoboMenuItem(R.id.files_choose));
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());

        // The target label is only checked after a pause and resume of the host, the point at
        // which the fragment is expected to show the newly saved choice.
        host.pause().resume();
        assertEquals("Backing up to laptop, folder /laptop/Photos", text(view, R.id.photo_backup_target));
        view.findViewById(R.id.photo_backup_now).performClick();
        // Idling the main looper lets anything the button posted to the main thread finish before
        // the copied files are read.
        ShadowLooper.idleMainLooper();
        host.pause().resume();
        File backup = new File(laptop, "Photos");
        assertEquals("a", read(new File(backup, "Camera/a.jpg")));
        assertEquals("b", read(new File(backup, "b.jpg")));
        // Only the end of the last-backup line is checked: the count of photos copied by that run.
        assertTrue(text(view, R.id.photo_last_backup).endsWith(": 2 new photos"));

        // Overwriting b.jpg at the target shows whether a second run skips photos it already
        // backed up instead of copying over them, so the count must drop to 0.
        write(new File(backup, "b.jpg"), "kept");
        view.findViewById(R.id.photo_backup_now).performClick();
        ShadowLooper.idleMainLooper();
        host.pause().resume();
        assertEquals("kept", read(new File(backup, "b.jpg")));
        assertTrue(text(view, R.id.photo_last_backup).endsWith(": 0 new photos"));

        view.findViewById(R.id.photo_auto_backup).performClick();
        assertTrue(Globals.isAutoBackup());
    }

    @Test
    public void choosingIsRefusedAtTheDevicesAndBackGoesUp() {
        ChooseBackupDeviceActivity chooser = Robolectric.buildActivity(ChooseBackupDeviceActivity.class).setup().get();
        // Started with no intent, the chooser opens at the device list, where there is no folder
        // to choose, so the action is refused with a toast and the chooser stays open.
        chooser.onOptionsItemSelected(new RoboMenuItem(R.id.files_choose));
        assertEquals("Open a device first", ShadowToast.getTextOfLatestToast());
        click(chooser, 1);
        // Position 1 opened the laptop; the first back press returns to the device list of phone
        // and laptop, and only the second ends the chooser with RESULT_CANCELED.
        chooser.onBackPressed();
        assertFalse(chooser.isFinishing());
        assertEquals(2, ((RecyclerView) chooser.findViewById(R.id.files_list)).getAdapter().getItemCount());
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(chooser).getResultCode());
    }

    @Test
    public void theWorkerFailsWithoutABackupDevice() throws Exception {
        // setUp saved no backup device in the preferences, so the worker has no target and its
        // request is expected to end FAILED.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(PhotosBackupWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        ShadowLooper.idleMainLooper();
        // Blocking on the future with get is fine here, since work and its bookkeeping run in
        // place.
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
    }

    @Test
    public void bootSchedulesTheBackupOnlyWithAutoBackupOn() throws Exception {
        // With auto backup off, boot must queue nothing under the unique name Periodic; after it
        // is turned on, the next boot queues exactly one request.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(work(Periodic).isEmpty());
        Globals.Preferences.edit().putBoolean(Globals.AutoBackup, true).apply();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, work(Periodic).size());
    }

    @Test
    public void theDailyBackupRestsWhileAutoBackupIsOff() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), backup = new File(laptop, "Photos");
        write(new File(dcim, "a.jpg"), "a");
        // Device and folder go straight into the preferences, so boot can schedule and run a
        // backup without the screens.
        Globals.Preferences.edit().putString(Globals.BackupDevice, "laptop").putString(Globals.BackupFolder, "/laptop/Photos")
                .putBoolean(Globals.AutoBackup, true).apply();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the inline executors, the periodic request's first run happens here and copies
        // a.jpg.
        ShadowLooper.idleMainLooper();
        assertTrue(new File(backup, "a.jpg").exists());
        Globals.Preferences.edit().putBoolean(Globals.AutoBackup, false).apply();
        write(new File(dcim, "b.jpg"), "b");
        // the next day WorkManager runs the scheduled request again
        WorkerParameters next = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, work(Periodic).get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        // Auto backup is off now, so this run must still succeed but leave b.jpg uncopied.
        assertEquals(ListenableWorker.Result.success(), new PhotosBackupWorker(app, next).doWork());
        assertFalse(new File(backup, "b.jpg").exists());
    }

    @Test
    public void aConnectionRefreshesAndBacksUpOnlyWithAutoBackupOn() throws Exception {
        // tablet joins after setUp's refresh, so it can only be listed once the connectivity
        // broadcast makes the cloud refresh.
        network.addDevice(Globals.get(Globals.CloudId), "tablet");
        new WiFiStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Globals.Cloud.getDevices().contains("tablet"));
        // The refresh happens whatever the setting, but the unique work named Now is queued only
        // with auto backup on.
        assertTrue(work(Now).isEmpty());

        Globals.Preferences.edit().putBoolean(Globals.AutoBackup, true).apply();
        new WiFiStateReceiver().onReceive(app, new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        assertEquals(1, work(Now).size());

        // With no active network the receiver is expected to skip the refresh, so tv, added
        // afterwards, stays off the device list.
        Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        network.addDevice(Globals.get(Globals.CloudId), "tv");
        new WiFiStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(Globals.Cloud.getDevices().contains("tv"));
    }

    /**
     * Lists the work under one unique name, Periodic or Now; the list is empty when nothing was
     * ever queued under it.
     */
    private List<WorkInfo> work(String name) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
    }

    /**
     * Lays the chooser's list out first so the row at position has a bound holder to click;
     * positions count from the top of what the chooser shows at that moment.
     */
    private static void click(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.files_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Creates any missing parent folders, then writes the text in the platform charset, replacing
     * earlier content; read decodes with the same charset.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }
}
