/*
 * List item for FlexibleAdapter whose layout choice, holder creation, binding and equality all
 * come from a managed .NET peer. The adapter calls getLayoutRes to inflate a view and passes that
 * view to createViewHolder. It then calls bindViewHolder with the holder, its position and any
 * partial-update payloads, and each step forwards to a native method registered in the static
 * block.
 */
package fenretor;

public class FileFolder extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements
		mono.android.IGCUserPeer {
	public static final String __md_methods;
	static {
		__md_methods =

				"n_getLayoutRes:()I:GetGetLayoutResHandler\n" +
				"n_createViewHolder:(Landroid/view/View;Leu/davidea/flexibleadapter/FlexibleAdapter;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetCreateViewHolder_Landroid_view_View_Leu_davidea_flexibleadapter_FlexibleAdapter_Handler\n" +
				"n_bindViewHolder:(Leu/davidea/flexibleadapter/FlexibleAdapter;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;ILjava/util/List;)V:GetBindViewHolder_Leu_davidea_flexibleadapter_FlexibleAdapter_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_ILjava_util_List_Handler\n" +
				"n_equals:(Ljava/lang/Object;)Z:GetEquals_Ljava_lang_Object_Handler\n" +
				"";
		mono.android.Runtime.register("NSPersonalCloud.DevolMobile.Items.FileFolder, PersonalCloud.DevolMobile", FileFolder.class, __md_methods);
	}


	public FileFolder ()
	{
		super ();
		if (getClass () == FileFolder.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FileFolder, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * FlexibleAdapter also uses this layout id as the item's default view type.
	 */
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
	 * Payloads are empty for a full bind or hold change markers for a partial one; either way they
	 * go to the peer untouched.
	 */
	public void bindViewHolder (eu.davidea.flexibleadapter.FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, java.util.List payloads)
	{
		n_bindViewHolder (adapter, holder, position, payloads);
	}

	private native void n_bindViewHolder (eu.davidea.flexibleadapter.FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, java.util.List payloads);


	/**
	 * Equality is decided by the peer, and the adapter relies on it when locating or updating this
	 * item in its list.
	 */
	public boolean equals (java.lang.Object other)
	{
		return n_equals (other);
	}

	private native boolean n_equals (java.lang.Object other);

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
