/*
 * Fragment whose view creation and resume handling are carried out by a managed .NET peer through
 * the Mono Android runtime. The static block registers the native method table once, when the
 * class is loaded. Each constructor binds the new instance to its peer, and both lifecycle
 * overrides forward unchanged to native methods.
 */
package com.fenbefen.UnishareLollipop;

import androidx.fragment.app.Fragment;

public class PhotoFragment extends Fragment implements
		mono.android.IGCUserPeer {
	public static final String __md_methods;
	static {
		// Entries are native name, JNI signature and handler name joined by colons, one per line;
		// the trailing empty string only closes the concatenation.
		__md_methods =

				"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
				"n_onResume:()V:GetOnResumeHandler\n" +
				"";
		mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Fragments.PhotoFragment, PersonalCloud.DevolMobile", PhotoFragment.class, __md_methods);
	}


	public PhotoFragment ()
	{
		super ();
		// Only an exact PhotoFragment activates here, so a subclass binds its own peer type rather
		// than this one.
		if (getClass () == PhotoFragment.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Fragments.PhotoFragment, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {  });
	}

	public PhotoFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == PhotoFragment.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Fragments.PhotoFragment, PersonalCloud.DevolMobile", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
