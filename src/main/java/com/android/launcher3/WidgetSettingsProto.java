/*
 * Protocol buffer lite message that holds a timestamp, a count, an enabled flag, two strings and
 * four repeated item lists, with field presence read from bitField0. The protobuf runtime drives
 * it through dynamicMethod, which supplies new instances, builders, field layout data, the shared
 * default instance and a lazily created parser. Static helpers change a message's lists directly
 * and copy an unmodifiable list before the first in-place write.
 */
package com.android.launcher3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

public final class WidgetSettingsProto extends GeneratedMessageLite<WidgetSettingsProto, WidgetSettingsProto.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Shared template instance that getDefaultInstance returns and that seeds builders and the
     * parser.
     */
    private static final WidgetSettingsProto DEFAULT_INSTANCE = new WidgetSettingsProto();
    private static volatile Parser<WidgetSettingsProto> PARSER;
    private int bitField0;
    private long timestamp;
    private int count;
    private boolean enabled;
    private String name = "";
    /**
     * All four lists start as the same shared empty list; this sharing is harmless only because
     * writers check isModifiable and copy first, as setEntry does.
     */
    private ProtobufList<NameItem> namesList = (ProtobufList) emptyProtobufList();
    private ProtobufList<EntryItem> entryList = (ProtobufList) namesList;
    private ProtobufList<ExtraItem> extraList = (ProtobufList) namesList;
    private String label = "";
    private ProtobufList<OptionItem> optionList = (ProtobufList) namesList;

    public static final class Builder
            extends GeneratedMessageLite.Builder<WidgetSettingsProto, WidgetSettingsProto.Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(WidgetSettingsProto.getDefaultInstance());
        }

        /**
         * The SwitchMapHolder argument is ignored; both constructors start from the default
         * instance.
         */
        public Builder(SwitchMapHolder switchMap) {
            super(WidgetSettingsProto.getDefaultInstance());
        }
    }

    public static WidgetSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Replaces the list with an empty one instead of clearing it in place, so the previous list
     * object is never modified.
     */
    public static void clearExtraList(WidgetSettingsProto message) {
        Objects.requireNonNull(message);
        message.extraList = (ProtobufList) emptyProtobufList();
    }

    public static WidgetSettingsProto.Builder newBuilder() {
        return (WidgetSettingsProto.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copy-on-write: an unmodifiable list is swapped for a mutable copy before the set. Index i
     * must already exist, because set does not grow the list.
     */
    public static void setEntry(WidgetSettingsProto message, int i, EntryItem entry) {
        Objects.requireNonNull(message);
        ProtobufList<EntryItem> entries = message.entryList;
        if (!entries.isModifiable()) {
            message.entryList = GeneratedMessageLite.mutableCopy(entries);
        }
        message.entryList.set(i, entry);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke forNumber, Object merge, Object isInitialized) {
        // The ordinal of the runtime's request is mapped through SwitchMapHolder.caseByOrdinal to
        // cases 1 to 7; any other result throws UnsupportedOperationException.
        switch (SwitchMapHolder.caseByOrdinal[forNumber.ordinal()]) {
            case 1:
                return new WidgetSettingsProto();
            case 2:
                return new WidgetSettingsProto.Builder();
            case 3:
                // The element classes of the repeated message fields sit at indexes 5, 7, 9 and 13
                // of the array passed to newMessageInfo.
                Object[] objects = new Object[14];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = NameItem.class;
                objects[6] = "";
                objects[7] = EntryItem.class;
                objects[8] = "";
                objects[9] = ExtraItem.class;
                objects[10] = "";
                objects[11] = "";
                objects[12] = "";
                objects[13] = OptionItem.class;
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates a single parser even when
                // threads race here.
                Parser<WidgetSettingsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (WidgetSettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returning 1 reports the message as initialized without checking any fields.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance so the runtime can look it up by class before any message
        // is built.
        GeneratedMessageLite.registerDefaultInstance(WidgetSettingsProto.class, DEFAULT_INSTANCE);
    }

    public final List<NameItem> getNamesList() {
        return this.namesList;
    }

    public final EntryItem getEntry(int i) {
        // Throws IndexOutOfBoundsException for i outside 0 to getEntryCount() - 1.
        return (EntryItem) this.entryList.get(i);
    }

    public final boolean hasDuration() {
        // Presence is bit value 2 of bitField0, while hasId tests bit value 1.
        if ((this.bitField0 & 2) != 0) {
            return true;
        }
        return false;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getEntryCount() {
        return this.entryList.size();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasId() {
        if ((this.bitField0 & 1) != 0) {
            return true;
        }
        return false;
    }

    public final List<ExtraItem> getExtraList() {
        return this.extraList;
    }
}
