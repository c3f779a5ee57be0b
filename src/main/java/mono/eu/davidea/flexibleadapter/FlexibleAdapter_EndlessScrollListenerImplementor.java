/*
 * Connects the adapter's endless-scroll listener to a managed peer in the Mono runtime. The static
 * block registers the class and its native method table when the class loads, and the constructor
 * activates the managed object. Both interface methods pass their integer arguments unchanged to
 * native stubs that are bound to managed handlers. The reference list keeps objects handed over by
 * the runtime reachable from Java.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_EndlessScrollListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.EndlessScrollListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_noMoreLoad:(I)V:GetNoMoreLoad_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IEndlessScrollListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"n_onLoadMore:(II)V:GetOnLoadMore_IIHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IEndlessScrollListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		// Registration runs during class initialisation, so the native stubs are bound before any
		// instance can call them.
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IEndlessScrollListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_EndlessScrollListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_EndlessScrollListenerImplementor ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so an instance of a subclass
		// skips it here.
		if (getClass () == FlexibleAdapter_EndlessScrollListenerImplementor.class) {
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IEndlessScrollListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public void noMoreLoad (int newItemCount)
	{
		n_noMoreLoad (newItemCount);
	}

	private native void n_noMoreLoad (int p0);


	public void onLoadMore (int lastCompletelyVisibleItemPosition, int currentScrollPage)
	{
		// The two positions reach the native side in the order they were received.
		n_onLoadMore (lastCompletelyVisibleItemPosition, currentScrollPage);
	}

	private native void n_onLoadMore (int p0, int p1);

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
