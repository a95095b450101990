package unnamed;

/** A condition of a feature's eligibility; the checkers tell the kinds apart by class. */
public interface Prerequisite {
}
