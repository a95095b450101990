// Holder of Guava's empty ImmutableList (RegularImmutableList.EMPTY) under another name.
package unnamed;

public final class EmptyDoubleColumn {
  public static final ImmutableList INSTANCE = ImmutableList.EMPTY;

  private EmptyDoubleColumn() {
  }
}
