// Stand-in: a renamed piece of an unplaced library (one <exec> rule of a colour-rule XML: match, band,
// channel, value type, value mode, value channel, amount), written from its caller SesameLibUtils.kt.
package com.android.launcher3;

public final class ExecRule {
    public final int match, band, channel, valueType, valueMode, valueChannel;
    public final float amount;

    public ExecRule(int match, int band, int channel, int valueType, int valueMode, int valueChannel, float amount) {
        this.match = match;
        this.band = band;
        this.channel = channel;
        this.valueType = valueType;
        this.valueMode = valueMode;
        this.valueChannel = valueChannel;
        this.amount = amount;
    }
}
