/*
 * Protobuf-lite message with two optional fields, an int count and a long timestamp, each tracked
 * by a presence bit. The static setters set both the bit and the value, the has methods test the
 * bit, and the getters return the stored value, which stays zero when unset. dynamicMethod answers
 * the protobuf runtime through a shared switch table.
 */
package com.android.launcher3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StateMessage extends GeneratedMessageLite<StateMessage, StateMessage.Builder> implements
    MessageLiteOrBuilder {
  private static final StateMessage DEFAULT_INSTANCE;
  private static volatile Parser<StateMessage> PARSER;
  /**
   * Bit 0x1 marks count and bit 0x2 marks timestamp; e.g. after only setCount(m, 5), presenceFlags
   * is 1, hasCount is true and hasTimestamp is false.
   */
  private int presenceFlags;
  private int count;
  private long timestamp;
  public static final class Builder extends GeneratedMessageLite.Builder<StateMessage, StateMessage.Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(getDefaultInstance());
    }
    public Builder(SwitchMapHolder unused) {
      super(getDefaultInstance());
    }
  }
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
      Object arg1) {
    // The method index is mapped through the generated switch table.
    switch (SwitchMapHolder.caseByOrdinal[method.ordinal()]) {
      case 1:  {
        return new StateMessage();
      }
      case 2:  {
        return new Builder(null);
      }
      case 3:  {
          Object[] objects = {"", "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects); }
      case 4:  {
        return DEFAULT_INSTANCE;
      }
      case 5:  {
        // PARSER is volatile, so this double-checked lock publishes a fully built parser; the
        // second read inside the lock keeps two threads from each creating one.
        Parser<StateMessage> parser = PARSER;
        if (parser == null) {
          synchronized (StateMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<StateMessage>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case 6:  {
        return (byte) 1;
      }
      case 7:  {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static StateMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  /**
   * Writes straight into the given instance, so it must only be used on a message that is still
   * being built.
   */
  public static void setTimestamp(StateMessage instance, long value) {
    instance.presenceFlags |= 0x00000002;
    instance.timestamp = (long) value;
  }
  public static void setCount(StateMessage instance, int value) {
    instance.presenceFlags |= 0x00000001;
    instance.count = (int) value;
  }
  static {
    // Registered with the runtime by class; newBuilder and the parser both rely on
    // DEFAULT_INSTANCE being set here.
    DEFAULT_INSTANCE = new StateMessage();
    GeneratedMessageLite.registerDefaultInstance(StateMessage.class, DEFAULT_INSTANCE);
  }
  public final int getCount() {
    return count;
  }
  public static StateMessage.Builder newBuilder() {
    return (StateMessage.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public final boolean hasCount() {
    return (presenceFlags & 0x00000001) != 0x00000000;
  }
  public final long getTimestamp() {
    return timestamp;
  }
  public final boolean hasTimestamp() {
    return (presenceFlags & 0x00000002) != 0x00000000;
  }
}
