// Stand-in for PhenotypeFlag.Factory under another name (a FlagFactory of the default store).
package unnamed;

public class FlagDefinitionFactory extends FlagFactory {
}
