/*
 * Holds one execution's threads, exception, signal and binaries in final fields and returns them
 * through the accessors that Execution declares. Equality, hashing and the string form all use the
 * same four values. Because equals reads the other side's accessors, an instance can equal any
 * Execution implementation with matching contents.
 */
package com.android.launcher3;

import crashreport.session.event.app.Execution;
import crashreport.session.event.app.Execution.BinaryList;
import crashreport.session.event.app.Execution.ExecutionException;
import crashreport.session.event.app.Execution.ExecutionSignal;
import crashreport.session.event.app.Execution.ThreadList;

/**
 * Describes the execution result.
 */
public final class ExecutionResult extends Execution {
  
    
  public final ImmutableList<ThreadList> threads;

  
  public final ExecutionException exception;

  
  public final ExecutionSignal signal;

  
  public final ImmutableList<BinaryList> binaries;

  public ExecutionResult(ImmutableList<ThreadList> threads, ExecutionException exception, ExecutionSignal signal, ImmutableList<BinaryList> binaries, ExecutionOptions options) {
    this.threads = threads;
    this.exception = exception;
    this.signal = signal;
    this.binaries = binaries;
  }

  @Override
  public ExecutionSignal signal() {
    return signal;
  }

  @Override
  public ImmutableList<ThreadList> threads() {
    return threads;
  }

  @Override
  public ImmutableList<BinaryList> binaries() {
    return binaries;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // The comparison reads accessors instead of fields, so any Execution subtype with equal
    // threads, exception, signal and binaries counts as equal.
    if (obj instanceof Execution) {
      Execution that = (Execution) obj;
      return threads.equals(that.threads())
          && exception.equals(that.exception())
          && signal.equals(that.signal())
          && binaries.equals(that.binaries());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, in the same field order
    // as equals. After the first two steps, h is 1000003 ^ threads.hashCode(). Objects that are
    // equal under equals therefore get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= threads.hashCode();
    h *= 1000003;
    h ^= exception.hashCode();
    h *= 1000003;
    h ^= signal.hashCode();
    h *= 1000003;
    h ^= binaries.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The label reads "Execution" rather than the class's own name.
    return "Execution{"
    	    + "threads=" + threads + ", "
    	    + "exception=" + exception + ", "
    	    + "signal=" + signal + ", "
    	    + "binaries=" + binaries
    	    + "}";
  }

  @Override
  public ExecutionException exception() {
    return exception;
  }

}
