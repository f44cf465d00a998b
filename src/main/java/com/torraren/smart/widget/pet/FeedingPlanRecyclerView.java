/*
 * A feeding-plan list that shows each FeederPlanItemBean as a card, followed by a footer view for
 * adding a plan, and that stretches its padding when the user drags past an edge. setData copies
 * the plans into mDataList, the same list the CommonAdapter reads, and then refreshes the
 * HeaderAndFooterWrapper that is set as the adapter. convertData draws each card and marks the
 * first getExecutedCount() cards as completed. onTouchEvent grows the padding on the edge being
 * pulled and restores it when the finger lifts. Item clicks, long clicks and footer clicks reach
 * the caller only through the two listener interfaces.
 */
package com.torraren.smart.widget.pet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.FeederHistoryBean;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FeedingPlanRecyclerView extends RecyclerView {
    /**
     * Smallest movement in pixels between two move events that changes the padding; moves smaller
     * than this in either direction leave it as it is.
     */
    private static final int MOVE_VERTIFY = 10;
    /**
     * Damps the pull so the padding grows by a quarter of the finger's movement.
     */
    private static final int DEFAULT_DEVIDE = 4;
    // 数据源
    private List<FeederPlanItemBean> mDataList = new ArrayList<>();
    /**
     * Built in initData over mDataList itself, so setData has to change that list in place for the
     * adapter to see new plans.
     */
    private CommonAdapter<FeederPlanItemBean> mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private View mAddFeederPlanView; // 添加控件

    /**
     * onTouchEvent treats 1 as pulls along X and 0 as pulls along Y; this field does not change
     * the layout manager that init sets.
     */
    private int orientation = 1; // 方向：1 为横向, 0 为竖向
    /**
     * Last pointer coordinate on the active axis; it is rewritten on every move, so each delta is
     * measured from the previous event.
     */
    private float downTouch; // 触摸按下获取的位置信息
    /**
     * True until the first ACTION_MOVE of a gesture records a start coordinate; set back to true
     * on up or cancel.
     */
    private boolean firstTouch = true;
    /**
     * Resting padding that a release restores on the pull axis; these all start at 0, so a release
     * sets that axis's padding to 0.
     */
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;

    private HeaderAndFooterWrapper<FeederPlanItemBean> mHeaderAndFooterWrapper;
    /**
     * Source of the executed count used in convertData; setData assigns it before it fills the
     * list, so any card that binds finds it set.
     */
    private FeederHistoryBean mFeederHistoryBean;

    // 获取当前排列方向
    public int getorientation() {
        return this.orientation;
    }

    // 设置排列方向：1 为横向水平, 0 为竖向, 其他值按 0 处理
    public void setOrientation(int orientation) {
        // Any value other than the two LinearLayoutManager constants is stored as
        // LinearLayoutManager.HORIZONTAL; only the field changes.
        this.orientation = (orientation != LinearLayoutManager.VERTICAL
                && orientation != LinearLayoutManager.HORIZONTAL) ? LinearLayoutManager.HORIZONTAL : orientation;

    }

    public FeedingPlanRecyclerView(Context context) {
        super(context);
        init(null, -1);
    }

    public FeedingPlanRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, -1);
    }

    public FeedingPlanRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    protected void init(@Nullable AttributeSet attrs, int defStyleAttr) {
        // 设置默认布局为横向的布局
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The list always starts horizontal, whatever the orientation field holds.
        manager.setOrientation(HORIZONTAL);
        setLayoutManager(manager);

        // 设置 item 间距调整
        LinearDecoration decoration = new LinearDecoration(
                0,
                getResources().getDimensionPixelSize(R.dimen.spacing_small),
                0,
                0
        );
        // Leaves out the spacing after the last item.
        decoration.setNeedLastDecoration(false);
        addItemDecoration(decoration);

        initData(mDataList);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float ev = 0.0f;
        // ACTION_DOWN falls to the default case, so the gesture start is taken from the first move
        // event instead.
        switch (e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release, only the padding on the active axis is restored; the other axis
                // keeps its current padding.
                if (orientation == 0) {
                    setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                } else if (orientation == 1) {
                    setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                }
                firstTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move only records the start point and returns false without calling
                // super, so the RecyclerView never sees that move.
                if ((firstTouch)) {
                    if (orientation == 0) {
                        downTouch = e.getY();
                    } else if (orientation == 1) {
                        downTouch = e.getX();
                    }
                    firstTouch = false;
                    return false;
                } else if (!firstTouch) {
                    if (orientation == 0) {
                        ev = e.getY();
                        // At the top edge, pulling down by at least MOVE_VERTIFY adds to the top
                        // padding, and pushing back up by the same amount resets it.
                        if (!canScrollVertically(-1)) {
                            if ((ev - downTouch >= MOVE_VERTIFY)) {
                                //滑动到顶处   下拉   重新计算
                                int increase = (int) (ev - downTouch) / DEFAULT_DEVIDE;
                                setPadding(getPaddingLeft(), getPaddingTop() + increase, getPaddingRight(), getPaddingBottom());
                            } else if (ev - downTouch <= -MOVE_VERTIFY) {
                                setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                            }
                        } else if (!canScrollVertically(1)) {
                            // 滑动到底处   上拉  重新计算
                            if ((downTouch - ev >= MOVE_VERTIFY)) {
                                int increase = (int) (downTouch - ev) / DEFAULT_DEVIDE;
                                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + increase);
                            } else if ((downTouch - ev <= -MOVE_VERTIFY)) {
                                setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                            }
                        } else {
                            // 复位
                            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
                        }
                    } else if (orientation == 1) {
                        ev = e.getX();
                        // The same rules as the vertical case, applied along X with the left and
                        // right padding.
                        if (!canScrollHorizontally(-1)) {
                            if ((ev - downTouch >= MOVE_VERTIFY)) {
                                //滑动到最左侧   右拉   重新计算
                                int increase = (int) (ev - downTouch) / DEFAULT_DEVIDE;
                                setPadding(getPaddingLeft() + increase, getPaddingTop(), getPaddingRight(), getPaddingBottom());
                            } else if (ev - downTouch <= -MOVE_VERTIFY) {
                                setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                            }
                        } else if (!canScrollHorizontally(1)) {
                            // 滑动到最右侧   左拉  重新计算
                            if ((downTouch - ev >= MOVE_VERTIFY)) {
                                int increase = (int) (downTouch - ev) / DEFAULT_DEVIDE;
                                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + increase, getPaddingBottom());
                            } else if ((downTouch - ev <= -MOVE_VERTIFY)) {
                                setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                            }
                        } else {
                            // 复位
                            setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
                        }
                    }
                    // The padding builds up over events while each delta restarts here; four moves
                    // of 12px each add 3px each, 12px in all.
                    downTouch = ev;
                }
                break;
            default:
                break;
        }
        // Every event except the first move of a gesture still reaches normal RecyclerView
        // scrolling.
        return super.onTouchEvent(e);
    }

    private void initData(List<FeederPlanItemBean> dataList) {
        mAdapter = new CommonAdapter<FeederPlanItemBean>(getContext(), R.layout.item_feeding_plan, dataList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, FeederPlanItemBean item, int position) {
                convertData(holder, item, position);
            }

        };

        // The add-plan view becomes the footer, placed after every plan card; no header is added,
        // so card positions equal mDataList indices.
        mAddFeederPlanView = new AddFeederPlanView(getContext()).getView();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        mHeaderAndFooterWrapper.addFootView(mAddFeederPlanView);
        setAdapter(mHeaderAndFooterWrapper);

        // A tap on the footer reports onAddClick through the same listener that receives item
        // clicks.
        mAddFeederPlanView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onAddClick();
            }
        });
    }

    @SuppressLint("DefaultLocale")
    protected void convertData(com.zhy.adapter.recyclerview.base.ViewHolder holder, FeederPlanItemBean item, int position) {
        if (item == null) {
            return;
        }

        // Pads hour and minute to two digits: 7 and 5 show as "07:05".
        holder.getTextView(R.id.tv_feeding_time).setText(String.format("%02d:%02d", item.getHour(), item
                .getMinute()));
        holder.getTextView(R.id.tv_feeding_count).setText(item.getFeedName() + ":" + item.getPacket() + "份");
        // Each packet counts as 0.01 kg, shown with two decimals: 10 packets show "≈ 0.10kg".
        holder.getTextView(R.id.tv_feeding_weight).setText("≈ " + new DecimalFormat("#0.00").format(item.getPacket() * 0.01) + "kg");
        // Cards whose position is below the executed count are drawn as completed; a count of 2
        // marks positions 0 and 1.
        holder.getView(R.id.ll_item).setBackgroundResource(mFeederHistoryBean.getExecutedCount() > position ? R.mipmap.bg_feeding_ok : R.mipmap.bg_feeding);
        holder.getImageViwe(R.id.iv_feed_status).setImageResource(mFeederHistoryBean.getExecutedCount() > position ? R.drawable.ic_feeding_completed : R.mipmap.ic_feeding);
        // The position is captured when the card binds, so after the list changes it stays correct
        // only once the adapter is refreshed.
        holder.setOnClickListener(R.id.ll_item, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
        // The long press is consumed only when a listener is set; otherwise it returns false and
        // the event goes on.
        holder.setOnLongClickListener(R.id.ll_item, v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(position);
                return true;
            }
            return false;
        });
    }

    /**
     * @param feederHistoryBean 数据是列表数据
     */
    public void setData(@NonNull FeederHistoryBean feederHistoryBean) {
        // The bean is stored even when getPlans() is null, but the list and the views are then
        // left as they were.
        this.mFeederHistoryBean = feederHistoryBean;
        if (feederHistoryBean.getPlans() != null) {
            mDataList.clear();
            mDataList.addAll(feederHistoryBean.getPlans());
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds every card and the footer, for example after the executed count in the stored bean
     * changes.
     */
    public void refresh() {
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    public void refresh(int position) {
        // Takes a wrapper position, which equals the data index because no header is added.
        mHeaderAndFooterWrapper.notifyItemChanged(position);
    }

    /**
     * One listener receives both card taps with their position and footer taps.
     */
    public interface OnItemClickListener {
        void onItemClick(int positon);

        void onAddClick();

    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int positon);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

}
