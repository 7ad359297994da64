/*
 * Shared observer that makeStoreGetHomeRequest notifies only after the reply has been saved
 * through RealmUitlity and cached.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.StoreGetHome.StoreGetHomeResponse;

public class StoreGetHomeObserver extends BaseObserver<StoreGetHomeResponse> {
    private static final StoreGetHomeObserver sharedInstance = new StoreGetHomeObserver();

    public static StoreGetHomeObserver getSharedInstance() {
        return sharedInstance;
    }
}
