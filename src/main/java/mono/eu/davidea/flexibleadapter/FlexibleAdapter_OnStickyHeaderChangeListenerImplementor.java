/*
 * Delivers the adapter's sticky-header change callback to a managed peer in the Mono runtime. The
 * static block registers the method table, and the constructor activates the peer.
 * onStickyHeaderChange sends the old and new positions to a native stub in that order. A reference
 * list holds objects for the runtime until it is cleared.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_OnStickyHeaderChangeListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.OnStickyHeaderChangeListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStickyHeaderChange:(II)V:GetOnStickyHeaderChange_IIHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnStickyHeaderChangeListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnStickyHeaderChangeListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_OnStickyHeaderChangeListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_OnStickyHeaderChangeListenerImplementor ()
	{
		super ();
		if (getClass () == FlexibleAdapter_OnStickyHeaderChangeListenerImplementor.class) {
			// Subclass instances skip this step, and an exact instance gets its peer with no
			// constructor arguments.
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnStickyHeaderChangeListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public void onStickyHeaderChange (int oldPosition, int newPosition)
	{
		// Neither position is checked or compared here.
		n_onStickyHeaderChange (oldPosition, newPosition);
	}

	private native void n_onStickyHeaderChange (int p0, int p1);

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
