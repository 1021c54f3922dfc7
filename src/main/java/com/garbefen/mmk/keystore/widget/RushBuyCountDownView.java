/*
 * Counts down in two phases, first to a start time and then to an end time, showing days, hours,
 * minutes and seconds in bound text views. toStartCountdown schedules a one-second TimerTask, and
 * each run calls startRushBuy on the Timer thread. That call advances the time, picks the phase,
 * notifies the RushBuyCallBack and builds a RushBuyBean, which run() then posts to the handler for
 * display. clearStatus stops ticking, and toEndCountdown also cancels the Timer.
 */
package com.garbefen.mmk.keystore.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.RushBuyBean;

import java.util.Timer;
import java.util.TimerTask;

public class RushBuyCountDownView extends LinearLayout {



    @BindView(R.id.tv_rush_countdown_day_num)
    AppCompatTextView tvDayNum;
    @BindView(R.id.tv_rush_countdown_day)
    AppCompatTextView tvDay;
    @BindView(R.id.tv_rush_countdown_hour)
    AppCompatTextView tvHourNum;
    @BindView(R.id.tv_rush_countdown_min)
    AppCompatTextView tvMinNum;
    @BindView(R.id.tv_rush_countdown_second)
    AppCompatTextView tvSecondNum;

    private Activity mActivity;

    private long mStartRushBuyTime;
    private long mEndRushBuyTime;
    /**
     * Advanced by one per tick on a 1000 ms period, so all three times are in seconds.
     */
    private long mCurrentTime;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Must be set before toStartCountdown, because each tick calls it on the Timer thread and not
     * on the UI thread.
     */
    private RushBuyCallBack mRushBuyCallBack;

    public RushBuyCountDownView(Context context) {
        super(context);
        initView(context);
    }

    public RushBuyCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rushbuy_countdown, this);
        ButterKnife.bind(view, this);
    }

    public void setRushBuyCallBack(RushBuyCallBack rushBuyCallBack) {
        mRushBuyCallBack = rushBuyCallBack;
    }

    public void toStartCountdown(long startRushBuyTime, long endRushBuyTime, long currentTime) {
        this.mStartRushBuyTime = startRushBuyTime;
        this.mEndRushBuyTime = endRushBuyTime;
        this.mCurrentTime = currentTime;

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = REFRESH_COUNTDOWN;
                message.obj = startRushBuy();
                handler.sendMessage(message);
            }
        };

        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask != null) {
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    private final int REFRESH_COUNTDOWN = 1;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops updates once the activity is finishing, so no views are touched during
            // teardown.
            if (mActivity == null || mActivity.isFinishing() || msg == null) {
                return;
            }
            switch (msg.what) {
                case REFRESH_COUNTDOWN:
                    RushBuyBean rushBuyBean = (RushBuyBean) msg.obj;
                    if (rushBuyBean != null) {
                        // A zero day count hides both the number and its label, and any other
                        // value shows them again.
                        if ("00".equals(rushBuyBean.getDay())) {
                            tvDayNum.setVisibility(GONE);
                            tvDay.setVisibility(GONE);
                        }else {
                            tvDayNum.setVisibility(VISIBLE);
                            tvDay.setVisibility(VISIBLE);
                        }
                        tvDayNum.setText(rushBuyBean.getDay());
                        tvHourNum.setText(rushBuyBean.getHour());
                        tvMinNum.setText(rushBuyBean.getMin());
                        tvSecondNum.setText(rushBuyBean.getSecond());
                    }
                    break;
            }
        }
    };


    private RushBuyBean startRushBuy() {
        RushBuyBean rushBuyBean = new RushBuyBean();

        mCurrentTime = mCurrentTime + 1;

        long minTime = 0;
        // Before the start time the count runs to the start and startRushBuy is called. From the
        // start on, the count runs to the end and alreadyRushBuy is called, including on the final
        // tick, where endRushBuy follows.
        if (mCurrentTime < mStartRushBuyTime) {
            mRushBuyCallBack.startRushBuy();
            minTime = mStartRushBuyTime - mCurrentTime;
        } else {
            mRushBuyCallBack.alreadyRushBuy();
            minTime = mEndRushBuyTime - mCurrentTime;
        }

        // clearStatus cancels the task here, but run() still posts this tick's bean after this
        // method returns.
        if (mCurrentTime >= mEndRushBuyTime) {
            mRushBuyCallBack.endRushBuy();
            clearStatus();
        }

        //换算成分钟数
        long t_minute = minTime / 60;
        //计算小时数 并去处计算小时数后剩余的分钟数
        long t_hour = t_minute / 60;
        //再计算天数以及减去计算天数后剩余的小时数
        long t_day = t_hour / 24;

        //格式化
        long hour = t_hour % 24;
        // Example: 3725 seconds left gives t_minute 62, t_hour 1 and t_day 0, so hour 1, min 2 and
        // second 5, and the day views hide.
        long min = t_minute % 60;
        long second = minTime % 60;
        // When currentTime is already past the end, minTime is negative and % keeps the sign, so
        // this clamps the seconds part to 0.
        if (second < 0) {
            second = 0;
        }

        rushBuyBean.setDay(String.format("%02d", t_day));
        rushBuyBean.setHour(String.format("%02d", hour));
        rushBuyBean.setMin(String.format("%02d", min));
        rushBuyBean.setSecond(String.format("%02d", second));
        return rushBuyBean;
    }

    /**
     * 清除handler timerTask
     */
    public void clearStatus() {
        // Keeps the Timer so that toStartCountdown can reuse it; queued display messages are
        // removed as well.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void toEndCountdown() {
        if (mTimer != null) {
            // A cancelled Timer cannot schedule again, so it is set to null and the next
            // toStartCountdown creates a fresh one.
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public interface RushBuyCallBack {
        void alreadyRushBuy();

        void startRushBuy();

        void endRushBuy();
    }
}
