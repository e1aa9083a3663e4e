package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.support.v4.view.ct;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnenor.hostapp.swr30.R;

/**
 * Linear layout which renders page bullets. Each page has its own bullet, and the selected
 * page bullet uses its own drawable.
 */
public class ViewPagerIndicator extends LinearLayout implements ct {

    /**
     * Resource id of the bullet for the selected page. Every other bullet uses nextPageDrawable.
     */
    private int currentPageDrawable = R.drawable.bullet_current_page;

    private int nextPageDrawable = R.drawable.bullet_next_page;

    private int selectedPage = 0;

    /**
     * Creates a new {@link ViewPagerIndicator}.
     *
     * @param context The context
     */
    public ViewPagerIndicator(Context context) {
        super(context);
    }

    /**
     * Creates a new {@link ViewPagerIndicator}.
     *
     * @param context The context
     * @param attrs   The attribute set
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new {@link ViewPagerIndicator}.
     *
     * @param context  The context
     * @param attrs    The attribute set
     * @param defStyle The definition style
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void a(int position, float offset) {
    }

    @Override
    public final void a(int position) {
        // Forwards the position to setSelectedPage, which redraws every bullet.
        setSelectedPage(position);
    }

    @Override
    public final void b(int state) {
    }

    /**
     * Add a view for each page in view, using the two drawables as indicators
     *
     * @param numberOfPages Number of pages
     */
    public void setNumberOfPages(int numberOfPages) {
        removeAllViews();

        for (int i = 0; i < numberOfPages; i++) {
            ImageView indicator = new ImageView(getContext());
            // 3 dp rounded to pixels. Example: density 1.5 gives 4.5 + 0.5, so 5 px.
            int padding = (int) (getResources().getDisplayMetrics().density * 3.0f + 0.5f);
            indicator.setPadding(padding, 0, padding, 0);
            // The stored selectedPage is used, so a selection made before the pages exist is kept.
            indicator.setImageResource((i == selectedPage) ? currentPageDrawable : nextPageDrawable);
            addView(indicator);
        }
    }

    /**
     * Set the current selected page.
     *
     * @param page the current page
     */
    public void setSelectedPage(int page) {
        // An out-of-range page leaves every bullet with nextPageDrawable.
        selectedPage = page;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child must be an ImageView. Only setNumberOfPages adds children here.
            ImageView indicator = (ImageView) getChildAt(i);
            indicator.setImageResource((i == selectedPage) ? currentPageDrawable : nextPageDrawable);
        }
    }
}
