// Stand-in for android.arch.lifecycle 1.1.1 (viewmodel, livedata), which support library 28 needs: not served
// by the registry (the build pins runtime 1.0.3 and excludes these). Only the members support 28 references.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
