package NSPersonalCloud.DevolMobile.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** SKELETON, to be written. */
public class FinderFragment {
    protected final com.fenbefen.UnishareLollipop.FinderFragment self;

    public FinderFragment(com.fenbefen.UnishareLollipop.FinderFragment self) {
        this.self = self;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Goes up one folder; false at the root, where there is nothing above. */
    public boolean goUp() {
        return false;
    }

    public void onStart() {
        mono.android.Runtime.callBase(self, "onStart", new Class<?>[0]);
    }

    public void onStop() {
        mono.android.Runtime.callBase(self, "onStop", new Class<?>[0]);
    }
}
