/*
 * Holds a forest's tree count, a fixed class count of 4 and a random source. It starts with an
 * empty tree list that has room for the requested number of trees. A negative count is rejected.
 * Zero is allowed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public final class RandomForest {

  @SerializedField(name = "nTrees")
  public final int numTrees;

  @SerializedField(name = "trees")
  public final ArrayList<DecisionTree> trees;

  @SerializedField(name = "nClasses")
  public final int numClasses;

  /**
   * Marked transient, so default Java serialization leaves it out.
   */
  public final transient Random random;

  /**
   * Class constructor: creates a forest with n trees.
   *
   * @param n number of trees
   */
  public RandomForest(int n, Random random) {
    if (n < 0) {
      throw new IllegalArgumentException("RandomForest constructor with negative number of trees");
    }

    numTrees = n;

    trees = new ArrayList<>(n);

    numClasses = 4;

    this.random = random;
  }
}
