package types

import kotlin.jvm.internal.FunctionReference

internal class PrepareTypeReference(
    preparator: Any?,
) : FunctionReference(1, preparator), (rq.f_2) -> Any? {

    /**
     * The receiver must be a pq.g_2, or the cast throws ClassCastException.
     */
    override fun invoke(type: rq.f_2): Any? = (receiver as pq.g_2).a(type)

    override val name: String
        get() = "prepareType"

    override fun getOwner(): qo.f_2 = kotlin.jvm.internal.z_2.a(pq.g_2::class.java)

    /**
     * FunctionReference equality compares the name, signature and owner, so these must match the
     * referenced method.
     */
    override fun getSignature(): String =
        "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;"
}
