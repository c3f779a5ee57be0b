/*
 * Background job class for WorkManager whose work is carried out in managed code. WorkManager
 * constructs it with a context and parameters, the constructor activates the managed worker, and
 * doWork forwards to the native method bound in the static block. The result returned there
 * decides whether the job counts as succeeded, failed or to be retried.
 */
package melsalio;

public class PhotosBackupWorker
	extends androidx.work.Worker
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_doWork:()Landroidx/work/ListenableWorker$Result;:GetDoWorkHandler\n" +
			"";
		mono.android.Runtime.register ("NSPersonalCloud.DevolMobile.Workers.PhotosBackupWorker, PersonalCloud.DevolMobile", PhotosBackupWorker.class, __md_methods);
	}


	public PhotosBackupWorker (android.content.Context context, androidx.work.WorkerParameters parameters)
	{
		super (context, parameters);
		if (getClass () == PhotosBackupWorker.class)
			mono.android.TypeManager.Activate ("NSPersonalCloud.DevolMobile.Workers.PhotosBackupWorker, PersonalCloud.DevolMobile", "Android.Content.Context, Mono.Android:AndroidX.Work.WorkerParameters, Xamarin.AndroidX.Work.Runtime", this, new java.lang.Object[] { context, parameters });
	}


	/**
	 * WorkManager calls this on a background thread, so the managed work runs off the main thread
	 * and may block until it finishes.
	 */
	public androidx.work.ListenableWorker.Result doWork ()
	{
		return n_doWork ();
	}

	private native androidx.work.ListenableWorker.Result n_doWork ();

	/**
	 * Holds objects the managed side pins, so Java garbage collection keeps them while the managed
	 * peer needs them.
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
