/*
 * Resume frame for Builder.attach: when the coroutine resumes, invokeSuspend records the result,
 * sets the sign bit of label and calls attach again with this frame.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AttachContinuation extends ContinuationImpl {
  public final Builder builder;
  public int label;
  public Object result;
  
  public AttachContinuation(Builder builder, Continuation continuation) {
    super(continuation);
    this.builder = builder;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.builder.attach(null, this);
  }
}
