/*
 * Java peer of a managed web view client nested in the footer holder. The static block registers
 * it with the Mono runtime and binds one native override, so every URL-loading decision the
 * WebView asks for is answered by managed code. Constructors activate the managed object, and the
 * reference list pins Java objects the managed side still holds.
 */
package fenretor;

public class FooterViewHolder_MyWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry is a name, a JNI signature and a managed handler, separated by colons and
		// ended by a newline; this signature takes a WebView and a String and returns a boolean.
		__md_methods = 
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"";
		mono.android.Runtime.register ("NSPersonalCloud.DevolMobile.Items.FooterViewHolder+MyWebViewClient, PersonalCloud.DevolMobile", FooterViewHolder_MyWebViewClient.class, __md_methods);
	}


	public FooterViewHolder_MyWebViewClient ()
	{
		super ();
		if (getClass () == FooterViewHolder_MyWebViewClient.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FooterViewHolder+MyWebViewClient, PersonalCloud.DevolMobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The context is not passed to the WebViewClient base constructor; it reaches only the managed
	 * constructor through the activation arguments.
	 */
	public FooterViewHolder_MyWebViewClient (android.content.Context context)
	{
		super ();
		if (getClass () == FooterViewHolder_MyWebViewClient.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Items.FooterViewHolder+MyWebViewClient, PersonalCloud.DevolMobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url)
	{
		return n_shouldOverrideUrlLoading (view, url);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url);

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
