package annotation

import nq.p_2
import wo.o_2

/**
 * A lazy annotation descriptor whose arguments are computed on first use.
 */
class TargetAnnotationDescriptor(
    annotation: op.a_2,
    c: x0.f_2
) : LazyAnnotationDescriptor(c, annotation, o_2.t) {
    /**
     * Replaces the base empty map, passing this descriptor to wm.l_2.
     */
    override val allValueArguments: Map<xp.g_2, *> by nq.k_2(c.m() as p_2, wm.l_2(17, this))
}
