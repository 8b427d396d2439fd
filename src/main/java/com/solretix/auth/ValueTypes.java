/*
 * Abstract holder for fourteen shared ValueType constants, numbered 0 through 13 by the value
 * passed to each constructor. TYPE_0 is declared last, so it is created after the other thirteen
 * when the class initializes.
 */
package com.solretix.auth;

import types.BaseType;

public abstract class ValueTypes extends BaseType {
    public static final ValueType TYPE_1 = new ValueType(1);
    public static final ValueType TYPE_2 = new ValueType(2);
    public static final ValueType TYPE_3 = new ValueType(3);
    public static final ValueType TYPE_4 = new ValueType(4);
    public static final ValueType TYPE_5 = new ValueType(5);
    public static final ValueType TYPE_6 = new ValueType(6);
    public static final ValueType TYPE_7 = new ValueType(7);
    public static final ValueType TYPE_8 = new ValueType(8);
    public static final ValueType TYPE_9 = new ValueType(9);
    public static final ValueType TYPE_10 = new ValueType(10);
    public static final ValueType TYPE_11 = new ValueType(11);
    public static final ValueType TYPE_12 = new ValueType(12);
    public static final ValueType TYPE_13 = new ValueType(13);
    public static final ValueType TYPE_0 = new ValueType(0);

    /**
     * Passes null to the BaseType constructor.
     */
    public ValueTypes() {
        super(null);
    }
}
