/*
 * Protocol-buffer lite message carrying a title, a repeated list of Item, a revision number and
 * two millisecond durations, with bitField0_ recording which optional fields were set. Writes go
 * through static helpers that take the target message, so the nested Builder can apply them to its
 * wrapped instance after copying it if build() already handed that instance out. The items list
 * starts as a shared empty list and is replaced by a modifiable copy before its first change.
 * dynamicMethod is the hook the protobuf runtime calls for new instances, builders, the schema,
 * the default instance and the parser.
 */
package com.android.launcher3;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

public final class PageConfigMessage extends GeneratedMessageLite<PageConfigMessage, PageConfigMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Created lazily in dynamicMethod; volatile makes a parser stored by one thread visible to the
     * others.
     */
    private static volatile Parser<PageConfigMessage> PARSER;
    /**
     * Shared prototype registered with the runtime in the static block; newBuilder and both
     * Builder constructors start from it.
     */
    private static final PageConfigMessage defaultInstance;
    /**
     * Presence bits as the code uses them: 1 title, 2 periodMillis, 4 delayMillis, 8 revision.
     */
    private int bitField0_;
    private int revision_;
    private String title_ = "";
    /**
     * Starts as the shared empty list, which is not modifiable; ensureItemsIsMutable swaps in a
     * copy before any write.
     */
    private ProtobufList<Item> items_ = (ProtobufList<Item>) (ProtobufList) emptyProtobufList();
    private long periodMillis_;
    private long delayMillis_;

    static {
        PageConfigMessage defaultInstance2 = new PageConfigMessage();
        defaultInstance = defaultInstance2;
        GeneratedMessageLite.registerDefaultInstance(PageConfigMessage.class, defaultInstance2);
    }

    public static PageConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.createBuilder();
    }

    /**
     * value.getClass() throws NullPointerException on a null title before the presence bit or
     * field changes.
     */
    public static void setTitle(PageConfigMessage message, String value) {
        value.getClass();
        message.bitField0_ |= 1;
        message.title_ = value;
    }

    /**
     * Copy on first write: an unmodifiable list is replaced by a modifiable copy, so the set, add
     * and remove calls below don't fail on it.
     */
    public final void ensureItemsIsMutable() {
        ProtobufList<Item> tmp = this.items_;
        if (!tmp.isModifiable()) {
            this.items_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * The index must be in 0..size-1; anything else throws from the list.
     */
    public static void setItem(PageConfigMessage message, int index, Item value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, value);
    }

    public static void addItem(PageConfigMessage message, Item value) {
        value.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    public static void addAllItems(PageConfigMessage message, Iterable values) {
        message.ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, message.items_);
    }

    /**
     * Resets to the shared empty list rather than clearing in place, so the next write goes
     * through ensureItemsIsMutable again.
     */
    public static void clearItems(PageConfigMessage message) {
        message.items_ = (ProtobufList<Item>) (ProtobufList) emptyProtobufList();
    }

    public static void removeItem(PageConfigMessage message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    public final boolean hasRevision() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Sets bit 2 even for 0, so hasPeriodMillis tells an explicit zero from an unset value.
     */
    public static void setPeriodMillis(PageConfigMessage message, long value) {
        message.bitField0_ |= 2;
        message.periodMillis_ = value;
    }

    /**
     * Like setPeriodMillis, but with bit 4, so an explicit zero delay is still reported by
     * hasDelayMillis.
     */
    public static void setDelayMillis(PageConfigMessage message, long value) {
        message.bitField0_ |= 4;
        message.delayMillis_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The requested operation's ordinal is mapped through SwitchMapHolder's table, and the
        // case numbers are that table's values.
        switch (SwitchMapHolder.caseByOrdinal[method.ordinal()]) {
            case 1:
                return new PageConfigMessage();
            case 2:
                return new Builder(null);
            case 3:
                // Item.class in the descriptor array ties the repeated items field to its element
                // type.
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", Item.class, "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: read once, and lock and create only while still null, so
                // at most one parser is ever stored.
                Parser<PageConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PageConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any operation not mapped above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Every setter first calls copyOnWriteInternal when isBuilt is true, so a message already
     * returned by build() is not changed by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PageConfigMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PageConfigMessage.getDefaultInstance());
        }

        /**
         * The argument is ignored; dynamicMethod case 2 calls this with null.
         */
        public Builder(SwitchMapHolder unused) {
            super(PageConfigMessage.getDefaultInstance());
        }

        public final String getTitle() {
            return instance.getTitle();
        }

        public final Builder setTitle(String value) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            PageConfigMessage.setTitle(instance, value);
            return this;
        }

        public final List<Item> getItemsList() {
            // Wrapped read-only so callers can't change the builder's list without going through
            // the copy-on-write setters.
            return Collections.unmodifiableList(((PageConfigMessage) this.instance).getItemsList());
        }

        public final int getItemsCount() {
            return instance.getItemsCount();
        }

        public final Item getItem(int index) {
            return instance.getItem(index);
        }

        public final Builder setItem(int index, Item value) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            PageConfigMessage.setItem(instance, index, value);
            return this;
        }

        /**
         * The item builder is built first and its result appended.
         */
        public final Builder addItem(Item.Builder itemBuilder) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            PageConfigMessage.addItem(instance, (Item) itemBuilder.build());
            return this;
        }

        public final Builder removeItem(int index) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            PageConfigMessage.removeItem(instance, index);
            return this;
        }

        public final long getPeriodMillis() {
            return instance.getPeriodMillis();
        }

        public final Builder setPeriodMillis(long value) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            PageConfigMessage.setPeriodMillis(instance, value);
            return this;
        }

        public final long getDelayMillis() {
            return instance.getDelayMillis();
        }
    }

    public final String getTitle() {
        return this.title_;
    }

    /**
     * Returns the internal list itself, not a copy; the Builder wraps it read-only.
     */
    public final List<Item> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final Item getItem(int index) {
        return this.items_.get(index);
    }

    public final int getRevision() {
        return this.revision_;
    }

    /**
     * Pairs with setPeriodMillis: true once bit 2 has been set, even when the value is 0.
     */
    public final boolean hasPeriodMillis() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getPeriodMillis() {
        return this.periodMillis_;
    }

    public final boolean hasDelayMillis() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getDelayMillis() {
        return this.delayMillis_;
    }
}
