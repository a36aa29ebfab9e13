/*
 * Listens to one item's remove animation for a ListItemAnimator. A cancel puts the view back to
 * full opacity. The end detaches the listener and reports to the owner, which then drops the
 * holder from its pending removals.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Class used in {@link ListItemAnimator} to listen for {@link ViewPropertyAnimator} events.
 */

public class RemoveAnimatorListener extends AnimatorListenerAdapter {

    public final ListItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator animator;


    public RemoveAnimatorListener(ListItemAnimator owner, RecyclerView.ViewHolder holder, View itemView, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.holder = holder;
        this.itemView = itemView;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        itemView.setAlpha(1);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(owner);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A ViewPropertyAnimator keeps its listener for later animations on the same view, so it
        // is cleared first.
        animator.setListener(null);
        owner.onRemoveFinished(holder);
        owner.removeAnimations.remove(holder);
        // Called last, once the holder is already out of removeAnimations.
        owner.finishIfDone();
    }
}
