/*
 * Lets a managed peer in the Mono runtime receive the adapter's filter-update callback. After the
 * static block registers the method table and the constructor activates the peer,
 * onUpdateFilterView forwards the new count to a native stub bound to a managed handler.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_OnFilterListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.OnFilterListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onUpdateFilterView:(I)V:GetOnUpdateFilterView_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnFilterListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnFilterListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_OnFilterListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_OnFilterListenerImplementor ()
	{
		super ();
		if (getClass () == FlexibleAdapter_OnFilterListenerImplementor.class) {
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnFilterListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public void onUpdateFilterView (int newCount)
	{
		// The count is passed through as it is, including zero.
		n_onUpdateFilterView (newCount);
	}

	private native void n_onUpdateFilterView (int p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// This does nothing if no reference was ever added, because only monodroidAddReference
		// creates the list.
		if (refList != null)
			refList.clear ();
	}
}
