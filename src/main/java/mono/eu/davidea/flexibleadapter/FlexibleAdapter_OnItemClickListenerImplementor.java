/*
 * Exposes the adapter's item-click listener to a managed peer in the Mono runtime. The method
 * table registered at class load binds the native stub for onItemClick, and the constructor
 * activates the peer. For each click, the view and position go to managed code, and its boolean
 * answer comes back as this method's result.
 */
package mono.eu.davidea.flexibleadapter;

public class FlexibleAdapter_OnItemClickListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener
{
	// Native method table registered with the Mono runtime.
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onItemClick:(Landroid/view/View;I)Z:GetOnItemClick_Landroid_view_View_IHandler:DavideSteduto.FlexibleAdapter.FlexibleAdapter/IOnItemClickListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnItemClickListenerImplementor, DavideSteduto.FlexibleAdapter", FlexibleAdapter_OnItemClickListenerImplementor.class, __md_methods);
	}

	public FlexibleAdapter_OnItemClickListenerImplementor ()
	{
		super ();
		if (getClass () == FlexibleAdapter_OnItemClickListenerImplementor.class) {
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FlexibleAdapter+IOnItemClickListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
		}
	}


	public boolean onItemClick (android.view.View view, int position)
	{
		// The boolean from the managed handler is returned to the adapter unchanged, so the
		// managed side decides the outcome of the click.
		return n_onItemClick (view, position);
	}

	private native boolean n_onItemClick (android.view.View p0, int p1);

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
