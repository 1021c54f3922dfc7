/*
 * Counts down to an end time once a second and shows the remaining days, hours, minutes and
 * seconds in four bound text views. toStartCountdown schedules a TimerTask whose run, on the Timer
 * thread, calls startRushBuy to advance the time, notify the RewardCallBack and build a
 * RushBuyBean. It then posts the bean to the handler, which sets the texts. clearStatus stops
 * ticking, and toEndCountdown also cancels the Timer and drops the handler.
 */
package com.garbefen.mmk.keystore.widget;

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

public class RewardCountDownView extends LinearLayout {

    @BindView(R.id.tv_rush_countdown_day_num)
    AppCompatTextView tvDayNum;
    @BindView(R.id.tv_rush_countdown_hour)
    AppCompatTextView tvHourNum;
    @BindView(R.id.tv_rush_countdown_min)
    AppCompatTextView tvMinNum;
    @BindView(R.id.tv_rush_countdown_second)
    AppCompatTextView tvSecondNum;

    private Context mContext;

    private long mEndRushBuyTime;
    /**
     * Advanced by one per tick, so the caller's clock is carried forward locally instead of being
     * read again.
     */
    private long mCurrentTime;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Must be set before toStartCountdown, because every tick calls it, and it is called on the
     * Timer thread rather than the UI thread.
     */
    private RewardCallBack mRewardCallBack;

    private long mStartRushBuyTime;

    public RewardCountDownView(Context context) {
        super(context);
        initView(context);
    }

    public RewardCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // inflate attaches the layout to this and returns this, so both bind arguments are the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_reward_countdown, this);
        ButterKnife.bind(view, this);
    }

    public void setRewardCallBack(RewardCallBack rewardCallBack) {
        mRewardCallBack = rewardCallBack;
    }

    /**
     * Both times are in seconds, since each tick adds one to the current time. Each call cancels
     * the previous task and schedules a new one on the shared Timer.
     */
    public synchronized void toStartCountdown(long endRushBuyTime, long currentTime) {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        this.mEndRushBuyTime = endRushBuyTime;
        this.mCurrentTime = currentTime;

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = REFRESH_COUNTDOWN;
                message.obj = startRushBuy();
                // Copied to a local because toEndCountdown may set the field to null from another
                // thread between the check and the send.
                Handler h = handler;
                if (h != null) {
                    h.sendMessage(message);
                }
            }
        };

        // Created lazily and reused across restarts until toEndCountdown cancels it, after which a
        // new one is made here.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask != null) {
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    private final int REFRESH_COUNTDOWN = 1;

    /**
     * Delivers on the looper of the thread that constructs the view, so the text updates happen
     * there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mContext == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case REFRESH_COUNTDOWN:
                    RushBuyBean rushBuyBean = (RushBuyBean) msg.obj;
                    if (rushBuyBean != null) {
                        tvDayNum.setText(rushBuyBean.getDay());
                        tvHourNum.setText(rushBuyBean.getHour());
                        tvMinNum.setText(rushBuyBean.getMin());
                        tvSecondNum.setText(rushBuyBean.getSecond());
                    }
                    break;
            }
        }
    };


    private synchronized RushBuyBean startRushBuy() {
        RushBuyBean rushBuyBean = new RushBuyBean();

        mCurrentTime = mCurrentTime + 1;

        long minTime = 0;
        if (mCurrentTime < mEndRushBuyTime) {
            mRewardCallBack.startCountdown();
            minTime = mEndRushBuyTime - mCurrentTime;
        }

        // At or past the end minTime stays 0, so this tick shows all 00 and cancels the task; its
        // message is still posted because run() sends it after this method returns.
        if (mCurrentTime >= mEndRushBuyTime) {
            mRewardCallBack.endCountdown();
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
        // Example: 90061 seconds left gives t_minute 1501, t_hour 25 and t_day 1, then hour 1, min
        // 1 and second 1, shown as 01 01 01 01.
        long min = t_minute % 60;
        long second = minTime % 60;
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
    public synchronized void clearStatus() {
        // The Timer is kept so that a later toStartCountdown can schedule on it again.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public synchronized void toEndCountdown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Never recreated, so a later toStartCountdown still ticks and calls the callback but
            // updates no views.
            handler = null;
        }
    }

    public interface RewardCallBack {
        void startCountdown();

        void endCountdown();
    }
}
