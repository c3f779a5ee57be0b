/*
 * Forwards the two EmptyViewHelper.OnEmptyViewListener callbacks into the Mono runtime. The static
 * block registers this class and its native method table when the class is initialized. Each
 * public callback then passes its int unchanged to a matching native method. refList keeps objects
 * given to monodroidAddReference reachable from this instance until monodroidClearReferences
 * empties it.
 */
package mono.eu.davidea.flexibleadapter.helpers;

public class EmptyViewHelper_OnEmptyViewListenerImplementor
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.helpers.EmptyViewHelper.OnEmptyViewListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry names a native method, its JNI signature, a handler getter and
		// the managed type that binds it.
		__md_methods = 
			"n_onUpdateEmptyDataView:(I)V:GetOnUpdateEmptyDataView_IHandler:DavideSteduto.FlexibleAdapter.Helpers.EmptyViewHelper/IOnEmptyViewListenerInvoker, DavideSteduto.FlexibleAdapter.UI\n" +
			"n_onUpdateEmptyFilterView:(I)V:GetOnUpdateEmptyFilterView_IHandler:DavideSteduto.FlexibleAdapter.Helpers.EmptyViewHelper/IOnEmptyViewListenerInvoker, DavideSteduto.FlexibleAdapter.UI\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.Helpers.EmptyViewHelper+IOnEmptyViewListenerImplementor, DavideSteduto.FlexibleAdapter.UI", EmptyViewHelper_OnEmptyViewListenerImplementor.class, __md_methods);
	}

	public EmptyViewHelper_OnEmptyViewListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class calls TypeManager.Activate here; a subclass
		// instance skips it.
		if (getClass () == EmptyViewHelper_OnEmptyViewListenerImplementor.class)
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.Helpers.EmptyViewHelper+IOnEmptyViewListenerImplementor, DavideSteduto.FlexibleAdapter.UI", "", this, new java.lang.Object[] {  });
	}

	public void onUpdateEmptyDataView (int p0)
	{
		n_onUpdateEmptyDataView (p0);
	}

	private native void n_onUpdateEmptyDataView (int p0);

	public void onUpdateEmptyFilterView (int p0)
	{
		n_onUpdateEmptyFilterView (p0);
	}

	private native void n_onUpdateEmptyFilterView (int p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// refList is created on the first add, so a clear before any add does nothing.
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
