/*
 * Runs as the work of a job: it reads two consent states and saves them as booleans under
 * "swaa_battery_logging_enabled" and "checkbox_battery_logging_enabled" in the
 * "logging_permissions" preferences, then tells the job service it is done. run hands one editor
 * to storeSwaaConsent and then storeCheckboxConsent, and commits once after both. storeSwaaConsent
 * builds a consent client for the first account and registers a cache-update receiver for the
 * length of the call. It may log a sampled event chosen by a 64-bit fingerprint, then blocks up to
 * a minute on the consent future. storeCheckboxConsent blocks up to 30 seconds on an opt-in query,
 * and a failed fetch stores false.
 */
package unnamed;

import android.accounts.Account;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.turbo.nudges.battery.LoggingPermissionsJobService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LoggingPermissionsTask implements Runnable {
    /**
     * Kept so that run can report completion through jobFinished with the parameters the job
     * started with.
     */
    final LoggingPermissionsJobService jobService;
    private final Context context;
    private final JobParameters jobParameters;

    public LoggingPermissionsTask(
            LoggingPermissionsJobService jobService, Context context, JobParameters jobParameters) {
        this.jobService = jobService;
        this.context = context;
        this.jobParameters = jobParameters;
    }

    /**
     * Writes the opt-in answer into the caller's editor, so nothing is persisted until run
     * commits. An interrupt, a failed task or a timeout is logged and reported, and the key is set
     * to false instead.
     */
    private static final void storeCheckboxConsent(
            Context context, SharedPreferences.Editor preferences) {
        CheckboxClient checkboxClient = CheckboxClients.getClient(context, new CheckboxOptions());
        try {
            // Tasks.await blocks this call until the task completes or 30 seconds pass; running
            // out of time surfaces as a TimeoutException.
            OptInState result =
                    (OptInState) Tasks.await(checkboxClient.getOptInState(), 30L, TimeUnit.SECONDS);
            boolean isOptedIn = result.isOptedIn();
            preferences.putBoolean("checkbox_battery_logging_enabled", isOptedIn);
            new StringBuilder(22).append("Updated checkbox=").append(isOptedIn).toString();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.w("LogPermJobService", "Checkbox opt in request failed." + e.getMessage());
            CrashReporter.reportCrash(e);
            // Writing false rather than leaving the key alone means a failed check replaces any
            // earlier true once run commits.
            preferences.putBoolean("checkbox_battery_logging_enabled", false);
        }
    }

    /**
     * Reads the consent for the first account and writes it to the caller's editor. With a null or
     * empty account array it returns before writing, so the value stored by an earlier run is
     * kept.
     */
    private static final void storeSwaaConsent(Context context, SharedPreferences.Editor preferences) {
        Account[] googleAccounts = BatterySaverUtils.getGoogleAccounts(context);
        if (googleAccounts == null || googleAccounts.length <= 0) {
            return;
        }
        ConsentClientConfigBuilder builder = new ConsentClientConfigBuilder();
        builder.facsClientFactory = FacsClientFactory.DEFAULT;
        builder.clock = new SystemClockImpl();
        // A null application context throws here, and nothing catches it, so run never reaches
        // commit or jobFinished.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("Null context");
        }
        builder.context = applicationContext;
        builder.instanceId = "Nudges";
        String instanceId = builder.instanceId;
        // Falls back to the shared instance when no instance id is present.
        if (!(instanceId == null ? AbsentValue.INSTANCE : OptionalValue.of(instanceId)).isPresent()) {
            builder.instanceId = "common";
        }
        // Both read builder.context through getContext, so they must stay after the context is
        // assigned above.
        builder.flags = new ConsentFlags(builder.getContext());
        builder.loggerFactory = new ConsentLoggerFactory(builder.getContext());
        // Collects the name of each null required property into one message, e.g. a null clock and
        // null flags give "Missing required properties: clock flags".
        String missing;
        if (builder.context == null) {
            missing = " context";
        } else {
            missing = "";
        }
        if (builder.instanceId == null) {
            missing = missing.concat(" instanceId");
        }
        if (builder.clock == null) {
            missing = missing.concat(" clock");
        }
        if (builder.loggerFactory == null) {
            missing = missing.concat(" loggerFactory");
        }
        if (builder.facsClientFactory == null) {
            missing = missing.concat(" facsClientFactory");
        }
        if (builder.flags == null) {
            missing = missing.concat(" flags");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        ConsentClientConfig config = new ConsentClientConfig(
                builder.context,
                builder.instanceId,
                builder.clock,
                builder.loggerFactory,
                builder.facsClientFactory,
                builder.flags);
        // The lock and the map are created fresh on each call, so the map starts empty and the
        // branch below builds a new client every time.
        Object lock = new Object();
        Map<Account, AccountConsentClient> clients = new HashMap<>();
        ClientIdentifier clientId =
                new ClientIdentifier(config.context.getPackageName(), config.instanceId);
        // Only the first account is used; any others are ignored.
        Account account = googleAccounts[0];
        AccountConsentClient consentClient;
        // Stays null unless the branch below registers a receiver; the null check at the end
        // relies on this.
        CacheUpdatedReceiver cacheReceiver = null;
        synchronized (lock) {
            if (!clients.containsKey(account)) {
                UdcCacheClient cacheClient =
                        new UdcCacheClient(config.context, new UdcAccountOptions(account));
                // The cache reads consent through the account's cache client under this config's
                // instance id, and it shares the config's flags with the logger and the client.
                FacsCacheReader cacheReader = new FacsCacheReader(cacheClient, config.instanceId);
                ConsentCache cache = new ConsentCache(cacheReader, config.flags);
                ConsentLoggerFactory loggerFactory = config.loggerFactory;
                EventLogState logState = new EventLogState();
                ConsentFlags flags = config.flags;
                ConsentEventLoggerProvider loggerProvider =
                        new ConsentEventLoggerProvider(loggerFactory);
                MessageBuilder clientInfoBuilder = ClientInfo.DEFAULT_INSTANCE.m();
                // Joins the package name and the instance id with "#", e.g. package a.b with
                // instance Nudges gives "a.b#Nudges".
                String clientKey = clientId.packageName + "#" + clientId.instanceId;
                if (clientInfoBuilder.c) {
                    clientInfoBuilder.e();
                    clientInfoBuilder.c = false;
                }
                ClientInfo clientInfo = (ClientInfo) clientInfoBuilder.b;
                // Each presence bit is set together with its field: 1 marks clientId and 2 marks
                // clientType. This client info uses type 1, while the event logged later uses type
                // 2.
                clientInfo.presenceBits |= 1;
                clientInfo.clientId = clientKey;
                clientInfo.presenceBits |= 2;
                clientInfo.clientType = 1;
                ConsentEventLogger eventLogger = new ConsentEventLogger(
                        loggerProvider, logState, flags, (ClientInfo) clientInfoBuilder.k());
                ConsentLoggerFactory accountLoggerFactory = config.loggerFactory;
                String accountName = account.toString();
                // The flag's sample rate is read through the flags' context and cast to int before
                // the sampler keeps it.
                int sampleRate = (int) SamplingFlags.INSTANCE.get().sampleRate(config.flags.context);
                EventSampler sampler = new EventSampler(accountName, sampleRate);
                AccountLoggerSupplier loggerSupplier =
                        new AccountLoggerSupplier(accountLoggerFactory, account);
                SampledLogContext sampledLog =
                        new SampledLogContext(clientId, loggerSupplier, sampler);
                // The receiver ties cache-update broadcasts to this client's cache and event
                // logger, and it stays registered until the end of this method.
                cacheReceiver = new CacheUpdatedReceiver(cache, eventLogger);
                config.context.registerReceiver(
                        cacheReceiver,
                        new IntentFilter("com.google.android.gms.udc.action.FACS_CACHE_UPDATED"), Context.RECEIVER_EXPORTED);
                clients.put(account,
                        new AccountConsentClient(cache, eventLogger, sampledLog, config.flags));
            }
            // Read under the lock, so consentClient is the entry just put into the map.
            consentClient = clients.get(account);
        }
        // The sampled event below is only considered when the logging flag is on for the client's
        // context.
        if (SamplingFlags.INSTANCE.get().loggingEnabled(consentClient.flags.context)) {
            SampledLogContext sampledLog = consentClient.sampledLog;
            EventSampler sampler = sampledLog.sampler;
            // Appends the fixed suffix ":3010" to the client id string, e.g. "x:3010" for the id
            // string "x".
            String sampleKey = sampledLog.clientId.asString() + ":" + 3010;
            SamplingInfo samplingInfo;
            // samplingInfo ends up null, which means no event, in three cases: the rate is 0, the
            // fingerprint is not selected, or the fingerprint was already seen in the current
            // period.
            sampling:
            {
                // A zero rate turns sampling off and also keeps the modulo in the selection test
                // from dividing by zero.
                if (sampler.sampleRate == 0) {
                    samplingInfo = null;
                } else {
                    long period = sampler.getPeriod();
                    String samplerKey = sampler.key;
                    // The hashed text is the period, the sampler key and the sample key joined by
                    // "|". Each char becomes two little-endian bytes, so a 10-char string fills a
                    // 20-byte buffer.
                    CharSequence sequence = period + "|" + samplerKey + "|" + sampleKey;
                    int charCount = sequence.length();
                    ByteBuffer buffer =
                            ByteBuffer.allocate(charCount + charCount).order(ByteOrder.LITTLE_ENDIAN);
                    for (int i = 0; i < charCount; i++) {
                        buffer.putChar(sequence.charAt(i));
                    }
                    // 64-bit fingerprint of the little-endian UTF-16 bytes of the key.
                    byte[] bytes = buffer.array();
                    int length = bytes.length;
                    Checks.checkPositionIndexes(0, length, length);
                    // This seed comes back unchanged only for an empty array, which no branch
                    // handles. Here the two "|" chars guarantee at least 4 bytes.
                    long fingerprint = -7286425919675154353L;
                    hashing:
                    {
                        // The byte length picks the branch: 1-3, 4-7, 8-16, 17-32, 33-64 or over
                        // 64. Lengths are always even here, e.g. a 12-char key gives 24 bytes and
                        // takes the 17-32 branch.
                        if (length <= 32) {
                            if (length <= 16) {
                                if (length >= 8) {
                                    long mul = length + length + -7286425919675154353L;
                                    long a = LittleEndianByteArray.load64(bytes, 0) + -7286425919675154353L;
                                    // Subtracting 8 makes the second load read the last 8 bytes,
                                    // which overlap the first load when the length is under 16;
                                    // for 12 bytes it reads bytes 4 to 11.
                                    length -= 8;
                                    long b = LittleEndianByteArray.load64(bytes, length);
                                    fingerprint = FarmHashFingerprint64.hashLength16(Long.rotateRight(b, 37) * mul + a,
                                            (Long.rotateRight(a, 25) + b) * mul, mul);
                                } else if (length >= 4) {
                                    fingerprint = FarmHashFingerprint64.hashLength16(length + ((LittleEndianByteArray.load32(bytes, 0) & 0xffffffffL) << 3),
                                            LittleEndianByteArray.load32(bytes, length - 4) & 0xffffffffL,
                                            length + length + -7286425919675154353L);
                                } else if (length > 0) {
                                    fingerprint = -7286425919675154353L * FarmHashFingerprint64.shiftMix(((bytes[0] & 0xff)
                                            + ((bytes[length >> 1] & 0xff) << 8)) * -7286425919675154353L
                                            ^ (length + ((bytes[length - 1] & 0xff) << 2)) * -4348849565147123417L);
                                }
                            } else {
                                long mul = length + length + -7286425919675154353L;
                                long a = LittleEndianByteArray.load64(bytes, 0) * -5435081209227447693L;
                                long b = LittleEndianByteArray.load64(bytes, 8);
                                long c = LittleEndianByteArray.load64(bytes, length - 8) * mul;
                                // Likewise, the load after this reads the 8 bytes that start 16
                                // from the end.
                                length -= 16;
                                long d = LittleEndianByteArray.load64(bytes, length);
                                fingerprint = FarmHashFingerprint64.hashLength16(Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30)
                                                + d * -7286425919675154353L,
                                        a + Long.rotateRight(b + -7286425919675154353L, 18) + c, mul);
                            }
                        } else {
                            // Over 64 bytes, the loop mixes in 64-byte chunks and the final block
                            // always reads the last 64 bytes.
                            if (length > 64) {
                                long x = FarmHashFingerprint64.shiftMix(-7956866745689871395L) * -7286425919675154353L;
                                long[] v = new long[2];
                                long[] w = new long[2];
                                long y = LittleEndianByteArray.load64(bytes, 0) + 95310865018149119L;
                                length--;
                                // end is the last multiple of 64 at or below length-1, and last64
                                // equals the original length minus 64. For 100 bytes: length 99,
                                // end 64, tail 35, last64 36. For 128 bytes: end 64, tail 63,
                                // last64 64. end is at least 64, so the loop runs at least once.
                                int end = (length >> 6) * 64;
                                int tail = length & 0x3f;
                                int last64 = end + tail - 63;
                                long z = 2480279821605975764L;
                                int offset = 0;
                                while (true) {
                                    long rotatedA = Long.rotateRight(y + z + v[0] + LittleEndianByteArray.load64(bytes, offset + 8), 37);
                                    long rotatedB = Long.rotateRight(z + v[1] + LittleEndianByteArray.load64(bytes, offset + 48), 42);
                                    long nextX = rotatedA * -5435081209227447693L ^ w[1];
                                    z = rotatedB * -5435081209227447693L + (v[0] + LittleEndianByteArray.load64(bytes, offset + 40));
                                    y = Long.rotateRight(x + w[0], 33) * -5435081209227447693L;
                                    FarmHashFingerprint64.weakHashLength32WithSeeds(bytes, offset, v[1] * -5435081209227447693L, nextX + w[0], v);
                                    FarmHashFingerprint64.weakHashLength32WithSeeds(bytes, offset + 32, y + w[1], z + LittleEndianByteArray.load64(bytes, offset + 16), w);
                                    offset += 64;
                                    // On reaching end, the last 64 bytes are folded in, and the
                                    // labelled break skips the 33-64 byte code below.
                                    if (offset == end) {
                                        long low = nextX & 0xffL;
                                        long mul = low + low + -5435081209227447693L;
                                        long w0 = w[0] + tail;
                                        long v0 = v[0] + w0;
                                        v[0] = v0;
                                        w[0] = w0 + v0;
                                        long rotatedC = Long.rotateRight(y + z + v0 + LittleEndianByteArray.load64(bytes, last64 + 8), 37);
                                        long rotatedD = Long.rotateRight(z + v[1] + LittleEndianByteArray.load64(bytes, last64 + 48), 42);
                                        long finalX = rotatedC * mul ^ w[1] * 9L;
                                        long finalZ = rotatedD * mul + (v[0] * 9L + LittleEndianByteArray.load64(bytes, last64 + 40));
                                        long finalY = Long.rotateRight(nextX + w[0], 33) * mul;
                                        FarmHashFingerprint64.weakHashLength32WithSeeds(bytes, last64, v[1] * mul, finalX + w[0], v);
                                        int secondHalf = last64 + 32;
                                        long seed = finalY + w[1];
                                        // Advanced after secondHalf is taken, so the extra load
                                        // reads the 8 bytes that start 16 bytes into the final
                                        // block.
                                        last64 += 16;
                                        FarmHashFingerprint64.weakHashLength32WithSeeds(bytes, secondHalf, seed, finalZ + LittleEndianByteArray.load64(bytes, last64), w);
                                        fingerprint = FarmHashFingerprint64.hashLength16(finalX
                                                        + (FarmHashFingerprint64.hashLength16(v[0], w[0], mul) + FarmHashFingerprint64.shiftMix(finalZ) * -4348849565147123417L),
                                                FarmHashFingerprint64.hashLength16(v[1], w[1], mul) + finalY, mul);
                                        break hashing;
                                    }
                                    x = nextX;
                                }
                            }
                            // Reached only for 33-64 bytes, because the longer path always breaks
                            // out above.
                            long mul = length + length + -7286425919675154353L;
                            long a = LittleEndianByteArray.load64(bytes, 0) * -7286425919675154353L;
                            long b = LittleEndianByteArray.load64(bytes, 8);
                            long c = LittleEndianByteArray.load64(bytes, length - 8);
                            long d = LittleEndianByteArray.load64(bytes, length - 16);
                            long rotatedAb = Long.rotateRight(a + b, 43);
                            long scaledC = c * mul;
                            long y = rotatedAb + Long.rotateRight(scaledC, 30) + d * -7286425919675154353L;
                            long z = Long.rotateRight(b + -7286425919675154353L, 18);
                            long e = LittleEndianByteArray.load64(bytes, 16) * mul;
                            long f = LittleEndianByteArray.load64(bytes, 24);
                            long g = (y + LittleEndianByteArray.load64(bytes, length - 32)) * mul;
                            // The load after this reads the 8 bytes that start 24 from the end,
                            // e.g. bytes 16 to 23 of 40.
                            length -= 24;
                            long h = LittleEndianByteArray.load64(bytes, length);
                            fingerprint = FarmHashFingerprint64.hashLength16(Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30)
                                            + (FarmHashFingerprint64.hashLength16(y, z + a + scaledC, mul) + h) * mul,
                                    e + Long.rotateRight(f + a, 18) + g, mul);
                        }
                    }
                    HashCode hash = HashCode.fromLong(fingerprint);
                    int rate = sampler.sampleRate;
                    // A key is selected when the fingerprint is a multiple of the rate. hashMode 1
                    // tests the int form of the hash, and other modes test the full long. With
                    // rate 10, a value of 120 is selected and 125 is not.
                    if (sampler.hashMode == 1 ? hash.asInt() % rate == 0 : ((LongHashCode) hash).hash % rate == 0L) {
                        // Duplicates are tracked only for the newest period; a key from an older
                        // period skips the seen set and is always selected.
                        if (period >= sampler.lastPeriod) {
                            boolean alreadySeen;
                            // Locking the sampler keeps the period reset and the insert together.
                            // A newer period clears the set, and add returning false marks a
                            // fingerprint already seen in this period, which drops the event.
                            synchronized (sampler) {
                                if (sampler.lastPeriod < period) {
                                    sampler.lastPeriod = period;
                                    sampler.seenHashes.clear();
                                }
                                alreadySeen = !sampler.seenHashes.add(hash);
                            }
                            if (alreadySeen) {
                                samplingInfo = null;
                                break sampling;
                            }
                        }
                        MessageBuilder infoBuilder = SamplingInfo.DEFAULT_INSTANCE.m();
                        if (infoBuilder.c) {
                            infoBuilder.e();
                            infoBuilder.c = false;
                        }
                        SamplingInfo info = (SamplingInfo) infoBuilder.b;
                        info.presenceBits |= 1;
                        info.key = sampleKey;
                        info.presenceBits |= 2;
                        info.period = period;
                        int sampleRate = sampler.sampleRate;
                        info.presenceBits |= 4;
                        info.sampleRate = sampleRate;
                        int hashMode = sampler.hashMode;
                        if (hashMode == 0) {
                            throw null;
                        }
                        info.presenceBits |= 8;
                        // The message stores the mode one lower than the sampler's, e.g. sampler
                        // mode 1 becomes 0.
                        info.hashMode = hashMode - 1;
                        samplingInfo = (SamplingInfo) infoBuilder.k();
                    } else {
                        samplingInfo = null;
                    }
                }
            }
            // Builds one event with the sample rate (bit 0x40), client info of type 2 (bit 0x80)
            // and a payload holding samplingInfo under payload case 10. It then logs the event
            // under code 3011.
            if (samplingInfo != null) {
                Object logger = sampledLog.loggerSupplier.get();
                MessageBuilder eventBuilder = ConsentLogEvent.DEFAULT_INSTANCE.m();
                int rate = (int) samplingInfo.sampleRate;
                if (eventBuilder.c) {
                    eventBuilder.e();
                    eventBuilder.c = false;
                }
                ConsentLogEvent event = (ConsentLogEvent) eventBuilder.b;
                event.presenceBits |= 0x40;
                event.sampleRate = rate;
                MessageBuilder clientInfoBuilder = ClientInfo.DEFAULT_INSTANCE.m();
                String clientKey = sampledLog.clientId.asString();
                if (clientInfoBuilder.c) {
                    clientInfoBuilder.e();
                    clientInfoBuilder.c = false;
                }
                ClientInfo clientInfo = (ClientInfo) clientInfoBuilder.b;
                clientInfo.presenceBits |= 1;
                clientInfo.clientId = clientKey;
                clientInfo.presenceBits |= 2;
                clientInfo.clientType = 2;
                if (eventBuilder.c) {
                    eventBuilder.e();
                    eventBuilder.c = false;
                }
                ConsentLogEvent eventWithClient = (ConsentLogEvent) eventBuilder.b;
                eventWithClient.clientInfo = (ClientInfo) clientInfoBuilder.k();
                eventWithClient.presenceBits |= 0x80;
                MessageBuilder payloadBuilder = SamplingPayload.DEFAULT_INSTANCE.m();
                if (payloadBuilder.c) {
                    payloadBuilder.e();
                    payloadBuilder.c = false;
                }
                SamplingPayload payload = (SamplingPayload) payloadBuilder.b;
                payload.samplingInfo = samplingInfo;
                payload.presenceBits |= 1;
                if (eventBuilder.c) {
                    eventBuilder.e();
                    eventBuilder.c = false;
                }
                ConsentLogEvent eventWithPayload = (ConsentLogEvent) eventBuilder.b;
                eventWithPayload.payload = (SamplingPayload) payloadBuilder.k();
                eventWithPayload.payloadCase = 10;
                ((ConsentLogger) logger).log(3011, (ConsentLogEvent) eventBuilder.k());
            }
        }
        // Taken before the cache read so that the failure handler and the result handler both
        // receive the same start time.
        long startMillis = SystemClock.elapsedRealtime();
        ConsentStore store = consentClient.store;
        ConsentCache cache = (ConsentCache) store;
        ListenableFuture cacheFuture;
        // needsRefresh is checked first without the lock and then again under cache.lock. Only a
        // caller that still sees the cache needing a refresh while holding the lock starts a
        // refresh; a fresh cache yields IN_MEMORY_CACHE at once.
        if (!cache.needsRefresh()) {
            cacheFuture = FutureUtils.immediateFuture(CacheSource.IN_MEMORY_CACHE);
        } else {
            synchronized (cache.lock) {
                if (!cache.needsRefresh()) {
                    cacheFuture = FutureUtils.immediateFuture(CacheSource.IN_MEMORY_CACHE);
                } else {
                    cacheFuture = cache.refresh(new RefreshTask(cache));
                }
            }
        }
        // The consent is read from the cache, any Exception is routed to the failure handler, and
        // the result handler then produces the Boolean. Each step runs on DirectExecutor.INSTANCE.
        ListenableFuture accountConsentFuture = FutureUtils.transform(
                FutureUtils.catching(
                        FutureUtils.transform(cacheFuture, new ConsentFromCacheFunction(cache), DirectExecutor.INSTANCE),
                        Exception.class,
                        new ConsentFetchFailureHandler(consentClient, startMillis),
                        DirectExecutor.INSTANCE),
                new ConsentFetchResultHandler(consentClient, startMillis),
                DirectExecutor.INSTANCE);

        // Blocks for up to one minute. Each of the three failures stores false, which replaces an
        // earlier value once run commits.
        try {
            boolean areSwaaNotificationsEnabled =
                    (Boolean) accountConsentFuture.get(1L, TimeUnit.MINUTES);
            preferences.putBoolean("swaa_battery_logging_enabled", areSwaaNotificationsEnabled);
            new StringBuilder(18).append("Updated swaa=").append(areSwaaNotificationsEnabled).toString();
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            preferences.putBoolean("swaa_battery_logging_enabled", false);
            Log.e("LogPermJobService", "Failed to fetch consent");
            CrashReporter.reportCrash(e);
        }
        // Undoes the receiver registration made while the client was built.
        if (cacheReceiver != null) {
            config.context.unregisterReceiver(cacheReceiver);
        }
    }

    /**
     * Both store methods fill one editor, then a single synchronous commit persists both keys
     * together before jobFinished. Passing false to jobFinished asks for no reschedule. If
     * storeSwaaConsent throws an unchecked exception, neither key is saved.
     */
    @Override
    public final void run() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor preferences =
                context.getSharedPreferences("logging_permissions", 0).edit();
        storeSwaaConsent(context, preferences);
        storeCheckboxConsent(context, preferences);
        preferences.commit();
        jobService.jobFinished(jobParameters, false);
    }

}
