/*
 * Resume frame for the static FlowHolder.stepC: on resumption invokeSuspend saves the result, sets
 * the sign bit of label and re-enters stepC with the holder, a null second argument and this
 * frame.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;

public final class CContinuation extends ContinuationImpl {
  public Object value;
  
  public CompletableDeferred channel;
  
  public int label;
  
  public Object result;
  
  public FlowHolder owner;

  public final FlowHolder holder;
  
  public CContinuation(FlowHolder holder, Continuation continuation) {
    super(continuation);
    this.holder = holder;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    result = FlowHolder.stepC(this.holder, null, this);
    return result;
  }
}
