/*
 * Java peer of a managed plain list-row view holder, built the same way as the footer holder peer.
 * It is registered with the Mono runtime in the static block, activated in its managed form from
 * each constructor, and can pin Java objects through a reference list. With an empty method table
 * it adds no overridden behavior on the Java side.
 */
package fenretor;

public class SimpleViewHolder
	extends eu.davidea.viewholders.FlexibleViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("NSPersonalCloud.DevolMobile.Items.SimpleViewHolder, PersonalCloud.DevolMobile", SimpleViewHolder.class, __md_methods);
	}


	public SimpleViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter)
	{
		super (view, adapter);
		// Activation runs after super returns, so the base holder is fully set up before managed
		// code runs; the type string lists the View and adapter parameter types, colon-separated,
		// in argument order.
		if (getClass () == SimpleViewHolder.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.SimpleViewHolder, PersonalCloud.DevolMobile", "Android.Views.View, Mono.Android:DavideSteduto.FlexibleAdapter.FlexibleAdapter, DavideSteduto.FlexibleAdapter", this, new java.lang.Object[] { view, adapter });
	}


	public SimpleViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter, boolean stickyHeader)
	{
		super (view, adapter, stickyHeader);
		// The third managed type is System.Boolean, matching the boxed stickyHeader flag in the
		// argument array.
		if (getClass () == SimpleViewHolder.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.SimpleViewHolder, PersonalCloud.DevolMobile", "Android.Views.View, Mono.Android:DavideSteduto.FlexibleAdapter.FlexibleAdapter, DavideSteduto.FlexibleAdapter:System.Boolean, mscorlib", this, new java.lang.Object[] { view, adapter, stickyHeader });
	}

	/**
	 * Created lazily, so holders that never pin anything carry no list.
	 */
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
