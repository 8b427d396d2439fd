// Stands in for the resource transcoder of Glide (obfuscated inside the app build).
package f3;

import r8.o_2;
import t8.h0;

public interface y_2 {
    h0 m(h0 resource, o_2 options);
}
