package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An implementation of {@link ChildViewHelper.Callback} that uses a {@link RecyclerView} child list as its backing store.
 */
public class RecyclerViewChildHelper implements ChildViewHelper.Callback {

    public final RecyclerView recyclerView;

    /**
     * @param recyclerView The backing {@link RecyclerView}.
     */
    public RecyclerViewChildHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void removeChildAt(int index) {
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            // Runs only for an existing child, before the view is detached. The view still gets
            // removeViewAt even when getChildAt returned null.
            recyclerView.子(child);
            child.clearAnimation();
        }
        // Removal happens after the child's animation is cleared.
        recyclerView.removeViewAt(index);
    }

    @Override
    public View getChildAt(int offset) {
        return recyclerView.getChildAt(offset);
    }

    @Override
    public int getChildCount() {
        return recyclerView.getChildCount();
    }
}
