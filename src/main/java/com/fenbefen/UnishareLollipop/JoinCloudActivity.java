/*
 * Inherits options-menu handling from NavigableActivity and overrides only onCreate, sending the
 * saved-state Bundle to its managed handler. For a JoinCloudActivity, NavigableActivity's
 * constructor skips activation because getClass() is the subclass. The call here is therefore the
 * one that activates the peer.
 */
package com.fenbefen.UnishareLollipop;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class JoinCloudActivity extends NavigableActivity implements
        IGCUserPeer {
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.JoinCloudActivity, PersonalCloud.DevolMobile", JoinCloudActivity.class, __md_methods);
    }

    public JoinCloudActivity() {
        super();
        // The test passes for a JoinCloudActivity but fails for any subclass of it, so a subclass
        // skips this call.
        if (getClass() == JoinCloudActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.JoinCloudActivity, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {});
        }
    }

    public JoinCloudActivity(int p0) {
        super(p0);
        if (getClass() == JoinCloudActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.JoinCloudActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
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
        if (refList != null)
            refList.clear();
    }
}
