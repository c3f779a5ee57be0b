/*
 * List item for FlexibleAdapter whose layout, holder creation, binding and equality are supplied
 * by a managed .NET peer. It differs from the other item classes in a second constructor that
 * takes a path string, of which the Java object keeps nothing. All four adapter callbacks forward
 * directly to registered native methods.
 */
package fenretor;

public class FolderGoBack extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements
		mono.android.IGCUserPeer {
	public static final String __md_methods;
	static {
		__md_methods =

				"n_getLayoutRes:()I:GetGetLayoutResHandler\n" +
				"n_createViewHolder:(Landroid/view/View;Leu/davidea/flexibleadapter/FlexibleAdapter;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetCreateViewHolder_Landroid_view_View_Leu_davidea_flexibleadapter_FlexibleAdapter_Handler\n" +
				"n_bindViewHolder:(Leu/davidea/flexibleadapter/FlexibleAdapter;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;ILjava/util/List;)V:GetBindViewHolder_Leu_davidea_flexibleadapter_FlexibleAdapter_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_ILjava_util_List_Handler\n" +
				"n_equals:(Ljava/lang/Object;)Z:GetEquals_Ljava_lang_Object_Handler\n" +
				"";
		mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Items.FolderGoBack, PersonalCloud.DevolMobile", FolderGoBack.class, __md_methods);
	}


	public FolderGoBack ()
	{
		super ();
		// Skipping activation for subclasses leaves peer creation to the subclass constructor,
		// which names its own managed type.
		if (getClass () == FolderGoBack.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FolderGoBack, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The path is handed only to the managed constructor, selected by the System.String signature.
	 * The Java superclass receives no arguments, and a null path is forwarded as a null array
	 * element.
	 */
	public FolderGoBack (java.lang.String path)
	{
		super ();
		if (getClass () == FolderGoBack.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FolderGoBack, PersonalCloud.DevolMobile", "System.String, mscorlib", this, new java.lang.Object[] { path });
	}


	public int getLayoutRes ()
	{
		return n_getLayoutRes ();
	}

	private native int n_getLayoutRes ();


	public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter)
	{
		return n_createViewHolder (view, adapter);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_createViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter);


	/**
	 * The holder arrives as the one createViewHolder returned for this item's layout, and position
	 * is its index in the adapter.
	 */
	public void bindViewHolder (eu.davidea.flexibleadapter.FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, java.util.List payloads)
	{
		n_bindViewHolder (adapter, holder, position, payloads);
	}

	private native void n_bindViewHolder (eu.davidea.flexibleadapter.FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, java.util.List payloads);


	public boolean equals (java.lang.Object other)
	{
		return n_equals (other);
	}

	private native boolean n_equals (java.lang.Object other);

	private java.util.ArrayList refList;
	/**
	 * Duplicates are allowed and kept until the next clear, since the list is a plain ArrayList.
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
