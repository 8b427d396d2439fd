/*
 * Suspends while a3_2.d runs with receiver and e0.m_2(state, block).
 */
package vm

import j0.h1_2
import app.connections.x_2
import v.a3_2

suspend fun LoadCoroutine(receiver: x_2, state: h1_2<Any?>, block: (Int) -> Unit) {
    a3_2.d(receiver, null, e0.m_2(state, block, 5), 7)
}
