package com.facebook;

/** Stand-in for Facebook's sign-in SDK (see AccessToken): the answer to a sign-in request. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    /**
     * The Facebook SDK's callback also has onError, and this one has none.
     */
    void onCancel();
}
