/*
 * Shared observer that carries a raw Gson JsonElement rather than a typed reply, so listeners read
 * the fields from the JSON tree themselves.
 */
package com.galnevel.Blanchards.Observers.Specs;

import com.galnevel.Blanchards.Observers.BaseObserver;
import com.google.gson.JsonElement;

public class SpecsLoginObserver extends BaseObserver<JsonElement> {
    private static final SpecsLoginObserver sharedInstance = new SpecsLoginObserver();

    public static SpecsLoginObserver getSharedInstance() {
        return sharedInstance;
    }
}
