/*
 * Styles the checkout screen's views from a v9.a_2 argument: the toolbar title and cancel button,
 * the edit text border and text color, and the checkbox tint. Two further methods pass the t9.a_2
 * CANCEL or VERIFY constant to its a method. Colors and strings come from the app's R resources
 * through the given Activity. Every method except styleCheckBox also advances the class's shared
 * counters, and the static initializer runs Bootstrap.init() once when the class first loads.
 */
package com.solretix.auth;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.brinonor.R;

public abstract class UiStyler {
    // Mixing counters, advanced on every call.
    public static int mixState;
    public static int mixSeed;

    /**
     * The CANCEL constant is passed only when button is non-null; the button itself is not
     * modified here.
     */
    public static void applyCancelAction(CcaButton button, v9.a_2 customization) {
        int state = mixState;
        // Equals state + 19, since doubling the OR and subtracting the XOR gives the sum; a state
        // of 0 gives mixSeed 19.
        int sum = ((state | 0x13) << 1) - (state & ~0x13 | ~state & 0x13);
        UiStyler.mixSeed = sum % 128;
        int parity = sum % 2;
        if ((button != null ? 0 : 1) != 1) {
            int next = (state & 0xd) + (state | 0xd);
            UiStyler.mixSeed = next % 128;
            int nextParity = next % 2;
            customization.a(t9.a_2.CANCEL);
        }
        int seed = UiStyler.mixSeed;
        int last = (seed & 0x63) + (seed | 0x63);
        mixState = last % 128;
        if ((last % 2 != 0 ? 88 : 51) != 51) {
            int trap = 88 / 0;
        }
    }

    static {
        // Static initialization happens once, on first use of the class, and sets the seed before
        // Bootstrap.init() is called.
        mixSeed = 1;
        Bootstrap.init();
        int state = mixState;
        int sum = (state ^ 0x6f) + ((state & 0x6f) << 1);
        mixSeed = sum % 128;
        int parity = sum % 2;
    }

    public static void applyVerifyAction(v9.a_2 customization) {
        int sum = UiStyler.mixSeed + 105;
        int one = 1;
        int step = sum - 1 - 0 - 1;
        mixState = step % 128;
        int marker = step % 2 != 0 ? 84 : 75;
        // getClass() on the argument makes a null customization throw NullPointerException before
        // the marker is examined.
        customization.getClass();
        if (marker == 84) {
            throw null;
        }
        int seed = UiStyler.mixSeed;
        int common = seed & 0x5b;
        int next = common - ~-(-(seed ^ 0x5b | common)) - 1;
        mixState = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            throw null;
        }
    }

    public static void styleCheckBox(ToggleCheckBox checkBox, v9.a_2 customization, Activity activity) {
        customization.getClass();
        // A negated attribute matches the unchecked state; ColorStateList uses the first matching
        // row, so unchecked takes colors[0] and checked takes colors[1].
        int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        int[] colors = new int[2];
        t9.a_2 verify = t9.a_2.VERIFY;
        customization.a(verify);
        colors[0] = activity.getResources().getColor(R.color.blue);
        colors[1] = -12303292;
        checkBox.setButtonTintList(new ColorStateList(states, colors));
        Drawable buttonDrawable = checkBox.getButtonDrawable();
        // After the state list is set, the button drawable also gets one blue tint through
        // DrawableCompat.
        customization.a(verify);
        androidx.core.graphics.drawable.DrawableCompat.setTint(buttonDrawable, activity.getResources().getColor(R.color.blue));
    }

    public static void styleEditText(InputEditText editText, v9.a_2 customization, Activity activity) {
        int seed = UiStyler.mixSeed;
        int shifted = (seed | 7) << 1;
        int negated = -(seed ^ 7);
        int sum = ((shifted | negated) << 1) - (shifted ^ negated);
        mixState = sum % 128;
        int parity = sum % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) != 0) {
            throw null;
        }
        // A null customization skips only the getClass() call here; the edit text is still styled.
        if ((customization == null ? 1 : zero) != 1) {
            int common = seed & 0x29;
            int differing = (seed | 0x29) & ~common;
            int carry = common << 1;
            int next = ((differing | carry) << 1) - (differing ^ carry);
            mixState = next % 128;
            int nextParity = next % 2;
            customization.getClass();
        }
        editText.setBackgroundResource(R.drawable.edit_text_border);
        editText.setTextColor(activity.getResources().getColor(R.color.edit_text_default_color));
        int current = UiStyler.mixSeed;
        int last = ((current | 0x73) << 1) - (current ^ 0x73);
        mixState = last % 128;
        int lastParity = last % 2;
    }

    public static void styleToolbar(Toolbar toolbar, v9.a_2 customization, Activity activity) {
        int seed = UiStyler.mixSeed;
        int common = seed & 0x5d;
        int union = -(-(seed ^ 0x5d | common));
        int sum = (common & union) + (union | common);
        mixState = sum % 128;
        int odd = sum % 2 != 0 ? 1 : 0;
        customization.getClass();
        if (odd == 1) {
            int trap = 91 / 0;
        }
        toolbar.setTitle(R.string.secured_checkout);
        // The view with id toolbarButton must exist and be a CcaButton, otherwise the cast or the
        // text call fails.
        CcaButton button = (CcaButton) activity.findViewById(R.id.toolbarButton);
        button.setCCAText(activity.getResources().getString(R.string.cancel));
        button.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        // With the next line this stores mixState + 63 in mixSeed; a state of 10 gives 73.
        int next = mixState + 64;
        int last = (next & ~0) + (next | 0xffffffff);
        UiStyler.mixSeed = last % 128;
        int lastParity = last % 2;
    }
}
