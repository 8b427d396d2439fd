/*
 * Calls ValueChecks.verify on the first element and then throws, so collect returns initial
 * unchanged only when the list is empty.
 */
package flow

import checks.ValueChecks

class FilterToListCoroutine(
    private val list: List<Any?>,
    private val resultContainer: List<Any?>
) {
    suspend fun collect(initial: Any?): Any? {
        list.forEach {
            ValueChecks.verify(it)
            // The step for an element always fails.
            throw NullPointerException()
        }
        return initial
    }
}
