/*
 * Serves as an AppCompatActivity whose onCreate and back-press handling both run in managed code
 * through native n_ methods. It follows the same pattern as the other peers: registration at class
 * load, activation in the constructors, and a lazily built list of held references.
 */
package com.fenbefen.UnishareLollipop;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class MainActivity extends AppCompatActivity implements
        IGCUserPeer {
    /**
     * Two entries, matching the two native methods n_onCreate and n_onBackPressed.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onBackPressed:()V:GetOnBackPressedHandler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.MainActivity, PersonalCloud.DevolMobile", MainActivity.class, __md_methods);
    }

    public MainActivity() {
        super();
        if (getClass() == MainActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.MainActivity, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {});
        }
    }

    public MainActivity(int p0) {
        super(p0);
        if (getClass() == MainActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.MainActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
        }
    }

    private native void n_onCreate(android.os.Bundle p0);

    @Override
    public void onCreate(android.os.Bundle p0) {
        n_onCreate(p0);
    }

    private native void n_onBackPressed();

    /**
     * This override does not call super.onBackPressed, so any default back behaviour has to come
     * from the managed handler.
     */
    @Override
    public void onBackPressed() {
        n_onBackPressed();
    }

    @Override
    public void monodroidAddReference(java.lang.Object obj) {
        // Builds the list on first use; clearing later leaves it allocated.
        if (refList == null)
            refList = new java.util.ArrayList();
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null)
            refList.clear();
    }
}
