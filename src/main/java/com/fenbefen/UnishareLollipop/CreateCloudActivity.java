/*
 * Routes only onCreate to its managed peer, so every other callback keeps NavigableActivity's
 * behavior. Loading the class registers it with the mono.android runtime. Construction activates
 * the peer with either no arguments or the int given.
 */
package com.fenbefen.UnishareLollipop;

import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CreateCloudActivity extends NavigableActivity implements IGCUserPeer
{
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
    private ArrayList refList;
    private native void n_onCreate(final Bundle p0);
    
    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.CreateCloudActivity, PersonalCloud.DevolMobile", CreateCloudActivity.class, CreateCloudActivity.__md_methods);
    }
    
    public CreateCloudActivity() {
        if (this.getClass() == CreateCloudActivity.class) {
            TypeManager.Activate("NSPersonalCloud.DevolMobile.CreateCloudActivity, PersonalCloud.DevolMobile", "", this, new Object[0]);
        }
    }
    
    public CreateCloudActivity(final int n) {
        super(n);
        if (this.getClass() == CreateCloudActivity.class) {
            // The int goes both to the NavigableActivity constructor and, boxed, to the peer's
            // Int32 constructor, so both sides see the same value.
            TypeManager.Activate("NSPersonalCloud.DevolMobile.CreateCloudActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new Object[] { n });
        }
    }
    
    public void onCreate(final Bundle bundle) {
        this.n_onCreate(bundle);
    }
    
    /**
     * refList is created lazily on the first added reference and then only grows until
     * monodroidClearReferences empties it.
     */
    public void monodroidAddReference(final Object o) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(o);
    }
    
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
