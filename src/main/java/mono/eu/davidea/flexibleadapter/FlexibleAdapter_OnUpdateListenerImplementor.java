/*
 * Hands the adapter's empty-view update callback to a managed peer through the Mono runtime. The
 * static block registers the native method table on class load, the constructor activates the
 * peer, and onUpdateEmptyView forwards the size to a native stub.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_OnUpdateListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.OnUpdateListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onUpdateEmptyView:(I)V:GetOnUpdateEmptyView_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnUpdateListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnUpdateListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_OnUpdateListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_OnUpdateListenerImplementor ()
	{
		super ();
		if (getClass () == FlexibleAdapter_OnUpdateListenerImplementor.class) {
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnUpdateListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public void onUpdateEmptyView (int size)
	{
		// The size is forwarded without checks, so zero or a negative value reaches managed code
		// as it is.
		n_onUpdateEmptyView (size);
	}

	private native void n_onUpdateEmptyView (int p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an instance that never receives a reference holds no
		// list.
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
