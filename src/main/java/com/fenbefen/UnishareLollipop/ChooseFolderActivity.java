/*
 * Routes onCreate, options-menu creation and selection, and FlexibleAdapter item clicks to native
 * methods that a managed peer type implements. The static block registers the class with the
 * mono.android runtime using that method table. Each constructor activates the peer only when the
 * instance is exactly this class. refList keeps Java objects alive for the peer.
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

public class ChooseFolderActivity extends NavigableActivity implements IGCUserPeer, FlexibleAdapter.OnItemClickListener
{
    /**
     * Only four callbacks are listed, with no onBackPressed entry, so a back press is handled by
     * NavigableActivity rather than by managed code through this class.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onItemClick:(Landroid/view/View;I)Z:GetOnItemClick_Landroid_view_View_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemClickListenerInvoker, DavideSteduto.FlexibleAdapter\n";
    private ArrayList refList;
    private native void n_onCreate(final Bundle p0);
    
    private native boolean n_onCreateOptionsMenu(final Menu p0);
    
    private native boolean n_onOptionsItemSelected(final MenuItem p0);
    
    private native boolean n_onItemClick(final View p0, final int p1);
    
    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Activities.ChooseFolderActivity, PersonalCloud.DevolMobile", ChooseFolderActivity.class, ChooseFolderActivity.__md_methods);
    }
    
    public ChooseFolderActivity() {
        // A subclass instance fails this test, so this activation call is skipped.
        if (this.getClass() == ChooseFolderActivity.class) {
            TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ChooseFolderActivity, PersonalCloud.DevolMobile", "", this, new Object[0]);
        }
    }
    
    public ChooseFolderActivity(final int n) {
        super(n);
        if (this.getClass() == ChooseFolderActivity.class) {
            TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ChooseFolderActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new Object[] { n });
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
    
    public boolean onItemClick(final View view, final int n) {
        return this.n_onItemClick(view, n);
    }
    
    /**
     * The list is created on first use, so an instance that never receives a reference allocates
     * no list.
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
