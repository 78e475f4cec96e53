/*
 * Shows a day/hour/minute/second countdown as eight single-digit TextViews, driven by a
 * java.util.Timer whose tasks post messages to a Handler. For the end countdown, addTime turns the
 * entity's end time into digits through setTime, then start ticks countDown once a second, which
 * decrements the digits in place and calls stop when all have run out. cutDownToStart instead
 * counts leftStartTime toward the begin time without touching the digits. Both modes share one
 * timer field, and each finish path sets the entity's status and broadcasts a refresh action.
 */
package com.ixdavo.infuneye.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.entity.ActEntity;
import com.ixdavo.infuneye.util.DebugLog;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 抢购 倒计时 View 两种状态：计算活动开始的状态（根据开始时间） 计算活动结束的状态 （根据结束时间）
 */
@SuppressLint("HandlerLeak")
public class RushBuyCountDownTimerView extends LinearLayout {

    private Context context;
    private TextView tv_hour_decade, tv_hour_unit, tv_day_decade, tv_day_unit,
            tv_min_decade, tv_min_unit, tv_sec_decade, tv_sec_unit;
    private int day_decade, day_unit, hour_decade, hour_unit, min_decade,
            min_unit, sec_decade, sec_unit;
    private int day = 0, hour = 0, min = 0, sec = 0;
    /**
     * Shared by start and cutDownToStart; while it is non-null either call returns without
     * scheduling, so only one mode runs at a time.
     */
    private Timer timer;
    // 剩余开始时间
    private long leftStartTime;
    /**
     * Set by addTime; stop writes status 1 into it.
     */
    private ActEntity mActEntity;

    /**
     * Runs on the thread that created the view, so the digits are edited there rather than on the
     * Timer thread; message 0 comes from start's task and message 1 from cutDownToStart's task.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                countDown();
            } else {
                leftStartTime--;
            }
        }
    };

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_countdowntimer, this);
        tv_hour_decade = (TextView) view.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView) view.findViewById(R.id.tv_hour_unit);
        tv_day_decade = (TextView) view.findViewById(R.id.tv_day_decade);
        tv_day_unit = (TextView) view.findViewById(R.id.tv_day_unit);
        tv_min_decade = (TextView) view.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) view.findViewById(R.id.tv_min_unit);
        tv_sec_decade = (TextView) view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) view.findViewById(R.id.tv_sec_unit);
    }

    /**
     * 开始
     */
    public void start() {
        // A second call while the timer runs is ignored, which keeps one tick per second.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * 活动开始倒计时
     */
    public void cutDownToStart(final ActEntity actEntity, Context c) {
        context = c;
        // Whole seconds until the begin time; a begin time already past gives zero or less, so the
        // first task run finishes at once.
        leftStartTime = (actEntity.getBeginTime() - System.currentTimeMillis()) / 1000;
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Read on the Timer thread, while the decrement happens later on the handler
                    // thread through message 1.
                    if (leftStartTime > 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        timer.cancel();
                        timer = null;
                        // Drops queued decrement messages so none arrive after the countdown has
                        // ended.
                        handler.removeCallbacksAndMessages(null);
                        actEntity.setStatus(2);
                        sendRefreshIntent();
                        DebugLog.i("ActivitiesFrag->cutDownToStart:发送广播，活动开始了=");
                    }
                }
            }, 0, 1000);
        }
    }

    /**
     * 停止计时
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            handler.removeCallbacksAndMessages(null);
            mActEntity.setStatus(1);
            sendRefreshIntent();
            DebugLog.i("ActivitiesFrag->stop:发送广播，活动结束了=");
        }
    }

    /**
     * 发送刷新活动的广播
     */
    private void sendRefreshIntent() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.infuneye.REFRESH_ACTIVITY");
        context.sendBroadcast(intent);
    }

    public void addTime(final ActEntity actEntity, Context c) {
        context = c;
        mActEntity = actEntity;
        Date now = new Date();
        long nowTimeStamp = now.getTime();
        // Whole seconds until the end time; e.g. 90061 gives min 1501, hour 25, day 1, and the
        // modulo steps then leave 1 day 1 h 1 min 1 s. A past end time gives negative parts, and
        // setTime throws.
        int timeLeft = (int) ((actEntity.getEndTime() - nowTimeStamp) / 1000);

        int day = 0;
        int hour = 0;
        int min = 0;
        int sec = 0;
        sec = timeLeft;
        min = sec / 60;
        hour = min / 60;
        day = hour / 24;
        Log.e("小时", day + "");
        Log.e("小时", sec % 24 + "");
        sec = sec % 60;
        min = min % 60;
        hour = hour % 24;
        setTime(day, hour, min, sec);
    }

    public void setTime(int day, int hour, int min, int sec) {
        if (day >= 365 || hour >= 24 || min >= 60 || sec >= 60 || day < 0
                || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException(
                    "Time format is error,please check out your code");
        }
        // Splits each value into tens and units, e.g. hour 23 becomes 2 and 3.
        this.day_decade = day / 10;
        this.day_unit = day - day_decade * 10;
        this.hour_decade = hour / 10;
        this.hour_unit = hour - hour_decade * 10;
        this.min_decade = min / 10;
        this.min_unit = min - min_decade * 10;
        this.sec_decade = sec / 10;
        this.sec_unit = sec - sec_decade * 10;
        timeClean();
    }

    private void timeClean() {
        tv_day_decade.setText(String.valueOf(day_decade));
        tv_day_unit.setText(String.valueOf(day_unit));
        tv_hour_decade.setText(String.valueOf(hour_decade));
        tv_hour_unit.setText(String.valueOf(hour_unit));
        tv_min_decade.setText(String.valueOf(min_decade));
        tv_min_unit.setText(String.valueOf(min_unit));
        tv_sec_decade.setText(String.valueOf(sec_decade));
        tv_sec_unit.setText(String.valueOf(sec_unit));
    }

    /**
     * Subtracts one second as a chain of borrows: && short-circuits, so a digit is decremented
     * only when the digit to its right wrapped, and the whole condition holds only when every
     * digit was 0. E.g. 00:01:00 has the seconds unit go 0→9 and the tens go 0→5, both borrowing,
     * while the minutes unit goes 1→0 without a borrow, so the display reads 00:00:59 and the
     * chain stops.
     */
    public void countDown() {
        // 00 表示 时分秒（天时分秒）均为0，可以关闭定时器
        if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade)
                && isCarry4Unit(tv_min_unit) && isCarry4Decade(tv_min_decade)
                && isDay4Unit(tv_hour_unit) && isDay4Decade(tv_hour_decade)
                && isDay4Unit(tv_day_unit) && isDay4Decade(tv_day_decade)) {
            // Blanks the wrapped digits before stop cancels the timer and broadcasts.
            tv_day_decade.setText("");
            tv_day_unit.setText("");
            tv_hour_decade.setText("");
            tv_hour_unit.setText("");
            tv_min_decade.setText("");
            tv_min_unit.setText("");
            tv_sec_decade.setText("");
            tv_sec_unit.setText("");
            stop();
        }
    }

    /**
     * 十位进位 仅针对分秒
     */
    private boolean isCarry4Decade(TextView decade) {
        // The displayed text is the only record of the remaining time, so it must hold a digit, as
        // setTime leaves it.
        int numLeft = Integer.valueOf(decade.getText().toString()) - 1;
        if (numLeft < 0) {
            // Minute and second tens wrap to 5 and units to 9, so 00 borrows to 59.
            decade.setText(String.valueOf(5));
            return true;
        }
        decade.setText(String.valueOf(numLeft));
        return false;
    }

    /**
     * 个位进位 仅针对分秒
     */
    private boolean isCarry4Unit(TextView unit) {
        int numLeft = Integer.valueOf(unit.getText().toString()) - 1;
        if (numLeft < 0) {
            unit.setText(String.valueOf(9));
            return true;
        }
        unit.setText(String.valueOf(numLeft));
        return false;
    }

    /**
     * 个位进
     */
    private boolean isDay4Unit(TextView unit) {
        int numLeft = Integer.valueOf(unit.getText().toString()) - 1;
        if (numLeft < 0) {
            // Wraps to 9 while the tens digit can still lend; otherwise to 3 together with the
            // tens digit wrapping to 2, so a borrowed hour reads 23.
            TextView decade = unit == tv_hour_unit ? tv_hour_decade : tv_day_decade;
            unit.setText(String.valueOf(Integer.valueOf(decade.getText().toString()) > 0 ? 9 : 3));
            return true;
        }
        unit.setText(String.valueOf(numLeft));
        return false;
    }

    /**
     * 十位进
     */
    private boolean isDay4Decade(TextView decade) {
        int numLeft = Integer.valueOf(decade.getText().toString()) - 1;
        if (numLeft < 0) {
            // Wraps to 2, pairing with the 3 from isDay4Unit to give 23.
            decade.setText(String.valueOf(2));
            return true;
        }
        decade.setText(String.valueOf(numLeft));
        return false;
    }
}
