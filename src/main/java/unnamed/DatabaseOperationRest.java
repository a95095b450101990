package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

// Unreached part of the R8-merged class DatabaseOperation: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class DatabaseOperationRest {
  static final class DatabaseOperation {

    Object invoke(Object dbObj, int opcode) {
        if (false) {
        } else if (opcode == 4) {
            Database db = (Database) dbObj;
            BrightnessManager pair = (BrightnessManager) this.primary;
            pair.delayedConfigurationUpdate();
            List list = (List) this.secondary;
            if (!list.isEmpty()) {
                RoomDatabase rateLimitDb = (RoomDatabase) pair.permissionChecker;
                DatabaseOperation op = new DatabaseOperation(this.primary, list, 5);
                DBUtil.runBlockingTransaction(rateLimitDb, false, true, op);
            }
            return Unit.INSTANCE;
        } else if (opcode == 5) {
            Database db = (Database) dbObj;
            EntityInsertAdapter inserter = (EntityInsertAdapter) ((BrightnessManager) this.primary).displayManager;
            inserter.insertAll(db, (Iterable) this.secondary);
            return null;
        } else if (opcode == 6) {
            ProducerScope scope = (ProducerScope) dbObj;
            scope.getClass();
            Object source = this.primary;
            ScopeBlock wrapper = new ScopeBlock(scope, source, null, 2);
            BlockFlow symmetricCallbackFlow = new BlockFlow(wrapper);
            Object callback = this.secondary;
            return new MappedFlow(symmetricCallbackFlow, (Function2) callback, 1);
        }
        return null;
    }
  } // end of the moved members
}
