/*
 * Handles a computation-result request. The request URI is turned into an absolute file path, and
 * a save-and-checkpoint task is launched on the blocking coroutine scope with that path. The
 * result list and callback are passed to the task only as weak references. A request whose URI
 * cannot be resolved gets RESULT_INTERNAL_ERROR at once.
 */
package com.google.android.apps.turbo.brella.trainer;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.DataRequest;
import unnamed.ComputationResultCallback;
import unnamed.InjectingServiceBase;
import unnamed.GoogleLogger;
import unnamed.PathUtils;
import unnamed.SaveStateAndCheckpointTask;
import kotlinx.coroutines.CoroutineScope;

public final class LocalComputationResultHandlingService extends InjectingServiceBase {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/brella/trainer/LocalComputationResultHandlingService");
    public CoroutineScope blockingScope;

    @Override
    public final void handleRequest(DataRequest dataRequest, List list, ComputationResultCallback dataSource) {
        Context applicationContext = getApplicationContext();
        Uri uri = dataRequest.uri;
        String scheme;
        // A null URI leaves the scheme null, so the request falls through to the error reply.
        if (uri != null) {
            scheme = uri.getScheme();
        } else {
            scheme = null;
        }
        // Resolve app-private URIs to absolute paths under the cache or files directory.
        String fullPathFromUri = null;
        if (scheme != null) {
            String path;
            if (scheme.equals("appcache") && (path = uri.getPath()) != null) {
                fullPathFromUri = PathUtils.join(applicationContext.getCacheDir().getAbsolutePath(), path);
            } else if (scheme.equals("appfiles") && (path = uri.getPath()) != null) {
                fullPathFromUri = PathUtils.join(applicationContext.getFilesDir().getAbsolutePath(), path);
            }
        }
        // Any other scheme, or a URI with no path, ends here, and no task is launched.
        if (fullPathFromUri == null) {
            dataSource.onResult(Status.RESULT_INTERNAL_ERROR);
            return;
        }
        // With weak references, the list and callback can be collected if nothing else holds them
        // while the task runs.
        WeakReference weakReference = new WeakReference(list);
        WeakReference weakReference2 = new WeakReference(dataSource);
        CoroutineScope coroutineScope = this.blockingScope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockingScope");
            coroutineScope = null;
        }
        // handleRequest returns right after launching, and on this path the callback is not called
        // here.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStateAndCheckpointTask(this, fullPathFromUri, weakReference, weakReference2, null));
    }
}
