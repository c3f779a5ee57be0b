/*
 * Renders list rows in a real RecyclerView under Robolectric and checks what each row shows: the
 * go-back row, file and folder rows with their icons, web app rows and the footer. show puts the
 * items in a FlexibleAdapter on a plain activity and forces a layout so that view holders exist,
 * and text then reads a row's name. The tests also check that file rows count as equal by path,
 * and that a link tapped in the footer leaves the WebView and starts a view intent.
 */
package fenretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbefen.UnishareLollipop.R;

import java.util.Arrays;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own set-up
     * activity and its own record of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(IFlexible... items) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FlexibleAdapter<>(Arrays.asList(items)));
        activity.setContentView(list);
        // Without this measure and layout pass no rows are bound, and
        // findViewHolderForAdapterPosition gives null; 1080 by 1920 pixels leaves room for every
        // row these tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the row's R.id.name text view; the position must already be laid out, or the holder
     * lookup gives null and this throws.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void fileRowsShowTheirNamesAndKindsAndCompareByPath() {
        IFlexible up = new FolderGoBack("/phone");
        IFlexible folder = new NSPersonalCloud.DevolMobile.Items.FileFolder("/phone/Music", "Music", true).Java;
        IFlexible file = new NSPersonalCloud.DevolMobile.Items.FileFolder("/phone/a.txt", "a.txt", false).Java;
        RecyclerView list = show(up, folder, file, new FooterItem());

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("..", text(list, 0));
        assertEquals("Music", text(list, 1));
        assertEquals("a.txt", text(list, 2));
        // The checks expect each icon view's tag to hold the drawable id picked for that row,
        // folder or file.
        assertEquals(R.drawable.ic_folder, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.icon).getTag());
        assertEquals(R.drawable.ic_file, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon).getTag());
        // The footer row is expected to be bound to its own holder type, not a file row's.
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof FooterViewHolder);

        // Equality is expected to follow the path: another display name with the same path is
        // equal, and a go-back row to another path is not.
        assertTrue(file.equals(new NSPersonalCloud.DevolMobile.Items.FileFolder("/phone/a.txt", "other", false).Java));
        assertFalse(file.equals(folder));
        assertFalse(up.equals(new FolderGoBack("/")));
    }

    @Test
    public void webAppRowsShowTheirNames() {
        RecyclerView list = show(new NSPersonalCloud.DevolMobile.Items.WebApp("Notes", "http://127.0.0.1:8080/notes").Java);
        assertEquals("Notes", text(list, 0));
    }

    @Test
    public void aLinkTappedInTheFooterOpensOutsideTheApp() {
        RecyclerView list = show(new FooterItem());
        WebView web = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footer);
        // The client must answer true, claiming the link instead of loading it in place; the
        // started ACTION_VIEW intent is then read back from the application.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/x"));
        Intent opened = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/x", opened.getDataString());
    }
}
