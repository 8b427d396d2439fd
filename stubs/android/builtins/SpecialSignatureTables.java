// Stands in for kotlin-reflect's SpecialGenericSignatures tables, under the names the builtins filters use.
package builtins;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class SpecialSignatureTables {
    /** JVM signatures of the built-in members whose value parameters are erased in Java. */
    public static final Set<String> signatures = SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES();

    /** Short names of those members. */
    public static final Set<Name> specialNames = SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES();

    /** The signatures among them that take one collection parameter. */
    public static final List<String> collectionParameterSignatures =
            SpecialGenericSignatures.Companion.getERASED_COLLECTION_PARAMETER_SIGNATURES();

    /** The value each of the other signatures answers for an argument of the wrong type. */
    public static final Map<String, SpecialGenericSignatures.TypeSafeBarrierDescription> defaultValueBySignature =
            SpecialGenericSignatures.Companion.getSIGNATURE_TO_DEFAULT_VALUES_MAP();

    private SpecialSignatureTables() {
    }
}
