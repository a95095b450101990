/*
 * Protobuf-lite message holding a threshold, a flag and an exceeded bit, with bitField0 recording
 * which are set; dispatch supplies the runtime's builder, default instance, schema info and a
 * lazily created shared parser.
 */
package unnamed;

public final class CameraState extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final CameraState DEFAULT_INSTANCE = new CameraState(0);
   private static volatile ProtoFactory parser;
   /**
    * Presence bits as set by CameraPredictionProcessor are 1 for flag, 2 for threshold and 4 for
    * exceeded.
    */
   public int bitField0;
   public boolean exceeded;
   public boolean flag;
   public float threshold;

   static {
      GeneratedMessageLite.registerDefaultInstance(CameraState.class, DEFAULT_INSTANCE);
   }

   private CameraState() {
   }

   @Override
   public final Object dispatch(int method, Object argument) {
      // Cases are offset by one from the method code; any code without a case throws
      // NullPointerException through throw null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            CameraState defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new CameraState(0);
         case 4:
            return new MessageBuilder<>(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking on the volatile field means concurrent callers share a single
            // parser.
            ProtoFactory currentParser = CameraState.parser;
            if (currentParser == null) {
               synchronized (CameraState.class) {
                  ProtoFactory createdParser = CameraState.parser;
                  if (createdParser == null) {
                     createdParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     CameraState.parser = createdParser;
                  }

                  return createdParser;
               }
            }

            return currentParser;
         default:
            throw null;
      }
   }

   public CameraState(int ignored) {
   }
}
