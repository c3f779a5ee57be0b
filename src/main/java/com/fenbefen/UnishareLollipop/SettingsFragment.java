/*
 * Fragment like the photo one, but its managed peer also receives results from activities it
 * started. Registration in the static block links the three native methods to handlers on the .NET
 * type. Constructors activate the peer, and onCreateView, onResume and onActivityResult each pass
 * their arguments through untouched.
 */
package com.fenbefen.UnishareLollipop;

import androidx.fragment.app.Fragment;

public class SettingsFragment extends Fragment implements
		mono.android.IGCUserPeer {
	public static final String __md_methods;
	static {
		__md_methods =

				"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
				"n_onResume:()V:GetOnResumeHandler\n" +
				"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
				"";
		// Registration must happen before any native method runs, which the static initializer
		// guarantees since it completes before the first constructor.
		mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Fragments.SettingsFragment, PersonalCloud.DevolMobile", SettingsFragment.class, __md_methods);
	}


	public SettingsFragment ()
	{
		super ();
		if (getClass () == SettingsFragment.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Fragments.SettingsFragment, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {  });
	}

	public SettingsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The second Activate argument lists the managed constructor parameter types, here one
		// Int32 matching contentLayoutId.
		if (getClass () == SettingsFragment.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Fragments.SettingsFragment, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	/**
	 * The request and result codes and the possibly null Intent reach the peer as given; nothing
	 * is filtered on the Java side.
	 */
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
