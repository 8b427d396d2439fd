package annotation

import nq.p_2
import wo.o_2

/**
 * Annotation descriptor whose only argument is the "Deprecated in Java" message.
 */
class MetaAnnotationDescriptor(annotation: op.a_2?, c: x0.f_2) : LazyAnnotationDescriptor(
    c, annotation, o_2.m
) {
    /**
     * Replaces the base empty map with the fixed "Deprecated in Java" message.
     */
    override val allValueArguments: Map<xp.g_2, *> by nq.k_2(c.m() as p_2, DeprecatedJavaAnnotation)
}
