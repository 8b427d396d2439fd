package types

internal class SubstitutedTypeProvider(
    val typeContext: pq.b_2,
    val substitutor: oq.m1_2,
) : oq.c_2() {
    override fun e(state: oq.y0_2, type: rq.f_2): rq.g_2 {
        val context: rq.k_2 = typeContext
        // Substitutes in invariant position; the cast throws if D does not return an oq.a0_2.
        val substituted: oq.a0_2 = substitutor.i(context.D(type) as oq.a0_2, oq.s1_2.INVARIANT)
        // The !! throws NullPointerException when m0 returns null.
        return context.m0(substituted)!!
    }
}
