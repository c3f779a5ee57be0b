/*
 * Activity that hands its creation, back-button handling and list item clicks to a managed .NET
 * peer. It extends NavigableActivity and also acts as a FlexibleAdapter click listener, so an
 * adapter can call onItemClick with the tapped view and its position. Constructors activate the
 * peer only for this exact class.
 */
package com.fenbefen.UnishareLollipop;

public class UploadFilesActivity extends NavigableActivity implements mono.android.IGCUserPeer, eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {
    public static final String __md_methods;

    static {
        // Unlike the two lifecycle entries, the item-click entry adds a fourth field naming the
        // listener interface's invoker type.
        __md_methods =

                "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
                        "n_onBackPressed:()V:GetOnBackPressedHandler\n" +
                        "n_onItemClick:(Landroid/view/View;I)Z:GetOnItemClick_Landroid_view_View_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemClickListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
                        "";
        mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Activities.UploadFilesActivity, PersonalCloud.DevolMobile", UploadFilesActivity.class, __md_methods);
    }


    public UploadFilesActivity() {
        super();
        if (getClass() == UploadFilesActivity.class)
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.UploadFilesActivity, PersonalCloud.DevolMobile", "", this, new java.lang.Object[]{});
    }

    public UploadFilesActivity(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == UploadFilesActivity.class)
            mono.android.TypeManager.Activate("NSPersonalCloud.DevolMobile.Activities.UploadFilesActivity, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[]{contentLayoutId});
    }


    public void onCreate(android.os.Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    private native void n_onCreate(android.os.Bundle savedInstanceState);


    public void onBackPressed() {
        n_onBackPressed();
    }

    private native void n_onBackPressed();


    /**
     * The boolean is whatever the peer returns for the adapter to act on, and the position arrives
     * with no range check here.
     */
    public boolean onItemClick(android.view.View view, int position) {
        return n_onItemClick(view, position);
    }

    private native boolean n_onItemClick(android.view.View view, int position);

    private java.util.ArrayList refList;

    /**
     * Objects added here stay strongly reachable from this activity until monodroidClearReferences
     * empties the list, which is created lazily on the first add.
     */
    public void monodroidAddReference(java.lang.Object obj) {
        if (refList == null)
            refList = new java.util.ArrayList();
        refList.add(obj);
    }

    public void monodroidClearReferences() {
        if (refList != null)
            refList.clear();
    }
}
