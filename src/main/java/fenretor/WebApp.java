/*
 * A managed list item that the flexible adapter sees as a Java item. The adapter asks it for a
 * layout resource, has it create a view holder for an inflated view, binds it at a position, and
 * compares items with equals. All four calls cross to managed code through native methods bound in
 * the static block. The Java class keeps no item state of its own beyond the reference list that
 * keeps Java objects alive for the managed side.
 */
package fenretor;

public class WebApp
	extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getLayoutRes:()I:GetGetLayoutResHandler\n" +
			"n_createViewHolder:(Landroid/view/View;Leu/davidea/flexibleadapter/FlexibleAdapter;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetCreateViewHolder_Landroid_view_View_Leu_davidea_flexibleadapter_FlexibleAdapter_Handler\n" +
			"n_bindViewHolder:(Leu/davidea/flexibleadapter/FlexibleAdapter;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;ILjava/util/List;)V:GetBindViewHolder_Leu_davidea_flexibleadapter_FlexibleAdapter_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_ILjava_util_List_Handler\n" +
			"n_equals:(Ljava/lang/Object;)Z:GetEquals_Ljava_lang_Object_Handler\n" +
			"";
		mono.android.Runtime.register ("NSPersonalCloud.DevolMobile.Items.WebApp, PersonalCloud.DevolMobile", WebApp.class, __md_methods);
	}


	public WebApp ()
	{
		super ();
		// Only the exact class is activated here; a subclass constructor performs its own
		// activation.
		if (getClass () == WebApp.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.WebApp, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {  });
	}


	public int getLayoutRes ()
	{
		return n_getLayoutRes ();
	}

	private native int n_getLayoutRes ();


	/**
	 * The view comes from the layout this item reports through getLayoutRes; managed code decides
	 * which holder type to return.
	 */
	public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter)
	{
		return n_createViewHolder (view, adapter);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_createViewHolder (android.view.View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter);


	/**
	 * Payloads come from the adapter and may be empty for a full rebind; how they are read is left
	 * to managed code.
	 */
	public void bindViewHolder (eu.davidea.flexibleadapter.FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, java.util.List payloads)
	{
		n_bindViewHolder (adapter, holder, position, payloads);
	}

	private native void n_bindViewHolder (eu.davidea.flexibleadapter.FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, java.util.List payloads);


	/**
	 * Equality is decided entirely in managed code; the Java side adds no check of its own, so a
	 * null argument is handled however the managed side handles it.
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

	/**
	 * Clearing empties the list but keeps it for later adds; before any add the call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
