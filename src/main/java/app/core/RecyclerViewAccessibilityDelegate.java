/*
 * Supplies accessibility for a RecyclerView at two levels: the outer delegate handles the list
 * itself, passing events, actions and node info on to its layout manager unless
 * shouldSkipAccessibility is true, while the nested ItemAccessibilityDelegate handles item views.
 * For each item host, the nested delegate looks up a delegate in its weak map and falls back to
 * the framework delegate when there is none. The nested delegate holds its parent and re-reads the
 * parent's skip check and layout manager on every action and node-info request, so both levels
 * follow the same list state.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The AccessibilityDelegate used by RecyclerView.
 * <p>
 * This class handles some basic events and delegates the action if it cannot handle.
 */
public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase {

    /**
     * Every check reads this list; its layout manager may be null, so each use here is guarded
     * first.
     */
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate itemDelegate;


    /**
     * @param recyclerView The backing {@link RecyclerView}.
     */
    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Built once per parent with this as its parent, so item handling shares this delegate's
        // list and skip check.
        itemDelegate = new ItemAccessibilityDelegate(this);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // The framework fills the event first, even while skipped; the layout manager only adds to
        // it afterwards.
        frameworkDelegate.onInitializeAccessibilityEvent(host, event);
        // Uses the host's own layout manager, not the recyclerView field, and only when the host
        // is a RecyclerView.
        if (host instanceof RecyclerView && !shouldSkipAccessibility()) {
            RecyclerView listView = (RecyclerView) host;
            if (listView.getLayoutManager() != null) {
                listView.getLayoutManager().onInitializeAccessibilityEvent(event);
            }
        }
    }

    /**
     * Returns true while accessibility requests on the RecyclerView are to be ignored.
     */
    public boolean shouldSkipAccessibility() {
        // Read fresh from the list's ね() on each call, with no caching, so every request sees the
        // current answer.
        return recyclerView.ね();
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance; when it handles the action the layout manager
        // is not consulted.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        if (!shouldSkipAccessibility() && recyclerView.getLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Recycler recycler = layoutManager.mRecyclerView.mRecycler;
            // Only the action id is passed on to the layout manager's ニ; the host and args are
            // not.
            return layoutManager.ニ(action);
        }
        // Reported as unhandled while skipped or when there is no layout manager.
        return false;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // Runs before the skip check, so the node gets the framework's info even while
        // accessibility is skipped.
        frameworkDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        if (!shouldSkipAccessibility() && recyclerView.getLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView listView = layoutManager.mRecyclerView;
            RecyclerView.Recycler recycler = listView.mRecycler;
            RecyclerView.State state = listView.mState;
            // 8192 is the scroll backward action, 4096 the scroll forward action
            if (listView.canScrollVertically(-1) || layoutManager.mRecyclerView.canScrollHorizontally(-1)) {
                // Reached when the list can move back on either axis; for example, a list scrolled
                // down from its top passes canScrollVertically(-1).
                info.nodeInfo.addAction(8192);
                info.nodeInfo.setScrollable(true);
            }
            if (layoutManager.mRecyclerView.canScrollVertically(1) || layoutManager.mRecyclerView.canScrollHorizontally(1)) {
                // Checked separately from the backward case, so a list scrolled to the middle gets
                // both actions; the node is scrollable if either direction is open.
                info.nodeInfo.addAction(4096);
                info.nodeInfo.setScrollable(true);
            }
            // Collection info comes from four layout-manager values and is set only when not
            // skipped and a layout manager exists.
            info.setCollectionInfo(NodeInfoWrapper.CollectionInfoWrapper.create(layoutManager.師(recycler, state),
                    layoutManager.者(recycler, state), layoutManager.科(), layoutManager.ふ()));
        }
    }

    /**
     * A wrapper for the item's original AccessibilityDelegate. Whenever the itemView requests
     * something from the delegate, it will call this delegate which will then call the required
     * method from the original delegate.
     * <p>
     * It also handles actions that need to be performed on the item view.
     */
    public static class ItemAccessibilityDelegate extends AccessibilityDelegateBase {

        public final RecyclerViewAccessibilityDelegate parent;
        /**
         * Weakly keyed, so an entry goes away once its view is otherwise unreachable; a host with
         * no entry is served by frameworkDelegate.
         */
        public Map<View, AccessibilityDelegateBase> delegates = new WeakHashMap<>();

        /**
         * @param parent The parent {@link RecyclerViewAccessibilityDelegate}.
         */
        public ItemAccessibilityDelegate(RecyclerViewAccessibilityDelegate parent) {
            this.parent = parent;
        }

        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            // Each forwarding method follows this pattern: the host's registered delegate takes
            // the call, otherwise the framework delegate does.
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                delegate.sendAccessibilityEvent(host, eventType);
            } else {
                frameworkDelegate.sendAccessibilityEvent(host, eventType);
            }
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                delegate.onInitializeAccessibilityEvent(host, event);
            } else {
                frameworkDelegate.onInitializeAccessibilityEvent(host, event);
            }
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            // The ViewGroup host is looked up in the same map as plain item views.
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                return delegate.onRequestSendAccessibilityEvent(host, child, event);
            } else {
                return frameworkDelegate.onRequestSendAccessibilityEvent(host, child, event);
            }
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                return delegate.dispatchPopulateAccessibilityEvent(host, event);
            } else {
                return frameworkDelegate.dispatchPopulateAccessibilityEvent(host, event);
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // While skipped or without a layout manager, only the base behaviour runs; neither the
            // per-view delegate nor the layout manager is asked.
            if (parent.shouldSkipAccessibility() || parent.recyclerView.getLayoutManager() == null) {
                return super.performAccessibilityAction(host, action, args);
            }
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                // A registered delegate that returns false does not fall back to super; super is
                // tried only when the host has no delegate.
                if (delegate.performAccessibilityAction(host, action, args)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            RecyclerView.LayoutManager layoutManager = parent.recyclerView.getLayoutManager();
            RecyclerView.Recycler recycler = layoutManager.mRecyclerView.mRecycler;
            // Last resort once both earlier steps decline; the result comes from the layout
            // manager's ア(), which receives no host, action or args.
            return layoutManager.ア();
        }

        @Override
        public NodeProviderWrapper getAccessibilityNodeProvider(View host) {
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                return delegate.getAccessibilityNodeProvider(host);
            } else {
                // Falls back to the base class here, not to frameworkDelegate as the other
                // forwarding methods do.
                return super.getAccessibilityNodeProvider(host);
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
            if (parent.shouldSkipAccessibility() || parent.recyclerView.getLayoutManager() == null) {
                // Skip path: framework info only, with no layout-manager step and no per-view
                // delegate.
                frameworkDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
                return;
            }
            // The layout manager's 警 runs on the wrapper before the per-view or framework delegate
            // fills the same node.
            parent.recyclerView.getLayoutManager().警(host, info);
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                // A registered delegate receives the wrapper, while the framework delegate below
                // receives the raw nodeInfo.
                delegate.onInitializeAccessibilityNodeInfo(host, info);
            } else {
                frameworkDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
            }
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                delegate.onPopulateAccessibilityEvent(host, event);
            } else {
                frameworkDelegate.onPopulateAccessibilityEvent(host, event);
            }
        }

        @Override
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
            AccessibilityDelegateBase delegate = delegates.get(host);
            if (delegate != null) {
                delegate.sendAccessibilityEventUnchecked(host, event);
            } else {
                frameworkDelegate.sendAccessibilityEventUnchecked(host, event);
            }
        }
    }
}
