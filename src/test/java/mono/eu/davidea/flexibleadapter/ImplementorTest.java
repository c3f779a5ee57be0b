/*
 * Checks the Java peer of FlexibleAdapter's item-click listener: with no handler set on the
 * managed side, a click answers false, and once a handler is set on the managed implementor that
 * Runtime.peerOf finds, the click reaches it with the same view and position and its true comes
 * back.
 */
package mono.eu.davidea.flexibleadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import DavideSteduto.FlexibleAdapter.FlexibleAdapter.IOnItemClickListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImplementorTest {
    @Test
    public void itemClickReachesTheManagedHandlerAndItsAnswerComesBack() {
        FlexibleAdapter_OnItemClickListenerImplementor peer = new FlexibleAdapter_OnItemClickListenerImplementor();
        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(peer.onItemClick(view, 3));

        IOnItemClickListenerImplementor managed = (IOnItemClickListenerImplementor) mono.android.Runtime.peerOf(peer);
        // One-element arrays let the lambda record what it saw, since captured locals must be
        // effectively final.
        View[] seen = new View[1];
        int[] position = new int[1];
        managed.Handler = (v, p) -> {
            seen[0] = v;
            position[0] = p;
            return true;
        };
        assertTrue(peer.onItemClick(view, 3));
        assertSame(view, seen[0]);
        assertEquals(3, position[0]);
    }
}
