/*
 * Sends onCreate, menu creation, menu selection, back presses and list item clicks to native
 * methods backed by a managed peer type. Loading the class registers it and its method table with
 * the mono.android runtime. Constructing an instance of exactly this class then activates the
 * peer. refList lets the peer pin Java objects to this activity until it clears them.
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

public class ChooseDestinationActivity extends NavigableActivity implements IGCUserPeer, FlexibleAdapter.OnItemClickListener
{
    /**
     * Five callbacks are routed here. onItemClick also carries the managed invoker type for the
     * FlexibleAdapter listener interface that declares it.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onBackPressed:()V:GetOnBackPressedHandler\nn_onItemClick:(Landroid/view/View;I)Z:GetOnItemClick_Landroid_view_View_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemClickListenerInvoker, DavideSteduto.FlexibleAdapter\n";
    private ArrayList refList;
    private native void n_onCreate(final Bundle p0);
    
    private native boolean n_onCreateOptionsMenu(final Menu p0);
    
    private native boolean n_onOptionsItemSelected(final MenuItem p0);
    
    private native void n_onBackPressed();
    
    private native boolean n_onItemClick(final View p0, final int p1);
    
    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Activities.ChooseDestinationActivity, PersonalCloud.DevolMobile", ChooseDestinationActivity.class, ChooseDestinationActivity.__md_methods);
    }
    
    public ChooseDestinationActivity() {
        // The empty signature string selects the managed parameterless constructor, and the empty
        // array supplies no arguments.
        if (this.getClass() == ChooseDestinationActivity.class) {
            TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ChooseDestinationActivity, PersonalCloud.DevolMobile", "", this, new Object[0]);
        }
    }
    
    public ChooseDestinationActivity(final int n) {
        super(n);
        // Activation happens only for this exact class. The same int reaches both
        // NavigableActivity and the peer's Int32 constructor.
        if (this.getClass() == ChooseDestinationActivity.class) {
            TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.ChooseDestinationActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new Object[] { n });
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
    
    public boolean onItemClick(final View view, final int n) {
        return this.n_onItemClick(view, n);
    }
    
    public void monodroidAddReference(final Object o) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(o);
    }
    
    /**
     * This empties the list but keeps the list object, and it does nothing if no reference was
     * ever added.
     */
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
