/*
 * Shows and edits the photo backup settings kept in Globals.Preferences: the target device and
 * folder, the auto-backup switch and the time and count of the last backup. Choosing a device is
 * left to another activity, and show rereads everything in onResume so the screen reflects that
 * choice on return. Backup now hands off to PhotosBackupWorker.
 */
package NSPersonalCloud.DevolMobile.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenbefen.UnishareLollipop.R;

import java.text.DateFormat;
import java.util.Date;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.Workers.PhotosBackupWorker;
import mono.android.Runtime;

/** The Photos tab: the backup device and folder, the auto-backup switch and the last backup. */
public class PhotoFragment {
    protected final com.fenbefen.UnishareLollipop.PhotoFragment self;
    private TextView target, lastBackup;
    private CompoundButton autoBackup;

    public PhotoFragment(com.fenbefen.UnishareLollipop.PhotoFragment self) {
        this.self = self;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Globals.load(inflater.getContext());
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        target = view.findViewById(R.id.photo_backup_target);
        lastBackup = view.findViewById(R.id.photo_last_backup);
        autoBackup = view.findViewById(R.id.photo_auto_backup);
        // Runs before the switch gets its listener, so setting the saved state here does not write
        // it straight back.
        show();
        // A flip of the switch is saved at once; the receiver and the worker read it through
        // Globals.isAutoBackup.
        autoBackup.setOnCheckedChangeListener((button, on) -> Globals.Preferences.edit().putBoolean(Globals.AutoBackup, on).apply());
        view.findViewById(R.id.photo_choose_device).setOnClickListener(v -> self.startActivity(
                new Intent(self.requireContext(), com.fenbefen.UnishareLollipop.ChooseBackupDeviceActivity.class)));
        view.findViewById(R.id.photo_backup_now).setOnClickListener(v -> PhotosBackupWorker.backUpNow(self.requireContext()));
        return view;
    }

    public void onResume() {
        Runtime.callBase(self, "onResume", new Class<?>[0]);
        // Picks up the device chosen in the other activity and the results of a backup that
        // finished meanwhile; the switch listener now exists, so it rewrites the same value.
        show();
    }

    private void show() {
        String device = Globals.get(Globals.BackupDevice);
        // No device saved means the backup target has not been chosen yet.
        target.setText(device == null ? self.getString(R.string.photo_no_backup_device)
                : self.getString(R.string.photo_backup_target, device, Globals.get(Globals.BackupFolder)));
        autoBackup.setChecked(Globals.isAutoBackup());
        String time = Globals.get(Globals.LastBackupTime);
        // The time is stored as epoch milliseconds in a string, for example "1700000000000", and
        // is shown as a short date and time; the count is shown as stored.
        lastBackup.setText(time == null ? self.getString(R.string.photo_never_backed_up)
                : self.getString(R.string.photo_last_backup,
                        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(Long.parseLong(time))),
                        Globals.get(Globals.LastBackupCount)));
    }
}
