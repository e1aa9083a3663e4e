// Stand-in for the support library's ViewPager.OnPageChangeListener (obfuscated as
// android.support.v4.view.ct).
package android.support.v4.view;

public interface ct {

    /** onPageSelected */
    void a(int position);

    /** onPageScrolled */
    void a(int position, float positionOffset);

    /** onPageScrollStateChanged */
    void b(int state);
}
