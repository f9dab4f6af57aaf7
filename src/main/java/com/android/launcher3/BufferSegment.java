/*
 * Fixed 8192-byte buffer segment linked into a circular doubly linked list, whose readable bytes
 * are data[pos, limit). writeTo moves bytes into another segment, compacting that sink first when
 * needed. push and pop splice segments into and out of the ring. share returns an unowned view on
 * the same array and marks this segment shared, which stops writeTo from compacting it.
 */
package com.android.launcher3;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class BufferSegment {
   public boolean owner;
   public boolean shared;
   public int pos;
   public int limit;
   public BufferSegment next;
   public BufferSegment prev;
   public final byte[] data;

   public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = owner;
   }

   public BufferSegment() {
      this.data = new byte[8192];
      this.owner = true;
      this.shared = false;
   }

   public final void writeTo(BufferSegment sink, int byteCount) {
      Intrinsics.checkNotNullParameter(sink, "sink");
      if (!sink.owner) {
         throw new IllegalStateException("only owner can write".toString());
      }
      int sinkLimit = sink.limit;
      // Example with byteCount 300: a sink with pos 200 and limit 8000 needs 8300 bytes, so its
      // 7800 unread bytes move to the front and the append ends at 8100. With pos 100, 8200 is
      // still over 8192, so it throws.
      if (sinkLimit + byteCount > 8192) {
         // A shared sink's array is also read by its views, so its bytes may not be moved.
         if (sink.shared) {
            throw new IllegalArgumentException();
         }

         int sinkPos = sink.pos;
         if (sinkLimit + byteCount - sinkPos > 8192) {
            throw new IllegalArgumentException();
         }

         // Move the sink's unread bytes to the front to make room
         byte[] sinkData = sink.data;
         ArraysKt.copyInto(sinkData, sinkData, 0, sinkPos, sinkLimit);
         sink.limit -= sink.pos;
         sink.pos = 0;
      }

      int start = this.pos;
      ArraysKt.copyInto(this.data, sink.data, sink.limit, start, start + byteCount);
      sink.limit += byteCount;
      this.pos += byteCount;
   }

   public final BufferSegment pop() {
      // The successor is returned, or null when this was the only segment, whose next points to
      // itself.
      BufferSegment result = this.next == this ? null : this.next;
      BufferSegment previous = this.prev;
      Intrinsics.checkNotNull(previous);
      previous.next = this.next;
      BufferSegment following = this.next;
      Intrinsics.checkNotNull(following);
      following.prev = this.prev;
      this.next = null;
      this.prev = null;
      return result;
   }

   /**
    * Inserts after this and returns the inserted segment; this must already be in a ring, so next
    * is non-null.
    */
   public final BufferSegment push(BufferSegment segment) {
      Intrinsics.checkNotNullParameter(segment, "segment");
      segment.prev = this;
      segment.next = this.next;
      BufferSegment following = this.next;
      Intrinsics.checkNotNull(following);
      following.prev = segment;
      this.next = segment;
      return segment;
   }

   public final BufferSegment share() {
      this.shared = true;
      // The view has owner false, so writeTo rejects it as a sink.
      return new BufferSegment(this.data, this.pos, this.limit, true, false);
   }
}
