/*
 * Resume frame for FlowHolder.stepE, with public slots for an input, a key, a current value, a
 * Slot and an Iterator; invokeSuspend saves the result, sets the sign bit of label and re-enters
 * stepE.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class EContinuation extends ContinuationImpl {
  public Object input;

  public Serializable key;

  public Object current;

  public Slot slot;

  public Iterator iterator;

  public int label;

  public Object result;

  public FlowHolder owner;

  public final FlowHolder holder;

  public EContinuation(FlowHolder holder, Continuation continuation) {
    super(continuation);
    this.holder = holder;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    result = this.holder.stepE(this);
    return result;
  }
}
