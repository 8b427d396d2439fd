/*
 * Exposes KotlinTypePreparator.prepareType as a one-argument function reference. invoke casts the
 * bound receiver to that class and delegates to it, while the overridden members give reflection
 * its name, owner and JVM signature.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.FunctionReference

internal class PrepareTypeReference(
    preparator: Any?,
) : FunctionReference(1, preparator), (KotlinTypeMarker) -> Any? {

    /**
     * A receiver of any other type throws ClassCastException.
     */
    override fun invoke(type: KotlinTypeMarker): Any? = (receiver as KotlinTypePreparator).prepareType(type)

    override val name: String
        get() = "prepareType"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(KotlinTypePreparator::class.java)

    override fun getSignature(): String =
        "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;"
}
