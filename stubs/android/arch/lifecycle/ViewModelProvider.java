// Stand-in for android.arch.lifecycle 1.1.1 (viewmodel, livedata), which support library 28 needs: not served
// by the registry (the build pins runtime 1.0.3 and excludes these). Only the members support 28 references.
package android.arch.lifecycle;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /** The store's model of this class, made by the factory the first time. */
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A local or anonymous class has no canonical name, so its key ends in null; the library
        // throws instead.
        String key = "android.arch.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel vm = store.get(key);
        if (modelClass.isInstance(vm)) {
            return (T) vm;
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
