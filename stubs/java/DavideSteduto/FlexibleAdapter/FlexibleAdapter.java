/*
 * Stand-in for the managed side of the FlexibleAdapter binding library (not this project's own):
 * the implementors behind the Java peers in mono.eu.davidea.flexibleadapter. Each holds the
 * handler that managed code sets and hands every call on to it.
 */
package DavideSteduto.FlexibleAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each nested implementor holds a public Handler that callers set and forwards every callback to
 * it with the same arguments. Until a Handler is set, calls do nothing and onItemClick answers
 * false. Every constructor ignores its javaPeer argument.
 */
public class FlexibleAdapter {
    public static class IOnItemClickListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener Handler;

        public IOnItemClickListenerImplementor(Object javaPeer) {
        }

        public boolean onItemClick(View view, int position) {
            return Handler != null && Handler.onItemClick(view, position);
        }
    }

    public static class IOnItemLongClickListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.OnItemLongClickListener Handler;

        public IOnItemLongClickListenerImplementor(Object javaPeer) {
        }

        public void onItemLongClick(int position) {
            if (Handler != null)
                Handler.onItemLongClick(position);
        }
    }

    public static class IOnUpdateListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.OnUpdateListener Handler;

        public IOnUpdateListenerImplementor(Object javaPeer) {
        }

        public void onUpdateEmptyView(int size) {
            if (Handler != null)
                Handler.onUpdateEmptyView(size);
        }
    }

    public static class IOnFilterListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.OnFilterListener Handler;

        public IOnFilterListenerImplementor(Object javaPeer) {
        }

        public void onUpdateFilterView(int size) {
            if (Handler != null)
                Handler.onUpdateFilterView(size);
        }
    }

    public static class IOnDeleteCompleteListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.OnDeleteCompleteListener Handler;

        public IOnDeleteCompleteListenerImplementor(Object javaPeer) {
        }

        public void onDeleteConfirmed(int action) {
            if (Handler != null)
                Handler.onDeleteConfirmed(action);
        }
    }

    public static class IOnActionStateListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.OnActionStateListener Handler;

        public IOnActionStateListenerImplementor(Object javaPeer) {
        }

        public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (Handler != null)
                Handler.onActionStateChanged(viewHolder, actionState);
        }
    }

    public static class IOnStickyHeaderChangeListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.OnStickyHeaderChangeListener Handler;

        public IOnStickyHeaderChangeListenerImplementor(Object javaPeer) {
        }

        public void onStickyHeaderChange(int newPosition, int oldPosition) {
            if (Handler != null)
                Handler.onStickyHeaderChange(newPosition, oldPosition);
        }
    }

    public static class IEndlessScrollListenerImplementor {
        public eu.davidea.flexibleadapter.FlexibleAdapter.EndlessScrollListener Handler;

        public IEndlessScrollListenerImplementor(Object javaPeer) {
        }

        public void noMoreLoad(int newItemsSize) {
            if (Handler != null)
                Handler.noMoreLoad(newItemsSize);
        }

        public void onLoadMore(int lastPosition, int currentPage) {
            if (Handler != null)
                Handler.onLoadMore(lastPosition, currentPage);
        }
    }
}
