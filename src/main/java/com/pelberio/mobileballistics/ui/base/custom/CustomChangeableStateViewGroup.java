/*
 * Linear layout that acts as a single-choice group. Each child that is clickable when added gets a
 * shared click listener. A click deactivates every child, activates the clicked one and reports
 * its id. Selection can also be set in code by index or by id, which goes through the same
 * listener via callOnClick. Clicking the already active child does nothing.
 */
package com.pelberio.mobileballistics.ui.base.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomChangeableStateViewGroup extends LinearLayout {

    /**
     * NO_ID means no child is active. A child without an id has NO_ID too, so clicking it is
     * ignored until another child has been activated.
     */
    private int activeViewId = View.NO_ID;
    private OnStateChangedListener stateChangedListener;

    /**
     * Deactivates all children, including non-clickable ones, but only a child that got this
     * listener can become active.
     */
    private View.OnClickListener onViewClickListener = new View.OnClickListener() {

        @Override public void onClick(View v) {
            if (v.getId() != activeViewId) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setActivated(false);
                }
                v.setActivated(true);
                activeViewId = v.getId();
                if (stateChangedListener != null) {
                    stateChangedListener.onStateChanged(v.getId());
                }
            }
        }
    };

    public CustomChangeableStateViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every addView overload is overridden so that children added from XML inflation or from code
     * all pass through initChild.
     */
    @Override public void addView(View child) {
        super.addView(child);
        initChild(child);
    }

    @Override public void addView(View child, int index) {
        super.addView(child, index);
        initChild(child);
    }

    @Override public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        initChild(child);
    }

    @Override public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        initChild(child);
    }

    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        initChild(child);
    }

    private void initChild(View child) {
        if (child.isClickable()) {
            child.setActivated(false);
            child.setOnClickListener(onViewClickListener);
        }
    }

    /**
     * An index at or past getChildCount is ignored; with 3 children, index 3 does nothing.
     */
    public void setActivatedView(int index) {
        if (index < getChildCount()) {
            getChildAt(index).callOnClick();
        }
    }

    /**
     * Only the first child with a matching id is clicked; if none match, the selection stays as it
     * is.
     */
    public void setActivatedViewById(int viewId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == viewId) {
                child.callOnClick();
                break;
            }
        }
    }

    public void setStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    public interface OnStateChangedListener {
        void onStateChanged(int id);
    }
}
