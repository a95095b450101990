/*
 * A single Function whose behaviour is chosen by kind, with target holding the object that
 * behaviour works on, such as a request, header set, list, buffer or preferences. Cases 0 to 19
 * cast target and the input to the types they expect, and any other kind passes the input group to
 * handleGroup. Several cases edit protobuf-lite messages through builders, calling copyOnWrite
 * before each write when the builder's instance is immutable. An input of the wrong type for the
 * kind fails with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.Deque;
import java.util.function.Function;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class TaskFunction implements Function {
    /**
     * Selects the branch in apply and is fixed at construction.
     */
    private final int kind;
    public final Object target;

    public TaskFunction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0: {
                final ComponentSource source = (ComponentSource)o;
                // A null source leaves the request untouched; null is returned either way.
                if (source != null) {
                    final Request request = (Request)this.target;
                    final MessageBuilder headerBuilder = request.header;
                    GeneratedMessageLite headerInfo = ((EventHeader)headerBuilder.instance).headerInfo;
                    if (headerInfo == null) {
                        headerInfo = HeaderInfo.DEFAULT;
                    }
                    // The header info and its component, or their defaults when unset, are copied
                    // into fresh builders through dynamicMethod(5, null) and mergeFrom before
                    // editing.
                    final MessageBuilder infoBuilder = (MessageBuilder)headerInfo.dynamicMethod(5, (Object)null);
                    infoBuilder.mergeFrom(headerInfo);
                    final MessageBuilder builder = (MessageBuilder)infoBuilder;
                    final HeaderInfo currentInfo = ((EventHeader)headerBuilder.instance).headerInfo;
                    GeneratedMessageLite component = (currentInfo == null ? HeaderInfo.DEFAULT : currentInfo).component;
                    if (component == null) {
                        component = ComponentInfo.DEFAULT;
                    }
                    final MessageBuilder componentBuilder = (MessageBuilder)component.dynamicMethod(5, (Object)null);
                    componentBuilder.mergeFrom(component);
                    final String id = source.getId();
                    if (!componentBuilder.instance.isMutable()) {
                        componentBuilder.copyOnWrite();
                    }
                    final ComponentInfo idHolder = (ComponentInfo)componentBuilder.instance;
                    // getClass() throws NullPointerException for a null id, and the same holds
                    // below for null details and built messages, before any field is assigned.
                    id.getClass();
                    idHolder.id = id;
                    final ComponentDetails details = source.getDetails();
                    if (!componentBuilder.instance.isMutable()) {
                        componentBuilder.copyOnWrite();
                    }
                    final ComponentInfo componentInfo = (ComponentInfo)componentBuilder.instance;
                    details.getClass();
                    componentInfo.details = details;
                    // Each presence bit is set beside the field it marks: 0x1 for details here,
                    // 0x4 for the component and 0x10000000 for the header info.
                    componentInfo.presentFields |= 0x1;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    final HeaderInfo newInfo = (HeaderInfo)builder.instance;
                    final ComponentInfo builtComponent = (ComponentInfo)componentBuilder.build();
                    builtComponent.getClass();
                    newInfo.component = builtComponent;
                    newInfo.presentFields |= 0x4;
                    final HeaderInfo builtInfo = (HeaderInfo)builder.build();
                    // The rebuilt header info is written back into the request's own header
                    // builder, so the change is visible through request.header.
                    if (!headerBuilder.instance.isMutable()) {
                        headerBuilder.copyOnWrite();
                    }
                    final EventHeader eventHeader = (EventHeader)headerBuilder.instance;
                    builtInfo.getClass();
                    eventHeader.headerInfo = builtInfo;
                    eventHeader.presentFields |= 0x10000000;
                }
                return null;
            }
            case 1: {
                final String s = (String)o;
                final Pattern pattern = TokenPatterns.pattern;
                final RequestHeaders requestHeaders = (RequestHeaders)this.target;
                // A null token still yields an OperationalState, only without the header; the
                // token abc gives Authorization: Bearer abc.
                if (s != null) {
                    requestHeaders.addHeader2("Authorization", "Bearer ".concat(s));
                }
                return new OperationalState(requestHeaders);
            }
            case 2: {
                // Converts the input request, with CachedValue.DEFAULT as the second argument.
                return ((Converter)this.target).convert((Request)o, CachedValue.DEFAULT);
            }
            case 3: {
                // Pairs the input boolean with the key from the target rule's config.
                return CachedValue.of((Boolean)o, ((TimeWindowSamplingRule)this.target).config.key);
            }
            case 4: {
                final List list = (List)o;
                // Null or empty lists change nothing. For a list of three, lastToken takes the
                // value of element 2 and totalCount grows by 3, and only the queue append is
                // synchronised on the queue.
                if (list != null && !list.isEmpty()) {
                    final EventBuffer buffer = (EventBuffer)this.target;
                    buffer.lastToken.set((SyncToken)((ValueHolder)list.get(list.size() - 1)).value);
                    buffer.totalCount.addAndGet(list.size());
                    final Deque queue = buffer.queue;
                    synchronized (queue) {
                        queue.addAll(list);
                    }
                }
                return null;
            }
            // Kinds 5, 6 and 13 ignore the input and return target.
            case 5: {
                return this.target;
            }
            case 6: {
                return this.target;
            }
            case 7: {
                final GroupRecord record = (GroupRecord)o;
                // A non-null record is wrapped and offered to the monitor's result queue, and the
                // record is returned either way, so null passes through.
                if (record != null) {
                    final GroupMonitor monitor = (GroupMonitor)this.target;
                    final ResultFuture future = GroupMonitor.wrap(record);
                    monitor.results.offer(future);
                }
                return record;
            }
            case 8: {
                final FileGroup fileGroup = (FileGroup)o;
                // Pairs target with the input group in a GroupUpdate, with target first.
                return new GroupUpdate((FileGroup)this.target, fileGroup);
            }
            case 9: {
                // Ignores the input and builds the message held in the target builder.
                return (GroupRecord)((MessageBuilder)this.target).build();
            }
            case 10: {
                // Only a false result logs event 1036 and an error line; true is silent, and both
                // paths return null.
                if (!(Boolean)o) {
                    final ExpirationHandler handler = (ExpirationHandler)this.target;
                    ((EventLogger)handler.eventLogger).logEvent(1036);
                    LogUtil.log("%s: Failed to remove expired groups!", "ExpirationHandler");
                }
                return null;
            }
            case 11: {
                final Uri uri = (Uri)o;
                // Null URIs are skipped rather than added to the target list.
                if (uri != null) {
                    ((List)this.target).add(uri);
                }
                return null;
            }
            // Appends every element of the input list to the target list.
            case 12: {
                ((List)this.target).addAll((List)o);
                return null;
            }
            case 13: {
                return this.target;
            }
            case 14: {
                final boolean value = (Boolean)o;
                final Object target = this.target;
                // The group's bookkeeping, or its default, gets enabled set to the input and
                // presence bit 0x40. The group is then copied, given that bookkeeping with bit
                // 0x1, and built into the returned FileGroup.
                GeneratedMessageLite bookkeeping = ((FileGroup)target).bookkeeping;
                if (bookkeeping == null) {
                    bookkeeping = GroupBookkeeping.DEFAULT;
                }
                final MessageBuilder bookkeepingBuilder = (MessageBuilder)bookkeeping.dynamicMethod(5, (Object)null);
                bookkeepingBuilder.mergeFrom(bookkeeping);
                if (!bookkeepingBuilder.instance.isMutable()) {
                    bookkeepingBuilder.copyOnWrite();
                }
                final GroupBookkeeping updated = (GroupBookkeeping)bookkeepingBuilder.instance;
                updated.presentFields |= 0x40;
                updated.enabled = value;
                final GroupBookkeeping builtBookkeeping = (GroupBookkeeping)bookkeepingBuilder.build();
                final GeneratedMessageLite group = (GeneratedMessageLite)target;
                final MessageBuilder groupBuilder = (MessageBuilder)group.dynamicMethod(5, (Object)null);
                groupBuilder.mergeFrom(group);
                if (!groupBuilder.instance.isMutable()) {
                    groupBuilder.copyOnWrite();
                }
                final FileGroup fileGroup2 = (FileGroup)groupBuilder.instance;
                builtBookkeeping.getClass();
                fileGroup2.bookkeeping = builtBookkeeping;
                fileGroup2.presentFields |= 0x1;
                return (FileGroup)groupBuilder.build();
            }
            case 15: {
                final Stream stream = ((List)o).stream();
                final KeyValueFunction mapper = new KeyValueFunction(this.target, 0);
                // Collects the list into an ImmutableMap, with each element passed through a
                // KeyValueFunction built from target.
                return (ImmutableMap)stream.collect(Collector.of(new FactoryFunction(6), new MapAccumulator(mapper), new MapCombiner(3), new MapFinisher()));
            }
            case 16: {
                // Logical AND of the input and target booleans, so true and false gives false; a
                // null input or target fails on unboxing.
                if (!((Boolean)o).booleanValue() || !((Boolean)this.target).booleanValue()) {
                    return false;
                }
                return true;
            }
            case 17: {
                // Same result as kind 16.
                if (!((Boolean)o).booleanValue() || !((Boolean)this.target).booleanValue()) {
                    return false;
                }
                return true;
            }
            case 18: {
                // commit() writes the migration flag synchronously before null is returned.
                final boolean isDebug = DataDownloadManager.isDebug;
                ((SharedPreferences)this.target).edit().putBoolean("mdd_migrated_to_offroad", true).commit();
                return null;
            }
            case 19: {
                final ImmutableMap immutableMap = (ImmutableMap)o;
                final ImmutableMapBuilder builder2 = new ImmutableMapBuilder();
                final Iterator iterator = immutableMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry entry = (Map.Entry)iterator.next();
                    final FileKey fileKey = (FileKey)entry.getKey();
                    // Entries with null values are dropped from the rebuilt map.
                    if (entry.getValue() != null) {
                        // Only keys with bit 0x100 get URI handling, and the others are copied
                        // over as the original entry.
                        if ((fileKey.presentFields & 0x100) != 0x0) {
                            Uri uri2 = (Uri)entry.getValue();
                            final FragmentParams k = fileKey.fragmentParams;
                            FragmentParams params;
                            if (k == null) {
                                params = FragmentParams.DEFAULT;
                            }
                            else {
                                params = k;
                            }
                            // The fragment is appended only when fragments are enabled and the
                            // params list is non-empty; otherwise the URI is kept as it is.
                            if (((DataDownloadManager)this.target).flags.fragmentsEnabled() && params.params.size() != 0) {
                                uri2 = uri2.buildUpon().encodedFragment(FragmentEncoder.encode(params)).build();
                            }
                            builder2.put(fileKey, uri2);
                        }
                        else {
                            builder2.putEntry(entry);
                        }
                    }
                }
                return builder2.build();
            }
            // Any other kind forwards the input group to handleGroup on the target.
            default: {
                return ((DataDownloadManager)this.target).handleGroup((FileGroup)o);
            }
        }
    }
}
