/*
 * Bridges UndoHelper.OnActionListener callbacks to native methods registered with the Mono runtime
 * when the class is initialized. onActionCanceled passes an int and a List, and onActionConfirmed
 * passes two ints, each unchanged to its native counterpart. refList holds objects given to
 * monodroidAddReference until monodroidClearReferences empties it.
 */
package mono.eu.davidea.flexibleadapter.helpers;

public class UndoHelper_OnActionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		eu.davidea.flexibleadapter.helpers.UndoHelper.OnActionListener
{
	public static final String __md_methods;
	static {
		// The JNI signatures must match the native declarations below: (ILjava/util/List;)V for
		// the cancel call and (II)V for the confirm call.
		__md_methods = 
			"n_onActionCanceled:(ILjava/util/List;)V:GetOnActionCanceled_ILjava_util_List_Handler:DavideSteduto.FlexibleAdapter.Helpers.UndoHelper/IOnActionListenerInvoker, DavideSteduto.FlexibleAdapter.UI\n" +
			"n_onActionConfirmed:(II)V:GetOnActionConfirmed_IIHandler:DavideSteduto.FlexibleAdapter.Helpers.UndoHelper/IOnActionListenerInvoker, DavideSteduto.FlexibleAdapter.UI\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.Helpers.UndoHelper+IOnActionListenerImplementor, DavideSteduto.FlexibleAdapter.UI", UndoHelper_OnActionListenerImplementor.class, __md_methods);
	}

	public UndoHelper_OnActionListenerImplementor ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one, not a subclass.
		if (getClass () == UndoHelper_OnActionListenerImplementor.class)
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.Helpers.UndoHelper+IOnActionListenerImplementor, DavideSteduto.FlexibleAdapter.UI", "", this, new java.lang.Object[] {  });
	}

	public void onActionCanceled (int p0, java.util.List p1)
	{
		n_onActionCanceled (p0, p1);
	}

	private native void n_onActionCanceled (int p0, java.util.List p1);

	public void onActionConfirmed (int p0, int p1)
	{
		n_onActionConfirmed (p0, p1);
	}

	private native void n_onActionConfirmed (int p0, int p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list object for later adds; while refList is still null nothing happens.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
