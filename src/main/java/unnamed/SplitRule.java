/*
 * Impurity measures a tree can use; LeafNode computes only GINI.
 */
package unnamed;

public enum SplitRule {

    GINI,
    ENTROPY,
    CLASSIFICATION_ERROR;
}
