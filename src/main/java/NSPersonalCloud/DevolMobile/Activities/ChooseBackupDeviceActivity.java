package NSPersonalCloud.DevolMobile.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbefen.UnishareLollipop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import NSPersonalCloud.DevolMobile.Globals;
import NSPersonalCloud.DevolMobile.Items.FileFolder;
import NSPersonalCloud.DevolMobile.Items.FolderGoBack;
import NSPersonalCloud.DevolMobile.NavigableActivity;
import NSPersonalCloud.DevolMobile.PersonalCloud;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import mono.android.Runtime;

/**
 * Lists the cloud's devices, then a device's folders; "Choose" saves the open folder as the backup
 * target: Globals.BackupDevice = the device's name, Globals.BackupFolder = the folder's cloud path.
 */
public class ChooseBackupDeviceActivity extends NavigableActivity {
    private FlexibleAdapter<IFlexible> adapter;
    private String path = "/";

    public ChooseBackupDeviceActivity(com.fenbefen.UnishareLollipop.ChooseBackupDeviceActivity self) {
        super(self);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self.setContentView(R.layout.activity_choose_backup_device);
        RecyclerView list = self.findViewById(R.id.backup_list);
        list.setLayoutManager(new LinearLayoutManager(self));
        adapter = new FlexibleAdapter<>(new ArrayList<>(), self);
        list.setAdapter(adapter);
        show("/");
    }

    private void show(String folder) {
        path = folder;
        List<IFlexible> items = new ArrayList<>();
        if (!folder.equals("/"))
            items.add(new fenretor.FolderGoBack(PersonalCloud.parent(folder)));
        for (File entry : Globals.Cloud.list(folder))
            if (folder.equals("/") || entry.isDirectory())
                items.add(new FileFolder(PersonalCloud.child(folder, entry.getName()), entry.getName(), true).Java);
        adapter.updateDataSet(items);
        self.getSupportActionBar().setSubtitle(folder);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        self.getMenuInflater().inflate(R.menu.menu_choose_backup_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.backup_choose)
            return super.onOptionsItemSelected(item);
        if (path.equals("/")) {
            Toast.makeText(self, R.string.backup_open_device_first, Toast.LENGTH_SHORT).show();
            return true;
        }
        Globals.Preferences.edit().putString(Globals.BackupDevice, path.split("/")[1])
                .putString(Globals.BackupFolder, path).apply();
        self.setResult(Activity.RESULT_OK);
        self.finish();
        return true;
    }

    public void onBackPressed() {
        if (path.equals("/"))
            Runtime.callBase(self, "onBackPressed", new Class<?>[0]);
        else
            show(PersonalCloud.parent(path));
    }

    public boolean onItemClick(View view, int position) {
        Object item = Runtime.peerOf(adapter.getItem(position));
        if (item instanceof FileFolder)
            show(((FileFolder) item).Path);
        else if (item instanceof FolderGoBack)
            show(((FolderGoBack) item).Path);
        return true;
    }
}
