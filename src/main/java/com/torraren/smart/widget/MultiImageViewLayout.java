/*
 * Lays out a list of image beans as either one large image or a grid of square thumbnails, and
 * loads each one through Glide with rounded corners. The usable width is learned in onMeasure and
 * stored in the static MAX_WIDTH, which every instance shares. setList derives the cell size and
 * the single-image size from that width, then rebuilds the children through initView. Grid cells
 * come from a pool of image views; a pooled view is reused whenever it has no parent. Listeners
 * report the tapped position and the raw screen point of the last press to an optional
 * OnItemClickListener.
 */
package com.torraren.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.zhiyicx.baseproject.impl.imageloader.glide.transformation.RoundedCornersTransformation;
import com.zhiyicx.baseproject.widget.imageview.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class MultiImageViewLayout extends LinearLayout {

    private Context mContext;

    /**
     * 最大宽高
     */
    public static int MAX_WIDTH = 0;

    /**
     * 每行的数据量
     */
    private int MAX_PER_ROW_COUNT = 3;

    /**
     * 单个图片的宽高
     */
    private int pxMoreWandH = 0;

    /**
     * 单张图宽高
     */
    private int pxOneMaxWandH;

    // 单张图片
    private SquareImageView mImageViewcache;

    /**
     * 多图下的控件
     */
    private List<SquareImageView> mImageViews = new ArrayList<>();

    private List<DynamicDetailBeanV2.ImagesBean> imagesList;
    /**
     * These are built by initImageLayoutParams only once MAX_WIDTH is known, and stay null until
     * then.
     */
    private LayoutParams onePicPara;
    private LayoutParams moreParaColumnFirst;
    private LayoutParams morePara;
    private LayoutParams rowPara;

    private OnItemClickListener mOnItemClickListener;

    /**
     * x and y are the raw screen coordinates captured on the last ACTION_DOWN on the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, float x, float y);

        void onItemLongClick(View view, int position, float x, float y);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 单个图片之间的间隙
     */
    private int pxImagePadding = dip2px(getContext(), 3);

    /**
     * pxImagePadding is initialised after the super constructor returns, so getContext() is
     * already usable when dip2px runs for it.
     */
    public MultiImageViewLayout(Context context) {
        super(context);
        mContext = context;
    }

    public MultiImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /**
     * A null list throws, but an empty list is accepted and leaves no children. While MAX_WIDTH is
     * still 0, only the list is stored and initView adds a placeholder; onMeasure calls this again
     * once a width is known.
     */
    public void setList(List<DynamicDetailBeanV2.ImagesBean> imagesBeanList) throws IllegalArgumentException {
        if (imagesBeanList == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = imagesBeanList;
        if (MAX_WIDTH > 0) {
            // Two or four images use half-width cells: with MAX_WIDTH 900 and a 9 px gap, each
            // cell is (900 - 18) / 2 = 441 px, and a single image may be 900 px wide.
            if (imagesBeanList.size() == 2 || imagesBeanList.size() == 4) {
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 2;

                pxOneMaxWandH = MAX_WIDTH*2 / 2;

            } else {
                // Other counts use thirds: (900 - 18) / 3 = 294 px per cell, and a single image
                // may be 900 * 2 / 3 = 600 px.
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
                pxOneMaxWandH = MAX_WIDTH*2 / 3;
            }
            initImageLayoutParams();
        }
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the first positive width is taken, and since MAX_WIDTH is static, later instances
        // reuse it. Calling setList here rebuilds the children with real sizes before the
        // superclass measures them.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        // Only EXACTLY mode yields the spec size; for any other mode min(0, specSize) keeps the
        // result at 0, so MAX_WIDTH stays unset.
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            result = Math.min(result, specSize);
        }
        return result;
    }


    private void initImageLayoutParams() {


        onePicPara = new LayoutParams(pxOneMaxWandH, LayoutParams.WRAP_CONTENT);
        // The first column has no left margin and every other cell gets the gap, so a row of three
        // is three cells plus two gaps, matching the arithmetic in setList.
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // Rows are emptied first so that pooled image views lose their parent and can be picked up
        // again by getImageViewFromCache.
        this.RemoveAllChild(this);
        if (MAX_WIDTH == 0) {
            // An empty placeholder child lets the layout still be measured, so onMeasure can
            // obtain a width.
            addView(new View(getContext()));
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        } else if (imagesList.size() == 1) {
            addView(getImageViewFromCache(0, false));
        } else {
            final int SIZE = imagesList.size();
            // Four images form a 2 by 2 grid; every other count above one uses rows of three.
            if (SIZE == 4) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // 图片的行数
            int line = SIZE / MAX_PER_ROW_COUNT
                    + (SIZE % MAX_PER_ROW_COUNT > 0 ? 1 : 0);

            // With 5 images, line is 5 / 3 + 1 = 2 rows.
            for (int row = 0; row < line; row++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if (row != 0) {
                    // Top padding on every row after the first puts the gap between rows.
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }

                // Only the last row may be short: 5 images leave 5 % 3 = 2 columns there, while 6
                // images leave remainder 0 and a full row of 3.
                int columnCount = MAX_PER_ROW_COUNT;
                if ((SIZE % MAX_PER_ROW_COUNT) != 0)
                    columnCount = SIZE % MAX_PER_ROW_COUNT;
                else
                    columnCount = MAX_PER_ROW_COUNT;

                if (row != line - 1) {
                    columnCount = MAX_PER_ROW_COUNT;
                }

                addView(rowLayout);

                int rowOffset = row * MAX_PER_ROW_COUNT;// 行偏移
                for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                    // Positions run in row order; for example, row 1, column 1 with three per row
                    // is index 4.
                    int position = columnIndex + rowOffset;
                    rowLayout.addView(getImageViewFromCache(position, true));
                }
            }
        }

    }

    private void RemoveAllChild(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) getChildAt(i)).removeAllViews();
            }
        }
        removeAllViews();
    }


    /**
     * Returns a reusable image view for the given position, bound to its image and click listeners.
     *
     * @param position index in the image list
     * @param more     true for the multi-image grid, false for the single large image
     * @return the configured image view
     */
    @SuppressWarnings("deprecation")
    private SquareImageView getImageViewFromCache(int position, boolean more) {
        SquareImageView imgView = null;
        if (more) {
            // Takes the first pooled view with no parent; if none is free, a new view is created
            // and added to the pool.
            for (int i = 0; i < mImageViews.size(); i++) {
                if (mImageViews.get(i).getParent() == null) {
                    imgView = mImageViews.get(i);
                    break;
                }
            }
            if (imgView == null) {
                imgView = new SquareImageView(getContext());
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LayoutParams temppara = position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst
                        : morePara;

                imgView.setLayoutParams(temppara);

                mImageViews.add(imgView);
            }
            // Params are set again on every call because a reused view may land in a different
            // column than the one it was created for.
            imgView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
        } else {
            // The single-image view is kept apart from the grid pool, and its settings are
            // reapplied each time so its height follows the image's aspect up to pxOneMaxWandH.
            if (mImageViewcache == null) {
                mImageViewcache = new SquareImageView(getContext());
            }
            imgView = mImageViewcache;
            imgView.setAdjustViewBounds(true);
            imgView.setScaleType(ImageView.ScaleType.FIT_START);
            imgView.setMaxHeight(pxOneMaxWandH);
            imgView.setLayoutParams(onePicPara);
        }

        // Each binding gets its own array, shared by that view's three listeners, so a click
        // reports the point of the press that began it.
        final float[] gridItemMotionPoint = new float[2];
        imgView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                gridItemMotionPoint[0] = event.getRawX();
                gridItemMotionPoint[1] = event.getRawY();
            }
            // Returning false leaves the event unconsumed, so click and long-click detection still
            // run.
            return false;
        });
        imgView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(
                        view, (int) view.getTag(R.id.img_position), gridItemMotionPoint[0], gridItemMotionPoint[1]);
            }
        });
        imgView.setOnLongClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(
                        view, (int) view.getTag(R.id.img_position), gridItemMotionPoint[0], gridItemMotionPoint[1]);
            }
            // Returning true consumes the long press, so a plain click does not also fire.
            return true;
        });

        // getNetUrl must be non-null, because its hash becomes the view id even when a GlideUrl is
        // what gets loaded.
        String url = imagesList.get(position).getNetUrl();
        imgView.setId(url.hashCode());
        // The click listeners read this tag back, so it is rewritten on every rebind of a reused
        // view.
        imgView.setTag(R.id.img_position, position);
        imgView.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dynamic_img_corner_radius));

        if (imagesList.get(position).getGlideUrl() != null) {
            setImageGlide(mContext, imagesList.get(position).getGlideUrl(), imgView);
        } else {
            setImageGlide(mContext, imagesList.get(position).getNetUrl(), imgView);
        }

        return imgView;
    }

    private int dip2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result: 3 dp at density 2.75 gives 8.25 + 0.5 =
        // 8.75, which is stored as 8.
        return (int) (dipValue * m + 0.5f);
    }

    private void setImageGlide(Context con, GlideUrl url, SquareImageView iv) {
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(con, getResources().getDimensionPixelSize(R.dimen.dynamic_img_corner_radius), 0,
                RoundedCornersTransformation.CornerType.ALL);
        // Loading as a bitmap lets the rounded-corner transformation apply; a placeholder shows
        // while loading and a default shape shows on failure.
        Glide.with(con).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{transformation})
                .placeholder(R.mipmap.img_default_nothing)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.shape_default_image)
                .into(iv);
    }

    private void setImageGlide(Context con, String url, SquareImageView iv) {
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(con, getResources().getDimensionPixelSize(R.dimen.dynamic_img_corner_radius), 0,
                RoundedCornersTransformation.CornerType.ALL);
        Glide.with(con).load(url).asBitmap()
                .transform(new BitmapTransformation[]{transformation})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.shape_default_image)
                .into(iv);
    }

    /**
     * Returns the pool field itself, including views that are not currently attached.
     */
    public List<SquareImageView> getImageViews() {
        return mImageViews;
    }
}
