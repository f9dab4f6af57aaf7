// Stand-in: a renamed piece of material (datepicker.MaterialCalendar: its date selector's selected ranges), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.List;

public class AppsSectionIndexer {
    public SectionModel sectionModel;

    public interface SectionModel {
        List<Section> getSectionList();
    }
}
