// Stand-in for androidx.lifecycle's MediatorLiveData: a LiveData that observes the sources added to
// mSources (each with its Source entry; mSources.putIfAbsent(source, entry)) while it has observers of
// its own. Its setValue is public, as MutableLiveData makes it.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class MediatorLiveData extends LiveData {
    public final LinkedHashMap<Object, Object> mSources = new LinkedHashMap<>();

    public MediatorLiveData() {
    }

    public MediatorLiveData(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    protected void onActive() {
        for (Object source : mSources.values()) {
            ((Source) source).plug();
        }
    }

    /** A source LiveData (mLiveData) and the observer (mObserver) its values go to; plug() starts observing the source. */
    public static final class Source implements Observer {
        public final LiveData mLiveData;
        public final Observer mObserver;

        public Source(LiveData source, Observer observer) {
            this.mLiveData = source;
            this.mObserver = observer;
        }

        public void plug() {
            mLiveData.observeForever(this);
        }

        @Override
        public void onChanged(Object value) {
            mObserver.onChanged(value);
        }
    }
}
