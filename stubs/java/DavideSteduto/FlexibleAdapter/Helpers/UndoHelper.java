/*
 * Stand-in for the managed side of the FlexibleAdapter UI binding library (not this project's own):
 * the implementor behind UndoHelper_OnActionListenerImplementor, handing each call to its handler.
 */
package DavideSteduto.FlexibleAdapter.Helpers;

import java.util.List;

public class UndoHelper {
    public static class IOnActionListenerImplementor {
        public eu.davidea.flexibleadapter.helpers.UndoHelper.OnActionListener Handler;

        public IOnActionListenerImplementor(Object javaPeer) {
        }

        public void onActionCanceled(int action, List positions) {
            if (Handler != null)
                Handler.onActionCanceled(action, positions);
        }

        public void onActionConfirmed(int action, int event) {
            if (Handler != null)
                Handler.onActionConfirmed(action, event);
        }
    }
}
