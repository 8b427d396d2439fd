/*
 * Base for annotation descriptors that fix their qualified name and source at construction,
 * compute their type lazily on first access, and report an empty argument map unless a subclass
 * overrides allValueArguments.
 */
package annotation

import nq.p_2
import oq.a0_2
import ui.navigation.x0_2
import qr.p0_2
import zo.v0_2

/**
 * A base class for lazy annotation descriptors
 */
open class LazyAnnotationDescriptor(
    c: x0.f_2,
    annotation: op.a_2?,
    val fqName: xp.c_2
) : ap.c_2, jp.i_2 {
    val source: v0_2 = if (annotation != null) ((c.b as kp.a_2).j as p0_2).h0(annotation) else v0_2.a

    final override val type: a0_2 by nq.k_2(c.m() as p_2, x0_2(c, 13, this))

    /**
     * Null when annotation is null or the list from its b() is empty; otherwise the first element
     * of that list.
     */
    val firstArgument: op.b_2? = if (annotation != null) (annotation as fp.e_2).b().firstOrNull() else null

    fun noOp() {}

    final override fun e(): v0_2 = source

    final override fun f(): xp.c_2 = fqName

    override val allValueArguments: Map<xp.g_2, *>
        get() = emptyMap<xp.g_2, Any>()
}
