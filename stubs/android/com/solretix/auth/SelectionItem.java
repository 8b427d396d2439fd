// Stands in for an option of the Cardinal Mobile SDK's select challenges (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * One option the cardholder can pick: its value and the label shown.
 */
public class SelectionItem {
    public final String value;
    public final String label;

    public SelectionItem(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
