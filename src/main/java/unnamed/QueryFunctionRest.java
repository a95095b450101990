package unnamed;

import android.database.Cursor;
import android.os.Parcel;
import android.os.UserHandle;
import android.util.Base64;
import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Unreached part of the R8-merged class QueryFunction: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class QueryFunctionRest {
  static final class QueryFunction {
    Object switch0(int kind) throws Exception {
      switch (kind) {
        // switch 0
            case 11: {
                GoogleLogger loggerFactory = RemainingTimeEvaluatorRegister.LOG;
                ((LoggingApi) loggerFactory.atInfo().withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister", "registerTrainer$lambda$1", 53, "RemainingTimeCnnModelEvaluatorRegister.kt")).log("registerTrainer: Scheduling a personalize eval task succeeded");
                return Unit.INSTANCE;
            }
            case 12: {
                GoogleLogger loggerFactory = RemainingTimeTrainerRegister.LOG;
                ((LoggingApi) loggerFactory.atInfo().withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$lambda$1", 83, "RemainingTimeCnnModelTrainerRegister.kt")).log("registerTrainer: Scheduling a local computation task succeeded");
                return Unit.INSTANCE;
            }
      }
      return null;
    }
  } // end of the moved members
}
