package NSPersonalCloud.DevolMobile.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** SKELETON, to be written. */
public class FunctionsFragment {
    protected final com.fenbefen.UnishareLollipop.FunctionsFragment self;

    public FunctionsFragment(com.fenbefen.UnishareLollipop.FunctionsFragment self) {
        this.self = self;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void onStart() {
        mono.android.Runtime.callBase(self, "onStart", new Class<?>[0]);
    }
}
