/*
 * Lets the user name this device and a new cloud, creates the cloud through Globals.Cloud and
 * reports RESULT_OK to the activity that started it. The static required check is shared with
 * JoinCloudActivity, which validates its fields the same way.
 */
package NSPersonalCloud.DevolMobile;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.fenbefen.UnishareLollipop.R;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Creates a new cloud (with its invitation code) on the network, this device its first member. */
public class CreateCloudActivity extends NavigableActivity {
    public CreateCloudActivity(com.fenbefen.UnishareLollipop.CreateCloudActivity self) {
        super(self);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self.setContentView(R.layout.activity_create_cloud);
        self.setTitle(R.string.create_cloud);
        EditText device = self.findViewById(R.id.device_name);
        EditText cloud = self.findViewById(R.id.cloud_name);
        self.findViewById(R.id.create).setOnClickListener(v -> {
            // Both fields go through required before the null check, so when both are empty both
            // are marked at once, not only the first.
            String deviceName = required(device), cloudName = required(cloud);
            if (deviceName == null || cloudName == null)
                return;
            try {
                Globals.Cloud.create(deviceName, cloudName);
            } catch (IOException e) {
                // The click listener cannot declare IOException, so a failed create is rethrown
                // unchecked and the result and finish below are skipped.
                throw new UncheckedIOException(e);
            }
            // RESULT_OK tells the starting activity that the cloud now exists; any other ending
            // leaves it with the default result.
            self.setResult(Activity.RESULT_OK);
            self.finish();
        });
    }

    /** The field's text, or null after marking the field when it is empty. */
    static String required(EditText field) {
        // Trimmed first, so a name of only spaces counts as empty and is rejected.
        String text = field.getText().toString().trim();
        if (!text.isEmpty())
            return text;
        field.setError(field.getContext().getString(R.string.error_required));
        return null;
    }
}
