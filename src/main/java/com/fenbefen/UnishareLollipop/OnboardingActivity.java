/*
 * Runs an onboarding screen as an AppCompatActivity. It forwards onCreate, runtime-permission
 * results and activity results to managed code through native n_ methods, and each callback passes
 * its arguments unchanged. The class registers itself at class load and activates its managed peer
 * in either constructor. It keeps a lazily created list of references for the runtime.
 */
package com.fenbefen.UnishareLollipop;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class OnboardingActivity extends AppCompatActivity implements
        IGCUserPeer {
    /**
     * Three entries. The permission entry's JNI signature (I[Ljava/lang/String;[I)V matches an int
     * request code, a String array and an int array.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Activities.OnboardingActivity, PersonalCloud.DevolMobile", OnboardingActivity.class, __md_methods);
    }

    public OnboardingActivity() {
        super();
        // The exact-class check skips activation for subclasses.
        if (getClass() == OnboardingActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.OnboardingActivity, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {});
        }
    }

    public OnboardingActivity(int p0) {
        super(p0);
        if (getClass() == OnboardingActivity.class) {
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.OnboardingActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
        }
    }

    private native void n_onCreate(android.os.Bundle p0);

    @Override
    public void onCreate(android.os.Bundle p0) {
        n_onCreate(p0);
    }

    private native void n_onRequestPermissionsResult(int p0, java.lang.String[] p1, int[] p2);

    @Override
    public void onRequestPermissionsResult(int p0, java.lang.String[] p1, int[] p2) {
        // Passes the request code, the permission names and the grant results as received. In the
        // standard Android callback the two arrays are parallel, so grant i belongs to permission
        // i.
        n_onRequestPermissionsResult(p0, p1, p2);
    }

    private native void n_onActivityResult(int p0, int p1, android.content.Intent p2);

    @Override
    public void onActivityResult(int p0, int p1, android.content.Intent p2) {
        // Forwards the request code, result code and the possibly null data Intent to the managed
        // handler.
        n_onActivityResult(p0, p1, p2);
    }

    @Override
    public void monodroidAddReference(java.lang.Object obj) {
        if (refList == null)
            refList = new java.util.ArrayList();
        // The first call creates the list; duplicates are appended, not filtered.
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // Keeps the list allocated after clearing and does nothing if it was never created.
        if (refList != null)
            refList.clear();
    }
}
