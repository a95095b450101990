/*
 * Declares the typed accessors that ExperimentFlagsHolder.getFlags() returns, each identified only
 * by a numbered name. No method takes an argument.
 */
package unnamed;

public interface ExperimentFlags {
  /**
   * The interval-list and allowlist accessors return parsed objects rather than primitives.
   * ExperimentFlagsHolder exposes only allowlistFlag1 statically.
   */
  IntervalList intervalsFlag1();

  IntervalList intervalsFlag2();

  IntervalList intervalsFlag3();

  AllowlistFlag allowlistFlag1();

  AllowlistFlag allowlistFlag2();

  String stringFlag1();

  String stringFlag2();

  String stringFlag3();

  String stringFlag4();

  String stringFlag5();

  boolean booleanFlag1();

  boolean booleanFlag2();

  boolean booleanFlag3();

  boolean booleanFlag4();

  boolean booleanFlag5();

  /**
   * The long accessors are declared in two runs, 25 to 35 here and 1 to 24 further down. Find a
   * number by its name, not by its position.
   */
  long longFlag25();

  long longFlag26();

  long longFlag27();

  long longFlag28();

  long longFlag29();

  long longFlag30();

  long longFlag31();

  long longFlag32();

  long longFlag33();

  long longFlag34();

  long longFlag35();

  /**
   * doubleFlag53 and doubleFlag54 sit apart from the other doubles. ExperimentFlagsHolder exposes
   * doubleFlag53 through a static wrapper.
   */
  double doubleFlag53();

  double doubleFlag54();

  /**
   * Of this run, ExperimentFlagsHolder wraps longFlag15, longFlag20, longFlag22 and longFlag24
   * statically.
   */
  long longFlag1();

  long longFlag2();

  long longFlag3();

  long longFlag4();

  long longFlag5();

  long longFlag6();

  long longFlag7();

  long longFlag8();

  long longFlag9();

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

  double doubleFlag1();

  double doubleFlag2();

  double doubleFlag3();

  double doubleFlag4();

  double doubleFlag5();

  double doubleFlag6();

  double doubleFlag7();

  double doubleFlag8();

  double doubleFlag9();

  double doubleFlag10();

  double doubleFlag11();

  double doubleFlag12();

  double doubleFlag13();

  double doubleFlag14();

  double doubleFlag15();

  double doubleFlag16();

  double doubleFlag17();

  double doubleFlag18();

  double doubleFlag19();

  double doubleFlag20();

  double doubleFlag21();

  double doubleFlag22();

  double doubleFlag23();

  double doubleFlag24();

  double doubleFlag25();

  double doubleFlag26();

  /**
   * doubleFlag48 is declared between doubleFlag26 and doubleFlag27, and the 41 to 52 run further
   * down skips it. ExperimentFlagsHolder also exposes it statically.
   */
  double doubleFlag48();

  double doubleFlag27();

  double doubleFlag28();

  double doubleFlag29();

  double doubleFlag30();

  double doubleFlag31();

  double doubleFlag32();

  double doubleFlag33();

  double doubleFlag34();

  double doubleFlag35();

  double doubleFlag36();

  double doubleFlag37();

  double doubleFlag38();

  double doubleFlag39();

  double doubleFlag40();

  /**
   * booleanFlag32 to booleanFlag51 come before booleanFlag6 to booleanFlag31, while booleanFlag1
   * to booleanFlag5 are declared near the top.
   */
  boolean booleanFlag32();

  boolean booleanFlag33();

  boolean booleanFlag34();

  boolean booleanFlag35();

  boolean booleanFlag36();

  boolean booleanFlag37();

  boolean booleanFlag38();

  boolean booleanFlag39();

  boolean booleanFlag40();

  boolean booleanFlag41();

  boolean booleanFlag42();

  boolean booleanFlag43();

  boolean booleanFlag44();

  boolean booleanFlag45();

  boolean booleanFlag46();

  boolean booleanFlag47();

  boolean booleanFlag48();

  boolean booleanFlag49();

  boolean booleanFlag50();

  boolean booleanFlag51();

  boolean booleanFlag6();

  boolean booleanFlag7();

  boolean booleanFlag8();

  boolean booleanFlag9();

  boolean booleanFlag10();

  boolean booleanFlag11();

  boolean booleanFlag12();

  boolean booleanFlag13();

  boolean booleanFlag14();

  boolean booleanFlag15();

  boolean booleanFlag16();

  boolean booleanFlag17();

  boolean booleanFlag18();

  boolean booleanFlag19();

  boolean booleanFlag20();

  boolean booleanFlag21();

  boolean booleanFlag22();

  boolean booleanFlag23();

  boolean booleanFlag24();

  boolean booleanFlag25();

  boolean booleanFlag26();

  boolean booleanFlag27();

  boolean booleanFlag28();

  boolean booleanFlag29();

  boolean booleanFlag30();

  boolean booleanFlag31();

  /**
   * The last double run covers 41 to 52 except 48, which is declared earlier.
   */
  double doubleFlag41();

  double doubleFlag42();

  double doubleFlag43();

  double doubleFlag44();

  double doubleFlag45();

  double doubleFlag46();

  double doubleFlag47();

  double doubleFlag49();

  double doubleFlag50();

  double doubleFlag51();

  double doubleFlag52();
}
