/*
 * Receives handTo's failure texts, such as "ReLogin" for an HTTP 401.
 */
package com.galnevel.Blanchards.Observers;

public class ErrorObserver extends BaseObserver<String> {
    private static final ErrorObserver sharedInstance = new ErrorObserver();

    public static ErrorObserver getSharedInstance() {
        return sharedInstance;
    }
}
