/*
 * Maps each ResultStatus ordinal to a small case number: Error to 1, Cancel to 2, Success to 3,
 * and any other constant to 0.
 */
package app.result;

import status.ResultStatus;

public abstract class ResultStatusMapping {
    public static final int[] $SwitchMap$status$ResultStatus = new int[ResultStatus.values().length];

    static {
        // A missing constant throws NoSuchFieldError, which is swallowed so its slot stays 0.
        try {
            $SwitchMap$status$ResultStatus[ResultStatus.Error.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$status$ResultStatus[ResultStatus.Cancel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$status$ResultStatus[ResultStatus.Success.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
