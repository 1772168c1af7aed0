/*
 * Focus listener for a thumbnail item. On focus it tints the view teal, raises its elevation and
 * scales the holder's item container up by 5 percent. On loss of focus it clears the tint, lowers
 * the elevation and scales the container back to normal size.
 */
package io.github.melmerex.wirelessexplorer;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

class FocusScaleAnimator implements View.OnFocusChangeListener {
    final ThumbnailAdapter owner;
    final ThumbnailAdapter.ViewHolder holder;

    FocusScaleAnimator(ThumbnailAdapter owner, ThumbnailAdapter.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ViewPropertyAnimatorCompat va;
        if (hasFocus) {
            v.setBackgroundColor(Color.parseColor("#006064"));
            // setTranslationZ exists only from API 21, so older devices get the color and scale
            // change without any elevation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                v.setTranslationZ(99);
            }
            // The scale is animated on holder.itemContainer, while the color and elevation are set
            // on the focused view v.
            va = ViewCompat.animate(holder.itemContainer);
            va.scaleX(1.05f);
            va.scaleY(1.05f);
        } else {
            v.setBackgroundColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                v.setTranslationZ(10);
            }
            va = ViewCompat.animate(holder.itemContainer);
            va.scaleX(1.0f);
            va.scaleY(1.0f);
        }
        // Both branches only set up the animator, and this single start call runs whichever scale
        // was chosen.
        va.start();
    }
}
