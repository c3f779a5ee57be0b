/*
 * Stand-in for the managed side of the FlexibleAdapter binding library (not this project's own):
 * the implementor behind mono.eu.davidea.fastscroller's peer, handing each call to its handler.
 */
package DavideSteduto.FlexibleAdapter.FastScroller;

public class FastScroller {
    public static class IOnScrollStateChangeListenerImplementor {
        public eu.davidea.fastscroller.FastScroller.OnScrollStateChangeListener Handler;

        public IOnScrollStateChangeListenerImplementor(Object javaPeer) {
        }

        public void onFastScrollerStateChange(boolean scrolling) {
            if (Handler != null)
                Handler.onFastScrollerStateChange(scrolling);
        }
    }
}
