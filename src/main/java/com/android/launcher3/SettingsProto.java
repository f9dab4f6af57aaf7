/*
 * Protobuf-lite message holding an id string, a list of SettingsItem, a nested SettingsGroup, a
 * column count and several booleans, with field presence tracked in bitField0_. Static setters
 * change a given message directly and copy the item list first when it cannot be modified.
 * dynamicMethod answers the protobuf runtime's requests for a new message, a builder, the default
 * instance or a parser, and creates the parser lazily.
 */
package com.android.launcher3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

public final class SettingsProto extends GeneratedMessageLite<SettingsProto, SettingsProto.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message, registered with the runtime in the static block, returned by
     * getDefaultInstance and used as the starting point of every Builder.
     */
    private static final SettingsProto DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod; it is volatile so the double-checked locking
     * there sees a fully built parser.
     */
    private static volatile Parser<SettingsProto> PARSER;
    /**
     * Presence bits as read by the has methods and set by setId: 1 for the flag, 2 for the id, 8
     * for the state, 64 for the settings group.
     */
    private int bitField0_;
    private int columns_;
    private boolean hasFlag_;
    private SettingsGroup settings_;
    private boolean show_;
    private boolean state_;
    private boolean visible_;
    private String id_ = "";
    /**
     * Starts as the shared empty list; setItem swaps in a mutable copy before its first write.
     */
    private ProtobufList<SettingsItem> item_ = (ProtobufList<SettingsItem>) (ProtobufList) emptyProtobufList();

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public static void setItem(SettingsProto settingsProto, int i, SettingsItem settingsItem) {
        Objects.requireNonNull(settingsProto);
        // getClass() throws NullPointerException on a null item before the list is touched.
        settingsItem.getClass();
        ProtobufList<SettingsItem> items = settingsProto.item_;
        // The index must already exist, because set replaces an element and does not add one, so
        // setting index 0 on the initial empty list still fails after the copy.
        if (!items.isModifiable()) {
            settingsProto.item_ = GeneratedMessageLite.mutableCopy(items);
        }
        settingsProto.item_.set(i, settingsItem);
    }

    public static void setId(SettingsProto settingsProto, String str) {
        Objects.requireNonNull(settingsProto);
        // A null id is refused here, before presence bit 2 is set.
        str.getClass();
        settingsProto.bitField0_ |= 2;
        settingsProto.id_ = str;
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getColumns() {
        return this.columns_;
    }

    public final SettingsItem getItem(int i) {
        return this.item_.get(i);
    }

    public final int getItemCount() {
        return this.item_.size();
    }

    public final List<SettingsItem> getItemList() {
        return this.item_;
    }

    public final String getId() {
        return this.id_;
    }

    public final SettingsGroup getSettings() {
        SettingsGroup settingsGroup = this.settings_;
        // An unset group reads as the default SettingsGroup, so callers never get null.
        return settingsGroup == null ? SettingsGroup.getDefaultInstance() : settingsGroup;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasSettings() {
        return (this.bitField0_ & 64) != 0;
    }

    public final boolean hasState() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean getShow() {
        return this.show_;
    }

    public final boolean getState() {
        return this.state_;
    }

    public final boolean isVisible() {
        return this.visible_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // The runtime's request kind is mapped through SwitchMapHolder to a case number, and any
        // number without a case throws.
        switch (SwitchMapHolder.caseByOrdinal[i.ordinal()]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new Builder(null);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsItem.class, "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<SettingsProto> parser = PARSER;
                // Double-checked locking: the field is read again under the class lock so that
                // only one parser is ever created and stored.
                if (parser == null) {
                    synchronized (SettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Both constructors start from the shared default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SettingsProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SettingsProto.getDefaultInstance());
        }

        /**
         * The argument is ignored; it only tells this constructor apart from the public
         * no-argument one.
         */
        public Builder(SwitchMapHolder switchMapHolder) {
            super(SettingsProto.getDefaultInstance());
        }
    }
}
