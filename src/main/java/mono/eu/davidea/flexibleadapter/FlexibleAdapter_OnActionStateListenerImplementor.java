/*
 * Routes the adapter's action-state callback to a managed peer through the Mono runtime. Class
 * loading registers the native method table, and construction activates the peer.
 * onActionStateChanged hands the view holder and the state value unchanged to a native stub.
 * Objects the runtime adds are held in a list so that Java keeps them alive until the list is
 * cleared.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_OnActionStateListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.OnActionStateListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onActionStateChanged:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnActionStateChanged_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnActionStateListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnActionStateListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_OnActionStateListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_OnActionStateListenerImplementor ()
	{
		super ();
		if (getClass () == FlexibleAdapter_OnActionStateListenerImplementor.class) {
			// This runs only for an exact instance of this class, not for a subclass, and passes
			// no constructor arguments to the managed side.
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnActionStateListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public void onActionStateChanged (androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int actionState)
	{
		n_onActionStateChanged (viewHolder, actionState);
	}

	private native void n_onActionStateChanged (androidx.recyclerview.widget.RecyclerView.ViewHolder p0, int p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated on the first add, and objects stay referenced from Java until
		// monodroidClearReferences empties it.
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
