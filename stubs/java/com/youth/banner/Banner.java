// Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not on Maven Central): Banner.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless image carousel: a ViewPager that turns to the next image every delay time, with a
 * row of dots showing the current image. Configure with the setters, then call {@link #start()}.
 * <p>
 * The pager holds n + 2 pages for n images (a copy of the last image first and of the first image
 * last) and jumps between the copies and the real pages, so it can always move on in either
 * direction.
 */
public class Banner extends FrameLayout {

    private static final int DEFAULT_DELAY_TIME = 2000;
    private static final int NO_INDICATOR = 0;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = DEFAULT_DELAY_TIME;
    private int indicatorGravity = Gravity.CENTER;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener bannerClickListener;

    private final List<View> pages = new ArrayList<>();
    private int count;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && started) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 >= pages.size() ? 1 : viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes are only passed to the FrameLayout in this stub and never read for banner
        // settings, unlike youth Banner, which reads its own styleable attributes such as the
        // delay time and indicator size.
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on a copy page, jump to the real page it copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * {@link BannerConfig#CIRCLE_INDICATOR} shows the row of dots; 0 shows none.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * Milliseconds each image stays before the next one.
     */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Horizontal gravity of the dot row ({@link Gravity#LEFT}, {@link Gravity#CENTER},
     * {@link Gravity#RIGHT}).
     */
    public Banner setIndicatorGravity(int indicatorGravity) {
        // This stub takes Android Gravity values and keeps only their horizontal bits, unlike
        // youth Banner, whose indicator gravity is one of BannerConfig.LEFT, CENTER or RIGHT.
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    /**
     * The items shown, one per page; each is handed to the image loader.
     */
    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    /**
     * Builds the pages and dots from the current settings and starts turning pages; calling it
     * again rebuilds with the new settings.
     */
    public Banner start() {
        stopAutoPlay();
        count = images.size();
        buildPages();
        buildIndicator();
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        selectDot(0);
        started = true;
        startAutoPlay();
        return this;
    }

    private void buildPages() {
        pages.clear();
        if (count == 0) {
            return;
        }
        if (count == 1) {
            pages.add(createPage(0));
            return;
        }
        pages.add(createPage(count - 1));
        for (int i = 0; i < count; i++) {
            pages.add(createPage(i));
        }
        pages.add(createPage(0));
    }

    private View createPage(final int realPosition) {
        Context context = getContext();
        ImageView view = imageLoader != null ? imageLoader.createImageView(context) : null;
        if (view == null) {
            view = new ImageView(context);
        }
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (imageLoader != null) {
            imageLoader.displayImage(context, images.get(realPosition), view);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerClickListener != null) {
                    bannerClickListener.OnBannerClick(realPosition + 1);
                }
            }
        });
        return view;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM;
        indicator.setGravity((indicatorGravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.CENTER_VERTICAL);
        // Every style other than 0 gives the same row of dots in this stub, unlike youth Banner,
        // whose other BannerConfig styles show a page number or titles.
        boolean visible = bannerStyle != NO_INDICATOR && count > 1;
        indicator.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            return;
        }
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicator.addView(dot, lp);
        }
    }

    private void selectDot(int realPosition) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dots are plain white ovals drawn here in this stub, unlike youth Banner, which
            // draws them from its own drawable resources.
            dot.setColor(i == realPosition ? 0xffffffff : 0x88ffffff);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int toRealPosition(int pagerPosition) {
        if (count <= 1) {
            return 0;
        }
        int real = (pagerPosition - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void startAutoPlay() {
        handler.removeCallbacks(turnPage);
        if (started && count > 1) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pages do not turn by themselves while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
