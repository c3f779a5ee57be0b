/*
 * Inherits options-menu handling from NavigableActivity and sends only onCreate to its managed
 * handler. The class registers itself at class load and activates its managed peer from either
 * constructor. As with JoinCloudActivity, the base constructor skips activation because the
 * runtime class is the subclass.
 */
package com.fenbefen.UnishareLollipop;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class ManageConnectionsActivity extends NavigableActivity implements
        IGCUserPeer {
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
    private ArrayList refList;

    static {
        // Registered once at class load with a single onCreate entry.
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Activities.ManageConnectionsActivity, PersonalCloud.DevolMobile", ManageConnectionsActivity.class, __md_methods);
    }

    public ManageConnectionsActivity() {
        super();
        // Runs only when the object is exactly ManageConnectionsActivity; for any subclass the
        // call is skipped here.
        if (getClass() == ManageConnectionsActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ManageConnectionsActivity, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {});
        }
    }

    public ManageConnectionsActivity(int p0) {
        // Passes the layout id to the base constructor and to the managed constructor as
        // System.Int32.
        super(p0);
        if (getClass() == ManageConnectionsActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ManageConnectionsActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
        }
    }

    private native void n_onCreate(android.os.Bundle p0);

    @Override
    public void onCreate(android.os.Bundle p0) {
        n_onCreate(p0);
    }

    @Override
    public void monodroidAddReference(java.lang.Object obj) {
        if (refList == null)
            refList = new java.util.ArrayList();
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // This does nothing when no reference has been added.
        if (refList != null)
            refList.clear();
    }
}
