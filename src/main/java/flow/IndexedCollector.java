/*
 * Flow that hands collection to StringBuilderUtils.collectIndexed, passing the downstream
 * collector, an integer index chosen at construction and the upstream Flow. collect picks the
 * index through a switch: values 0 to 28 are passed unchanged, while any other value, including
 * negatives and anything above 28, is passed as 29. Whatever collectIndexed returns is passed back
 * only when it is the suspension marker; every other outcome is reported as Unit. The instance has
 * no mutable fields, and each collect call starts its own collectIndexed call.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import util.StringBuilderUtils;

public final class IndexedCollector implements Flow {
  /**
   * Selector forwarded to collectIndexed; only 0 through 28 reach it unchanged, and all other
   * values become 29.
   */
  public final int index;
  /**
   * Source Flow handed to collectIndexed on every collect call; this class never collects it
   * directly.
   */
  public final Flow upstream;

  /**
   * Both values are stored without checks; a null upstream is not rejected here and is handed to
   * collectIndexed as it is.
   */
  public IndexedCollector(Flow upstream, int index) {
    this.index=index;
    this.upstream = upstream;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // Each case differs only in the literal index passed, and a case's number always equals that
    // literal, so index 7 calls collectIndexed(collector, 7, upstream, continuation).
    switch (index) {
        case 0: {
            // The suspension check must stay: returning Unit while collectIndexed has suspended
            // would tell the caller that collection had already finished.
            Object obj = StringBuilderUtils.collectIndexed(collector, 0, upstream, continuation);
            return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        }
      // Cases 1 through 28 mirror case 0 exactly; a new selector needs its own case before
      // default, or it maps to 29.
      case 1: {
      Object obj = StringBuilderUtils.collectIndexed(collector, 1, this.upstream, continuation);
      return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
      case 2: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 2, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 3: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 3, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 4: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 4, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 5: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 5, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 6: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 6, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 7: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 7, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 8: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 8, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 9: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 9, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 10: {
        // Index 10 example: a collectIndexed call that completes returns a value other than the
        // marker, which this line turns into Unit.INSTANCE for the caller.
        Object obj = StringBuilderUtils.collectIndexed(collector, 10, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 11: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 11, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 12: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 12, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 13: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 13, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 14: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 14, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 15: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 15, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 16: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 16, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 17: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 17, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 18: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 18, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 19: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 19, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 20: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 20, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 21: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 21, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 22: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 22, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 23: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 23, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 24: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 24, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 25: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 25, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 26: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 26, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 27: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 27, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      case 28: {
        Object obj = StringBuilderUtils.collectIndexed(collector, 28, this.upstream, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
      // Reached for every index outside 0 to 28: index 29, index 40 and index -1 all call
      // collectIndexed with 29, so distinct out-of-range selectors collect identically.
      default: {
        // The literal 29 is passed here instead of index, so the actual out-of-range value never
        // reaches collectIndexed.
        Object obj = StringBuilderUtils.collectIndexed(collector, 29, this.upstream, continuation);
        // Same result mapping as every case: the suspension marker passes through, and any other
        // return becomes Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
      }
    }
  }
}
