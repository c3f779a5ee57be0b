/*
 * Forwards a Fragment's view creation, start and FlexibleAdapter item clicks to managed code
 * through native n_ methods, with the same registration, activation and reference-holding pattern
 * as the other peers. It handles plain clicks only; long clicks are not among its listeners.
 */
package com.fenbefen.UnishareLollipop;

import androidx.fragment.app.Fragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class FunctionsFragment extends Fragment implements
        IGCUserPeer,
        FlexibleAdapter.OnItemClickListener {
    /**
     * Lists three entries, one for each native method here. The click entry carries an extra field
     * naming the FlexibleAdapter listener invoker.
     */
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onStart:()V:GetOnStartHandler\nn_onItemClick:(Landroid/view/View;I)Z:GetOnItemClick_Landroid_view_View_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemClickListenerInvoker, DavideSteduto.FlexibleAdapter\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Fragments.FunctionsFragment, PersonalCloud.DevolMobile", FunctionsFragment.class, __md_methods);
    }

    public FunctionsFragment() {
        super();
        // Activation runs only when the object is exactly FunctionsFragment; a subclass instance
        // skips it.
        if (getClass() == FunctionsFragment.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Fragments.FunctionsFragment, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {});
        }
    }

    public FunctionsFragment(int p0) {
        super(p0);
        if (getClass() == FunctionsFragment.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Fragments.FunctionsFragment, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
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

    private native boolean n_onItemClick(android.view.View p0, int p1);

    @Override
    public boolean onItemClick(android.view.View p0, int p1) {
        // The managed handler's boolean is returned to the adapter as is.
        return n_onItemClick(p0, p1);
    }

    @Override
    public void monodroidAddReference(java.lang.Object obj) {
        // The list is built on the first add, so an instance that never gets a reference carries
        // no list.
        if (refList == null)
            refList = new java.util.ArrayList();
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // Clearing keeps the list object for later adds; if it was never created, nothing happens.
        if (refList != null)
            refList.clear();
    }
}
