/*
 * Drives the app in a Robolectric sandbox as a user on a phone would. The test method restores the
 * saved phone state from the data folder, launches the launcher activity, replays each requested
 * action and prints the resulting screen. A private back stack of Entry records stands in for
 * Android's task: launch pushes onto it, and settle keeps idling the main looper, waiting for due
 * WorkManager work, answering permission requests already allowed, starting the activities the app
 * asked for and popping finished ones, which delivers their results to their callers. act and find
 * turn action strings into calls on views, menus or the permission dialog. On the way out the top
 * activity is stopped, pending preference writes are flushed, and the app folders and granted
 * permissions are written back so the next run continues from there.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.stream.Stream;

import NSPersonalCloud.DevolMobile.Globals;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone does and shows its screen (texts on stdout, a PNG):
 *   mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Ddata=DIR] [-Dactions=A,B,..] [-Dscreenshot=PNG]
 * DIR (default target/app-data) is the phone kept between runs: DIR/app the app's settings, files and WorkManager's queue,
 * DIR/network the local network (other devices: java -cp target/classes NSPersonalCloud.LocalNetwork ...),
 * DIR/storage the phone's storage (photos in DIR/storage/DCIM), DIR/granted the permissions the user allowed.
 * Actions are what the user then does on screen, in order: allow / deny (the permission dialog),
 * click:ID-or-TEXT, long:ID-or-TEXT (a long press), type:ID-or-HINT:TEXT, menu:ID (an item of the options
 * menu; menu:home is the up arrow), back, broadcast:ACTION (a system broadcast to the app). While a dialog
 * shows, click and type act in it.
 */
@RunWith(Start.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /** Android installs the app's content providers before Application.onCreate; Robolectric does when told to. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * The environment is typed only as Object here, so the flag is set by reflection, and it
         * is set before handing on to super.beforeTest so it is in place before the environment
         * prepares the application.
         */
        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrapped);
        }
    }

    /** An activity of the back stack, and the one waiting for its result. */
    private static final class Entry {
        /**
         * Drives this activity's lifecycle; get() returns the live activity.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The activity that receives this one's result, or null when it was started without a
         * result.
         */
        final Activity caller;
        /**
         * -1 when no result was asked for.
         */
        final int requestCode;
        /**
         * True once paused and stopped because another activity was launched above it; settle uses
         * it to avoid stopping twice and to restart before resuming.
         */
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /**
     * Resolved once against the working directory, defaulting to target/app-data when -Ddata is
     * not given.
     */
    private final File data = new File(System.getProperty("data", "target/app-data")).getAbsoluteFile();
    /**
     * The head is the top: push adds there and peek reads it, so top() is the visible activity.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * Sorted and without duplicates; loaded from DIR/granted and written back one per line at the
     * end.
     */
    private final Set<String> allowed = new TreeSet<>();
    private Application app;
    /**
     * The last request given a reply; pending() compares against it by identity so each request is
     * answered only once.
     */
    private PermissionsRequest answered;
    /**
     * Toast count before the current action, so show prints a toast only if one appeared during
     * that action.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // The app's data folder is filled before getApplication creates the app, so onCreate
        // already reads the saved settings; the check after getApplication fails fast if the app
        // uses another folder.
        File appData = RuntimeEnvironment.getTempDirectory().createIfNotExists(
                com.fenbefen.UnishareLollipop.R.class.getPackageName() + "-dataDir").toFile();
        copy(new File(data, "app"), appData);
        // Both external storage roots point at DIR/storage and are set before the application
        // starts, so DCIM and other public folders land there too.
        Path storage = Files.createDirectories(new File(data, "storage").toPath());
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        app = RuntimeEnvironment.getApplication(); // the process starts: providers, then MainApplication.onCreate
        if (!app.getDataDir().equals(appData))
            throw new IllegalStateException("the app's data is in " + app.getDataDir());
        File granted = new File(data, "granted");
        if (granted.exists())
            allowed.addAll(Files.readAllLines(granted.toPath()));
        // Granted before any activity exists, so checkSelfPermission already reports these
        // permissions and settle can answer requests for them without a dialog.
        shadowOf(app).grantPermissions(allowed.toArray(new String[0]));
        // commit writes synchronously rather than queueing the write, so the network folder is
        // stored before the launcher activity starts.
        Globals.Preferences.edit().putString(Globals.NetworkFolder, new File(data, "network").getPath()).commit();

        // Started as from the home screen: no caller and request code -1, so no result is ever
        // delivered for it.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, com.fenbefen.UnishareLollipop.MainActivity.class.getName()), null, -1);
        settle();
        // A comma always ends an action, and empty pieces (as from an unset property) are skipped.
        // Each piece is split into at most three parts so the text of type may contain colons:
        // type:name:a:b gives [type, name, a:b].
        for (String action : System.getProperty("actions", "").split(",")) {
            if (!action.isEmpty()) {
                System.out.println("> " + action);
                toasts = ShadowToast.shownToastCount();
                act(action.split(":", 3));
                settle();
            }
        }
        show();

        if (!stack.isEmpty() && !stack.peek().stopped)
            stack.peek().controller.pause().stop(); // the user leaves the app
        // Blocks until queued SharedPreferences writes have reached disk; without it, settings
        // applied during the last steps could be missing from the copy.
        QueuedWork.waitToFinish();
        copy(appData, new File(data, "app"));
        Files.write(granted.toPath(), allowed);
    }

    /**
     * Precondition: the stack is not empty, since peek then returns null and get() throws.
     */
    private Activity top() {
        return stack.peek().controller.get();
    }

    /**
     * The current top is stopped first and only once, as Android stops the previous activity
     * before the new one shows, and it is marked so that it is restarted when uncovered. The class
     * named by the intent's component must be an Activity, or asSubclass throws. setup() runs
     * create, start, postCreate, resume and visible.
     */
    private void launch(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
        if (!stack.isEmpty() && !stack.peek().stopped) {
            stack.peek().controller.pause().stop();
            stack.peek().stopped = true;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), caller, requestCode));
    }

    /** Does what Android does after each step: starts what was started, closes what finished, answers results. */
    private void settle() throws Exception {
        // Each pass handles one event and then starts again from idling, so work posted by that
        // event runs before the next one is examined. The loop returns once no allowed request,
        // started activity or finishing activity is left, or when the stack empties because the
        // app closed.
        while (!stack.isEmpty()) {
            ShadowLooper.idleMainLooper();
            finishWork();
            PermissionsRequest asked = pending();
            // A request is answered only when every permission it names is already allowed;
            // otherwise it stays pending for an allow or deny action, and show prints it as a
            // dialog.
            if (asked != null && allowed.containsAll(List.of(asked.requestedPermissions))) {
                answer(true); // already allowed: Android shows no dialog
                continue;
            }
            // getNextStartedActivityForResult takes the intent off Robolectric's queue, so each
            // start is handled once.
            IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) { // the permission dialog is the system's: pending() stands for it
                // Only intents with a component are launched here. A non-negative request code
                // means startActivityForResult, so the current top becomes the caller; for example
                // OnboardingActivity's code 2 returns to it, while plain startActivity uses -1 and
                // gets no caller.
                if (next.intent.getComponent() != null)
                    launch(next.intent, next.requestCode >= 0 ? top() : null, next.requestCode);
                else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()))
                    System.out.println("Opened outside the app: " + next.intent);
                continue;
            }
            // Any finishing entry is taken, not only the top, because an activity may finish while
            // covered, as OnboardingActivity does right after starting the main screen.
            Entry done = stack.stream().filter(e -> e.controller.get().isFinishing()).findFirst().orElse(null);
            if (done == null)
                return;
            stack.remove(done);
            // An entry that was still showing is paused and stopped before destroy, keeping the
            // lifecycle order.
            if (!done.stopped)
                done.controller.pause().stop();
            done.controller.destroy();
            // The uncovered entry is restarted, receives its result and only then resumes, which
            // is the order Android uses: onRestart and onStart, then onActivityResult, then
            // onResume.
            if (!stack.isEmpty() && stack.peek().stopped) {
                Entry back = stack.peek();
                back.stopped = false;
                back.controller.restart();
                // A result goes only to its recorded caller, and only if that caller is the
                // activity now uncovered; if the caller has finished meanwhile, the result is
                // dropped.
                if (done.caller == back.controller.get())
                    shadowOf(done.caller).callOnActivityResult(done.requestCode,
                            shadowOf(done.controller.get()).getResultCode(), shadowOf(done.controller.get()).getResultIntent());
                back.controller.resume();
            }
        }
    }

    /** Lets the app's work that is running or due (WorkManager's own threads run it) come to its end. */
    private void finishWork() throws Exception {
        // Polls every 50 ms, for at most 30 s, whether any unfinished work is running or due,
        // idling the main looper between polls so that work posting to it can end. It returns at
        // once when nothing is busy and gives up silently after 30 s, after which settle carries
        // on.
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        WorkSpecDao specs = work.getWorkDatabase().workSpecDao();
        // Work counts as busy only when RUNNING or when its next run time has passed, so work
        // delayed into the future, such as a periodic job due in hours, does not hold the loop.
        Supplier<Boolean> busy = () -> specs.getAllUnfinishedWork().stream().map(specs::getWorkSpec).anyMatch(spec ->
                spec.state == WorkInfo.State.RUNNING || spec.calculateNextRunTime() <= System.currentTimeMillis());
        // asked on WorkManager's serial background executor, after the enqueueing that came before
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && CompletableFuture.supplyAsync(busy, work.getWorkTaskExecutor().getBackgroundExecutor()).get(); Thread.sleep(50))
            ShadowLooper.idleMainLooper();
    }

    /**
     * Robolectric keeps only the last request. Once that request is answered it is hidden by
     * identity, so a later requestPermissions call records a new object and shows again.
     */
    private PermissionsRequest pending() {
        PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        return asked == answered ? null : asked;
    }

    /**
     * Throws when no request is pending, so an allow or deny action with no dialog fails the run.
     * With allow each permission is granted and remembered. With deny nothing changes, so the
     * results show the current grant state, and a permission allowed earlier still reports
     * granted.
     */
    private void answer(boolean allow) {
        PermissionsRequest asked = pending();
        if (asked == null)
            throw new IllegalStateException("no permission is asked for");
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (allow) {
                shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
                allowed.add(asked.requestedPermissions[i]);
            }
            results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
        }
        // The reply goes straight to the top activity's callback, as after the system dialog
        // closes.
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /**
     * action[1] and action[2] are read without a length check: click, long, type, menu and
     * broadcast need a value, and type also needs its text.
     */
    private void act(String[] action) {
        switch (action[0]) {
            case "allow", "deny" -> answer(action[0].equals("allow"));
            case "back" -> top().onBackPressed();
            case "click" -> {
                View view = find(action[1]);
                // Climbs to the nearest clickable ancestor, since a tap on a label hits its
                // clickable row; the climb stops at a direct child of an AdapterView.
                while (!view.isClickable() && !(view.getParent() instanceof AdapterView))
                    view = (View) view.getParent();
                // Rows of such a list are usually not clickable themselves, so a pick goes through
                // performItemClick with the row's position and id, which fires the list's item
                // listener.
                if (!view.isClickable() && view.getParent() instanceof AdapterView<?> list) { // a tap on a list's item picks it
                    int at = list.getPositionForView(view);
                    list.performItemClick(view, at, list.getItemIdAtPosition(at));
                } else
                    view.performClick();
            }
            case "long" -> {
                View view = find(action[1]);
                // Climbs to the nearest long-clickable ancestor; if none exists below the window
                // root, the cast past the decor view throws.
                while (!view.isLongClickable())
                    view = (View) view.getParent();
                view.performLongClick();
            }
            // The view found must be an EditText; setText replaces its whole content.
            case "type" -> ((EditText) find(action[1])).setText(action[2]);
            case "menu" -> {
                MenuItem item = menuItem(action[1]);
                if (item == null || !item.isVisible() || !item.isEnabled())
                    throw new IllegalStateException("no menu item " + action[1]);
                // Passing the options panel id routes the item to onOptionsItemSelected of the
                // activity and its fragments, like a real tap.
                top().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
            // setPackage limits the broadcast to the app's own receivers.
            case "broadcast" -> app.sendBroadcast(new Intent(action[1]).setPackage(app.getPackageName()));
            default -> throw new IllegalArgumentException("unknown action " + action[0]);
        }
    }

    /** The item of the screen's options menu (the activity's and its fragments') with this id name; home: the up arrow. */
    private MenuItem menuItem(String name) {
        // home exists only while the action bar shows the up arrow, and the cast needs an
        // AppCompatActivity. The item returned is a fake carrying android.R.id.home, the id that
        // onOptionsItemSelected checks.
        if (name.equals("home")) {
            ActionBar bar = ((AppCompatActivity) top()).getSupportActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0 ? new RoboMenuItem(android.R.id.home) : null;
        }
        // A fresh menu is built on each call through onCreatePanelMenu, so items that fragments
        // add are included; getIdentifier gives 0 for an unknown name.
        Menu menu = new RoboMenu(top());
        top().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu.findItem(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    /** The dialog on screen, if one shows. */
    private static Dialog dialog() {
        // getLatestDialog is the last dialog created, so once that dialog is dismissed none counts
        // as shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view on screen (in the dialog, if one shows) with this id name, else the one showing this text or hint; it must be on and shown. */
    private View find(String name) {
        // While a dialog shows, the search covers only its window, so views behind it cannot be
        // used. A name that is an id in the app's resources is looked up by id only; any other
        // name is matched as text or hint, so click:OK finds a button reading OK.
        View root = (dialog() != null ? dialog().getWindow() : top().getWindow()).getDecorView();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View view = id != 0 ? root.findViewById(id) : withText(root, name);
        if (view == null || !view.isShown() || !view.isEnabled())
            throw new IllegalStateException("nothing on screen to use named " + name);
        return view;
    }

    /**
     * Depth-first in child order, so the first match in layout order wins; only shown TextViews
     * match, on their whole text or hint.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && (((TextView) view).getText().toString().equals(text)
                || text.equals(String.valueOf(((TextView) view).getHint()))))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    private void show() throws IOException {
        if (stack.isEmpty()) {
            System.out.println("(the app closed)");
            return;
        }
        // Only the activity's window is drawn into the PNG; a dialog is listed as text but its own
        // window does not appear in the image.
        View decor = top().getWindow().getDecorView();
        System.out.println("== " + top().getClass().getSimpleName());
        print(decor);
        if (dialog() != null) {
            System.out.println("-- Dialog");
            print(dialog().getWindow().getDecorView());
        }
        if (ShadowToast.shownToastCount() > toasts)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // A request still pending after settle is one not yet allowed; it is printed in place of
        // the system dialog, which Robolectric does not draw.
        PermissionsRequest asked = pending();
        if (asked != null)
            System.out.println("Dialog: allow " + String.join(", ", asked.requestedPermissions) + "? [allow] [deny]");
        // Sized from the last layout pass; with the class's qualifiers, 360 dp at xhdpi (2 px per
        // dp) gives an image 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * Prints one line per shown TextView: its text, or (hint) when the text is empty; " *" marks
     * selection, buttons are bracketed and followed by (off) when disabled, and an error follows
     * an arrow, so a disabled Create button prints "[Create] (off)". Hidden views and everything
     * under them are skipped.
     */
    private static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (text.isSelected())
                shown += " *";
            if (text instanceof Button)
                shown = "[" + shown + "]" + (text.isEnabled() ? "" : " (off)");
            if (text.getError() != null)
                shown += "  <- " + text.getError();
            if (!shown.isEmpty())
                System.out.println(shown);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }

    /** Copies the settings, files and WorkManager's database (in no_backup) of the app from one data folder to the other, as they are. */
    private static void copy(File from, File to) throws IOException {
        // Only these three folders are carried between runs. Each target is first deleted
        // outright, deepest paths first so that folders are empty when removed, so files gone from
        // the source do not linger; a missing source leaves the target empty.
        for (String part : new String[] {"shared_prefs", "files", "no_backup"}) {
            Path source = from.toPath().resolve(part), target = to.toPath().resolve(part);
            if (Files.exists(target))
                try (Stream<Path> old = Files.walk(target)) {
                    old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
            if (Files.isDirectory(source))
                try (Stream<Path> paths = Files.walk(source)) {
                    // walk lists a folder before its contents, so each folder exists before its
                    // files are copied into it.
                    for (Path path : (Iterable<Path>) paths::iterator) {
                        if (Files.isDirectory(path))
                            Files.createDirectories(target.resolve(source.relativize(path)));
                        else
                            Files.copy(path, target.resolve(source.relativize(path)), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
        }
    }
}
