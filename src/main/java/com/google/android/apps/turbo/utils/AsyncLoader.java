package com.google.android.apps.turbo.utils;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * A loader that runs {@link #loadInBackground} off the main thread and keeps its last result, so
 * a restarted caller gets it again without a new load. Results that are replaced, cancelled or
 * dropped on reset go to {@link #onDiscardResult} to release what they hold.
 */
public abstract class AsyncLoader<T> extends AsyncTaskLoader<T> {
    private T result;

    protected AsyncLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            if (data != null) {
                onDiscardResult(data);
            }
            return;
        }
        T oldResult = result;
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
        if (oldResult != null && oldResult != result) {
            onDiscardResult(oldResult);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (result != null) {
            onDiscardResult(result);
        }
        result = null;
    }

    @Override
    public void onCanceled(T data) {
        super.onCanceled(data);
        if (data != null) {
            onDiscardResult(data);
        }
    }

    /** Releases the resources a result no longer delivered holds. */
    protected abstract void onDiscardResult(T result);
}
