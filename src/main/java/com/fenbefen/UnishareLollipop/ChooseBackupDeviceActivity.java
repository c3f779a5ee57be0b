/*
 * Passes the activity's lifecycle, options menu, back button and FlexibleAdapter item clicks
 * straight to native methods implemented by a managed peer type. The static block registers the
 * class and its method table with the mono.android runtime before any instance exists. Each
 * constructor then activates the peer, so those callbacks have a target. refList holds Java
 * objects for the peer until it is cleared.
 */
package com.fenbefen.UnishareLollipop;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ChooseBackupDeviceActivity extends NavigableActivity implements IGCUserPeer, FlexibleAdapter.OnItemClickListener
{
    /**
     * There are five entries, one per overridden callback. The last entry also names the managed
     * invoker for FlexibleAdapter's click-listener interface, because that method comes from an
     * interface rather than from the activity base class.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onBackPressed:()V:GetOnBackPressedHandler\nn_onItemClick:(Landroid/view/View;I)Z:GetOnItemClick_Landroid_view_View_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemClickListenerInvoker, DavideSteduto.FlexibleAdapter\n";
    private ArrayList refList;
    private native void n_onCreate(final Bundle p0);
    
    private native boolean n_onCreateOptionsMenu(final Menu p0);
    
    private native boolean n_onOptionsItemSelected(final MenuItem p0);
    
    private native void n_onBackPressed();
    
    private native boolean n_onItemClick(final View p0, final int p1);
    
    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Activities.ChooseBackupDeviceActivity, PersonalCloud.DevolMobile", ChooseBackupDeviceActivity.class, ChooseBackupDeviceActivity.__md_methods);
    }
    
    public ChooseBackupDeviceActivity() {
        // Because of the exact-class test, a subclass instance skips this activation call.
        if (this.getClass() == ChooseBackupDeviceActivity.class) {
            TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ChooseBackupDeviceActivity, PersonalCloud.DevolMobile", "", this, new Object[0]);
        }
    }
    
    public ChooseBackupDeviceActivity(final int n) {
        super(n);
        if (this.getClass() == ChooseBackupDeviceActivity.class) {
            // The second argument is the managed constructor signature. The int is boxed into the
            // array so the peer's Int32 constructor gets the same value that was passed to super.
            TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ChooseBackupDeviceActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new Object[] { n });
        }
    }
    
    public void onCreate(final Bundle bundle) {
        this.n_onCreate(bundle);
    }
    
    public boolean onCreateOptionsMenu(final Menu menu) {
        return this.n_onCreateOptionsMenu(menu);
    }
    
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        return this.n_onOptionsItemSelected(menuItem);
    }
    
    public void onBackPressed() {
        this.n_onBackPressed();
    }
    
    /**
     * The boolean from managed code goes back to FlexibleAdapter unchanged.
     */
    public boolean onItemClick(final View view, final int n) {
        return this.n_onItemClick(view, n);
    }
    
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
