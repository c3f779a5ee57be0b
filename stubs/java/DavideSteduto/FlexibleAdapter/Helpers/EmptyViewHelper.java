/*
 * Stand-in for the managed side of the FlexibleAdapter UI binding library (not this project's own):
 * the implementor behind EmptyViewHelper_OnEmptyViewListenerImplementor, handing each call to its handler.
 */
package DavideSteduto.FlexibleAdapter.Helpers;

public class EmptyViewHelper {
    public static class IOnEmptyViewListenerImplementor {
        public eu.davidea.flexibleadapter.helpers.EmptyViewHelper.OnEmptyViewListener Handler;

        public IOnEmptyViewListenerImplementor(Object javaPeer) {
        }

        public void onUpdateEmptyDataView(int size) {
            if (Handler != null)
                Handler.onUpdateEmptyDataView(size);
        }

        public void onUpdateEmptyFilterView(int size) {
            if (Handler != null)
                Handler.onUpdateEmptyFilterView(size);
        }
    }
}
