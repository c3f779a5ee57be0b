/*
 * Java-side peer of a managed view holder for a list footer. The static block registers the class
 * with the Mono runtime, and each constructor builds the flexible view holder before activating
 * the matching managed object. The reference list keeps Java objects alive for the managed side.
 * No Java methods are overridden here, so any behavior beyond the base holder lives in managed
 * code.
 */
package fenretor;

public class FooterViewHolder
	extends eu.davidea.viewholders.FlexibleViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// An empty method table means the runtime binds no native overrides for this class.
		__md_methods = 
			"";
		mono.android.Runtime.register ("NSPersonalCloud.DevolMobile.Items.FooterViewHolder, PersonalCloud.DevolMobile", FooterViewHolder.class, __md_methods);
	}


	public FooterViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter)
	{
		super (view, adapter);
		// The exact-class check skips activation while a subclass is being built, so that
		// subclass's own constructor activates its managed type instead of this one.
		if (getClass () == FooterViewHolder.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FooterViewHolder, PersonalCloud.DevolMobile", "Android.Views.View, Mono.Android:DavideSteduto.FlexibleAdapter.FlexibleAdapter, DavideSteduto.FlexibleAdapter", this, new java.lang.Object[] { view, adapter });
	}


	public FooterViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter, boolean stickyHeader)
	{
		super (view, adapter, stickyHeader);
		if (getClass () == FooterViewHolder.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FooterViewHolder, PersonalCloud.DevolMobile", "Android.Views.View, Mono.Android:DavideSteduto.FlexibleAdapter.FlexibleAdapter, DavideSteduto.FlexibleAdapter:System.Boolean, mscorlib", this, new java.lang.Object[] { view, adapter, stickyHeader });
	}

	private java.util.ArrayList refList;
	/**
	 * Adds to a lazily created list, which holds a strong reference so Java garbage collection
	 * keeps the object while this peer is reachable.
	 */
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
