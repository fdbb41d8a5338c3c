/*
 * Runs the slideshow from a single Runnable posted on the layout's own message queue. scheduleFlip
 * removes any pending post and posts again, so at most one flip is waiting at a time. Attaching to
 * a window starts the loop, every page change restarts the wait, and detaching removes the post.
 * The ViewPager's adapter pages over the same list that addFlipperView fills and hands out the
 * FlipperView objects themselves as pages.
 */
package com.jalvavo.user.ui.custom.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image slider: the FlipperViews added to it are pages of a ViewPager that turns to the next page
 * every few seconds, and from the last back to the first. A swipe by the user restarts the wait.
 */
public class FlipperLayout extends FrameLayout {

    private static final long FLIP_INTERVAL_MS = 4000;

    private final List<FlipperView> mFlipperViews = new ArrayList<>();
    private final ViewPager mViewPager;
    private final FlipperAdapter mAdapter = new FlipperAdapter();

    private final Runnable mFlipRunnable = new Runnable() {
        @Override
        public void run() {
            if (mFlipperViews.size() > 1) {
                // Wraps to the first slide after the last: with 3 slides, item 2 moves to (2+1)%3
                // = 0. With one slide or none, nothing moves, but the loop keeps posting.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mFlipperViews.size(), true);
            }
            scheduleFlip();
        }
    };

    public FlipperLayout(Context context) {
        this(context, null);
    }

    public FlipperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for the automatic move alike, so each page change restarts
                // the full 4 s wait.
                scheduleFlip();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Appends a slide after the ones already shown.
     */
    public void addFlipperView(FlipperView flipperView) {
        mFlipperViews.add(flipperView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFlipRunnable);
        super.onDetachedFromWindow();
    }

    private void scheduleFlip() {
        removeCallbacks(mFlipRunnable);
        postDelayed(mFlipRunnable, FLIP_INTERVAL_MS);
    }

    private class FlipperAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mFlipperViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are matched by identity because instantiateItem returns the view itself as the
            // page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FlipperView view = mFlipperViews.get(position);
            // The stored FlipperView itself is added, not a copy, so destroyItem must remove it
            // from the container before the pager can add it again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
