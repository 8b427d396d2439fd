// Stands in for the challenge session controller of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.os.CountDownTimer;

import codes.ActionCode;
import model.ResultInfo;

/**
 * Runs one challenge session and its timeout timer, and reports how the session ended. The two
 * counters are the SDK's own branch state.
 */
public class SessionController {
    public static int branchState;
    public static int branchCounter = 1;
    public static CountDownTimer timer;

    public ActionCode endAction;
    public ResultInfo endResult;
    public Object endPayload;

    public static CountDownTimer getTimer() {
        return timer;
    }

    /** Ends the session with the given action and result. */
    public void finish(ActionCode action, ResultInfo result, Object payload) {
        endAction = action;
        endResult = result;
        endPayload = payload;
    }
}
