/*
 * A single-method predicate that decides whether a TreeHolder input is accepted.
 */
package unnamed;

public interface StatsFilter {

  boolean accepts(TreeHolder input);
}
