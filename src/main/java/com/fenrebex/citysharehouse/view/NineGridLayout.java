/*
 * Abstract ViewGroup that places up to nine image cells in a grid of equal squares, or all images
 * when show-all is set. Subclasses handle image loading, single-image sizing and clicks. The first
 * onLayout records the width and cell size and triggers the first refresh; after that, each
 * setUrlList refreshes at once. refresh runs from a Handler message and rebuilds every child. It
 * sets this view's own layout height from the row count and positions children directly with
 * layout(), not through measurement. A null or empty list hides the view.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NineGridLayout extends ViewGroup {

    protected Context mContext;

    //图片之间间隔距离
    private float mSpacing = 3;

    private static final float DEFUALT_SPACING = 3f;

    //存放图片url
    private List<String> mUrlList;

    //行数
    private int mRows;
    //列数
    private int mColumns;

    //所能显示图片的最大数
    private static final int MAX_COUNT = 9;
    //是否全部显示
    private boolean mIsShowAll = false;
    //NineGridLayout的总宽度
    private int mTotalWidth;
    //单个图片宽度
    private int mSingleWidth;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // Reads the attribute at index 0 of the NineGridLayout styleable, in pixels, and falls
        // back to 3 when it is absent.
        mSpacing = array.getDimension(0, DEFUALT_SPACING);
        array.recycle();
        init(context);
    }

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context conntext) {
        this.mContext = conntext;
        mUrlList = new ArrayList<>();
        if (getListSize(mUrlList) == 0)
            setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cell width is always computed for three columns. Example: a 300 pixel view with 3 pixel
        // spacing gives (300 - 6) / 3 = 98 pixels.
        mTotalWidth = r - l;
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        // The grid cannot be built before the width is known, so urls set before the first layout
        // are drawn only from here.
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    /**
     * 设置图片之间的间距
     */
    public void setSpacing(float mSpacing) {
        this.mSpacing = mSpacing;
    }

    /**
     * 设置是否全部显示(超过9张图)
     */
    public void setIsShowAll(boolean mIsShowAll) {
        // Read by generateChildrenLayout and refresh, so it must be set before the next refresh to
        // change the row count.
        this.mIsShowAll = mIsShowAll;
    }

    /**
     * 是否为第一次加载
     */
    private boolean mIsFirst = true;

    /**
     * 设置数据
     */
    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view and keeps the previous urls and children, which stay
        // present but invisible.
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mUrlList.clear();
        mUrlList.addAll(urlList);
        //如果不是第一次加载，则刷新
        if (!mIsFirst) {
            notifyDataSetChanged();
        }

    }

    public void notifyDataSetChanged() {
        // Posting a message defers refresh to a later pass of the Handler's looper instead of
        // running it inside onLayout or the caller.
        handler.sendEmptyMessage(1);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            refresh();
        }
    };

    /**
     * 刷新数据
     */
    private void refresh() {
        removeAllViews();
        int length = getListSize(mUrlList);
        if (length > 0) {
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
        // A single image skips the grid. The view becomes one cell tall, and displayOneImage
        // decides whether the image goes into grid slot 0 or is added as it is for the subclass to
        // size.
        if (length == 1) {
            String url = mUrlList.get(0);
            // 获取图片参数，设置显示图片
            final RatioImageView iv_ngrid = createImageView(0, url);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = mSingleWidth;
            setLayoutParams(params);
            iv_ngrid.layout(0, 0, mSingleWidth, mSingleWidth);

            // 显示单张图片
            if (displayOneImage(iv_ngrid, url, mTotalWidth)) {
                layoutImageView(iv_ngrid, 0, url, false);
            } else {
                addView(iv_ngrid);
            }
            return;
        }

        //根据长度，生成相应的子布局
        generateChildrenLayout(length);

        //重新调整宽高参数
        layoutParams();

        // Without show-all, cells 0 to 7 are plain. When there are more than nine urls, cell 8
        // gets a "+n" overlay and ends the loop, so 12 urls draw nine cells with the last showing
        // +3.
        for (int i = 0; i < length; i++) {//遍历，设置图片参数，显示图片
            String url = mUrlList.get(i);
            if (!mIsShowAll) {
                if (i < MAX_COUNT - 1) {
                    layoutImageView(createImageView(i, url), i, url, false);
                } else {
                    if (length > MAX_COUNT) {
                        layoutImageView(createImageView(i, url), i, url, true);
                        break;
                    } else {
                        layoutImageView(createImageView(i, url), i, url, false);
                    }

                }
            } else {
                layoutImageView(createImageView(i, url), i, url, false);
            }
        }
    }

    /**
     * 重新调整测量参数
     */
    private void layoutParams() {
        //图片宽度
        int w = mSingleWidth;

        ViewGroup.LayoutParams params = getLayoutParams();
        // Example: three rows of 98 pixel cells with 3 pixel spacing give 98 * 3 + 3 * 2 = 300
        // pixels.
        int height = (int) (w * mRows + mSpacing * (mRows - 1));
        //修改高度
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * 创建显示图片的imageView
     */
    private RatioImageView createImageView(final int i, String url) {
        final RatioImageView iv = new RatioImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(i, url, mUrlList);
            }
        });
        return iv;
    }

    /**
     * 按position布局图片，需要时添加+n布局
     */
    private void layoutImageView(RatioImageView imageView, final int i, String url, boolean hasMultiImage) {
        //宽度
        int w = (int) ((mTotalWidth - mSpacing * (3 - 1)) / 3);
        //个子布局的位置
        int[] pos = findPosition(i);

        // Positions step by cell width plus spacing. With 98 pixel cells and 3 pixel spacing, row
        // 1 column 2 spans x 202 to 300 and y 101 to 199.
        int l = (int) ((w + mSpacing) * pos[1]);
        int t = (int) ((w + mSpacing) * pos[0]);
        int r = l + w;
        int b = t + w;

        imageView.layout(l, t, r, b);

        //添加imageView布局
        addView(imageView);

        if (hasMultiImage) {   //添加+n布局
            int size = getListSize(mUrlList) - MAX_COUNT;
            if (size > 0) {
                TextView tv_num = new TextView(mContext);
                tv_num.setText("+" + String.valueOf(size));
                tv_num.setTextColor(0xFFFFFFFF);
                // A top padding of half the cell minus the line height that getFontHeight measures
                // for size 30 pushes the number toward the cell's middle.
                tv_num.setPadding(0, w / 2 - getFontHeight(30f), 0, 0);
                tv_num.setTextSize(30f);
                tv_num.setGravity(Gravity.CENTER);
                tv_num.setBackgroundColor(Color.BLACK);
                tv_num.getBackground().setAlpha(120);
                tv_num.layout(l, t, r, b);
                addView(tv_num);
            }
        }

        displayImage(imageView, url);
    }

    /**
     * 确定子布局的位置
     */
    private int[] findPosition(int item) {
        int[] position = new int[2];
        // Scans row by row for the cell whose row-major index equals item. For four urls in two
        // columns, item 3 gives row 1, column 1; an index outside the grid leaves both at 0.
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == item) {
                    //第i+1行，第j+1列
                    position[0] = i;
                    position[1] = j;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 确定行数和列数
     */
    private void generateChildrenLayout(int length) {
        //重新计算行数和列数
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4)
                mColumns = 2;
        } else {
            mColumns = 3;
            if (mIsShowAll) {
                mRows = length / 3;
                if (length % 3 > 0)
                    mRows++;
            } else {
                mRows = 3;
            }
        }
    }

    /**
     * 设置单张图的宽高
     *
     * @param w 宽度
     * @param h 高度
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int w, int h) {
        // Subclasses call this once the real image size is known. It lays the image at the top
        // left and sets this view's height to h.
        LayoutParams cover_params = new LayoutParams(w, h);
        imageView.setLayoutParams(cover_params);
        imageView.layout(0, 0, w, h);
        ViewGroup.LayoutParams p = getLayoutParams();
        p.height = h;
        setLayoutParams(p);
    }



    private int getListSize(List<String> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is descent minus ascent, rounded up, for a Paint with the given text size in
        // pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 显示图片，通过图片加载框架加载
     */
    protected abstract void displayImage(RatioImageView iv, String url);

    /**
     * 判断单张图
     * @param totalWidth  控件给点宽度
     */
    protected abstract boolean displayOneImage(RatioImageView iv, String url, int totalWidth);

    /**
     * 点击单张图
     */
    protected abstract void onClickImage(int i, String url, List<String> mUrlList);

}
