package NSPersonalCloud.DevolMobile.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** SKELETON, to be written. */
public class SettingsFragment {
    protected final com.fenbefen.UnishareLollipop.SettingsFragment self;

    public SettingsFragment(com.fenbefen.UnishareLollipop.SettingsFragment self) {
        this.self = self;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void onResume() {
        mono.android.Runtime.callBase(self, "onResume", new Class<?>[0]);
    }
}
