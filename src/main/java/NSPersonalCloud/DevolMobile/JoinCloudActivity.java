/*
 * Lets the user name this device and enter an invitation code, joins the matching cloud through
 * Globals.Cloud and reports RESULT_OK to the activity that started it. Empty fields are marked
 * with CreateCloudActivity.required before any join is tried.
 */
package NSPersonalCloud.DevolMobile;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.fenbefen.UnishareLollipop.R;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Joins the cloud on the network that has the invitation code given. */
public class JoinCloudActivity extends NavigableActivity {
    public JoinCloudActivity(com.fenbefen.UnishareLollipop.JoinCloudActivity self) {
        super(self);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self.setContentView(R.layout.activity_join_cloud);
        self.setTitle(R.string.join_cloud);
        EditText device = self.findViewById(R.id.device_name);
        EditText code = self.findViewById(R.id.invite_code);
        self.findViewById(R.id.join).setOnClickListener(v -> {
            // Both fields are checked before either result is tested, so two empty fields are
            // marked together.
            String deviceName = CreateCloudActivity.required(device), inviteCode = CreateCloudActivity.required(code);
            if (deviceName == null || inviteCode == null)
                return;
            try {
                // False means no cloud answered to this code; the code field is marked and the
                // screen stays open for another try.
                if (!Globals.Cloud.join(deviceName, inviteCode)) {
                    code.setError(self.getString(R.string.error_unknown_code));
                    return;
                }
            } catch (IOException e) {
                // The click listener cannot declare IOException, so it is rethrown unchecked and
                // the activity is not finished.
                throw new UncheckedIOException(e);
            }
            // RESULT_OK tells the starting activity that a cloud has been joined.
            self.setResult(Activity.RESULT_OK);
            self.finish();
        });
    }
}
