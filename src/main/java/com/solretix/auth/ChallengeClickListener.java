/*
 * Handles a press of the challenge screen's submit button. It reads the presenter's challenge code
 * and fills a fresh ChallengeViewState from that code and from the presenter's input, selection,
 * errors and validity. It then wraps the state and the presenter's challenge data in a new
 * ChallengeTask and reapplies the presenter's status. The submit button acts as a gate: if it is
 * disabled once the state is built, the click only re-enables it and returns without creating a
 * task. Most branches also rewrite the static pendingSlot and activeSlot counters, and the
 * selection path rewrites ChallengePresenter's static counter and position, each reduced modulo
 * 128.
 */
package com.solretix.auth;

import android.view.View;

import java.util.AbstractList;

/**
 * Apart from the presenter, the listener holds no per-instance state. The two slot counters are
 * static, so every instance and every click share them and keep advancing them.
 */
public final class ChallengeClickListener implements ClickListener {
    /**
     * pendingSlot starts at the default 0 and activeSlot at 1. The branches below derive each new
     * value from the other counter plus a constant, then take the result modulo 128.
     */
    public static int pendingSlot;
    public static int activeSlot = 1;
    /**
     * Set once in the constructor and read only through ChallengePresenter's static accessors.
     */
    public final ChallengePresenter presenter;

    @Override
    public final void onClick(View view) {
        // The press is logged before the code is read, so it is recorded whatever the code turns
        // out to be.
        LogManager.getInstance().logDelayed("Native Challenge Screen", "Submit authentication pressed", null);
        ChallengeViewState challengeViewState = new ChallengeViewState();
        String code = ChallengePresenter.getCode(this.presenter);
        // The switch matches on the hash first and then confirms with equals, since different
        // strings can share a hash. For example, "01".hashCode() is 48*31+49 = 1537, and "02" to
        // "04" follow as 1538 to 1540. A null code throws NullPointerException here.
        int hashCode = code.hashCode();
        int codeType;
        switch (hashCode) {
            case 1537: {
                if (!code.equals("01")) {
                    codeType = -1;
                    break;
                }
                int pending = pendingSlot;
                // pending ^ 0x75 plus twice pending & 0x75 equals pending + 0x75. From pendingSlot
                // 0, activeSlot becomes 117 here and is then overwritten with (0+125)%128 = 125.
                int i3 = pending & ~0x75 | ~pending & 0x75;
                int i4 = (pending & 0x75) << 1;
                int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
                activeSlot = i5 % 128;
                int i6 = i5 % 2;
                int i7 = pending + 125;
                activeSlot = i7 % 128;
                int i8 = i7 % 2;
                // Code "01" selects the text-input branch of buildState.
                codeType = 0;
                break;
            }
            case 1538: {
                if (code.equals("02")) {
                    int pending = pendingSlot;
                    // These lines compute pending + 5 as twice (pending | 5) minus (pending ^ 5).
                    // The later ~i8 + 2*i8 step turns pending + 34 into pending + 33, because ~x
                    // is -x-1.
                    int i3 = pending & 5;
                    int i4 = (pending ^ 5 | i3) << 1;
                    int i5 = -(~i3 & (pending | 5));
                    int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                    activeSlot = i6 % 128;
                    int i7 = i6 % 2;
                    int i8 = pending + 34;
                    int i9 = ~i8 + ((i8 & ~0) << 1);
                    activeSlot = i9 % 128;
                    int i10 = i9 % 2;
                    codeType = 1;
                    break;
                }
                codeType = -1;
                break;
            }
            case 1539: {
                if (code.equals("03")) {
                    int active = activeSlot;
                    // pendingSlot becomes activeSlot + 23, and activeSlot becomes that value plus
                    // 75. Starting from activeSlot 1, this gives pendingSlot 24 and activeSlot 99.
                    int i3 = active & ~0x17 | ~active & 0x17;
                    int i4 = (active & 0x17) << 1;
                    int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                    int i6 = i5 % 128;
                    pendingSlot = i6;
                    int i7 = i5 % 2;
                    int i8 = i6 & 0x4b;
                    int i9 = i6 ^ 0x4b | i8;
                    int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                    activeSlot = i10 % 128;
                    int i11 = i10 % 2;
                    codeType = 2;
                    break;
                }
                codeType = -1;
                break;
            }
            case 1540: {
                if (!code.equals("04")) {
                    codeType = -1;
                    break;
                }
                int active = activeSlot;
                int i3 = active & 9;
                // This sum and the i6 sum both equal activeSlot + 9, so pendingSlot is written
                // twice with the same value.
                int i4 = (active & ~9 | ~active & 9) + (i3 << 1);
                pendingSlot = i4 % 128;
                int i5 = i4 % 2;
                int i6 = i3 + (active ^ 9 | i3);
                pendingSlot = i6 % 128;
                int i7 = i6 % 2;
                codeType = 3;
                break;
            }
            default:
                // Any unmatched code, including a string whose hash collides with one of the
                // cases, ends with codeType -1. buildState then changes nothing in the state.
                codeType = -1;
                break;
        }
        // Branches that finish early leave through break buildState, which skips the validity
        // fallbacks later in the same branch.
        buildState:
        {
            if (codeType != 0) {
                if (codeType != 1) {
                    if (codeType != 2) {
                        if (codeType == 3) {
                            // Code "04" only marks the state as submitted. It makes no error,
                            // selection or input check.
                            challengeViewState.submitted = true;
                            int pending = pendingSlot;
                            int i8 = pending & 0x39;
                            int i3 = (pending ^ 0x39 | i8) << 1;
                            int i4 = -((pending | 0x39) & ~i8);
                            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                            activeSlot = i5 % 128;
                            int i9 = i5 % 2;
                        }
                    } else if (!ChallengePresenter.getErrors(this.presenter).isEmpty()) {
                        // Code "03" with stored errors: the error field is built from the
                        // presenter's error collection.
                        int mixed = Arithmetic.Mixer.mix(pendingSlot, 92, 0, 1);
                        activeSlot = mixed % 128;
                        if (mixed % 2 == 0) {
                            challengeViewState.error = ExceptionFactory.create(ChallengePresenter.getErrors(this.presenter));
                            throw null;
                        }
                        challengeViewState.error = ExceptionFactory.create(ChallengePresenter.getErrors(this.presenter));
                        int i7 = pendingSlot + 63;
                        activeSlot = i7 % 128;
                        int i8 = i7 % 2;
                    } else if (ChallengePresenter.isValid(this.presenter)) {
                        // Code "03" with no errors but a valid presenter: the error field is built
                        // from the empty string. With neither errors nor validity, the state stays
                        // empty.
                        int active = activeSlot;
                        int i8 = active & 0x1d;
                        int i9 = -(-(active ^ 0x1d | i8));
                        int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                        pendingSlot = i10 % 128;
                        if (i10 % 2 != 0) {
                            challengeViewState.error = ExceptionFactory.create("");
                            throw null;
                        }
                        challengeViewState.error = ExceptionFactory.create("");
                        int active1 = activeSlot;
                        int i11 = active1 & 0x65;
                        int i12 = active1 ^ 0x65 | i11;
                        int i5 = (i11 & i12) + (i12 | i11);
                        pendingSlot = i5 % 128;
                        int i13 = i5 % 2;
                    }
                } else {
                    checkSelection:
                    {
                        // Code "02": a selection counts only when it is non-null and its index is
                        // not -1. Otherwise control leaves checkSelection and falls to the
                        // validity fallback below.
                        if (ChallengePresenter.getSelection(this.presenter) != null) {
                            int pending = pendingSlot;
                            int i8 = pending ^ 0x59;
                            int i9 = (pending & 0x59 | i8) << 1;
                            int i10 = -i8;
                            int i11 = (i9 & i10) + (i9 | i10);
                            activeSlot = i11 % 128;
                            if (i11 % 2 == 0) {
                                int selectedIndex = ChallengePresenter.getSelection(this.presenter).index;
                                int i12 = 46 / 0;
                                if (selectedIndex == -1) {
                                    break checkSelection;
                                }
                            } else if (ChallengePresenter.getSelection(this.presenter).index == -1) {
                                break checkSelection;
                            }
                            int pending1 = pendingSlot;
                            int i12 = (pending1 & 0xf) + (pending1 | 0xf);
                            activeSlot = i12 % 128;
                            int i13 = i12 % 2;
                            // Marks the selection state as chosen. The selected item's label is
                            // then copied into the presenter's title further down.
                            ChallengePresenter.updateState(this.presenter, ChallengePresenter.getSelectionState(this.presenter), true);
                            // ChallengePresenter.counter and position are static fields shared
                            // with the presenter class. This block updates them in turn, each
                            // modulo 128.
                            int i14 = ChallengePresenter.counter;
                            int i15 = i14 & 0x61;
                            int i16 = ((i14 ^ 0x61 | i15) << 1) - ((i14 | 0x61) & ~i15);
                            int i17 = i16 % 128;
                            ChallengePresenter.position = i17;
                            int i18 = i16 % 2;
                            AbstractList items = this.presenter.items;
                            if (i18 != 0) {
                                throw null;
                            }
                            // (i17 & 0x5c) + (i17 | 0x5c) - 1 equals position + 91, which is
                            // stored back into the shared counter.
                            int i19 = (i17 & 0x5c) + (i17 | 0x5c) - 1;
                            ChallengePresenter.counter = i19 % 128;
                            if (i19 % 2 == 0) {
                                throw null;
                            }
                            String label = ((SelectionItem) items.get(ChallengePresenter.getSelection(this.presenter).index)).label;
                            int i20 = ChallengePresenter.counter;
                            int i21 = i20 & 0x5f;
                            int i22 = -(-(i20 ^ 0x5f | i21));
                            int i23 = ((i21 | i22) << 1) - (i22 ^ i21);
                            int i24 = i23 % 128;
                            ChallengePresenter.position = i24;
                            int i25 = i23 % 2;
                            this.presenter.title = label;
                            int i26 = i24 & 9;
                            int i27 = (~i26 & (i24 | 9)) - ~(i26 << 1) - 1;
                            ChallengePresenter.counter = i27 % 128;
                            int i28 = i27 % 2;
                            // Any warnings go into the error field, but the branch still leaves
                            // buildState as a completed selection.
                            if (!ChallengePresenter.getWarnings(this.presenter).isEmpty()) {
                                int pending2 = pendingSlot;
                                int i29 = pending2 & 0x39;
                                int i30 = ((pending2 | 0x39) & ~i29) - ~(i29 << 1) - 1;
                                activeSlot = i30 % 128;
                                int i31 = i30 % 2;
                                challengeViewState.error = ExceptionFactory.create(ChallengePresenter.getWarnings(this.presenter));
                                int i7 = pendingSlot + 99;
                                activeSlot = i7 % 128;
                                int i32 = i7 % 2;
                            }
                            break buildState;
                        }
                    }
                    // no usable selection
                    if (ChallengePresenter.isValid(this.presenter)) {
                        // With no usable selection, a valid presenter gets an error built from the
                        // empty string. The button stays enabled, so the task is still created.
                        int i8 = pendingSlot + 97;
                        activeSlot = i8 % 128;
                        if (i8 % 2 == 0) {
                            challengeViewState.error = ExceptionFactory.create("");
                            int i9 = 36 / 0;
                        } else {
                            challengeViewState.error = ExceptionFactory.create("");
                        }
                        int active = activeSlot;
                        int i9 = active | 0x71;
                        int i10 = i9 << 1;
                        int i11 = -(~(active & 0x71) & i9);
                        int i6 = (i10 & i11) + (i11 | i10);
                        pendingSlot = i6 % 128;
                        int i12 = i6 % 2;
                    } else {
                        // An invalid presenter without a selection disables the button. The
                        // enabled check after buildState then sees it disabled, re-enables it and
                        // returns, so this click creates no task.
                        ChallengePresenter.getSubmitButton(this.presenter).setEnabled(false);
                        int active = activeSlot;
                        int i8 = active & 0xb;
                        int i9 = active | 0xb;
                        int i5 = ((i8 | i9) << 1) - (i9 ^ i8);
                        pendingSlot = i5 % 128;
                        int i10 = i5 % 2;
                    }
                }
            } else {
                // Code "01": non-empty text in the input field becomes the error field's content
                // and ends state building. An absent or empty field falls to the validity check
                // below.
                if (ChallengePresenter.getInputField(this.presenter).getInstance() != null) {
                    int pending = pendingSlot;
                    int i7 = pending & 0x69;
                    int i8 = ((pending | 0x69) & ~i7) + (i7 << 1);
                    activeSlot = i8 % 128;
                    if (i8 % 2 == 0) {
                        ChallengePresenter.getInputField(this.presenter).getInstance().length();
                        throw null;
                    }
                    if (ChallengePresenter.getInputField(this.presenter).getInstance().length() > 0) {
                        int pending1 = pendingSlot;
                        int i9 = pending1 & 0x3f;
                        int i10 = (pending1 ^ 0x3f | i9) << 1;
                        int i11 = -((pending1 | 0x3f) & ~i9);
                        int i12 = (i10 & i11) + (i11 | i10);
                        activeSlot = i12 % 128;
                        int i13 = i12 % 2;
                        challengeViewState.error = ExceptionFactory.create(ChallengePresenter.getInputField(this.presenter).getInstance().toString());
                        int active = activeSlot;
                        int i6 = ((active | 5) << 1) - (~active & 5 | active & ~5);
                        pendingSlot = i6 % 128;
                        int i14 = i6 % 2;
                        break buildState;
                    }
                }
                // A valid presenter with no usable input text gets an error built from the empty
                // string. An invalid one leaves the state empty.
                if (ChallengePresenter.isValid(this.presenter)) {
                    int active = activeSlot;
                    int i7 = (active & 0x23) + (active | 0x23);
                    pendingSlot = i7 % 128;
                    int i8 = i7 % 2;
                    challengeViewState.error = ExceptionFactory.create("");
                    int pending = pendingSlot;
                    int i3 = pending & ~9 | ~pending & 9;
                    int i4 = (pending & 9) << 1;
                    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                    activeSlot = i5 % 128;
                    int i9 = i5 % 2;
                }
            }
        }
        // Only the "02" branch disables the button in this method. Any path that finds it disabled
        // here restores it and returns before the task is created.
        boolean enabled = ChallengePresenter.getSubmitButton(this.presenter).isEnabled();
        if (!enabled) {
            ChallengePresenter.getSubmitButton(this.presenter).setEnabled(true);
            int active = activeSlot;
            int i4 = active ^ 0x13;
            int i5 = -(-((active & 0x13) << 1));
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            pendingSlot = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            return;
        }
        int active = activeSlot;
        int i5 = (active & 0x43) + (active | 0x43);
        pendingSlot = i5 % 128;
        if (i5 % 2 != 0) {
            String message = ChallengePresenter.getChallengeData(this.presenter).message;
            throw null;
        }
        chooseVersion:
        {
            // versionInfo is set only when the challenge data's message is non-null and non-empty.
            // It is YES_COPY_CHARS when a format exists with a non-zero value, and NO_CHARS when
            // the format is null or its value is 0. A null or empty message leaves versionInfo
            // unset.
            if (ChallengePresenter.getChallengeData(this.presenter).message != null) {
                int pending1 = pendingSlot;
                int i6 = (pending1 & 0x69) + (pending1 | 0x69);
                activeSlot = i6 % 128;
                int i7 = i6 % 2;
                if (!ChallengePresenter.getChallengeData(this.presenter).message.isEmpty()) {
                    int active1 = activeSlot;
                    int mixed = Arithmetic.Mixer.mix(active1 & 2, active1 | 2, 0, 1);
                    pendingSlot = mixed % 128;
                    int i8 = mixed % 2;
                    if (ChallengePresenter.getFormat(this.presenter) != null) {
                        int pending2 = pendingSlot;
                        int i9 = (pending2 ^ 0x6f) + ((pending2 & 0x6f) << 1);
                        activeSlot = i9 % 128;
                        int i10 = i9 % 2;
                        if (ChallengePresenter.getFormat(this.presenter).value != 0) {
                            int active2 = activeSlot;
                            int i11 = ((active2 | 0x5f) << 1) - (active2 ^ 0x5f);
                            pendingSlot = i11 % 128;
                            int i12 = i11 % 2 == 0 ? 30 : 67;
                            challengeViewState.versionInfo = VersionInfo.YES_COPY_CHARS;
                            if (i12 != 30) {
                                int i13 = 6 / 0;
                            }
                            break chooseVersion;
                        }
                    }
                    challengeViewState.versionInfo = VersionInfo.NO_CHARS;
                    int active2 = activeSlot;
                    int i9 = active2 & 0x27;
                    int i10 = (active2 | 0x27) & ~i9;
                    int i11 = -(-(i9 << 1));
                    int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
                    pendingSlot = i12 % 128;
                    int i13 = i12 % 2;
                }
            }
        }
        ChallengePresenter challengePresenter = this.presenter;
        // The new task pairs the presenter's challenge data with the state built above, and it is
        // stored on the presenter.
        ChallengePresenter.setTask(challengePresenter, new ChallengeTask(ChallengePresenter.getChallengeData(challengePresenter), challengeViewState));
        ChallengePresenter chalengePresenter2 = this.presenter;
        // Passes the presenter's own current status back to setStatus, so the value stays the same
        // but setStatus still runs once per submission.
        ChallengePresenter.setStatus(chalengePresenter2, ChallengePresenter.getStatus(chalengePresenter2));
        int pending = pendingSlot;
        // i6 is twice (pending | 0x25) and i7 is -(pending ^ 0x25), so i8 equals pending + 37.
        // activeSlot leaves the click holding that value modulo 128.
        int i6 = (pending ^ 0x25 | pending & 0x25) << 1;
        int i7 = -(~pending & 0x25 | pending & ~0x25);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        activeSlot = i8 % 128;
        int i9 = i8 % 2;
    }

    /**
     * The presenter given here supplies the code, input, selection and button that every click
     * reads.
     */
    public ChallengeClickListener(ChallengePresenter challengePresenter) {
        this.presenter = challengePresenter;
    }
}
