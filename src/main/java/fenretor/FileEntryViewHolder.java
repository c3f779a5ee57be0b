/*
 * FlexibleAdapter view holder with no overridden methods: the empty method table still registers
 * the type, so the runtime can tie each holder to a managed peer. Both constructors pass the item
 * view and adapter to the superclass, then activate the peer with the same arguments.
 */
package fenretor;

public class FileEntryViewHolder extends eu.davidea.viewholders.FlexibleViewHolder implements
		mono.android.IGCUserPeer {
	public static final String __md_methods;
	static {
		__md_methods =

				"";
		mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Items.FileEntryViewHolder, PersonalCloud.DevolMobile", FileEntryViewHolder.class, __md_methods);
	}


	public FileEntryViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter)
	{
		super (view, adapter);
		if (getClass () == FileEntryViewHolder.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FileEntryViewHolder, PersonalCloud.DevolMobile", "Android.Views.View, Mono.Android:DavideSteduto.FlexibleAdapter.FlexibleAdapter, DavideSteduto.FlexibleAdapter", this, new java.lang.Object[] { view, adapter });
	}


	public FileEntryViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter, boolean stickyHeader)
	{
		super (view, adapter, stickyHeader);
		// The signature string lists the three managed parameter types separated by colons, in the
		// same order as the argument array, including the sticky-header flag.
		if (getClass () == FileEntryViewHolder.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FileEntryViewHolder, PersonalCloud.DevolMobile", "Android.Views.View, Mono.Android:DavideSteduto.FlexibleAdapter.FlexibleAdapter, DavideSteduto.FlexibleAdapter:System.Boolean, mscorlib", this, new java.lang.Object[] { view, adapter, stickyHeader });
	}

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
