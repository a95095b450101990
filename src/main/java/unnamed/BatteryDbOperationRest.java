package unnamed;

// Unreached part of the R8-merged class BatteryDbOperation: cases 16 and 17 of invoke, which no code
// builds and which need missing classes, moved here verbatim (in a nested class of the bag's name, so
// that they still parse). This file stays out of the build.
final class BatteryDbOperationRest {
  static final class BatteryDbOperation {
    private int operationId;

    public final Object invoke(Object dbParam) {
        Object result = null;
        switch (this.operationId) {
            case 16:
                // Null check only. The argument is otherwise ignored.
                dbParam.getClass();
                Object instance = InstanceFactory.newInstance();
                return instance;
            case 17:
                ScheduledWork scheduledWork = (ScheduledWork) dbParam;
                // A null argument throws NullPointerException here.
                scheduledWork.getClass();
                result = scheduledWork.getValue();
                return result;
        }
        return result;
    }
  }
}
