// Stands in for the UI customization of the Cardinal Mobile SDK (3-D Secure, shrunk name), which is not served by Maven Central.
package v9;

import java.util.EnumMap;

/**
 * The look the app asked for on the challenge screens, with a customization per button type.
 */
public class a_2 {
    public final EnumMap<t9.a_2, Object> buttonCustomizations = new EnumMap<>(t9.a_2.class);

    /** The customization of one button type, or null when the app set none. */
    public Object a(t9.a_2 buttonType) {
        return buttonCustomizations.get(buttonType);
    }
}
