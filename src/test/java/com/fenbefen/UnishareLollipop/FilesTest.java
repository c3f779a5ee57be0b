/*
 * Robolectric tests of the file browser and its chooser activities. Each test starts from freshly
 * loaded Globals, with the network in a new temporary folder and a cloud Home joined as phone, so
 * devices added to the network become folders on disk. The helpers create files, read the names of
 * the visible files_list rows after forcing a layout, tap rows by name, host a FinderFragment in a
 * plain AppCompatActivity, fill in the new-folder dialog, and pass a chooser activity's answer
 * back to that host.
 */
package com.fenbefen.UnishareLollipop;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.*;
import java.util.*;

import NSPersonalCloud.DevolMobile.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    private File shared, storage;
    private AppCompatActivity host;

    @Before
    public void setUp() throws IOException {
        Globals.load(RuntimeEnvironment.getApplication());
        // A fresh network folder for each test keeps earlier clouds and devices out of sight. It
        // is set before create, so the new cloud is made there.
        Globals.set(Globals.NetworkFolder, java.nio.file.Files.createTempDirectory("network").toString());
        Globals.Cloud.create("phone", "Home");
        shared = Globals.getSharedFolder();
        // The upload and folder choosers browse external storage, so files to upload are created
        // here.
        storage = Environment.getExternalStorageDirectory();
    }

    private static File make(File folder, String name) throws IOException {
        // Returns the folder, not the file, so calls can nest: make(make(shared, "a.txt"),
        // "b.txt") puts both files into shared.
        folder.mkdirs();
        new File(folder, name).createNewFile();
        return folder;
    }

    private static List<String> names(View root) {
        RecyclerView list = root.findViewById(R.id.files_list);
        // A RecyclerView has no child rows until it is laid out, so the list is measured and laid
        // out at 1080 by 1920 before rows are read; only rows that fit are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    private static View row(View root, String name) {
        // A name that is not on screen gives index -1, and getChildAt(-1) returns null, so the
        // click that follows fails the test.
        int at = names(root).indexOf(name);
        return ((RecyclerView) root.findViewById(R.id.files_list)).getChildAt(at);
    }

    private static View tap(Activity activity, String... names) {
        View root = activity.findViewById(android.R.id.content);
        // Each tap reads the rows again, so a name can be looked up in the folder the previous tap
        // opened.
        for (String name : names)
            row(root, name).performClick();
        return root;
    }

    private FinderFragment finder() {
        // The host is kept in a field because relay reads the results it started.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FinderFragment finder = new FinderFragment();
        // commitNow attaches the fragment at once, so its view exists when the test goes on.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, finder).commitNow();
        return finder;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The name field is the first child of the dialog's custom frame. The positive button submits,
     * and the looper is idled so the work it posts runs.
     */
    private static void nameFolder(String name) {
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0)).setText(name);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the activity started for a result: taps, chooses (or cancels), hands back its answer. */
    private void relay(Class<? extends Activity> type, String... names) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(type, started.intent).setup().get();
        // With no names the chooser is backed out of, which cancels. Otherwise, unless the taps
        // already finished it, the choose menu action answers the current folder.
        tap(chooser, names);
        if (names.length == 0)
            chooser.onBackPressed();
        else if (!chooser.isFinishing())
            chooser.onOptionsItemSelected(new RoboMenuItem(R.id.files_choose));
        // The chooser's result code and intent are delivered to the host as the answer to the
        // request it started.
        shadowOf(host).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void filesTabBrowsesUploadsMakesMovesAndDeletes() throws IOException {
        // Puts a.txt and b.txt into the shared folder; Docs gets its own file, and up.txt waits in
        // storage.
        make(make(shared, "a.txt"), "b.txt");
        make(new File(shared, "Docs"), "in.txt");
        make(storage, "up.txt");
        FinderFragment finder = finder();
        View root = finder.requireView();
        // At the root only device rows show. Inside a folder, a ".." row leads up, followed by
        // folders and then files.
        assertEquals(List.of("phone"), names(root));
        row(root, "phone").performClick();
        assertEquals(List.of("..", "Docs", "a.txt", "b.txt"), names(root));
        row(root, "Docs").performClick();
        assertEquals(List.of("..", "in.txt"), names(root));
        // Back in phone's folder, which is where the upload below lands.
        row(root, "..").performClick();

        finder.onOptionsItemSelected(new RoboMenuItem(R.id.files_upload));
        relay(UploadFilesActivity.class, "up.txt");
        assertTrue(new File(shared, "up.txt").isFile());

        finder.onOptionsItemSelected(new RoboMenuItem(R.id.files_new_folder));
        nameFolder("New");
        assertTrue(new File(shared, "New").isDirectory());
        assertEquals(List.of("..", "Docs", "New", "a.txt", "b.txt", "up.txt"), names(root));

        row(root, "a.txt").performLongClick();
        // Item 1 of the long-press menu moves the file and item 0 deletes it, as the checks below
        // show.
        dialog().getListView().performItemClick(null, 1, 1);
        // The destination chooser starts at the root: tap phone, tap New, then choose.
        relay(ChooseDestinationActivity.class, "phone", "New");
        assertTrue(new File(shared, "New/a.txt").isFile());
        row(root, "b.txt").performLongClick();
        dialog().getListView().performItemClick(null, 0, 0);
        assertFalse(new File(shared, "a.txt").exists() || new File(shared, "b.txt").exists());
        assertEquals(List.of("..", "Docs", "New", "up.txt"), names(root));

        // peerOf gives the object behind the fragment. Its goUp is true while it can climb and
        // false at the root: from phone's folder up to the root, then no further.
        var managed = (NSPersonalCloud.DevolMobile.Fragments.FinderFragment) mono.android.Runtime.peerOf(finder);
        assertTrue(managed.goUp() && !managed.goUp());
        assertEquals(List.of("phone"), names(root));
        // addDevice returns the laptop's folder, which is given a file; refresh makes the laptop
        // visible as a row.
        make(Globals.Cloud.getNetwork().addDevice(Globals.get(Globals.CloudId), "laptop"), "report.txt");
        Globals.Cloud.refresh();
        tap(host, "laptop", "report.txt");
        // Opening a file starts a viewer with a content URI rather than a file path.
        assertEquals("content", shadowOf(host).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void emptyNamesCancelledAnswersAndTheRootChangeNothing() throws IOException {
        make(shared, "a.txt");
        FinderFragment finder = finder();
        View root = finder.requireView();
        finder.onOptionsItemSelected(new RoboMenuItem(R.id.files_new_folder));
        // A new folder at the root is refused, because there is no device to hold it.
        assertEquals("Open a device first", ShadowToast.getTextOfLatestToast());
        row(root, "phone").performClick();
        finder.onOptionsItemSelected(new RoboMenuItem(R.id.files_new_folder));
        // A name of only a space counts as empty and is refused.
        nameFolder(" ");
        assertEquals("A folder needs a name", ShadowToast.getTextOfLatestToast());
        finder.onOptionsItemSelected(new RoboMenuItem(R.id.files_upload));
        // The upload and the move below are both cancelled, and the checks after them show nothing
        // changed.
        relay(UploadFilesActivity.class);
        row(root, "a.txt").performLongClick();
        dialog().getListView().performItemClick(null, 1, 1);
        relay(ChooseDestinationActivity.class);
        assertArrayEquals(new String[] {"a.txt"}, shared.list());
        assertEquals(List.of("..", "a.txt"), names(root));
    }

    @Test
    public void noAppForAFileASameNameAndAGoneDeviceAreToldAndLoseNothing() throws IOException {
        File laptop = make(Globals.Cloud.getNetwork().addDevice(Globals.get(Globals.CloudId), "laptop"), "up.txt");
        // The laptop already holds an up.txt with different content, which shows that an upload
        // under the same name leaves it as it was.
        java.nio.file.Files.writeString(new File(laptop, "up.txt").toPath(), "laptop's");
        make(storage, "up.txt");
        Globals.Cloud.refresh();
        FinderFragment finder = finder();
        View root = finder.requireView();
        // With checkActivities on, startActivity fails when no activity matches the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a phone with no app for it
        row(root, "laptop").performClick();
        row(root, "up.txt").performClick();
        assertEquals("No app on this device opens up.txt", ShadowToast.getTextOfLatestToast());
        finder.onOptionsItemSelected(new RoboMenuItem(R.id.files_upload));
        relay(UploadFilesActivity.class, "up.txt");
        assertEquals("laptop's", java.nio.file.Files.readString(new File(laptop, "up.txt").toPath()));
        // copyIn's failed copy surfaces as a toast starting with "Failed: ".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: "));

        new File(laptop, "up.txt").delete();
        // The folder is removed on disk, then refresh drops laptop from the device list while the
        // finder still shows its folder.
        laptop.delete(); // the laptop leaves the cloud while its folder shows
        Globals.Cloud.refresh();
        // The listener reloads the open folder, which now belongs to an unknown device and lists
        // nothing, so only ".." remains.
        assertEquals(List.of(".."), names(root));
        finder.onOptionsItemSelected(new RoboMenuItem(R.id.files_new_folder));
        nameFolder("New");
        // existing throws for /laptop, and the toast shows the exception's message, which is the
        // path.
        assertEquals("Failed: /laptop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefreshOffTheMainThreadShowsOnIt() throws Exception {
        View root = finder().requireView();
        Globals.Cloud.getNetwork().addDevice(Globals.get(Globals.CloudId), "laptop");
        // Idles long enough for the first draw, so the rows read later come from a drawn list.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the screen is drawn
        // refresh and its listeners run on a pool thread while get waits. The new row shows only
        // after idling the main looper, so the listener's update reaches the main thread through
        // it.
        java.util.concurrent.CompletableFuture.runAsync(Globals.Cloud::refresh).get(); // as the backup worker may
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("phone", "laptop"), names(root));
    }

    @Test
    public void uploadEntersAFolderAndBackGoesUpThenCancels() throws IOException {
        make(new File(storage, "Pics"), "p.jpg");
        UploadFilesActivity upload = Robolectric.buildActivity(UploadFilesActivity.class).setup().get();
        View root = tap(upload, "Pics");
        // Tapping the Pics folder opens it: a ".." row and its one file.
        assertEquals(List.of("..", "p.jpg"), names(root));
        upload.onBackPressed();
        // The first back goes up to storage's top level, where Pics is listed again.
        assertTrue(names(root).contains("Pics"));
        upload.onBackPressed();
        // Back at the top level, a second back cancels the upload.
        assertEquals(RESULT_CANCELED, shadowOf(upload).getResultCode());
    }

    @Test
    public void destinationListsFoldersAndIsRefusedAtTheRoot() throws IOException {
        new File(make(shared, "a.txt"), "Docs").mkdir();
        ChooseDestinationActivity choose = Robolectric.buildActivity(ChooseDestinationActivity.class).setup().get();
        choose.onOptionsItemSelected(new RoboMenuItem(R.id.files_choose));
        // Choose at the root is refused: the activity stays open and shows a toast.
        assertFalse(choose.isFinishing());
        assertEquals("Open a device first", ShadowToast.getTextOfLatestToast());
        View root = tap(choose, "phone");
        // The destination chooser lists folders only, so a.txt does not appear.
        assertEquals(List.of("..", "Docs"), names(root));
        choose.onBackPressed();
        assertEquals(List.of("phone"), names(root));
    }

    @Test
    public void chooseFolderAnswersAFolderOfTheDevice() throws IOException {
        File music = make(new File(storage, "Music"), "song.mp3");
        ChooseFolderActivity choose = Robolectric.buildActivity(ChooseFolderActivity.class).setup().get();
        // The folder chooser lists folders only, so Music shows only ".."; choose then answers
        // Music's path in the path extra.
        assertEquals(List.of(".."), names(tap(choose, "Music")));
        choose.onOptionsItemSelected(new RoboMenuItem(R.id.files_choose));
        assertEquals(RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(music.getPath(), shadowOf(choose).getResultIntent().getStringExtra("path"));
    }
}
