// Stand-in: a renamed piece of an unplaced library (the rules an XML file held), written from its
// caller SesameLibUtils.kt.
package com.android.launcher3;

import java.util.List;

public final class RuleSet {
    public final List<ExecRule> rules;

    public RuleSet(List<ExecRule> rules) {
        this.rules = rules;
    }
}
