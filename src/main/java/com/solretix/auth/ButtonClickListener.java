/*
 * Click handler for one option button inside an OptionGroup. On each click it walks the group's
 * children and resets every IndexedIterator child to the unchecked radio drawable. It then gives
 * the clicked button the check-circle drawable and stores that button's view id in the group's
 * selectedId field. Between these steps it recomputes the shared static OptionGroup.branchCounter
 * and branchState with bit arithmetic and keeps each as a remainder modulo 128.
 */
package com.solretix.auth;

import android.view.View;

import com.brinonor.R;

public final class ButtonClickListener implements View.OnClickListener {
    public final OptionGroup container;
    public final View button;

    /**
     * The button parameter is typed IndexedIterator but is stored as a plain View, so onClick
     * casts it back before using it.
     */
    public ButtonClickListener(OptionGroup container, IndexedIterator button) {
        this.container = container;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The cast cannot fail, because the constructor only accepts an IndexedIterator.
        IndexedIterator selected = (IndexedIterator) this.button;
        int state = OptionGroup.branchCounter;
        int t1 = ((state | 0x7c) << 1) - (state ^ 0x7c);
        int next = ~t1 + ((t1 & ~0) << 1);
        OptionGroup.branchState = next % 128;
        int t2 = state & ~0x73 | ~state & 0x73;
        int t3 = -(-((state & 0x73) << 1));
        next = (t2 ^ t3) + ((t3 & t2) << 1);
        OptionGroup.branchState = next % 128;
        int index = 0;
        // Reset every option button before marking the clicked one
        while (index < this.container.getChildCount()) {
            int counter = OptionGroup.branchCounter;
            int t4 = counter & 3;
            int t5 = -(-(counter ^ 3 | t4));
            next = (t4 ^ t5) + ((t5 & t4) << 1);
            OptionGroup.branchState = next % 128;
            if (next % 2 != 0) {
                boolean isButton = this.container.getChildAt(index) instanceof IndexedIterator;
                throw null;
            }
            View child = this.container.getChildAt(index);
            // Children that are not IndexedIterator instances are skipped, so other views in the
            // group keep their appearance.
            if (child instanceof IndexedIterator) {
                int current = OptionGroup.branchCounter;
                int t6 = current & 0x4d;
                int t7 = current | 0x4d;
                next = ((t6 | t7) << 1) - (t7 ^ t6);
                OptionGroup.branchState = next % 128;
                ((IndexedIterator) child).setCCAButtonDrawable(R.drawable.ic_radio_button_unchecked);
                int branch = OptionGroup.branchState;
                next = (branch & 0x71) - ~-(-(branch | 0x71)) - 1;
                OptionGroup.branchCounter = next % 128;
            }
            index++;
            int branch = OptionGroup.branchState;
            int t6 = branch | 0x6d;
            next = (t6 << 1) - (~(branch & 0x6d) & t6);
            OptionGroup.branchCounter = next % 128;
        }
        int branch = OptionGroup.branchState;
        int t4 = (branch ^ 0x77) + ((branch & 0x77) << 1);
        int counter = t4 % 128;
        OptionGroup.branchCounter = counter;
        if (t4 % 2 == 0) {
            int trap = 76 / 0;
        }
        counter += 71;
        OptionGroup.branchState = counter % 128;
        // This runs after the reset loop, and the clicked button is one of the children that loop
        // reset. Marking it afterwards makes it end up checked rather than unchecked.
        selected.setCCAButtonDrawable(R.drawable.ic_check_circle);
        // selectedId receives the clicked view's id. A button without an assigned id reports
        // View.NO_ID (-1).
        this.container.selectedId = selected.getId();
        int current = OptionGroup.branchCounter;
        int t5 = current ^ 0x29;
        next = ((current & 0x29 | t5) << 1) - t5;
        OptionGroup.branchState = next % 128;
    }
}
