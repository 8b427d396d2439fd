/*
 * CountDownTimer whose finish cancels SessionController's shared timer, if one exists, and then
 * ends the owner's session with a timeout result. After the cancel, SdkRuntime.refresh runs, and
 * the owner's controller is then finished with ActionCode.TIMEOUT and a ResultInfo built from 0.
 * onTick does nothing but recompute the static counters, each kept modulo 128.
 */
package com.solretix.auth;

import android.os.CountDownTimer;

import codes.ActionCode;
import model.ResultInfo;
import runtime.SdkRuntime;

public final class TimeoutTimer extends CountDownTimer {
    public static int timerState = 1;
    public static int lastTick;
    public final LayoutLambda owner;

    /**
     * The total duration and the tick interval, both in milliseconds, go straight to
     * CountDownTimer.
     */
    public TimeoutTimer(LayoutLambda layoutLambda, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = layoutLambda;
    }

    @Override
    public final void onFinish() {
        int state = timerState;
        int t1 = (state & 0x5a) + (state | 0x5a);
        int next = ((t1 | 0xffffffff) << 1) - ~t1;
        lastTick = next % 128;
        if (next % 2 != 0) {
            SessionController.getTimer();
            throw null;
        }
        // The shared timer can be null, so cancel is called only when it exists.
        if (SessionController.getTimer() != null) {
            SessionController.getTimer().cancel();
            int tick = lastTick;
            int t2 = tick & ~3 | ~tick & 3;
            int t3 = (tick & 3) << 1;
            next = (t2 ^ t3) + ((t3 & t2) << 1);
            timerState = next % 128;
        }
        // The controller comes from the LayoutLambda passed to the constructor, so the timeout
        // finishes whichever session created this timer.
        SessionController controller = this.owner.controller;
        SdkRuntime.refresh();
        controller.finish(ActionCode.TIMEOUT, new ResultInfo(0), null);
        int counter = SessionController.branchCounter;
        int t2 = counter & 0x7b;
        next = ((counter ^ 0x7b | t2) << 1) - ((counter | 0x7b) & ~t2);
        SessionController.branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 2 / 0;
        }
        int tick = lastTick;
        next = (tick & 0x53) + (tick | 0x53);
        timerState = next % 128;
        if (next % 2 == 0) {
            int trap = 80 / 0;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int state = timerState;
        int next = ((state ^ 1 | state & 1) << 1) - ~-(~state & 1 | state & ~1) - 1;
        lastTick = next % 128;
    }
}
