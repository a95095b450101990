/*
 * Declares two calls on a dq target: one takes a flag, one returns a boolean.
 */
package unnamed;

public interface eb {
  void a(dq target, boolean flag);

  boolean b(dq target);
}
