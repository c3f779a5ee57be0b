/*
 * Broadcast receiver whose onReceive work is done by a managed .NET peer. The Java side only
 * registers the single native method, activates the peer in the no-argument constructor and
 * forwards each broadcast's context and intent.
 */
package elvero;

public class WiFiStateReceiver extends android.content.BroadcastReceiver implements
		mono.android.IGCUserPeer {
	public static final String __md_methods;
	static {
		__md_methods =

				"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
				"";
		mono.android.Runtime.register("NSPersonalCloud.DevolMobile.BroadcastReceivers.WiFiStateReceiver, PersonalCloud.DevolMobile", WiFiStateReceiver.class, __md_methods);
	}


	public WiFiStateReceiver ()
	{
		super ();
		if (getClass () == WiFiStateReceiver.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.BroadcastReceivers.WiFiStateReceiver, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Both arguments pass through unchanged, and whatever the peer does runs within this call,
	 * inside the normal BroadcastReceiver lifecycle.
	 */
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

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
