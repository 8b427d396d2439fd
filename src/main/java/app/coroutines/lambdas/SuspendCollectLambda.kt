/*
 * Runs three-argument suspend lambdas whose body is picked by stateId. invoke casts its arguments
 * according to stateId and hands them to a create helper, which builds a fresh instance with a
 * normalized id, stores the two arguments in firstArg and secondArg, and starts it with
 * invokeSuspend. Ids 2, 3, 5, 7, 9 and 21 compute and return a value at once. The other ids emit
 * into the FlowCollector held in firstArg: a combined flow for 14, 16 and 18, or one value derived
 * from an array otherwise. label records whether emission has started, so a resume after
 * suspension finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines.lambdas

import entries.KeyedEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import model.FlowProvider
import model.TextResolver

// Several three-argument suspend lambdas share this class; stateId selects which body runs.
class SuspendCollectLambda(
    val stateId: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stays 0 until emission starts and is set to 1 just before it; any other value on entry makes
     * invokeSuspend throw.
     */
    var label = 0

    /**
     * Holds invoke's first argument; its type depends on stateId, for example a FlowCollector for
     * the emitting ids or a Set for 2, 3 and 9.
     */
    var firstArg: Any? = null

    var secondArg: Any? = null

    fun createFromRecords(collector: FlowCollector<Any?>, records: Any?, completion: Continuation<Any?>): Any? {
        // Any id other than 14 or 16 becomes 18, so the new instance always gets a record body;
        // for example, stateId 5 would select secondaryFlow.
        val id = when (stateId) {
            14 -> 14
            16 -> 16
            else -> 18
        }
        // Each call gets a fresh instance, so label and the stored arguments start clean and are
        // never shared between calls.
        val lambda = SuspendCollectLambda(id, completion)
        lambda.firstArg = collector
        lambda.secondArg = records
        return lambda.invokeSuspend(Result.success(Unit))
    }

    fun createFromArrays(collector: FlowCollector<Any?>, values: Array<*>, completion: Continuation<Any?>): Any? {
        val id = when (stateId) {
            // Listed ids keep their value; any other id, such as 2, becomes 26, which
            // valueFromArray handles with flattenToList.
            0, 1, 4, 6, 8, 10, 11, 12, 13, 15, 17, 19, 20, 22, 23, 24, 25 -> stateId
            else -> 26
        }
        val lambda = SuspendCollectLambda(id, completion)
        lambda.firstArg = collector
        lambda.secondArg = values
        return lambda.invokeSuspend(Result.success(Unit))
    }

    fun createFromMaps(source: Map<Any?, Any?>, keys: Set<Any?>, completion: Continuation<Any?>): Any? {
        val id = when (stateId) {
            5 -> 5
            else -> 7
        }
        val lambda = SuspendCollectLambda(id, completion)
        lambda.firstArg = source
        lambda.secondArg = keys
        return lambda.invokeSuspend(Result.success(Unit))
    }

    fun createFromSets(keys: Set<Any?>, elements: List<Any?>, completion: Continuation<Any?>): Any? {
        val id = when (stateId) {
            2 -> 2
            3 -> 3
            else -> 9
        }
        val lambda = SuspendCollectLambda(id, completion)
        lambda.firstArg = keys
        lambda.secondArg = elements
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateId) {
            // These bodies never suspend, so label must still be 0 and the result comes straight
            // from computeResult.
            2, 3, 5, 7, 9, 21 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                return computeResult()
            }
        }
        // Label 1 means the emission suspended and has now resumed; getOrThrow rethrows any
        // failure from the collector.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        val collector = firstArg as FlowCollector<Any?>
        // Wrapping the emission in a suspend lambda lets it start with this object as its
        // continuation.
        val emission: suspend () -> Unit = when (stateId) {
            14, 16, 18 -> {
                val flow = combineRecords(secondArg as List<FlowProvider>)
                suspend { collector.emitAll(flow) }
            }
            else -> {
                val value = valueFromArray(secondArg as Array<*>)
                suspend { collector.emit(value) }
            }
        }
        // Setting the label before starting ensures that a later resume reaches the label-1 branch
        // rather than emitting again.
        label = 1
        // If the collector suspends, this lambda is resumed with label 1 once it finishes.
        if (emission.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Id 21 builds its instance inline with a String and a TextResolver; every id not matched
     * above is treated as an array body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (stateId) {
        2, 3, 9 -> createFromSets(p1 as Set<Any?>, p2 as List<Any?>, p3 as Continuation<Any?>)
        5, 7 -> createFromMaps(p1 as Map<Any?, Any?>, p2 as Set<Any?>, p3 as Continuation<Any?>)
        14, 16, 18 -> createFromRecords(p1 as FlowCollector<Any?>, p2, p3 as Continuation<Any?>)
        21 -> {
            val text = p1 as String
            val resolver = p2 as TextResolver
            val lambda = SuspendCollectLambda(21, p3 as Continuation<Any?>)
            lambda.firstArg = text
            lambda.secondArg = resolver
            lambda.invokeSuspend(Result.success(Unit))
        }
        else -> createFromArrays(p1 as FlowCollector<Any?>, p2 as Array<*>, p3 as Continuation<Any?>)
    }

    // Bodies that return their result directly instead of emitting it.
    private fun computeResult(): Any? = when (stateId) {
        // Yields the last element not in keys, or null if there is none; keys {a} and elements [a,
        // b, c, a] give c.
        2, 9 -> {
            val keys = firstArg as Set<Any?>
            val elements = secondArg as List<Any?>
            elements.findLast { it !in keys }
        }
        3 -> {
            val keys = firstArg as Set<Any?>
            val elements = secondArg as List<Any?>
            val entry = elements.filterIsInstance<KeyedEntry>().firstOrNull()
            // Only the first KeyedEntry in the list is checked, and the result is false when the
            // list has none.
            entry != null && entry.key !in keys
        }
        5, 7 -> {
            val source = firstArg as Map<Any?, Any?>
            val keys = secondArg as Set<Any?>
            // LinkedHashMap keeps the source order; source {x=1, y=2} with keys {x} gives {y=2}.
            val result = LinkedHashMap<Any?, Any?>()
            for ((key, value) in source) {
                if (key !in keys) result[key] = value
            }
            result
        }
        else -> (secondArg as TextResolver).resolve(firstArg as String)
    }

    private fun valueFromArray(values: Array<*>): Any? = when (stateId) {
        // Ids 24, 11, 13 and 22 all yield the first non-null element, or null for an empty or
        // all-null array.
        24 -> values.firstOrNull { it != null }
        20 -> (values as Array<String>).joinToString("")
        22 -> values.filterNotNull().firstOrNull()
        11 -> values.filterNotNull().firstOrNull()
        1, 6, 8 -> flattenToMap(values)
        13 -> values.filterNotNull().firstOrNull()
        12 -> values.toList()
        // An empty array gives false.
        0 -> (values as Array<Boolean>).any { it }
        else -> flattenToList(values)
    }

    /**
     * Concatenates the lists in order, so [[1, 2], [3]] gives [1, 2, 3].
     */
    private fun flattenToList(values: Array<*>): List<Any?> =
        (values as Array<List<Any?>>).toList().flatten()

    /**
     * A later pair with the same key replaces an earlier one, so [[a to 1], [a to 2]] gives {a=2}.
     */
    private fun flattenToMap(values: Array<*>): Map<Any?, Any?> =
        (values as Array<List<Pair<Any?, Any?>>>).toList().flatten().toMap()

    private fun combineRecords(records: List<FlowProvider>): Flow<Any?> = when (stateId) {
        // The three ids differ only in which flow each provider supplies and in the number passed
        // to CombineFlow.
        14 -> CombineFlow(records.map { it.child().flow() }.toList().toTypedArray(), 5)
        16 -> CombineFlow(records.map { it.primaryFlow() }.toList().toTypedArray(), 7)
        else -> CombineFlow(records.map { it.secondaryFlow() }.toList().toTypedArray(), 8)
    }
}
