/*
 * Holds the WebView of the footer row and gives it a client that hands every link the user follows
 * to an outside viewer instead of loading it in the small view.
 */
package NSPersonalCloud.DevolMobile.Items;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.fenbefen.UnishareLollipop.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/** The footer row: a WebView showing a short HTML note whose links open outside the app. */
public class FooterViewHolder {
    public final WebView Web;

    public FooterViewHolder(fenretor.FooterViewHolder java, View view, FlexibleAdapter adapter) {
        Web = view.findViewById(R.id.footer);
        Web.setWebViewClient(new fenretor.FooterViewHolder_MyWebViewClient(view.getContext()));
    }

    public static class MyWebViewClient {
        private final Context context;

        public MyWebViewClient(fenretor.FooterViewHolder_MyWebViewClient java, Context context) {
            this.context = context;
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // Returning true stops the WebView from loading the link itself; NEW_TASK lets the
            // start succeed when the context is not an Activity.
            return true;
        }
    }
}
