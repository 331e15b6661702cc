// Stand-in for android.arch.lifecycle 1.1.1 (viewmodel, livedata), which support library 28 needs: not served
// by the registry (the build pins runtime 1.0.3 and excludes these). Only the members support 28 references.
package android.arch.lifecycle;

public abstract class ViewModel {

    /** Called when the store that holds this model is cleared. */
    protected void onCleared() {
    }
}
