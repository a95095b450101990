/*
 * Holds continuation state for OptInSettingsReader.getOptInSetting. On resume it records the value
 * in result, ORs the top bit into label and calls getOptInSetting again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ConfigSuspendImpl extends ContinuationImpl {
    Object result;
    int label;
    final OptInSettingsReader this$0;

    public ConfigSuspendImpl(OptInSettingsReader optInSettingsReader, Continuation continuation) {
        super(continuation);
        this.this$0 = optInSettingsReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.getOptInSetting(this);
    }
}
