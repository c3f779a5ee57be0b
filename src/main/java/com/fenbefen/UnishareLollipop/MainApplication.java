/*
 * Is the process's Application object and a lifecycle observer, with onCreate and onStateChanged
 * delegated to native methods. Unlike the other peers, its constructor calls neither
 * Runtime.register nor TypeManager.Activate. Instead it hands the application context to
 * MonoPackageManager.
 */
package com.fenbefen.UnishareLollipop;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import mono.MonoPackageManager;
import mono.android.IGCUserPeer;

public class MainApplication extends Application implements IGCUserPeer, LifecycleEventObserver, LifecycleObserver {
    public static final String __md_methods;
    private ArrayList refList;

    static {
        // The second entry adds an invoker field because onStateChanged comes from the
        // LifecycleEventObserver interface.
        __md_methods = "n_onCreate:()V:GetOnCreateHandler\nn_onStateChanged:(Landroidx/lifecycle/LifecycleOwner;Landroidx/lifecycle/Lifecycle$Event;)V:GetOnStateChanged_Landroidx_lifecycle_LifecycleOwner_Landroidx_lifecycle_Lifecycle_Event_Handler:AndroidX.Lifecycle.ILifecycleEventObserverInvoker, Xamarin.AndroidX.Lifecycle.Common\n";
    }

    public MainApplication() {
        super();
        // Passes this instance as the context during construction, before onCreate runs.
        MonoPackageManager.setContext(this);
    }

    private native void n_onCreate();

    public void onCreate() {
        this.n_onCreate();
    }

    private native void n_onStateChanged(final LifecycleOwner p0, final Lifecycle.Event p1);

    /**
     * Receives the lifecycle owner and event and forwards both unchanged.
     */
    public void onStateChanged(final LifecycleOwner p0, final Lifecycle.Event p1) {
        this.n_onStateChanged(p0, p1);
    }

    public void monodroidAddReference(final Object obj) {
        if (this.refList == null)
            this.refList = new ArrayList();
        // The first add creates the list; later adds append, duplicates included.
        this.refList.add(obj);
    }

    public void monodroidClearReferences() {
        if (this.refList != null)
            this.refList.clear();
    }
}
