/*
 * Runs the first-run screen. onCreate asks for both storage permissions at once, the answer
 * enables or disables the create and join buttons, and either button starts its activity for a
 * result. A RESULT_OK from that activity opens the main screen and finishes this one, so
 * onboarding leaves the back stack; any other result keeps the user here. Each callback first
 * passes the call on through callBase, giving the framework method's name and parameter types.
 */
package NSPersonalCloud.DevolMobile.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fenbefen.UnishareLollipop.R;

import NSPersonalCloud.DevolMobile.Globals;
import mono.android.Runtime;

/** First run: asks for storage, then offers to create a cloud or to join one. */
public class OnboardingActivity {
    /**
     * STORAGE tags the permission request and CLOUD both create and join, so onActivityResult does
     * not tell the two apart.
     */
    private static final int STORAGE = 1;
    private static final int CLOUD = 2;

    private final com.fenbefen.UnishareLollipop.OnboardingActivity self;

    public OnboardingActivity(com.fenbefen.UnishareLollipop.OnboardingActivity self) {
        this.self = self;
    }

    public void onCreate(Bundle savedInstanceState) {
        Runtime.callBase(self, "onCreate", new Class<?>[] {Bundle.class}, savedInstanceState);
        Globals.load(self);
        self.setContentView(R.layout.activity_onboarding);
        self.findViewById(R.id.create_cloud).setOnClickListener(v -> open(com.fenbefen.UnishareLollipop.CreateCloudActivity.class));
        self.findViewById(R.id.join_cloud).setOnClickListener(v -> open(com.fenbefen.UnishareLollipop.JoinCloudActivity.class));
        // Requested on every creation; the buttons keep their layout state until the answer
        // arrives.
        ActivityCompat.requestPermissions(self,
                new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
    }

    private void open(Class<?> activity) {
        self.startActivityForResult(new Intent(self, activity), CLOUD);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Runtime.callBase(self, "onRequestPermissionsResult", new Class<?>[] {int.class, String[].class, int[].class},
                requestCode, permissions, grantResults);
        // An empty result array, which Android sends when the request is interrupted, counts as
        // refused. Otherwise every entry must be granted: [GRANTED, DENIED] disables both buttons
        // and shows the refusal text.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults)
            granted &= result == PackageManager.PERMISSION_GRANTED;
        self.findViewById(R.id.create_cloud).setEnabled(granted);
        self.findViewById(R.id.join_cloud).setEnabled(granted);
        self.findViewById(R.id.permission_refused).setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Runtime.callBase(self, "onActivityResult", new Class<?>[] {int.class, int.class, Intent.class}, requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK ends onboarding.
        if (resultCode == Activity.RESULT_OK) {
            self.startActivity(new Intent(self, com.fenbefen.UnishareLollipop.MainActivity.class));
            self.finish();
        }
    }
}
