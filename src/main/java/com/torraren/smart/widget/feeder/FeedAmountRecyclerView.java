/*
 * Shows a horizontal row of feed portions and lets the user pick one; item i reads as i+1 portions
 * with its total weight in kilograms. setInitData builds the weight strings and the adapter.
 * convertData draws each item against the shared mSelectorPosition and reports taps with the
 * per-portion weight. setSelectorPosition moves the selection from code. onTouchEvent adds a
 * stretch effect: dragging past either end grows the padding on that side, and the padding snaps
 * back when the finger lifts.
 */
package com.torraren.smart.widget.feeder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.torraren.smart.R;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FeedAmountRecyclerView extends RecyclerView {
    private CommonAdapter<String> mAdapter;
    /**
     * Padding grows by a quarter of each qualifying move, so a 20 px move past the edge adds 5 px.
     */
    private static final int DEFAULT_DEVIDE = 4;
    /**
     * Minimum per-event move, in pixels, before the padding grows or resets.
     */
    private static final int MOVE_VERTIFY = 10;
    /**
     * Last coordinate seen on the drag axis; it is updated after every move, so distances are
     * measured per event rather than from where the drag began.
     */
    private float downTouch;
    private int mSelectorPosition = 0;

    private float mPerKG = 0.01f;
    /**
     * 0: 纵向拖动, 1: 横向拖动
     */
    private int orientation = 1;
    private boolean firstTouch = true;

    /**
     * Base padding restored when the stretch ends; these stay 0 in this class, so each reset
     * clears the stretch padding entirely.
     */
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position, float perKg);
    }

    public int getorientation() {
        return orientation;
    }

    public void setOrientation(int mOrientation) {
        // Any value other than 0 or 1 becomes 0 (vertical); the layout manager stays horizontal
        // either way.
        this.orientation = mOrientation != 0 && mOrientation != 1 ? 0 : mOrientation;
    }

    public FeedAmountRecyclerView(Context context) {
        super(context);
        init(null, -1);
    }

    public FeedAmountRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, -1);
    }

    public FeedAmountRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }


    protected void init(@Nullable AttributeSet attrs, int defStyleAttr) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(manager);
        LinearDecoration decoration = new LinearDecoration(0, getResources().getDimensionPixelSize(R.dimen.spacing_small),
                0, 0
        );
        decoration.setNeedLastDecoration(false);
        addItemDecoration(decoration);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The first move of each gesture only records the start coordinate and returns
                // without reaching RecyclerView's own handling.
                if (firstTouch) {
                    if (orientation == 0) {
                        downTouch = ev.getY();
                    } else if (orientation == 1) {
                        downTouch = ev.getX();
                    }
                    firstTouch = false;
                    // 不拦截第一次touch
                    return false;
                }
                float motionValue = 0;
                if (orientation == 0) {
                    motionValue = ev.getY();
                    if (!canScrollVertically(-1)) {
                        if (motionValue - downTouch >= MOVE_VERTIFY) {
                            int value = (int) (motionValue - downTouch) / DEFAULT_DEVIDE;
                            setPadding(getPaddingLeft(), getPaddingTop() + value, getPaddingRight(), getPaddingBottom());
                        } else if (motionValue - downTouch <= -MOVE_VERTIFY) {
                            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                        }
                    } else if (!canScrollVertically(1)) {
                        if (downTouch - motionValue >= MOVE_VERTIFY) {
                            int value = (int) (downTouch - motionValue) / DEFAULT_DEVIDE;
                            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + value);
                        } else if (downTouch - motionValue <= -MOVE_VERTIFY) {
                            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                        }
                    } else {
                        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                    }
                } else if (orientation == 1) {
                    motionValue = ev.getX();
                    // If the list cannot scroll back, it sits at its start. A rightward move of at
                    // least 10 px then adds a quarter of that move to the left padding. A leftward
                    // move of at least 10 px restores the base padding, and smaller moves leave
                    // the padding as it is.
                    if (!canScrollHorizontally(-1)) {
                        if (motionValue - downTouch >= MOVE_VERTIFY) {
                            int value = (int) (motionValue - downTouch) / DEFAULT_DEVIDE;
                            setPadding(getPaddingLeft() + value, getPaddingTop(), getPaddingRight(), getPaddingBottom());
                        } else if (motionValue - downTouch <= -MOVE_VERTIFY) {
                            setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                        }
                    } else if (!canScrollHorizontally(1)) {
                        if (downTouch - motionValue >= MOVE_VERTIFY) {
                            int value = (int) (downTouch - motionValue) / DEFAULT_DEVIDE;
                            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + value, getPaddingBottom());
                        } else if (downTouch - motionValue <= -MOVE_VERTIFY) {
                            setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                        }
                    } else {
                        setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                    }
                }
                downTouch = motionValue;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (orientation == 0) {
                    setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                } else if (orientation == 1) {
                    setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                }
                // Rearms the first-move capture for the next gesture; the fall-through into
                // default only breaks.
                firstTouch = true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    // string 表示单份质量

    private void initData(final List<String> list) {
        // Builds a new adapter over the given strings on each call, replacing any earlier one, and
        // hands row drawing to the protected convertData.
        mAdapter = new CommonAdapter<String>(getContext(), R.layout.item_feed_weight, list) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, int position) {
                convertData(holder, s, position);
            }
        };
        setAdapter(mAdapter);

    }

    protected void convertData(com.zhy.adapter.recyclerview.base.ViewHolder holder, final String s, final int position) {
        if (s == null) {
            return;
        }
        // Only the item equal to mSelectorPosition gets the selected background; the count label
        // is position plus one.
        holder.getView(R.id.ll_item).setBackgroundResource(position == mSelectorPosition ? R.mipmap.bg_feeding_ok : R.mipmap.bg_feeding);
        holder.getTextView(R.id.tv_feeding_count).setText((position + 1) + "份");
        holder.getTextView(R.id.tv_feeding_weight).setText("≈ " + s + "kg");
        holder.setOnClickListener(R.id.ll_item, v -> {
            // The listener receives the position and the per-portion weight, not the total; the
            // total is (position + 1) times perKg.
            mSelectorPosition = position;
            mAdapter.notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, mPerKG);
            }
        });
    }

    public void setInitData(int count, float perKG) {
        mPerKG = perKG;
        List<String> data = new ArrayList<>();
        // With count 3 and perKG 0.5 this yields 0.50, 1.00 and 1.50; a count of 0 or less gives
        // an empty list.
        for (int i = 1; i <= count; i++) {
            DecimalFormat df = new DecimalFormat("#0.00");
            data.add("" + df.format(i * perKG));
        }
        initData(data);
    }

    public void refresh() {
        // Both refresh methods need setInitData to have run first, since mAdapter is created
        // there.
        mAdapter.notifyDataSetChanged();
    }

    public void refresh(int pos) {
        mAdapter.notifyItemChanged(pos);
    }


    public void setSelectorPosition(int selectorPosition) {
        // A negative position leaves the stored selection unchanged. Redraw and scrolling happen
        // only once the adapter exists and the position is below its item count.
        if (selectorPosition >= 0) {
            mSelectorPosition = selectorPosition;
        }
        if (mAdapter != null && mAdapter.getItemCount() > selectorPosition) {
            refresh();
            smoothScrollToPosition(selectorPosition);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
