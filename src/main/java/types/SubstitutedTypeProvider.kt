/*
 * Supplies a custom supertype transform to the type checker. Each type it is given is reduced to
 * its lower bound if flexible, substituted with the held TypeSubstitutor in invariant position,
 * and turned back into a rigid type. The state argument is never read, and all type operations go
 * through typeContext.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

internal class SubstitutedTypeProvider(
    val typeContext: ClassicTypeSystemContext,
    val substitutor: TypeSubstitutor,
) : TypeCheckerState.SupertypesPolicy.DoCustomTransform() {
    override fun transformType(state: TypeCheckerState, type: KotlinTypeMarker): RigidTypeMarker {
        // Viewing typeContext as a TypeSystemContext gives access to the marker-based
        // lowerBoundIfFlexible and asRigidType used below.
        val context: TypeSystemContext = typeContext
        // Substitutes in invariant position; the cast throws if lowerBoundIfFlexible does not return a KotlinType.
        val substituted: KotlinType = substitutor.safeSubstitute(context.lowerBoundIfFlexible(type) as KotlinType, Variance.INVARIANT)
        // The !! throws NullPointerException when asRigidType returns null.
        return context.asRigidType(substituted)!!
    }
}
