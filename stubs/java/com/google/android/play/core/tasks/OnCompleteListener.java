package com.google.android.play.core.tasks;

/** Stand-in for the Play core task listener (see Task). */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
