/*
 * Java implementation of the fast scroller's state-change listener that hands every callback to
 * managed code. The static block registers it and binds the single native method, the constructor
 * activates the managed implementor, and each state-change call passes its flag straight through.
 * The reference list keeps objects alive for the managed listener.
 */
package mono.eu.davidea.fastscroller;

public class FastScroller_OnScrollStateChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		eu.davidea.fastscroller.FastScroller.OnScrollStateChangeListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFastScrollerStateChange:(Z)V:GetOnFastScrollerStateChange_ZHandler:DavideSteduto.FlexibleAdapter.FastScroller.FastScroller/IOnScrollStateChangeListenerInvoker, DavideSteduto.FlexibleAdapter\n" +
			"";
		mono.android.Runtime.register ("DavideSteduto.FlexibleAdapter.FastScroller.FastScroller+IOnScrollStateChangeListenerImplementor, DavideSteduto.FlexibleAdapter", FastScroller_OnScrollStateChangeListenerImplementor.class, __md_methods);
	}


	public FastScroller_OnScrollStateChangeListenerImplementor ()
	{
		super ();
		if (getClass () == FastScroller_OnScrollStateChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("DavideSteduto.FlexibleAdapter.FastScroller.FastScroller+IOnScrollStateChangeListenerImplementor, DavideSteduto.FlexibleAdapter", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The flag is passed unchanged; nothing is filtered or deduplicated on the Java side.
	 */
	public void onFastScrollerStateChange (boolean scrolling)
	{
		n_onFastScrollerStateChange (scrolling);
	}

	private native void n_onFastScrollerStateChange (boolean scrolling);

	private java.util.ArrayList refList;
	/**
	 * Duplicates are stored again, since an ArrayList does not check for repeats.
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
