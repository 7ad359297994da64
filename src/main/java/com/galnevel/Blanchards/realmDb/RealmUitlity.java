/*
 * Saves and reads the store home and product details in the default Realm, opening
 * Realm.getDefaultInstance on the calling thread for every call. Reads return Realm-managed
 * objects bound to that thread, so changes go through the methods here. Each of those runs in its
 * own executeTransaction, which commits at the end or rolls back if the block throws. Products are
 * found by their pid field, and the home is taken as the first stored record.
 */
package com.galnevel.Blanchards.realmDb;

import com.galnevel.Blanchards.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.Blanchards.Pojo.Response.StoreGetHome.StoreGetHomeResponse;

import io.realm.Realm;

/** The app's saved store home and product details, kept in Realm. */
public class RealmUitlity {

    public static StoreGetHomeResponse getSavedStoreHomeResponse() {
        // null when no home has been saved.
        return Realm.getDefaultInstance().where(StoreGetHomeResponse.class).findFirst();
    }

    /** Keeps one store home: the one given replaces any earlier one. */
    public static void saveStoreHomeResponse(StoreGetHomeResponse storeGetHomeResponse) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            // Every stored home is deleted before the copy, so findFirst always returns the latest
            // one.
            realm.delete(StoreGetHomeResponse.class);
            realm.copyToRealm(storeGetHomeResponse);
        });
    }

    /** Ads are shown once per sign-in, so the saved home drops the ones it was sent with. */
    public static void removeAdsFromHomeInLogin() {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            StoreGetHomeResponse home = realm.where(StoreGetHomeResponse.class).findFirst();
            // Does nothing when no home is saved or the home has no ad list.
            if (home != null && home.getListAds() != null) {
                home.getListAds().clear();
            }
        });
    }

    public static void updateCartCountValueInHome(int cartCount) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            StoreGetHomeResponse home = realm.where(StoreGetHomeResponse.class).findFirst();
            if (home != null && home.getCustomerInfo() != null) {
                // The managed home is changed in place and saved when the transaction commits.
                home.getCustomerInfo().setCartItemCount(cartCount);
            }
        });
    }

    public static ProductResponseModel getSavedProductDetailFromRealm(int pid) {
        // null when this product's details have not been saved.
        return Realm.getDefaultInstance().where(ProductResponseModel.class).equalTo("pid", pid).findFirst();
    }

    public static void saveProductDetailToRealm(ProductResponseModel productResponseModel, int pid) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            // pid is set on the caller's object before the copy so the record is kept under that
            // id; copyToRealmOrUpdate overwrites a stored record with the same primary key instead
            // of adding a second one.
            productResponseModel.setPid(pid);
            realm.copyToRealmOrUpdate(productResponseModel);
        });
    }

    public static void updateFavouriteValueInProducts(int pid, boolean isFavourite) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            ProductResponseModel saved = realm.where(ProductResponseModel.class).equalTo("pid", pid).findFirst();
            // A product that isn't saved, or has no product part, is left alone.
            if (saved != null && saved.getProduct() != null) {
                saved.getProduct().setFavorite(isFavourite);
            }
        });
    }
}
