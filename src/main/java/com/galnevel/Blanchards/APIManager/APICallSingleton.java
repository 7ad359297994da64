/*
 * Each public method builds a request body, most often a LoginRequest carrying the stored session
 * id plus the call's own fields, and sends it asynchronously through api(). The method returns at
 * once, and handTo later turns the reply into setValue on one of the shared observers.
 * BaseObserver keeps no value, so a screen must be registered with that observer before the reply
 * arrives, or it misses it. The static Retrofit and the last home reply are the only shared state.
 * The cart methods write the session id and their flags into the object the caller passes in, so
 * that object is changed afterwards.
 */
package com.galnevel.Blanchards.APIManager;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.galnevel.Blanchards.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.Blanchards.Models.LoginModel;
import com.galnevel.Blanchards.Models.ProductSearchModel;
import com.galnevel.Blanchards.Observers.AddOnProductsObserver;
import com.galnevel.Blanchards.Observers.BaseObserver;
import com.galnevel.Blanchards.Observers.CartAddObserver;
import com.galnevel.Blanchards.Observers.CartDetailObserver;
import com.galnevel.Blanchards.Observers.CartPriceCheckObserver;
import com.galnevel.Blanchards.Observers.CartRemoveObserver;
import com.galnevel.Blanchards.Observers.CartUpdateObserver;
import com.galnevel.Blanchards.Observers.ErrorObserver;
import com.galnevel.Blanchards.Observers.FacebookObserver;
import com.galnevel.Blanchards.Observers.FavoriteProductUpdateObserver;
import com.galnevel.Blanchards.Observers.LoginObserver;
import com.galnevel.Blanchards.Observers.ProductDetailObserver;
import com.galnevel.Blanchards.Observers.RatingGivenObserver;
import com.galnevel.Blanchards.Observers.StoreGetHomeObserver;
import com.galnevel.Blanchards.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.Blanchards.Pojo.Request.Login.LoginRequest;
import com.galnevel.Blanchards.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.Blanchards.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;
import com.galnevel.Blanchards.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.Blanchards.Utility.GetApi;
import com.galnevel.Blanchards.Utility.SharedPrefencesSingleton;
import com.galnevel.Blanchards.realmDb.RealmUitlity;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the store's API calls through APIInterface and hands each reply to the observer that its
 * screen listens on. A failed call hands its message to ErrorObserver; an expired session (HTTP
 * 401) hands on "ReLogin".
 */
public class APICallSingleton {
    /**
     * Made once when the class loads; it holds no state of its own, because every field here is
     * static.
     */
    private static final APICallSingleton instance = new APICallSingleton();
    /**
     * Built lazily in api() and replaced there when the base URL changes; it is read and written
     * only inside api(), under the class lock.
     */
    private static Retrofit retrofit;
    /**
     * Last home reply, set by the home request's observer before screens are told, or from outside
     * through setStoreGetHomeResponse.
     */
    private static StoreGetHomeResponse storeGetHomeResponse;

    /**
     * Returns the one shared instance, whatever context is passed.
     */
    public static APICallSingleton getInstance(Context ctx) {
        return instance;
    }

    /**
     * synchronized so that two threads calling at once cannot both build a Retrofit; a fresh
     * APIInterface proxy is created from the shared Retrofit on every call.
     */
    private static synchronized APIInterface api() {
        // Rebuilds when GetApi.BASE_URL no longer equals the built base URL, so a changed server
        // address is used from the next call on.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(GetApi.BASE_URL)) {
            // UPPER_CAMEL_CASE maps Java field names to the server's JSON names both ways, e.g.
            // sessionId is sent as "SessionId", and a reply's "CartItemCount" fills cartItemCount.
            retrofit = new Retrofit.Builder()
                    .baseUrl(GetApi.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()))
                    .build();
        }
        return retrofit.create(APIInterface.class);
    }

    /**
     * Read fresh on every call, so a session id stored after sign-in is used by the very next
     * request.
     */
    private static String sessionId(Context ctx) {
        return SharedPrefencesSingleton.getInstance(ctx).getSessionId();
    }

    /** The shared body of the signed-in calls. */
    private static LoginRequest sessionRequest(Context ctx) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setSessionId(sessionId(ctx));
        return loginRequest;
    }

    /**
     * On Android, Retrofit's default executor runs these callbacks on the main thread, so
     * observers may touch views directly. A null observer makes the call fire-and-forget: the
     * reply and any error are both dropped.
     */
    private static <T> Callback<T> handTo(final BaseObserver<T> observer) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx with no body, such as a 204, is not handed on as a success; it falls to
                // the error branch, where, with no error body to read, it is reported as its code
                // and status text.
                if (response.isSuccessful() && response.body() != null) {
                    if (observer != null) {
                        observer.setValue(response.body());
                    }
                } else if (observer != null) {
                    // A 401 becomes the fixed text "ReLogin" rather than a message, so listeners
                    // can tell it apart; every other code goes through errorMessage.
                    ErrorObserver.getSharedInstance().setValue(response.code() == 401 ? "ReLogin" : errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (observer != null) {
                    // Network failures and replies that Gson cannot parse land here; the text is
                    // the throwable's message, which can be null.
                    ErrorObserver.getSharedInstance().setValue(t.getMessage());
                }
            }
        };
    }

    /** The server's ErrorMessage, else the HTTP status line. */
    private static String errorMessage(Response<?> response) {
        // Each failure in these steps falls back to the status line: a null error body, a body
        // that is not JSON, or a missing ErrorMessage key. E.g. a 400 with {"ErrorMessage":"x"}
        // gives "x", and an HTML page with 502 gives "502 Bad Gateway".
        try {
            JsonObject body = new Gson().fromJson(response.errorBody().charStream(), JsonObject.class);
            return body.get("ErrorMessage").getAsString();
        } catch (Exception e) {
            return response.code() + " " + response.message();
        }
    }

    public static void makeCutomerLoginRequest(Context ctx, LoginModel loginModel) {
        // Built without a session id, unlike the LoginRequest calls below; a null password is left
        // out of the body.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmailId(loginModel.getEmailId());
        loginRequest.setPassword(loginModel.getPassword());
        loginRequest.setLoginType(loginModel.getLoginType());
        loginRequest.setIPAddress(loginModel.getIPAddress());
        loginRequest.setSpecdata(loginModel.getSpecdata());
        api().customerLogInORSignup("Login/CustomerLogin", loginRequest).enqueue(handTo(LoginObserver.getSharedInstance()));
    }

    /** A Facebook sign-in hands its account's e-mail on to FacebookObserver, for the store's sign-in. */
    public void setFacebookLoginRequest(Context ctx, CallbackManager callbackManager) {
        // Each call registers a new callback on LoginManager's shared instance for this
        // callbackManager, and results arrive only once the activity forwards its activity results
        // to that callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<AccessToken>() {
            @Override
            public void onSuccess(AccessToken accessToken) {
                LoginModel loginModel = new LoginModel();
                // No password is set, so a sign-in body built from this model carries only the
                // e-mail and the type.
                loginModel.setEmailId(accessToken.getEmail());
                loginModel.setLoginType("F");
                FacebookObserver.getSharedInstance().setValue(loginModel);
            }

            // A cancelled sign-in reaches no observer, so the screen gets no reply at all.
            @Override
            public void onCancel() {
            }
        });
    }

    public static void makeNotificationTrackRequest(Context ctx, int notificationId) {
        NotificationTrackRequest request = new NotificationTrackRequest();
        request.setNotificationId(notificationId);
        request.setSessionId(sessionId(ctx));
        // No observer is passed, so the reply and any error are both dropped.
        api().trackPushNOtification(request).enqueue(handTo(null));
    }

    public void makeLogout(Context ctx) {
        // The local Facebook session ends before the server call and whatever its outcome; the
        // server's reply is dropped.
        LoginManager.getInstance().logOut();
        api().getUserLogoutPassword(sessionRequest(ctx)).enqueue(handTo(null));
    }

    /** The reply is saved for RealmUitlity before StoreGetHomeObserver gets it. */
    public void makeStoreGetHomeRequest(Context ctx) {
        // An observer that nobody registers with, used only to run these steps on a reply; because
        // it is not null, errors still go to ErrorObserver.
        api().getStoreHome(sessionRequest(ctx)).enqueue(handTo(new BaseObserver<StoreGetHomeResponse>() {
            @Override
            public void setValue(StoreGetHomeResponse storeGetHomeResponse) {
                RealmUitlity.saveStoreHomeResponse(storeGetHomeResponse);
                setStoreGetHomeResponse(storeGetHomeResponse);
                StoreGetHomeObserver.getSharedInstance().setValue(storeGetHomeResponse);
            }
        }));
    }

    public static void setStoreGetHomeResponse(StoreGetHomeResponse response) {
        storeGetHomeResponse = response;
    }

    public static void makeGetSearchRequest(Context ctx, ProductSearchModel productSearchModel) {
        // The int fields are boxed into Integer, so all four values are always sent, e.g.
        // pageNumber 0 goes as "PageNumber":0; a null categoryId is left out.
        LoginRequest loginRequest = sessionRequest(ctx);
        loginRequest.setProductType(productSearchModel.getProductType());
        loginRequest.setCategoryId(productSearchModel.getCategoryId());
        loginRequest.setPageNumber(productSearchModel.getPageNumber());
        loginRequest.setPageSize(productSearchModel.getPageSize());
        api().getProductList(loginRequest).enqueue(handTo(AddOnProductsObserver.getSharedInstance()));
    }

    public void makeCardDetailRequest(Context ctx, CartDetailRequest cartDetailRequest, boolean toCallDSP, String isCheckOutCalculate) {
        // Writes into the caller's request, which keeps these values after the call.
        cartDetailRequest.setSessionId(sessionId(ctx));
        cartDetailRequest.setToCallDSP(toCallDSP);
        cartDetailRequest.setIsCheckOutCalculate(isCheckOutCalculate);
        api().getCartDetails(cartDetailRequest).enqueue(handTo(CartDetailObserver.getSharedInstance()));
    }

    /** A price check hands its reply to CartPriceCheckObserver, any other update to CartUpdateObserver. */
    public void makeUpdateCartRequest(Context ctx, CartResponse cartResponse, boolean isPriceCheck) {
        cartResponse.setSessionId(sessionId(ctx));
        // The two observers keep price-check replies away from screens that listen for ordinary
        // updates, and the other way round.
        api().updateCart(cartResponse).enqueue(handTo(isPriceCheck
                ? CartPriceCheckObserver.getSharedInstance() : CartUpdateObserver.getSharedInstance()));
    }

    public void makeProductDetailRequest(Context ctx, int pid) {
        LoginRequest loginRequest = sessionRequest(ctx);
        loginRequest.setPid(pid);
        api().getProductDetails(loginRequest).enqueue(handTo(ProductDetailObserver.getSharedInstance()));
    }

    public void makeFavoriteUpdateRequest(Context ctx, int pid, boolean isFavorite) {
        LoginRequest loginRequest = sessionRequest(ctx);
        loginRequest.setPid(pid);
        // isFavorite is boxed, so both true and false are sent.
        loginRequest.setFavoriteStatus(isFavorite);
        api().favoriteProductUpdate(loginRequest).enqueue(handTo(FavoriteProductUpdateObserver.getSharedInstance()));
    }

    public void makeAddProductToCart(Context ctx, CartDetailRequest cartDetailRequest, String upc) {
        // Overwrites any session id or UPC already in the caller's request.
        cartDetailRequest.setSessionId(sessionId(ctx));
        cartDetailRequest.setUpc(upc);
        api().addItemCart(cartDetailRequest).enqueue(handTo(CartAddObserver.getSharedInstance()));
    }

    public void makeRemoveProductToCart(Context ctx, CartDetailRequest cartDetailRequest, String upc) {
        cartDetailRequest.setSessionId(sessionId(ctx));
        cartDetailRequest.setUpc(upc);
        api().removeItemCart(cartDetailRequest).enqueue(handTo(CartRemoveObserver.getSharedInstance()));
    }

    /**
     * Shared by insert and update, so both send the same fields; a null reviewID leaves ReviewId
     * out of the body, while pid and rating are always sent.
     */
    private static LoginRequest reviewRequest(Context ctx, ProductRateRequestModel model) {
        LoginRequest loginRequest = sessionRequest(ctx);
        loginRequest.setPid(model.getPID());
        loginRequest.setReviewId(model.getReviewID());
        loginRequest.setReviewRating(model.getReviewRating());
        loginRequest.setReviewDescription(model.getReviewDescription());
        return loginRequest;
    }

    public void insertReviewByUser(Context ctx, ProductRateRequestModel model) {
        // Insert and update report to the same observer, so a listener cannot tell from the
        // observer which of the two replied.
        api().productInsertReview(reviewRequest(ctx, model)).enqueue(handTo(RatingGivenObserver.getSharedInstance()));
    }

    public void updateReviewByUser(Context ctx, ProductRateRequestModel model) {
        api().productUpdateReview(reviewRequest(ctx, model)).enqueue(handTo(RatingGivenObserver.getSharedInstance()));
    }
}
