/*
 * Declares the app's server API as a Retrofit service interface: Retrofit builds an implementation
 * in which each method turns its arguments into one HTTP request and returns an unstarted Call for
 * the declared response type. All but one method are POSTs whose argument object is serialized
 * into the body by the converter the Retrofit instance was built with, and whose reply is parsed
 * back into the Call's generic type. Paths have no leading slash, so each is resolved relative to
 * the base URL's path. Many endpoints share LoginRequest as a general-purpose body, so the body
 * type alone does not tell which fields an endpoint reads.
 */
package com.galnevel.Blanchards.APIManager.RetrofitConfig;

import com.galnevel.Blanchards.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.Blanchards.Pojo.Ads.AdsStatusResponse;
import com.galnevel.Blanchards.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.Blanchards.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.Blanchards.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.Blanchards.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.Blanchards.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.Blanchards.Pojo.Request.Event.EventRequest;
import com.galnevel.Blanchards.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.Blanchards.Pojo.Request.Invite.InviteRequest;
import com.galnevel.Blanchards.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.Blanchards.Pojo.Request.Login.LoginRequest;
import com.galnevel.Blanchards.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.Blanchards.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.Blanchards.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.Blanchards.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.Blanchards.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.Blanchards.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.Blanchards.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.Blanchards.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.Blanchards.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.Blanchards.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.Blanchards.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.Blanchards.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.Blanchards.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.Blanchards.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.Blanchards.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.Blanchards.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.Blanchards.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.Blanchards.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.Blanchards.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.Blanchards.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;
import com.galnevel.Blanchards.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.Blanchards.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.Blanchards.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.Blanchards.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.Blanchards.Pojo.Response.Event.EventResponse;
import com.galnevel.Blanchards.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.Blanchards.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.Blanchards.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.Blanchards.Pojo.Response.Invite.InviteResponse;
import com.galnevel.Blanchards.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.Blanchards.Pojo.Response.Login.LoginResponse;
import com.galnevel.Blanchards.Pojo.Response.Login.LogoutResponse;
import com.galnevel.Blanchards.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.Blanchards.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.Blanchards.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.Blanchards.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.Blanchards.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.Blanchards.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.Blanchards.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.Blanchards.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.Blanchards.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.Blanchards.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.Blanchards.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.Blanchards.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.Blanchards.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.Blanchards.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.Blanchards.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.Blanchards.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.Blanchards.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.Blanchards.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.Blanchards.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.Blanchards.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.Blanchards.Pojo.Response.Profile.AddressResponse;
import com.galnevel.Blanchards.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.Blanchards.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.Blanchards.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.Blanchards.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.Blanchards.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.Blanchards.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.Blanchards.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.Blanchards.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.Blanchards.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Nothing is sent until the caller runs execute() or enqueue() on the returned Call, and a Call
 * can run only once, so a retry needs clone(). Changing a method's body or return type changes
 * what is serialized or parsed, so the model class must keep matching the server's payload.
 */
public interface APIInterface {
    /**
     * Cart add, detail and remove all post a CartDetailRequest and parse a CartResponse, so a
     * change to either class affects all three calls together.
     */
    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest cartDetailRequest);

    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest addressRequest);

    /**
     * Posts the shared LoginRequest and parses NotificationChangeStatusResponse, the same pair
     * getNotificationsStatus uses; only the path tells the two calls apart.
     */
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest loginRequest);

    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest loginRequest);

    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part part);

    @GET("login/GetGCPKey")
    Call<GCPResponse> getGcpKeys();

    /**
     * Like addressUpdateDeleteInsert, the endpoint comes from the caller's URL, so one method
     * serves whichever login or signup path is passed, and both replies are parsed as
     * LoginResponse.
     */
    @POST
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest loginRequest);

    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest promotionAdTrackRequest);

    /**
     * Reward detail, reward products, leaderboard, challenges and dashboard each post the shared
     * LoginRequest and differ only in path and response class.
     */
    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest loginRequest);

    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest insertRewardRedemeptionRequest);

    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest loginRequest);

    /**
     * Recipe list and recipe detail both post ReceipeRequest and differ only in path and response
     * type, so one request object must carry what either endpoint needs.
     */
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest receipeRequest);

    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest trackSpecsRequest);

    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest receipeRequest);

    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest customerProfileUpdateRequest);

    /**
     * Product detail, list, reviews and favourite update all post LoginRequest, so the values each
     * endpoint needs are whatever the caller sets on that shared object.
     */
    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest loginRequest);

    /**
     * Address suggestions use their own AddressSugessionRequest, separate from the AddressRequest
     * posted through addressUpdateDeleteInsert.
     */
    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest addressSugessionRequest);

    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest cartDetailRequest);

    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * The reply is parsed into LoginRequest, the same class sent as the body, so that class has to
     * hold whatever fields this endpoint returns.
     */
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);

    /**
     * The response type is the request class NotificationTrackRequest, so the server's reply is
     * mapped onto the same model that was sent.
     */
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest notificationTrackRequest);

    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest loginRequest);

    /**
     * The body is a CartResponse rather than a request class, so the whole cart model is
     * serialized and the reply is parsed back into the same type.
     */
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse cartResponse);

    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest ordersReorderRequest);

    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest loginRequest);

    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest loginRequest);

    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest ordersRequest);

    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest loginRequest);

    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest loginRequest);

    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest productCartFavourStatusRequest);

    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest loginRequest);

    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest topPicksRequest);

    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest loginRequest);

    /**
     * Search goes to a path under values and returns ProductSearchResponse, a different model from
     * the ProductGetListResponse that getProductList parses.
     */
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest productSearchRequest);

    /**
     * As with trackPushNOtification, the reply is parsed into the request class AppReviewRequest.
     */
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest appReviewRequest);

    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest loginRequest);

    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest rateStoreRequest);

    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest loginRequest);

    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest ordersCancleRequest);

    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest paymentInsertRequest);

    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest rewardsFeedsRequest);

    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest loginRequest);

    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest loginRequest);

    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest userInviteRequest);

    /**
     * Customer/GetReferralInfo is also declared by getInviteDetails with a different body and
     * response class, so both methods reach one endpoint and a change to its payload affects
     * GetReferralResponse and InviteResponse alike.
     */
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest loginRequest);

    /**
     * Review update and review insert post the same LoginRequest and parse the same
     * ProductRatingResponse; only the path differs between them.
     */
    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest loginRequest);

    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest deliverySolutionRequest);

    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest loginRequest);

    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest loginRequest);

    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest enterReferralCodeRequest);

    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest loginRequest);

    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest eventRequest);

    /**
     * Loyalty card lookup and update share one request and one response class, so an update body
     * has the same fields as a lookup.
     */
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);

    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);

    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest loginRequest);

    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest inviteRequest);

    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest loginRequest);

    /**
     * Logout posts the same LoginRequest type as the login calls and parses a LogoutResponse.
     */
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest loginRequest);

    /**
     * Card list and account setup both post PaymentGatewatGetCardListRequest, so one request class
     * serves both gateway paths.
     */
    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest paymentGatewatGetCardListRequest);

    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest paymentGatewatGetCardListRequest);

    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest paymentCheckOutRequest);

    /**
     * Card deletion has its own request and response pair, separate from the request class shared
     * by the list and setup calls.
     */
    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest paymentCardDeleteRequest);
}
