/*
 * Passes the adapter's item long-click callback to a managed peer through the Mono runtime.
 * Registration at class load binds the native stub, and the constructor activates the peer for an
 * exact instance. onItemLongClick then forwards the position and returns no value.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_OnItemLongClickListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.OnItemLongClickListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onItemLongClick:(I)V:GetOnItemLongClick_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemLongClickListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		// The name given here identifies the managed type that the runtime pairs with this Java
		// class.
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnItemLongClickListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_OnItemLongClickListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_OnItemLongClickListenerImplementor ()
	{
		super ();
		if (getClass () == FlexibleAdapter_OnItemLongClickListenerImplementor.class) {
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnItemLongClickListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public void onItemLongClick (int position)
	{
		n_onItemLongClick (position);
	}

	private native void n_onItemLongClick (int p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each added object stays strongly referenced from Java, duplicates included, until the
		// list is cleared.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
