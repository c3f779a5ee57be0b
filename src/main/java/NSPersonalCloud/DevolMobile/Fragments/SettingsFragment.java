/*
 * Shows this device's name, the cloud's name, its invite code and the shared folder, and offers to
 * choose the folder, manage connections or leave the cloud. Every value is read from Globals on
 * each show, so it is redrawn in onCreateView, on resume and after a folder has been chosen.
 */
package NSPersonalCloud.DevolMobile.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbefen.UnishareLollipop.ChooseFolderActivity;
import com.fenbefen.UnishareLollipop.ManageConnectionsActivity;
import com.fenbefen.UnishareLollipop.OnboardingActivity;
import com.fenbefen.UnishareLollipop.R;

import NSPersonalCloud.DevolMobile.Activities.FileBrowser;
import NSPersonalCloud.DevolMobile.Globals;
import mono.android.Runtime;

/** This device's name, the cloud's name and code and the shared folder; choose the folder, see connections, leave. */
public class SettingsFragment {
    /**
     * Request code that marks the answer from ChooseFolderActivity.
     */
    private static final int ChooseFolder = 1;
    protected final com.fenbefen.UnishareLollipop.SettingsFragment self;

    public SettingsFragment(com.fenbefen.UnishareLollipop.SettingsFragment self) {
        this.self = self;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Globals.load(inflater.getContext());
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.settings_choose_folder).setOnClickListener(
                v -> self.startActivityForResult(new Intent(self.requireContext(), ChooseFolderActivity.class), ChooseFolder));
        view.findViewById(R.id.settings_connections).setOnClickListener(
                v -> self.startActivity(new Intent(self.requireContext(), ManageConnectionsActivity.class)));
        view.findViewById(R.id.settings_leave).setOnClickListener(v -> {
            // After leaving, onboarding is started and this activity finished, so back cannot
            // return to a screen for a cloud that is gone.
            Globals.Cloud.leave();
            self.startActivity(new Intent(self.requireContext(), OnboardingActivity.class));
            self.requireActivity().finish();
        });
        show(view);
        return view;
    }

    public void onResume() {
        Runtime.callBase(self, "onResume", new Class<?>[0]);
        // The view already exists on resume, so the one the fragment holds is reused.
        show(self.getView());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores answers to other requests and a cancelled choice, keeping the current folder.
        if (requestCode != ChooseFolder || resultCode != Activity.RESULT_OK)
            return;
        // The chosen path is saved under SharedFolder, which getSharedFolder then returns in place
        // of its default.
        Globals.set(Globals.SharedFolder, data.getStringExtra(FileBrowser.PATH));
        show(self.getView());
    }

    private void show(View view) {
        text(view, R.id.settings_device_name, R.string.settings_device_name, Globals.get(Globals.DeviceName));
        text(view, R.id.settings_cloud_name, R.string.settings_cloud_name, Globals.get(Globals.CloudName));
        text(view, R.id.settings_invite_code, R.string.settings_invite_code, Globals.get(Globals.InviteCode));
        // Goes through getSharedFolder, so an unset value shows the default folder rather than a
        // missing one.
        text(view, R.id.settings_shared_folder, R.string.settings_shared_folder, Globals.getSharedFolder().getPath());
    }

    /**
     * Fills one TextView from a format string with one argument; a missing setting is passed on as
     * null.
     */
    private void text(View view, int id, int format, String value) {
        ((TextView) view.findViewById(id)).setText(self.getString(format, value));
    }
}
