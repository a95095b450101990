package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import org.chromium.net.UrlRequest;
import kotlin.Unit;

// Unreached part of the R8-merged class OperationalState: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class OperationalStateRest {
  static final class OperationalState {

   /**
    * The synchronized methods below share this instance's lock, so their calls into the manager
    * never overlap with each other.
    */
   public final synchronized int getWorkCount(long threshold) {
      return ((BatteryHistoryManager)this.value).isAtLeast(threshold);
   }

   /**
    * Only wrapper is null-checked; a null manager fails later, when a method first uses it.
    */
   public OperationalState(BatteryHistoryManager manager, Wrapper wrapper) {
      super();
      Objects.requireNonNull(wrapper);
      this.value = manager;
      this.key = wrapper;
   }

   public final synchronized long getDelay(Interval interval) {
      return ((BatteryHistoryManager)this.value).getWindowValue(interval);
   }

   /**
    * With the config disabled the manager's estimate series is returned; when enabled, the result
    * comes from the wrapper's Optional instead.
    */
   public final AbstractOffsetRule getSession() {
      if (!BatteryEstimatesConfig.INSTANCE.getConfig().isEnabled()) {
         AbstractOffsetRule series = ((BatteryHistoryManager)this.value).getEstimateSeries();
         return series;
      } else {
         Optional session = ((Wrapper)this.key).getOptional();
         session.isPresent();
         ((BatteryHistoryManager)this.value).getEstimateSeries();
         return (AbstractOffsetRule)session.get();
      }
   }

   public final synchronized Duration getTimeout(Interval interval) {
      Duration duration = ((BatteryHistoryManager)this.value).getWindowDuration(interval);
      return duration;
   }

   public final synchronized Instant getStartTime() {
      Instant instant = ((BatteryHistoryManager)this.value).getHistoryStart();
      return instant;
   }

   public final synchronized Instant getEndTime() {
      Instant instant = ((BatteryHistoryManager)this.value).getHistoryEnd();
      return instant;
   }

   public final synchronized Instant getLastUpdate() {
      Instant instant = ((BatteryHistoryManager)this.value).getEstimateStart();
      return instant;
   }

   public final void applyAttributes(AttributeSet attrs, int defStyleAttr) {
      boolean enabled = false;
      // Index 14 must match the attribute's position in TEXT_VIEW.
      TypedArray typedArray = ((TextView)this.value).getContext().obtainStyledAttributes(attrs, StyleableAttrs.TEXT_VIEW, defStyleAttr, 0);
      try {
         // A missing attribute means enabled; when present, true is also the fallback if it can't
         // be read as a boolean.
         if (typedArray.hasValue(14)) {
            enabled = typedArray.getBoolean(14, true);
         } else {
            enabled = true;
         }
      } finally {
         // recycle runs in finally so the TypedArray is released even if reading throws; the flag
         // is copied out first because the array can't be used after this.
         typedArray.recycle();
      }

      // Valid only for instances built from a TextView, where key is a ResultHolder around that
      // view.
      Object holder = this.key;
      TextHelperImpl.checkState();
      ((TextHelperImpl)((ResultHolder)holder).value).config.enabled = enabled;
   }

   public final void setup(ResultHolder holder) {
      // Same as postWithListener with no listener.
      this.postWithListener(holder, (PostListener)null);
   }

   public final void post(ResultHolder holder, int reason) {
      // Valid only for the registry/repository constructor; the task always carries false plus the
      // caller's reason.
      RegistryTask task = new RegistryTask((ModelRegistry)this.key, holder, false, reason);
      ((ChargeSessionRepository)this.value).execute2(task);
   }

   public final void postWithListener(ResultHolder holder, PostListener listener) {
      MultiArgTask task = new MultiArgTask((Object)this, (Object)holder, (Object)listener, 6, (short[])null);
      ((ChargeSessionRepository)this.value).execute2(task);
   }

   public OperationalState(TextView textView) {
      super();
      this.value = textView;
      // value is the view itself and key a ResultHolder around the same view, which
      // applyAttributes relies on.
      this.key = new ResultHolder(textView);
   }

   public OperationalState(RequestHeaders headers) {
      super();
      // key is set before the listener is attached, so the callback can read the built request
      // even if the future has already completed.
      this.key = ((UrlRequest.Builder)headers.requestBuilder).build();
      this.value = headers.helper;
      ((ListenableFuture)this.value).addListener(new CallbackTask(this, 13, null), DirectExecutor.INSTANCE);
   }

   public OperationalState(ModelRegistry registry, ChargeSessionRepository repository) {
      super();
      Objects.requireNonNull(registry);
      Objects.requireNonNull(repository);
      this.key = registry;
      this.value = repository;
   }

   // WorkManager's work launcher (built from a processor and a task executor) as this file names
   // it: ModelRegistry is WorkManager's Processor and ChargeSessionRepository its TaskExecutor here,
   // not the classes of those names elsewhere. No caller builds that launcher.

   /** Starts and stops the work of a start-stop token. */
   public interface ModelRegistry {
      boolean startWork(ResultHolder token, PostListener runtimeExtras);

      void stopWork(ResultHolder token, int reason);
   }

   /** Runs tasks on the work task thread. */
   public interface ChargeSessionRepository {
      void execute2(Runnable task);
   }

   /** The runtime extras a work starts with. */
   public interface PostListener {
   }

   /** Stops the work of a token for a reason. */
   public static final class RegistryTask implements Runnable {
      private final ModelRegistry processor;
      private final ResultHolder token;
      private final boolean stopInForeground;
      private final int reason;

      public RegistryTask(ModelRegistry processor, ResultHolder token, boolean stopInForeground, int reason) {
         this.processor = processor;
         this.token = token;
         this.stopInForeground = stopInForeground;
         this.reason = reason;
      }

      @Override
      public void run() {
         processor.stopWork(token, reason);
      }
   }

   /** Kind 6: starts the work of a token with its runtime extras through the launcher's processor. */
   public static final class MultiArgTask implements Runnable {
      private final Object launcher;
      private final Object token;
      private final Object extras;
      private final int kind;

      public MultiArgTask(Object launcher, Object token, Object extras, int kind, short[] marker) {
         this.launcher = launcher;
         this.token = token;
         this.extras = extras;
         this.kind = kind;
      }

      @Override
      public void run() {
         if (kind != 6) {
            throw new IllegalStateException("No task of kind " + kind);
         }
         ((ModelRegistry) ((OperationalState) launcher).key).startWork((ResultHolder) token, (PostListener) extras);
      }
   }
  } // end of the moved members
}
