/*
 * Draws a circular progress ring for a feeder's portions: two stacked circle outlines, a progress
 * arc from the top, and round nodes placed around the ring with a text label each. Callers set
 * data through setNodeList or setFeedProgress. Both call handlerNodeData, which spaces the nodes
 * evenly and counts marked ones into mProgress. setProgressNum runs CircleBarAnim, which grows
 * mProgressSweepAngle frame by frame and requests redraws. onDraw rebuilds the paints and draws
 * from the shared fields on every frame.
 */
package com.torraren.smart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.FeederHistoryBean;
import com.torraren.smart.data.beans.FeederPlanItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义圆形进度条 喂食器份数
 */
public class MultiNodeProgressBar extends View {

    private Paint mPaint;//画圆
    private Paint mProgressPaint;//画进度
    private Paint mTextPaint;//绘制文本


    /**
     * 圆形颜色
     */
    private int inRoundColor;
    private int outRoundColor;
    private int roundWidth;//外圆宽
    private int inRoundWith;//内圆宽
    private int progressBarColor;//进度条颜色


    /**
     * 节点文字的颜色
     */
    private int textColor;

    /**
     * 节点的宽度
     */
    private int nodeWith;

    /**
     * 最大进度
     */
    private static int MAX_PROGRESS = 100;

    /**
     * Set to half the view width on each draw and used for both x and y, so the ring sits in the
     * width-sized square at the top left.
     */
    private int mCenter;

    /**
     * 当前进度
     */
    private float mProgress = 0;
    /**
     * Degrees that 100 percent progress covers; mProgressSweepAngle scales it by mProgress /
     * MAX_PROGRESS.
     */
    private float sweepAngle = 360;

    /**
     * 当前进度扫过的角度
     */
    private float mProgressSweepAngle;
    private List<Node> mNodeList;
    /**
     * Created once in init, because setProgressNum restarts this same instance.
     */
    private CircleBarAnim anim;


    public MultiNodeProgressBar(Context context) {
        this(context, null);
    }

    public MultiNodeProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiNodeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        //初始化写在更新进度方法前 否者无效
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiNodeProgressBar);
        outRoundColor = typedArray.getColor(3, getResources().getColor(R.color.colorPrimary));
        inRoundColor = typedArray.getColor(0, getResources().getColor(R.color.colorPrimaryDark));
        progressBarColor = typedArray.getColor(5, getResources().getColor(R.color.colorAccent));
        textColor = typedArray.getColor(6, Color.BLACK);
        roundWidth = typedArray.getDimensionPixelOffset(4, 20);
        inRoundWith = typedArray.getDimensionPixelOffset(1, 20);
        nodeWith = typedArray.getDimensionPixelOffset(7, 20);

        //回收资源
        typedArray.recycle();

        //初始化动画
        anim = new CircleBarAnim();
    }


    /**
     * One marker on the ring: angle is in degrees clockwise from the top, and hasScheme selects
     * the fill colour and the extra inner dot.
     */
    public static class Node {
        private boolean hasScheme;
        private int angle;
        private String text;

        public Node(boolean hasScheme, int angle, String text) {
            this.hasScheme = hasScheme;
            this.angle = angle;
            this.text = text;
        }

        public boolean isHasScheme() {
            return hasScheme;
        }

        public void setHasScheme(boolean hasScheme) {
            this.hasScheme = hasScheme;
        }

        public int getAngle() {
            return angle;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paints are rebuilt on every frame, so the FILL style that drawNode sets on mPaint
        // does not carry into the next frame's ring outlines.
        initPaint();

        mCenter = getWidth() / 2;//圆心

        //画外圆
        int circleRadio = mCenter - roundWidth / 2;//半径
        mPaint.setColor(outRoundColor);
        mPaint.setStrokeWidth(roundWidth);
        canvas.drawCircle(mCenter, mCenter, circleRadio, mPaint);


        // Same radius as the outer circle, so the inner stroke is drawn on top of the outer one
        // and shows as a band within it.
        mPaint.setColor(inRoundColor);
        mPaint.setStrokeWidth(inRoundWith);
        canvas.drawCircle(mCenter, mCenter, circleRadio, mPaint);

        //画进度
        drawProgress(canvas, circleRadio);

        //画节点
        if (mNodeList != null) {
            for (Node node : mNodeList) {
                if (node.hasScheme) {
                    drawNode(canvas, node);
                } else {
                    drawNode(canvas, node);
                }
            }
        }

    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(progressBarColor);
        mProgressPaint.setStrokeWidth(inRoundWith);
        mProgressPaint.setStrokeJoin(Paint.Join.ROUND);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(textColor);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 画进度
     */
    private void drawProgress(Canvas canvas, int radius) {
        RectF wRectF = new RectF(mCenter - radius, mCenter - radius, mCenter + radius, mCenter + radius);
        // Starts at -90 degrees, the top, and sweeps clockwise by the animated angle.
        canvas.drawArc(wRectF, -90, mProgressSweepAngle, false, mProgressPaint);
    }


    /**
     * 画节点背景
     *
     * @param canvas
     * @param node
     */
    private void drawNode(Canvas canvas, Node node) {
        canvas.save();

        int circleRadio = mCenter - roundWidth / 2;
        mPaint.setStyle(Paint.Style.FILL);//填充样式
        mPaint.setColor(getContext().getResources().getColor(node.isHasScheme() ? R.color.follow : R.color.content_color_primary));

        // Moves to the centre, rotates so angle 0 points up (0 - 90 puts the x axis toward the
        // top), then steps out by the radius along that axis to reach the node's spot on the ring.
        canvas.translate(mCenter, mCenter);
        canvas.rotate(node.getAngle() - 90);
        canvas.translate(circleRadio, 0);
        canvas.drawCircle(0, 0, nodeWith >> 1, mPaint);
        if (node.isHasScheme()) {
            mPaint.setColor(getResources().getColor(R.color.secondaryColor));
            canvas.drawCircle(0, 0, (nodeWith >> 1) - 3, mPaint);
        }
        // Undoes the rotation so the label is drawn upright; restore later drops all the
        // translations.
        canvas.rotate(90 - node.getAngle());
        drawText(canvas, node.getText());
        canvas.restore();

    }

    /**
     * 绘制文本
     *
     * @param canvas canvas
     */
    private void drawText(Canvas canvas, String text) {
        if (TextUtils.isEmpty(text)) return;
        int length = text.length();
        // The text size is a quarter of the outer ring width, for example 20 px gives 5 px.
        float textHeight = roundWidth >> 2;
        mTextPaint.setTextSize(textHeight);
        // Centred horizontally by half the measured width; the baseline is moved down by half the
        // text size.
        canvas.drawText(text, -mTextPaint.measureText(text) / 2, textHeight / 2, mTextPaint);
    }


    public class CircleBarAnim extends Animation {

        CircleBarAnim() {
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Scales the sweep from 0 up to the full target, for example mProgress 50 at the end
            // gives 1 * 360 * 50 / 100 = 180 degrees.
            mProgressSweepAngle = interpolatedTime * sweepAngle * mProgress / MAX_PROGRESS;
            postInvalidate();
            postInvalidate();
        }

    }

    public void setProgressNum(float progress, int duration) {

        anim.setDuration(duration);
        startAnimation(anim);
        // Stored after startAnimation; the animation reads mProgress on each later frame, so the
        // new value is used.
        this.mProgress = progress;
    }


    public void setNodeList(List<Node> nodeList) {
        this.mNodeList = nodeList;
        handlerNodeData();
        // Shows the progress at once without animation, using the mProgress just computed by
        // handlerNodeData.
        mProgressSweepAngle = sweepAngle * mProgress / MAX_PROGRESS;
        invalidate();
    }

    public void setFeedProgress(FeederHistoryBean feederHistoryBean) {
        mNodeList = new ArrayList<>();
        List<FeederPlanItemBean> eveday = feederHistoryBean.getPlans();
        if (eveday == null || eveday.isEmpty()) return;
        for (int i = 0; i < eveday.size(); i++) {
            // The first getExecutedCount plans are marked, so with 2 executed out of 4, nodes 0
            // and 1 are marked; the label is the plan's packet count plus a suffix.
            Node node = new Node(i < feederHistoryBean.getExecutedCount(), 0, eveday.get(i).getPacket() + "份");
            mNodeList.add(node);
        }
        handlerNodeData();
        // Replaces the count-based mProgress with executed / planned * 100, for example 2 / 4
        // gives 50, animated over 1500 ms. The float cast makes this a float division, so a plan
        // count of 0 yields infinity or NaN and does not throw.
        setProgressNum((float) feederHistoryBean.getExecutedCount() / feederHistoryBean.getPlanCount() * 100, 1500);
        invalidate();
    }

    /**
     * 处理节点数据 计算每个节点默认角度以及进度数据
     */
    private void handlerNodeData() {
        // Leaves the angles and mProgress unchanged when there are no nodes.
        if (mNodeList == null || mNodeList.isEmpty()) return;
        int planed = 0;
        int sum = mNodeList.size();

        for (int i = 0; i < sum; i++) {
            // Integer division spaces the nodes evenly, for example 3 nodes get 0, 120 and 240
            // degrees.
            mNodeList.get(i).setAngle(i * 360 / sum);
            planed += mNodeList.get(i).isHasScheme() ? 1 : 0;
        }

        // Integer arithmetic truncates the result, for example 2 marked out of 3 gives 200 / 3 =
        // 66.
        mProgress = planed * MAX_PROGRESS / sum;
    }
}
