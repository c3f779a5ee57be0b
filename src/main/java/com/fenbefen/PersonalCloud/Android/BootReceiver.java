/*
 * Forwards each broadcast this receiver gets to a native method that a managed .NET type
 * implements. The static block binds the class to that type when the class loads, and the
 * constructor activates the managed peer. The reference list keeps Java objects reachable on
 * behalf of that peer.
 */
package com.fenbefen.PersonalCloud.Android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BootReceiver extends BroadcastReceiver implements IGCUserPeer
{
    /**
     * Each newline-ended entry gives a native method, its JNI signature and the managed handler
     * getter bound to it. Only onReceive is routed here.
     */
    public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
    private ArrayList refList;
    private native void n_onReceive(final Context p0, final Intent p1);
    
    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.BroadcastReceivers.BootReceiver, PersonalCloud.DevolMobile", BootReceiver.class, BootReceiver.__md_methods);
    }
    
    public BootReceiver() {
        if (this.getClass() == BootReceiver.class) {
            TypeManager.Activate("NSPersonalCloud.DevolMobile.BroadcastReceivers.BootReceiver, PersonalCloud.DevolMobile", "", this, new Object[0]);
        }
    }
    
    public void onReceive(final Context context, final Intent intent) {
        this.n_onReceive(context, intent);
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
