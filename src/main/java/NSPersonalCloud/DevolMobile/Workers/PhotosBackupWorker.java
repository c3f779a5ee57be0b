/*
 * Has WorkManager run a photo backup either once on request, under the unique name Now, or daily,
 * under the unique name Periodic with a tag of the same value; doWork tells the two apart by that
 * tag. doWork loads Globals, resolves the stored backup folder through Globals.Cloud, copies new
 * DCIM files with copyNew, and then records when it finished and how many files it copied.
 */
package NSPersonalCloud.DevolMobile.Workers;

import android.content.Context;
import android.os.Environment;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import NSPersonalCloud.DevolMobile.Globals;

/**
 * Copies the files of the device's DCIM folder, its subfolders included (kept as subfolders), that
 * the backup folder does not hold yet into it. Hidden entries (".thumbnails") are left out. The daily
 * backup (tag Periodic) does nothing while auto backup is off.
 */
public class PhotosBackupWorker {
    public static final String Now = "photos_backup", Periodic = "photos_backup_periodic";
    private final melsalio.PhotosBackupWorker self;

    public PhotosBackupWorker(melsalio.PhotosBackupWorker self, Context context, WorkerParameters parameters) {
        this.self = self;
    }

    /** Starts a backup unless one is already waiting or running. */
    public static void backUpNow(Context context) {
        WorkManager.getInstance(context).enqueueUniqueWork(Now, ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(melsalio.PhotosBackupWorker.class));
    }

    /** Backs up once a day from now on, on the days that auto backup is on. */
    public static void schedule(Context context) {
        // KEEP means later calls leave the first schedule, and its next run time, unchanged.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(Periodic, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(melsalio.PhotosBackupWorker.class, 1, TimeUnit.DAYS).addTag(Periodic).build());
    }

    public ListenableWorker.Result doWork() {
        Globals.load(self.getApplicationContext());
        // Only the daily request carries the Periodic tag, so a Now request runs even with auto
        // backup off. The skip reports success, so nothing is retried.
        if (self.getTags().contains(Periodic) && !Globals.isAutoBackup())
            return ListenableWorker.Result.success();
        // No backup device has been chosen; a retry would find the same state, so this reports
        // failure.
        if (Globals.get(Globals.BackupDevice) == null)
            return ListenableWorker.Result.failure();
        String path = Globals.get(Globals.BackupFolder);
        File folder = Globals.Cloud.resolve(path);
        // The cached device list may not include the backup device yet, so one refresh is tried
        // before giving up.
        if (folder == null) {
            Globals.Cloud.refresh();
            folder = Globals.Cloud.resolve(path);
        }
        if (folder == null)
            return ListenableWorker.Result.failure();
        int count;
        try {
            count = copyNew(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder);
        } catch (IOException e) {
            // On an I/O error WorkManager is asked to retry. Files already copied stay, and the
            // next run skips them because their targets exist.
            return ListenableWorker.Result.retry();
        }
        // Both values are stored as strings: the time in epoch milliseconds, and the count. A run
        // that copied nothing still updates both, with a count of 0.
        Globals.Preferences.edit().putString(Globals.LastBackupTime, String.valueOf(System.currentTimeMillis()))
                .putString(Globals.LastBackupCount, String.valueOf(count)).apply();
        return ListenableWorker.Result.success();
    }

    /**
     * Example: DCIM/Camera/a.jpg goes to folder/Camera/a.jpg. An existing target with that name is
     * never overwritten, even if its content differs. The return value is the total number of
     * files copied across all subfolders.
     */
    private static int copyNew(File from, File to) throws IOException {
        int count = 0;
        File[] entries = from.listFiles();
        for (File entry : entries == null ? new File[0] : entries) {
            if (entry.getName().startsWith("."))
                continue;
            File target = new File(to, entry.getName());
            if (entry.isDirectory()) {
                count += copyNew(entry, target);
            } else if (!target.exists()) {
                // Target folders are created only when a file is copied into them, so a subfolder
                // with nothing new leaves no empty folder behind.
                to.mkdirs();
                Files.copy(entry.toPath(), target.toPath());
                count++;
            }
        }
        return count;
    }
}
