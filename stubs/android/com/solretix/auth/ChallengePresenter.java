// Stands in for the native challenge screen presenter of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Holds what a native challenge screen shows and what the cardholder has entered on it. The
 * challenge code says the kind of screen: "01" text entry, "02" single select, "03" multi select,
 * "04" out of band. The two counters are the SDK's own branch state.
 */
public class ChallengePresenter {
    public static int counter;
    public static int position = 1;

    /** The challenge as the server sent it. */
    public static class ChallengeData {
        public String code = "";
        public String message = "";
    }

    /** The index of the picked option; -1 while none is. */
    public static class Selection {
        public int index = -1;
    }

    /** The entered text. */
    public static class InputField {
        public final StringBuilder text = new StringBuilder();

        public CharSequence getInstance() {
            return text;
        }
    }

    /** The whitelisting choice offered; value 0 when none is. */
    public static class Format {
        public int value;
    }

    public final ChallengeData challengeData = new ChallengeData();
    public final InputField inputField = new InputField();
    public final AbstractList items = new ArrayList();
    public Selection selection;
    public Object selectionState;
    public Format format;
    public CcaButton submitButton;
    public String errors = "";
    public String warnings = "";
    public String title;
    public ChallengeTask task;
    public int status;

    public static String getCode(ChallengePresenter presenter) {
        return presenter.challengeData.code;
    }

    public static ChallengeData getChallengeData(ChallengePresenter presenter) {
        return presenter.challengeData;
    }

    public static String getErrors(ChallengePresenter presenter) {
        return presenter.errors;
    }

    public static String getWarnings(ChallengePresenter presenter) {
        return presenter.warnings;
    }

    public static Selection getSelection(ChallengePresenter presenter) {
        return presenter.selection;
    }

    public static Object getSelectionState(ChallengePresenter presenter) {
        return presenter.selectionState;
    }

    public static void updateState(ChallengePresenter presenter, Object selectionState, boolean submitted) {
        presenter.selectionState = selectionState;
    }

    public static InputField getInputField(ChallengePresenter presenter) {
        return presenter.inputField;
    }

    public static Format getFormat(ChallengePresenter presenter) {
        return presenter.format;
    }

    public static CcaButton getSubmitButton(ChallengePresenter presenter) {
        return presenter.submitButton;
    }

    /** True when the cardholder has entered or picked something to submit. */
    public static boolean isValid(ChallengePresenter presenter) {
        return presenter.inputField.text.length() > 0
                || (presenter.selection != null && presenter.selection.index != -1);
    }

    public static void setTask(ChallengePresenter presenter, ChallengeTask task) {
        presenter.task = task;
    }

    public static int getStatus(ChallengePresenter presenter) {
        return presenter.status;
    }

    public static void setStatus(ChallengePresenter presenter, int status) {
        presenter.status = status;
    }
}
