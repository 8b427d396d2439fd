/*
 * Shares one PaymentSheetModule, created once when this class is first initialized.
 */
package app.dordevik.labels;

import modules.PaymentSheetModule;

public abstract class ComponentConstants {
    public static final PaymentSheetModule defaultModule = new PaymentSheetModule(27, 0);
}
