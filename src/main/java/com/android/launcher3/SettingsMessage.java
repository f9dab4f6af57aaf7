/*
 * Holds a protobuf-lite settings message with a name, a priority, pinned, hidden and locked flags,
 * and nested details. One shared default instance is built and registered at class load, and both
 * builders and the parser are derived from it. The protobuf runtime calls dynamicMethod to get new
 * instances, builders, message info and the parser. Whether optional fields are set is tracked by
 * bits in bitField, separately from their stored values.
 */
package com.android.launcher3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsMessage.SettingsBuilder> implements MessageLiteOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile Parser<SettingsMessage> PARSER;
    /**
     * Presence bits: as used here, bit 1 marks priority, bit 2 marks name and bit 32 marks locked.
     */
    private int bitField;
    private SettingsDetails details_;
    private boolean isHidden_;
    private boolean isLocked_;
    private boolean isPinned_;
    private String name_ = "";
    private int priority_;

    public static final class SettingsBuilder extends Builder<SettingsMessage, SettingsBuilder> implements MessageLiteOrBuilder {
        public SettingsBuilder() {
            super(SettingsMessage.getDefaultInstance());
        }

        /**
         * The argument is ignored; dynamicMethod calls this form with null.
         */
        public SettingsBuilder(SwitchMapHolder switchMap) {
            super(SettingsMessage.getDefaultInstance());
        }
    }

    /**
     * Writes the private fields of the given message in place. Both arguments must be non-null,
     * since name.getClass() throws NullPointerException on null. Presence bit 2 is set along with
     * the value.
     */
    public static void setName(SettingsMessage message, String name) {
        Objects.requireNonNull(message);
        name.getClass();
        message.bitField |= 2;
        message.name_ = name;
    }

    public static SettingsBuilder newBuilder() {
        // The builder starts from the shared default instance, so unset fields read as defaults.
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getPriority() {
        return this.priority_;
    }

    public final boolean isPinned() {
        return this.isPinned_;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean isHidden() {
        return this.isHidden_;
    }

    /**
     * Reports only whether bit 32 is set; isLocked returns the stored value, which is false while
     * unset.
     */
    public final boolean hasLocked() {
        return (this.bitField & 32) != 0;
    }

    public final boolean hasPriority() {
        return (this.bitField & 1) != 0;
    }

    /**
     * Never returns null: an unset details field yields the shared SettingsDetails default
     * instead.
     */
    public final SettingsDetails getDetails() {
        SettingsDetails settingsDetails = this.details_;
        return settingsDetails == null ? SettingsDetails.getDefaultInstance() : settingsDetails;
    }

    public final boolean isLocked() {
        return this.isLocked_;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // Turns the runtime's requested operation into a case number through a table indexed by
        // its ordinal; cases 1 to 7 are handled and any other throws
        // UnsupportedOperationException.
        int i2 = SwitchMapHolder.caseByOrdinal[i.ordinal()];
        if (i2 == 1) {
            return new SettingsMessage();
        }
        if (i2 == 2) {
            return new SettingsBuilder(null);
        }
        if (i2 == 3) {
            Object[] objArr = new Object[]{"", "", "", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 4) {
            return DEFAULT_INSTANCE;
        } else {
            if (i2 == 5) {
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it. Only one parser is created even when threads race here, and later
                // calls skip the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            } else if (i2 == 6) {
                // Case 6 always returns the byte 1 and case 7 returns null; neither changes any
                // state.
                return Byte.valueOf((byte) 1);
            } else {
                if (i2 == 7) {
                    return null;
                }
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // The default instance exists and is registered before any builder or parser can ask for
        // it.
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }
}
