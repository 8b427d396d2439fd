/*
 * Single-method callback that takes any object and returns nothing.
 */
package app.payments.auth;

public interface Callback {
    void accept(Object o);
}
