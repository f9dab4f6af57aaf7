/*
 * Holds launcher log data as a protobuf-lite message: repeated item events and widget events, plus
 * lists of event ids and event timestamps. Getters return the lists directly. Static helpers
 * mutate a given message, and each first swaps an unmodifiable list for a mutable copy. The
 * runtime reaches construction, builders, schema and parsing through dynamicMethod, and all of
 * these are anchored on one default instance registered when the class loads.
 */
package com.android.launcher3;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.LongList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

public final class LauncherLogProto extends GeneratedMessageLite<LauncherLogProto, LauncherLogProto.Builder> implements MessageLiteOrBuilder {
  /**
   * Every list starts as a shared empty immutable list. The first mutation through a static helper
   * replaces it with a mutable copy owned by that message.
   */
  private LongList eventIds = emptyLongList();
  private LongList eventTimestamps = emptyLongList();
  private ProtobufList<ItemEvent> itemEvents = (ProtobufList) emptyProtobufList();
  private ProtobufList<StateMessage> widgetEvents = (ProtobufList) emptyProtobufList();

  public final ItemEvent getItemEvent(int index) {
    return itemEvents.get(index);
  }

  public final List<ItemEvent> getItemEventsList() {
    // The field itself is returned. If a later mutation swaps in a copy, a caller keeps holding
    // the old list and does not see the change.
    return itemEvents;
  }

  public final int getItemEventsCount() {
    return itemEvents.size();
  }

  public final StateMessage getWidgetEvent(int index) {
    return widgetEvents.get(index);
  }

  public final List<StateMessage> getWidgetEventsList() {
    return widgetEvents;
  }

  public final int getWidgetEventsCount() {
    return widgetEvents.size();
  }

  public final List<Long> getEventIdsList() {
    return eventIds;
  }

  public final int getEventIdsCount() {
    return eventIds.size();
  }

  public final List<Long> getEventTimestampsList() {
    return eventTimestamps;
  }

  public final int getEventTimestampsCount() {
    return eventTimestamps.size();
  }

  public static LauncherLogProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LauncherLogProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  private static final LauncherLogProto DEFAULT_INSTANCE;

  /**
   * Built lazily in dynamicMethod's parser case. It is volatile so that a thread seeing a non-null
   * value also sees a fully built parser.
   */
  private static volatile Parser<LauncherLogProto> PARSER;

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg0, Object arg1) {
    // The requested operation is translated to its case number through the switch map
    switch (SwitchMapHolder.caseByOrdinal[op.ordinal()]) {
      // Case 1 creates a fresh empty message; case 2 creates a builder over the default instance.
      case 1: {
        return new LauncherLogProto();
      }
      case 2: {
        return new Builder(null);
      }
      case 3: {
        // The schema lists the field entries together with the element classes of the two message
        // lists, ItemEvent and StateMessage. It is rebuilt on every call.
        final Object[] fields = {
            "",
            "",
            "",
            ItemEvent.class,
            "",
            StateMessage.class,
        };
        final Object info = newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            fields);
        return info;
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // Double-checked locking: the unlocked read skips the lock once the parser exists, and the
        // second read inside the lock stops two threads from each creating one.
        Parser<LauncherLogProto> parser = PARSER;
        if (parser == null) {
          synchronized (LauncherLogProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<LauncherLogProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        // A constant byte 1 is returned regardless of the arguments. Case 7 returns null, and any
        // case not listed falls through to the exception below.
        return (byte) 1;
      }
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    // The default instance must exist before it is registered. Both steps run once at class load,
    // before any builder or parser can be requested.
    DEFAULT_INSTANCE = new LauncherLogProto();
    registerDefaultInstance(LauncherLogProto.class, DEFAULT_INSTANCE);
  }

  public static void removeItemEvent(LauncherLogProto message, int values) {
    ProtobufList<ItemEvent> list = message.itemEvents;
    // An unmodifiable list is replaced with a mutable copy instead of being changed, so the shared
    // empty list and the default instance stay untouched.
    if (!list.isModifiable()) {
      message.itemEvents = mutableCopy(list);
    }
    // The int argument is a position, so remove(int) removes by index rather than by value; for
    // example, 0 drops the first event.
    message.itemEvents.remove(values);
  }

  public static void removeWidgetEvent(LauncherLogProto message, int values) {
    ProtobufList<StateMessage> list = message.widgetEvents;
    if (!list.isModifiable()) {
      message.widgetEvents = mutableCopy(list);
    }
    message.widgetEvents.remove(values);
  }

  public static void addAllItemEvents(LauncherLogProto message, Iterable values) {
    ProtobufList<ItemEvent> list = message.itemEvents;
    if (!list.isModifiable()) {
      message.itemEvents = mutableCopy(list);
    }
    // New values are appended after any entries already present, in the iteration order of the
    // given Iterable.
    AbstractMessageLite.addAll(values, message.itemEvents);
  }

  public static void addAllWidgetEvents(LauncherLogProto message, Iterable values) {
    ProtobufList<StateMessage> list = message.widgetEvents;
    if (!list.isModifiable()) {
      message.widgetEvents = mutableCopy(list);
    }
    AbstractMessageLite.addAll(values, message.widgetEvents);
  }

  /**
   * The Iterable parameter is raw, so the element type of the values is not checked at compile
   * time here.
   */
  public static void addAllEventIds(LauncherLogProto message, Iterable values) {
    LongList list = message.eventIds;
    if (!list.isModifiable()) {
      message.eventIds = mutableCopy(list);
    }
    AbstractMessageLite.addAll(values, message.eventIds);
  }

  public static void addAllEventTimestamps(LauncherLogProto message, Iterable values) {
    LongList list = message.eventTimestamps;
    if (!list.isModifiable()) {
      message.eventTimestamps = mutableCopy(list);
    }
    AbstractMessageLite.addAll(values, message.eventTimestamps);
  }

  public static void clearEventIds(LauncherLogProto message) {
    Objects.requireNonNull(message);
    // Clearing assigns the shared empty list instead of emptying the current one, so a caller
    // still holding the old list keeps its contents.
    message.eventIds = emptyLongList();
  }

  public static void clearEventTimestamps(LauncherLogProto message) {
    Objects.requireNonNull(message);
    message.eventTimestamps = emptyLongList();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<LauncherLogProto, Builder> implements MessageLiteOrBuilder {

    public Builder() {
      super(LauncherLogProto.getDefaultInstance());
    }

    /**
     * Behaves the same as the no-argument constructor; the parameter is never read, and
     * dynamicMethod's builder case passes null.
     */
    public Builder(SwitchMapHolder ignored) {
      super(LauncherLogProto.getDefaultInstance());
    }
  }

}
