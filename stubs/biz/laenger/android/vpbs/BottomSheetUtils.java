// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs), for the JVM/Robolectric build.
package biz.laenger.android.vpbs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Lets the bottom sheet follow the page shown in a ViewPager inside it. */
public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    /** On each page change the sheet is laid out again, so its behaviour finds the new page's scrolling child. */
    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View sheet = viewPager;
                while (sheet.getParent() instanceof View) {
                    View parent = (View) sheet.getParent();
                    if (parent instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) break;
                    sheet = parent;
                }
                sheet.requestLayout();
            }
        });
    }
}
