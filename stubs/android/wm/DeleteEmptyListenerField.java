// Stands in for the delete-empty listener field of Stripe's StripeEditText, which the app's merged key listener
// (app/input/InputKeyListener.java) reads where R8 had made it public; the served stripe-android keeps the field
// private and has no getter for it, so it is read here by reflection.
package wm;

import com.stripe.android.view.StripeEditText;

import java.lang.reflect.Field;

public final class DeleteEmptyListenerField {
    private DeleteEmptyListenerField() {
    }

    /** The listener the edit text calls when delete is pressed while it is empty, or null when none is set. */
    public static StripeEditText.DeleteEmptyListener get(StripeEditText editText) {
        try {
            Field field = StripeEditText.class.getDeclaredField("deleteEmptyListener");
            field.setAccessible(true);
            return (StripeEditText.DeleteEmptyListener) field.get(editText);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("StripeEditText has no deleteEmptyListener field", e);
        }
    }
}
