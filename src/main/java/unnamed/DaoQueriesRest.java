package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

// Unreached part of the R8-merged class DaoQueries: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class DaoQueriesRest {
  static final class DaoQueries {
    Object invoke(int variant, Object object) {
      switch (variant) {
            case 1: {
                ThrowingTarget error = (ThrowingTarget) object;
                error.getClass();
                // With a non-null argument this branch always throws and never returns.
                throw new UnexpectedStateException();
            }
            case 2: {
                SqlStatement stmt = (SqlStatement) object;
                // Static field read; the value is unused.
                int flag = ActionRunner.FLAG;
                stmt.getClass();
                // Duplicate values collapse in the set. The set is wrapped as immutable before it
                // is returned, so callers cannot add to it.
                Set resultSet = SetsKt.createSetBuilder();
                while (stmt.step()) {
                    // Narrowing keeps only the low 32 bits. For example, 4294967297L becomes 1, so
                    // large ids can collide.
                    int value = (int) stmt.getLong(0);
                    resultSet.add(value);
                }
                return SetsKt.build(resultSet);
            }
            case 5: {
                Entity entity = (Entity) object;
                entity.getClass();
                // Uses the runtime class, so a subclass reports its own simple name, not Entity.
                String name = entity.getClass().getSimpleName();
                name.getClass();
                return name;
            }
      }
      return null;
    }
  } // end of the moved members
}
