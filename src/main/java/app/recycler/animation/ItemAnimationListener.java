/*
 * Callbacks for RecyclerView item add and remove animations.
 */
package app.recycler.animation;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

public interface ItemAnimationListener {
    void onRemoveAnimation(RecyclerView.ViewHolder holder);

    /**
     * Each event has two overloads, one with just the ViewHolder and one that also receives the
     * ViewPropertyAnimatorCompat, and an implementation has to supply both.
     */
    void onRemoveAnimation(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animationInfo);

    void onAddAnimation(RecyclerView.ViewHolder holder);

    void onAddAnimation(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animationInfo);
}
