package app.recycler.animation;

import android.support.v4.view.y;
import android.support.v7.widget.RecyclerView;

/**
 * Each callback comes in two overloads, with and without the extra argument, so implementers must
 * handle both forms.
 */
public interface ItemAnimationListener {
    void onRemoveAnimation(RecyclerView.x holder);

    void onRemoveAnimation(RecyclerView.x holder, y animationInfo);

    void onAddAnimation(RecyclerView.x holder);

    void onAddAnimation(RecyclerView.x holder, y animationInfo);
}
