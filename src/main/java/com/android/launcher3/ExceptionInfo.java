/*
 * Immutable value holder for one exception in a crash report: type, reason, stack frames, nested
 * cause and overflow count. Accessors return the stored fields, and equals, hashCode and toString
 * treat it as a plain value, so any ExecutionException with the same data compares equal.
 */
package com.android.launcher3;

import crashreport.session.event.app.Execution.ExecutionException;
import crashreport.session.event.app.Execution.ThreadList.ThreadListEntry;

public final class ExceptionInfo extends ExecutionException {
	public final ExecutionException $CAUSE_BY;

	public final int $OVERFLOW;

	public final ImmutableList<ThreadListEntry> $FRAMES;

	public final String $REASON;
	public final String $TYPE;


	// The last parameter is unused; it only marks this constructor.
	public ExceptionInfo(String str, String str2, ImmutableList<ThreadListEntry> immutableList, ExecutionException exception, int i, Object marker) {
		$TYPE = str;
		$REASON = str2;
		$FRAMES = immutableList;
		$CAUSE_BY = exception;
		$OVERFLOW = i;
	}

	@Override
	public int	getOverflowCount() {
		return $OVERFLOW;
	}

	@Override
	public String	getReason() {
		return $REASON;
	}

	@Override
	public ExecutionException getCausedBy() {
		return $CAUSE_BY;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Comparison goes through the ExecutionException getters, so another implementation
		// holding equal values also counts as equal.
		if (!(obj instanceof ExecutionException)) {
			return false;
		}
		ExecutionException execution_e = (ExecutionException)obj;
		// $TYPE and $FRAMES are used without null checks, so they must be non-null; reason and
		// cause may be null, and two nulls match.
		if (!$TYPE.equals(execution_e.getType())) {
			return false;
		}
		String str = $REASON;
		if (str == null ? !(execution_e.getReason() == null) : !str.equals(execution_e.getReason())) {
			return false;
		}
		if (!$FRAMES.equals(execution_e.getFrames())) {
			return false;
		}
		ExecutionException execution_exception = $CAUSE_BY;
		if (execution_exception == null ? !(execution_e.getCausedBy() == null) : !execution_exception.equals(execution_e.getCausedBy())) {
			return false;
		}
		if ($OVERFLOW != execution_e.getOverflowCount()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int i = $TYPE.hashCode();
		String str = $REASON;
		int i1 = 0;
		// The hash starts from typeHash ^ 1000003, and each later field is folded in as h *
		// 1000003 ^ fieldHash, in the order reason, frames, cause, overflow; a null reason or
		// cause adds 0.
		int i3 = (str == null ? 0 : str.hashCode()) ^ (i ^ 1000003) * 1000003;
		int i4 = $FRAMES.hashCode();
		ExecutionException execution_exception = $CAUSE_BY;
		if (execution_exception != null) {
			i1 = execution_exception.hashCode();
		}
		int i5 = $OVERFLOW;
		return (((i3 * 1000003 ^ i4) * 1000003 ^ i1) * 1000003 ^ i5);
	}

	@Override
	public String getType() {
		return $TYPE;
	}

	@Override
	public String toString() {
		// Null reason or cause is printed as "null", e.g. "Exception{type=T, reason=null, ...}".
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Exception{type=");
		stringBuilder.append($TYPE);
		stringBuilder.append(", reason=");
		stringBuilder.append($REASON);
		stringBuilder.append(", frames=");
		stringBuilder.append($FRAMES);
		stringBuilder.append(", causedBy=");
		stringBuilder.append($CAUSE_BY);
		stringBuilder.append(", overflowCount=");
		stringBuilder.append($OVERFLOW);
		stringBuilder.append("}");
		return stringBuilder.toString();
	}

	@Override
	public ImmutableList<ThreadListEntry> getFrames() {
		return $FRAMES;
	}

}
