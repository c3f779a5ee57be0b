/*
 * Forwards the adapter's delete-confirmation callback to a managed peer through the Mono runtime.
 * The static block registers the native method table, the constructor activates the peer, and
 * onDeleteConfirmed passes its action code straight to a native stub.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_OnDeleteCompleteListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.OnDeleteCompleteListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDeleteConfirmed:(I)V:GetOnDeleteConfirmed_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnDeleteCompleteListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		// This happens once per class load, before any constructor or callback can reach the
		// native stub.
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnDeleteCompleteListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_OnDeleteCompleteListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_OnDeleteCompleteListenerImplementor ()
	{
		super ();
		if (getClass () == FlexibleAdapter_OnDeleteCompleteListenerImplementor.class) {
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnDeleteCompleteListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public void onDeleteConfirmed (int action)
	{
		// The action value is not checked here, so any int goes to the managed handler as it is.
		n_onDeleteConfirmed (action);
	}

	private native void n_onDeleteConfirmed (int p0);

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
