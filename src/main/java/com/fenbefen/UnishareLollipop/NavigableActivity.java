/*
 * Is the abstract base that JoinCloudActivity and ManageConnectionsActivity extend. It forwards
 * onCreate and options-item selection to native methods. Because those subclasses override only
 * onCreate, their menu selections reach this class's n_onOptionsItemSelected. The subclasses' own
 * n_onCreate methods replace its onCreate path. Each class keeps its own private refList, so
 * references held by the base and by a subclass are stored in separate lists.
 */
package com.fenbefen.UnishareLollipop;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public abstract class NavigableActivity extends AppCompatActivity implements
        IGCUserPeer {
    /**
     * Two entries, one for each native method declared below.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.NavigableActivity, PersonalCloud.DevolMobile", NavigableActivity.class, __md_methods);
    }

    public NavigableActivity() {
        super();
        // getClass() returns the runtime subclass, so for JoinCloudActivity or
        // ManageConnectionsActivity this test fails and activation is left to their constructors.
        if (getClass() == NavigableActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.NavigableActivity, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {});
        }
    }

    public NavigableActivity(int p0) {
        super(p0);
        if (getClass() == NavigableActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.NavigableActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
        }
    }

    private native void n_onCreate(android.os.Bundle p0);

    @Override
    public void onCreate(android.os.Bundle p0) {
        n_onCreate(p0);
    }

    private native boolean n_onOptionsItemSelected(android.view.MenuItem p0);

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem p0) {
        // Subclasses inherit this override, so their menu selections also return the managed
        // handler's boolean.
        return n_onOptionsItemSelected(p0);
    }

    @Override
    public void monodroidAddReference(java.lang.Object obj) {
        // Created lazily, separately from any subclass's own refList.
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
