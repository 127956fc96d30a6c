// Stand-in for BannerViewPager 3.1 (com.zhpan.bannerview), not served by any registry: a
// RelativeLayout holding a ViewPager2 that pages a data list through a BaseBannerAdapter. With
// canLoop the pages wrap around; with autoPlay they advance every interval while the banner is
// attached and not touched. Positions given to callbacks and getCurrentItem are list indexes.
// No indicator is drawn: the indicator setters only keep their values.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {
    /** With looping, the list is repeated this many times and paging starts in the middle. */
    private static final int LOOP_REPEAT = 1000;

    private final ViewPager2 viewPager;
    private final List<T> data = new ArrayList<>();
    private final List<ViewPager2.OnPageChangeCallback> pageCallbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = this::showNextPage;
    private final PageAdapter pageAdapter = new PageAdapter();
    private BaseBannerAdapter<T, VH> bannerAdapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int interval = 3000;
    private int indicatorStyle;
    private int indicatorSliderGap;
    private int indicatorNormalWidth;
    private int indicatorCheckedWidth;
    private int indicatorHeight;
    private int indicatorNormalColor;
    private int indicatorCheckedColor;
    private final int[] indicatorMargin = new int[4];
    private int indicatorGravity;
    private int indicatorVisibility = VISIBLE;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback callback : pageCallbacks) {
                    callback.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ViewPager2.OnPageChangeCallback callback : pageCallbacks) {
                    callback.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : pageCallbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        indicatorSliderGap = gap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        bannerAdapter = adapter;
        return this;
    }

    /** position in the callbacks is the index in the data list. */
    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pageCallbacks.add(callback);
        return this;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    /** Attaches the pages to the pager; call after setAdapter. */
    public void create() {
        if (bannerAdapter == null) {
            throw new IllegalStateException("setAdapter must be called before create");
        }
        viewPager.setAdapter(pageAdapter);
        refreshData(new ArrayList<>(data));
    }

    /** Replaces the pages and shows the first one. */
    public void refreshData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        pageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(isLooping() ? LOOP_REPEAT / 2 * data.size() : 0, false);
        startLoop();
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    /** Shows the page of data index item. */
    public void setCurrentItem(int item) {
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - realPosition(current) + item, false);
    }

    /** Starts auto-play if it is on and there is more than one page. */
    public void startLoop() {
        stopLoop();
        if (autoPlay && data.size() > 1) {
            handler.postDelayed(autoPlayTask, interval);
        }
    }

    public void stopLoop() {
        handler.removeCallbacks(autoPlayTask);
    }

    private void showNextPage() {
        int next = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(next < pageAdapter.getItemCount() ? next : 0, true);
        handler.postDelayed(autoPlayTask, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return canLoop && data.size() > 1;
    }

    private int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    /** Pages for the ViewPager2: the data list, repeated when looping. */
    private class PageAdapter extends RecyclerView.Adapter<VH> {
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(bannerAdapter.getLayoutId(viewType), parent, false);
            // ViewPager2 pages must fill the pager.
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            return bannerAdapter.createViewHolder(itemView, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            int real = realPosition(position);
            bannerAdapter.onBind(holder, data.get(real), real, data.size());
            if (pageClickListener != null) {
                holder.itemView.setOnClickListener(v -> pageClickListener.onPageClick(real));
            }
        }

        @Override
        public int getItemCount() {
            return isLooping() ? data.size() * LOOP_REPEAT : data.size();
        }
    }
}
