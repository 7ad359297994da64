/*
 * Shared observer that passes a String to its registered screens on each setValue call, just as
 * ErrorObserver does.
 */
package com.galnevel.Blanchards.Observers.Specs;

import com.galnevel.Blanchards.Observers.BaseObserver;

public class SpecsErrorObserver extends BaseObserver<String> {
    private static final SpecsErrorObserver sharedInstance = new SpecsErrorObserver();

    public static SpecsErrorObserver getSharedInstance() {
        return sharedInstance;
    }
}
