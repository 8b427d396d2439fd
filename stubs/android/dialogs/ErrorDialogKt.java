// Stands in for the log entry builders of the Play Billing client's internals (obfuscated inside the app build), which R8 merged into this class.
package dialogs;

import billing.BillingOutcome;

public class ErrorDialogKt {
    public static String buildSuccessLog(int operation) {
        return "operation " + operation + ": ok";
    }

    public static String buildFailureLog(int reason, int operation, BillingOutcome result) {
        return "operation " + operation + ": failed, reason " + reason + ", response " + result.responseCode;
    }
}
