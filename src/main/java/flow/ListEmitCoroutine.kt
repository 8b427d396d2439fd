/*
 * Forwards the stored integer list and the caller's owner to m1_2.p when emit is called.
 */
package flow

import com.solretix.auth.m1_2

class ListEmitCoroutine(
    private val list: List<Int>
) {
    suspend fun emit(owner: GeneratedClientSpec) {
        m1_2.p(com.bumptech.glide.d_2.c_3, list, owner)
    }
}
