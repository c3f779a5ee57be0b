/*
 * Hosts a list screen whose behaviour lives in managed .NET code. Each overridden Fragment
 * lifecycle, options-menu and activity-result callback, and each FlexibleAdapter click and
 * long-click callback, passes its arguments unchanged to a matching native n_ method and returns
 * that method's result. The static initializer registers the class and its method table with the
 * Mono runtime before any instance exists. Each constructor then activates the managed peer.
 * refList holds Java-side references that the runtime adds and clears through the IGCUserPeer
 * methods.
 */
package com.fenbefen.UnishareLollipop;

import androidx.fragment.app.Fragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class FinderFragment extends Fragment implements
        IGCUserPeer,
        FlexibleAdapter.OnItemClickListener,
        FlexibleAdapter.OnItemLongClickListener {
    /**
     * Each newline-terminated entry gives the native method name, its JNI signature and a handler
     * name. The two click entries add a fourth field naming a FlexibleAdapter interface invoker,
     * because those callbacks come from adapter interfaces rather than from Fragment. There is one
     * entry for each of the eight n_ methods below.
     */
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onStart:()V:GetOnStartHandler\nn_onStop:()V:GetOnStopHandler\nn_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\nn_onItemClick:(Landroid/view/View;I)Z:GetOnItemClick_Landroid_view_View_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemClickListenerInvoker, DavideSteduto.FlexibleAdapter\nn_onItemLongClick:(I)V:GetOnItemLongClick_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemLongClickListenerInvoker, DavideSteduto.FlexibleAdapter\n";
    /**
     * Created lazily by the first monodroidAddReference call, so it stays null on an instance that
     * never receives a reference.
     */
    private ArrayList refList;

    static {
        // Runs once when the class loads, before any constructor, and binds the n_ methods listed
        // in __md_methods.
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Fragments.FinderFragment, PersonalCloud.DevolMobile", FinderFragment.class, __md_methods);
    }

    public FinderFragment() {
        super();
        // The exact-class test means activation runs here only for a plain FinderFragment; an
        // instance of a subclass skips this call.
        if (getClass() == FinderFragment.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Fragments.FinderFragment, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {});
        }
    }

    /**
     * Passes the layout resource id to Fragment(int) and hands the same value to the managed
     * constructor, whose parameter type is given as System.Int32.
     */
    public FinderFragment(int p0) {
        super(p0);
        if (getClass() == FinderFragment.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Fragments.FinderFragment, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
        }
    }

    private native android.view.View n_onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2) {
        return n_onCreateView(p0, p1, p2);
    }

    private native void n_onStart();

    @Override
    public void onStart() {
        n_onStart();
    }

    private native void n_onStop();

    @Override
    public void onStop() {
        n_onStop();
    }

    private native void n_onCreateOptionsMenu(android.view.Menu p0, android.view.MenuInflater p1);

    @Override
    public void onCreateOptionsMenu(android.view.Menu p0, android.view.MenuInflater p1) {
        n_onCreateOptionsMenu(p0, p1);
    }

    private native boolean n_onOptionsItemSelected(android.view.MenuItem p0);

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem p0) {
        return n_onOptionsItemSelected(p0);
    }

    private native void n_onActivityResult(int p0, int p1, android.content.Intent p2);

    @Override
    public void onActivityResult(int p0, int p1, android.content.Intent p2) {
        n_onActivityResult(p0, p1, p2);
    }

    private native boolean n_onItemClick(android.view.View p0, int p1);

    @Override
    public boolean onItemClick(android.view.View p0, int p1) {
        // The boolean comes straight from the managed handler and is passed back to
        // FlexibleAdapter unchanged.
        return n_onItemClick(p0, p1);
    }

    private native void n_onItemLongClick(int p0);

    @Override
    public void onItemLongClick(int p0) {
        n_onItemLongClick(p0);
    }

    @Override
    public void monodroidAddReference(java.lang.Object obj) {
        // Allocates the list only on first use; later calls append to it, and duplicates are kept.
        if (refList == null)
            refList = new java.util.ArrayList();
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // Empties the list but leaves it allocated; if no reference was ever added, this does
        // nothing.
        if (refList != null)
            refList.clear();
    }
}
