package com.android.launcher3;

import java.util.List;
import java.util.Objects;

public final class LauncherLogProto extends GeneratedMessage<LauncherLogProto, LauncherLogProto.Builder> implements MessageOrBuilder {
  private LongList eventIds = ImmutableLongList.EMPTY;
  private LongList eventTimestamps = ImmutableLongList.EMPTY;
  private ProtobufList<ItemEvent> itemEvents = (ProtobufList) EmptyProtobufList.EMPTY_LIST;
  private ProtobufList<StateMessage> widgetEvents = (ProtobufList) EmptyProtobufList.EMPTY_LIST;

  public final ItemEvent getItemEvent(int index) {
    return itemEvents.get(index);
  }

  public final List<ItemEvent> getItemEventsList() {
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
    return ((ImmutableLongList) eventIds).size();
  }

  public final List<Long> getEventTimestampsList() {
    return eventTimestamps;
  }

  public final int getEventTimestampsCount() {
    return ((ImmutableLongList) eventTimestamps).size();
  }

  public static LauncherLogProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LauncherLogProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.newBuilderInstance();
  }

  private static final LauncherLogProto DEFAULT_INSTANCE;

  private static volatile Parser<LauncherLogProto> PARSER;

  @Override
  public final Object dispatch(int op, Object arg0, Object arg1) {
    // The requested operation is translated to its case number through the switch map
    switch (MethodSwitchMap.CASES[op - 1]) {
      case 1: {
        return new LauncherLogProto();
      }
      case 2: {
        return new Builder(null);
      }
      case 3: {
        final Object[] fields = {
            "",
            "",
            "",
            ItemEvent.class,
            "",
            StateMessage.class,
        };
        final RawMessageInfo info = new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            fields);
        return info;
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        Parser<LauncherLogProto> parser = PARSER;
        if (parser == null) {
          synchronized (LauncherLogProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser<LauncherLogProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return (byte) 1;
      }
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new LauncherLogProto();
    registerDefaultInstance(LauncherLogProto.class, DEFAULT_INSTANCE);
  }

  public static void removeItemEvent(LauncherLogProto message, int values) {
    ProtobufList<ItemEvent> list = message.itemEvents;
    if (!list.isMutable()) {
      message.itemEvents = mutableCopy(list);
    }
    message.itemEvents.remove(values);
  }

  public static void removeWidgetEvent(LauncherLogProto message, int values) {
    ProtobufList<StateMessage> list = message.widgetEvents;
    if (!list.isMutable()) {
      message.widgetEvents = mutableCopy(list);
    }
    message.widgetEvents.remove(values);
  }

  public static void addAllItemEvents(LauncherLogProto message, Iterable values) {
    ProtobufList<ItemEvent> list = message.itemEvents;
    if (!list.isMutable()) {
      message.itemEvents = mutableCopy(list);
    }
    MessageListUtils.addAll(values, message.itemEvents);
  }

  public static void addAllWidgetEvents(LauncherLogProto message, Iterable values) {
    ProtobufList<StateMessage> list = message.widgetEvents;
    if (!list.isMutable()) {
      message.widgetEvents = mutableCopy(list);
    }
    MessageListUtils.addAll(values, message.widgetEvents);
  }

  public static void addAllEventIds(LauncherLogProto message, Iterable values) {
    LongList list = message.eventIds;
    if (!((BaseProtobufList) list).mutable) {
      message.eventIds = mutableLongListCopy(list);
    }
    MessageListUtils.addAll(values, message.eventIds);
  }

  public static void addAllEventTimestamps(LauncherLogProto message, Iterable values) {
    LongList list = message.eventTimestamps;
    if (!((BaseProtobufList) list).mutable) {
      message.eventTimestamps = mutableLongListCopy(list);
    }
    MessageListUtils.addAll(values, message.eventTimestamps);
  }

  public static void clearEventIds(LauncherLogProto message) {
    Objects.requireNonNull(message);
    message.eventIds = ImmutableLongList.EMPTY;
  }

  public static void clearEventTimestamps(LauncherLogProto message) {
    Objects.requireNonNull(message);
    message.eventTimestamps = ImmutableLongList.EMPTY;
  }

  public static final class Builder extends BuilderBase<LauncherLogProto, Builder> implements MessageOrBuilder {

    public Builder() {
      super(LauncherLogProto.getDefaultInstance());
    }

    public Builder(MethodSwitchMap ignored) {
      super(LauncherLogProto.getDefaultInstance());
    }
  }

}
