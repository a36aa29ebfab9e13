// Stand-in for Google Play services' OnCompleteListener (play-services-tasks; see stubs/README.md
// for why the served AAR is not used).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
