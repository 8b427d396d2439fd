// Stands in for the date picker dialog of Material's MaterialDatePicker as R8 kept it under this name;
// only the members the app's merged click listener names (its confirm click never returns normally).
package com.google.android.material.datepicker;

public class o_2 {
    public static final int n1 = 0;

    public void l0() {
        throw new IllegalStateException("The date picker is not shown in this app");
    }
}
