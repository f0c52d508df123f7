/*
 * Stand-in for rainbow.library's CycleGalleryViewPager, which Maven Central does not serve: a ViewPager that
 * cycles through its adapter's pages endlessly in both directions (the adapter sees its own positions,
 * 0 .. getCount()-1) and shrinks the pages beside the current one to the narrow factor, gallery style.
 */
package rainbow.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CycleGalleryViewPager extends ViewPager {
    /** Rounds of the real pages each way from the start; enough for any swiping by hand. */
    private static final int ROUNDS = 200;

    private float narrowFactor = 1f;

    public CycleGalleryViewPager(Context context) {
        this(context, null);
    }

    public CycleGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is in widths of the pager; one page (getPageWidth) away counts as fully beside
                int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                float pageFraction = clientWidth > 0 && page.getWidth() > 0 ? page.getWidth() / (float) clientWidth : 1f;
                float distance = Math.min(1f, Math.abs(position) / pageFraction);
                float scale = 1f - (1f - narrowFactor) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        CycleAdapter cycle = new CycleAdapter(adapter);
        super.setAdapter(cycle);
        setCurrentItem(cycle.startPosition(), false);
    }

    /** Scale of the pages beside the current one, from 0 to 1 (1: no shrinking). */
    public void setNarrowFactor(float narrowFactor) {
        this.narrowFactor = Math.max(0f, Math.min(1f, narrowFactor));
        requestLayout();
    }

    private static final class CycleAdapter extends PagerAdapter {
        private final PagerAdapter inner;

        CycleAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int startPosition() {
            int real = inner.getCount();
            return real > 1 ? real * ROUNDS : 0;
        }

        private int real(int position) {
            return position % inner.getCount();
        }

        @Override
        public int getCount() {
            int real = inner.getCount();
            return real > 1 ? real * ROUNDS * 2 : real;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, real(position), object);
        }

        @Override
        public float getPageWidth(int position) {
            return inner.getPageWidth(real(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return inner.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }
    }
}
