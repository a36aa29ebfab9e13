// Stand-in for Google Play services' Task (play-services-tasks; see stubs/README.md for why the
// served AAR is not used). Only finished tasks exist here: the stand-ins do their work at once,
// so a listener added to a task is called at once, on the caller's thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
