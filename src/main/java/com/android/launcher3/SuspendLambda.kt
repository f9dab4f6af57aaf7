/*
 * Extends the coroutine runtime's internal ContinuationImpl, which the suppressed visibility
 * checks permit, so that a block taking a receiver can run as a resumable continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.android.launcher3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class SuspendLambda(public val scope: Continuation<Any?>, completion: Continuation<Any?>?, public val block: (Any?, Continuation<Any?>) -> Any?, public val receiver: Any?) : ContinuationImpl(completion) {
  public var label: Int = 0

  // The first resume runs the block with the receiver; the second only unwraps its result.
  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.label) {
      0 -> {
        this.label = 1
        // A failure passed to the first resume is rethrown before the block starts.
        result.getOrThrow()
        // If the block suspends, it returns the suspension marker, and the runtime later resumes
        // this object with label 1.
        return this.block.invoke(this.receiver, this)
      }
      1 -> {
        this.label = 2
        return result.getOrThrow()
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }

}
