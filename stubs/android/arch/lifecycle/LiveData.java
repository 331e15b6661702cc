// Stand-in for android.arch.lifecycle 1.1.1 (viewmodel, livedata), which support library 28 needs: not served
// by the registry (the build pins runtime 1.0.3 and excludes these). Only the members support 28 references.
// A value that is handed to observers while their owner is at least STARTED, each new value once,
// and the latest value again when an owner becomes active. Values are set on the main thread.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, Binding> observers = new LinkedHashMap<>();
    private int activeCount;
    private T data;
    private int version = -1;

    private class Binding implements GenericLifecycleObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                setActive(state.isAtLeast(Lifecycle.State.STARTED));
            }
        }

        void setActive(boolean now) {
            if (now == active) {
                return;
            }
            active = now;
            activeCount += now ? 1 : -1;
            if (now && activeCount == 1) {
                onActive();
            }
            if (!now && activeCount == 0) {
                onInactive();
            }
            if (now) {
                dispatch(this);
            }
        }
    }

    private void dispatch(Binding b) {
        if (b.active && b.lastVersion < version) {
            b.lastVersion = version;
            b.observer.onChanged(data);
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A repeat observer is ignored, even with another owner, where the library throws.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        Binding b = new Binding(owner, observer);
        observers.put(observer, b);
        owner.getLifecycle().addObserver(b);
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding b = observers.remove(observer);
        if (b != null) {
            b.owner.getLifecycle().removeObserver(b);
            b.setActive(false);
        }
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    public T getValue() {
        return data;
    }

    protected void setValue(T value) {
        version++;
        data = value;
        // A copy, as an observer may remove itself or others while being told.
        for (Binding b : new ArrayList<>(observers.values())) {
            dispatch(b);
        }
    }

    protected void postValue(final T value) {
        // Every posted value is delivered; the library delivers only the latest one pending.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
