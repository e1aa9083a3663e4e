// Stand-in for the support library's FragmentPagerAdapter for platform fragments (obfuscated as
// android.support.v13.app.h): adds each page's fragment to the pager once and detaches pages that
// leave the pager's offscreen range.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class h {

    private final FragmentManager fragmentManager;

    private final SparseArray<Fragment> pages = new SparseArray<Fragment>();

    private final SparseArray<Boolean> attached = new SparseArray<Boolean>();

    public h(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getItem */
    public abstract Fragment a(int position);

    /** getCount */
    public abstract int b();

    /** getPageTitle */
    public CharSequence b(int position) {
        return null;
    }

    /**
     * Puts the pages within limit of current into the container (attaching or adding their
     * fragments) and detaches the others. Only the current page shows its menu.
     */
    public void populate(ViewGroup container, int current, int limit) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int count = b();
        for (int position = 0; position < count; position++) {
            boolean inRange = Math.abs(position - current) <= limit;
            Fragment page = pages.get(position);
            if (page == null) {
                if (!inRange) {
                    continue;
                }
                String tag = "pager:" + container.getId() + ":" + position;
                page = fragmentManager.findFragmentByTag(tag);
                if (page == null) {
                    page = a(position);
                    transaction.add(container.getId(), page, tag);
                } else {
                    transaction.attach(page);
                }
                pages.put(position, page);
                attached.put(position, true);
            } else if (inRange && !attached.get(position)) {
                transaction.attach(page);
                attached.put(position, true);
            } else if (!inRange && attached.get(position)) {
                transaction.detach(page);
                attached.put(position, false);
            }
            page.setMenuVisibility(position == current);
        }
        transaction.commitAllowingStateLoss();
    }

    /** The page whose fragment view this is, or -1. */
    public int positionOf(View view) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.valueAt(i).getView() == view) {
                return pages.keyAt(i);
            }
        }
        return -1;
    }
}
