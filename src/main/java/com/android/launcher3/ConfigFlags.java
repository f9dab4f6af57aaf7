/*
 * Declares read-only getters for a fixed set of configuration values: thirty longs and three
 * strings, each with a numbered name. Implementations decide where the values come from, and
 * callers can only read them, so adding a value means adding a getter and implementing it
 * everywhere.
 */
package com.android.launcher3;

public interface ConfigFlags {

    long longFlag01();

    long longFlag02();

    String stringFlag1();

    String stringFlag2();

    long longFlag03();

    long longFlag04();

    long longFlag05();

    String stringFlag3();

    long longFlag06();

    long longFlag07();

    long longFlag08();

    long longFlag09();

    long longFlag10();

    long longFlag11();

    long longFlag12();

    long longFlag13();

    long longFlag14();

    long longFlag15();

    long longFlag16();

    long longFlag17();

    long longFlag18();

    long longFlag19();

    long longFlag20();

    long longFlag21();

    long longFlag22();

    long longFlag23();

    long longFlag24();

    long longFlag25();

    long longFlag26();

    long longFlag27();

    long longFlag28();

    long longFlag29();

    long longFlag30();
}
