// Stand-in: an action of the launcher base's overview panel (host program, not in this repository),
// as OverviewPanel.applyAction runs it.
package com.android.launcher3;

public interface PanelAction {
    void apply(OverviewPanel panel);
}
