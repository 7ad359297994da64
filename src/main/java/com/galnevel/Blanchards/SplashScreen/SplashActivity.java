/*
 * Runs the launch screen and decides where the app goes next. Users not marked as logged in reach
 * the intro screen after a 3-second delay. Logged-in users are logged in again, either with their
 * saved email and password or through Facebook, and then routed on. The activity is an Observer on
 * six shared observable singletons, and the calls it makes through APICallSingleton are answered
 * in update(), which branches on the type of the observable. A successful login leads to store
 * selection, to a cached or freshly fetched store home response, and then to Home, a notification
 * target or a product deep link. The public IP that GetIPAddressTask has found by then goes into
 * each login request.
 */
package com.galnevel.Blanchards.SplashScreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.Blanchards.APIManager.APICallSingleton;
import com.galnevel.Blanchards.Home.HomeActivity;
import com.galnevel.Blanchards.IntroScreen.IntroScreenActivity;
import com.galnevel.Blanchards.Login.LoginActivity;
import com.galnevel.Blanchards.Models.LoginModel;
import com.galnevel.Blanchards.Observers.ErrorObserver;
import com.galnevel.Blanchards.Observers.FacebookObserver;
import com.galnevel.Blanchards.Observers.LoginObserver;
import com.galnevel.Blanchards.Observers.Specs.SpecsErrorObserver;
import com.galnevel.Blanchards.Observers.Specs.SpecsLoginObserver;
import com.galnevel.Blanchards.Observers.StoreGetHomeObserver;
import com.galnevel.Blanchards.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.Blanchards.Pojo.Response.Login.LoginResponse;
import com.galnevel.Blanchards.Pojo.Response.Specs.SpecsGenericResponse;
import com.galnevel.Blanchards.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.Blanchards.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.SpecsApiManager.SpecsAPICallSingleton;
import com.galnevel.Blanchards.StoreSelection.StoreSelectionActivity;
import com.galnevel.Blanchards.Utility.AppConstants;
import com.galnevel.Blanchards.Utility.GetApi;
import com.galnevel.Blanchards.Utility.SharedPrefencesSingleton;
import com.galnevel.Blanchards.Utility.Utility;
import com.galnevel.Blanchards.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.RetrofitConfig.APIClient;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import org.ipify.Ipify;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.img_lodaing_icon)
    ImageView imgLoadingIcon;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    @BindView(R.id.parent)
    RelativeLayout mContentView;
    @BindView(R.id.version_tv)
    TextView version_tv;

    /**
     * Starts empty and is filled only when GetIPAddressTask.onPostExecute runs. A login sent
     * before that carries the empty string. Once the task has finished, the value is an empty
     * string if the IP lookup threw IOException, or null if anything else was thrown.
     */
    String IPAddress = "";
    CallbackManager callbackManager;

    /**
     * Holds the last login type used ("F" for Facebook, "E" for email, "LT" for the Specs path).
     * saveUserLogin stores it with the successful login response.
     */
    String loginType = "";
    /**
     * Drawable that makeCallToLogin loads into imgLoadingIcon. It becomes the close icon while
     * offline, so the icon then works as a retry button.
     */
    int icon = R.drawable.loading_icon;
    /**
     * Delay in milliseconds before a user who is not logged in is sent to the intro screen: 3000
     * means 3 seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    private Context activityContext;
    /**
     * Store home response read from Realm after login. It is reused without a network fetch only
     * when its store id matches the store id in the login response.
     */
    StoreGetHomeResponse realmStoreGetHomeResponse;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_loading);
        activityContext = this;
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Utility.getFbKeyHash(activityContext);
        Utility.setIsAdViewed(false);

        if(GetApi.BASE_URL.contains("https://storeapps")){
            AppConstants.ISBLUECONICENABLED = false;
        }else{
            AppConstants.ISBLUECONICENABLED = false;
        }

        // The host in GetApi.BASE_URL decides whether the version label is hidden and which group
        // of two API hosts APIClient uses. AppConstants.ISUSA then picks one host in that group.
        // The version label is shown only when the base URL matches neither of the two checked
        // prefixes.
        if(GetApi.BASE_URL.contains("https://storeapps") || GetApi.BASE_URL.contains("https://canada.storeapps")){
            version_tv.setVisibility(View.GONE);
            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://storeapps.example/BCAAPI/api/";
            } else {
                APIClient.apiUrl = "https://canada.storeapps.example/BCAAPI/api/";
            }
        }else{
            version_tv.setText(AppConstants.versionName);
            version_tv.setVisibility(View.VISIBLE);
            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://stagingtest.storeapps.example/BCAAPI/api/";
            } else {
                APIClient.apiUrl = "https://castaging.storeapps.example/BCAAPI/api/";
            }
        }

        // Stores the long display name of the device's default time zone, for example "Central
        // European Standard Time".
        AppConstants.USER_TIMEZONE = TimeZone.getDefault().getDisplayName();
        Calendar.getInstance().getTimeZone();

        TimeZone.getDefault().getID();
        TimeZone tz = TimeZone.getDefault();
        TimeZone.getTimeZone(tz.getID()).getDisplayName(false, TimeZone.SHORT);
        TimeZone.getTimeZone(tz.getID()).getDisplayName(false, TimeZone.LONG);

        Log.e("appdev", "URI:" + getIntent().getData());

        // A logged-in user starts the login chain at once, with no splash delay. Anyone else waits
        // SPLASH_TIME_OUT and then goes to the intro screen.
        boolean isSLoggedIn = SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn();
        if (isSLoggedIn) {
            imgLoadingIcon.setVisibility(View.VISIBLE);
            loadLogindata();

        } else {
            imgLoadingIcon.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checking isFinishing stops the delayed runnable from opening the intro
                    // screen if the activity was closed during the 3-second wait.
                    if (!isFinishing()) {
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                }
            }, SPLASH_TIME_OUT);
        }
    }

    /**
     * Order matters here. Observers are registered before any request is sent, so no response
     * notification arrives while this activity is not listening. The Facebook CallbackManager is
     * created before setFacebookLoginRequest receives it and before onActivityResult forwards to
     * it. The IP lookup runs in parallel, so the first login may go out before IPAddress is
     * filled.
     */
    private void loadLogindata() {
        addObservers();
        activityContext = this;
        callbackManager = CallbackManager.Factory.create();
        new GetIPAddressTask().execute();
        Utility.loginServiceStop(activityContext);
        APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);
        // A tap on the icon repeats the login attempt. makeCallToLogin enables the icon only on
        // the offline path, so this works as a retry after a failed connectivity check.
        imgLoadingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCallToLogin();
            }
        });
        makeCallToLogin();

    }

    private void makeSpecsLogin(String userName, String password) {
        SpecsLoginRequest specsLoginRequest = new SpecsLoginRequest();
        specsLoginRequest.setApiKey("YOUR_SPECS_API_KEY");
        specsLoginRequest.setEmail(userName);
        specsLoginRequest.setPassword(password);
        SpecsAPICallSingleton.getInstance(this);
        SpecsAPICallSingleton.makeSpecsLoginRequest(this, specsLoginRequest);
    }


    /**
     * Online, the icon is disabled and the login flag is checked again, because this method also
     * serves as the retry path. With Facebook login active, the Facebook permission login starts,
     * and its result comes back through onActivityResult and callbackManager. Otherwise a saved
     * email and password are both needed for an "E" login; if either is missing, the intro screen
     * opens. Offline, the icon becomes a close icon, is enabled for retry, and a message tells the
     * user to turn on data.
     */
    private void makeCallToLogin() {
        String textValue = "";
        boolean networkConnected = Utility.isNetworkConnected(this);
        if (networkConnected) {
            imgLoadingIcon.setEnabled(false);
            icon = R.drawable.loading_icon;
            boolean isLoggedIn = SharedPrefencesSingleton.getInstance(this).getUserLoggedIn();
            if (isLoggedIn) {
                boolean fbLoginActive = Utility.isFBLoginActive();
                if (fbLoginActive) {
                    loginType = "F";
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                } else {
                    String emailId = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();

                    if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(password)) {
                        makeLoginCall("E", emailId, password);
                    } else {
                        Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
                    }
                }
            } else {
                Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
            }
        } else {
            imgLoadingIcon.setEnabled(true);
            icon = R.drawable.pdlg_icon_close;
            textValue = "No internet, please click retry icon after enabling WIFI/Mobile data";
        }
        // Runs on every path. A retry that now finds a network puts the loading icon back, and the
        // empty textValue clears the offline message.
        Glide.with(this).load(icon).into(imgLoadingIcon);
        tvLoadingText.setText(textValue);
    }

    /**
     * The shared observables keep a reference to this activity until deleteObserver is called.
     * Every registration here is therefore matched in deleteObservers, which runs in onDestroy and
     * before some navigations so that later notifications do not route the user a second time.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        SpecsLoginObserver.getSharedInstance().addObserver(this);
        SpecsErrorObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        SpecsLoginObserver.getSharedInstance().deleteObserver(this);
        SpecsErrorObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();
        // The Branch session starts again on every onStart with the current intent's data URI. The
        // referring parameters or the error are only logged.
        Branch branch = Branch.getInstance();
        // Branch init
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                } else {
                    Log.i("BRANCH SDK", error.getMessage());

                }
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * Replacing the stored intent means that onStart's Branch init and the extras and data read in
     * update() see the newest launch intent, not the first one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);
    }

    /**
     * Notifications can arrive on any thread, so all handling is posted to the UI thread before it
     * touches views or starts activities. Each block checks the type of the observable, and then
     * casts o to the payload that the observable sends.
     */
    @Override
    public void update(final Observable observable, final Object o) {
        SplashActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The Facebook login produced a LoginModel. The current IP is attached, the email
                // is saved, and a customer login is sent, whose response comes back through the
                // LoginObserver block below.
                if (observable instanceof FacebookObserver) {
                    if (null != o) {
                        final LoginModel loginModel = (LoginModel) o;
                        if (loginModel != null) {

                            loginModel.setIPAddress(IPAddress);
                            SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                            APICallSingleton.getInstance(activityContext);
                            APICallSingleton.makeCutomerLoginRequest(activityContext, loginModel);
                        }
                    }
                }
                if (observable instanceof LoginObserver) {
                    final LoginResponse loginResponse = (LoginResponse) o;
                    if (loginResponse != null) {
                        // A null response or a denied access removes all observers and sends the
                        // user to the intro screen.
                        if (loginResponse.getIsAccess()) {
                            // Gives the Forter SDK the user id as a string, for example 42 becomes
                            // "42", as the merchant account id.
                            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "" + loginResponse.getUserId());
                            SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);

                            int storeId = SharedPrefencesSingleton.getInstance(activityContext).getStoreId();
                            // A saved store id of 0 means no store has been chosen, so the user
                            // goes to store selection instead of Home.
                            if (storeId == 0) {
                                deleteObservers();
                                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
                            } else {
                                // With no cached response, or a cached one for a different store,
                                // makeCallStoreGetHome fetches a new one. Navigation then waits
                                // for the StoreGetHomeObserver block, because this activity is
                                // still registered with that observer.
                                realmStoreGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
                                if (realmStoreGetHomeResponse != null) {
                                    int storeIdRealmResponse = realmStoreGetHomeResponse.getStoreId();
                                    int storeIDLoginResponse = loginResponse.getStoreId();
                                    RealmUitlity.removeAdsFromHomeInLogin();
                                    if (realmStoreGetHomeResponse != null && storeIdRealmResponse == storeIDLoginResponse) {
                                        Bundle bundle = SplashActivity.this.getIntent().getExtras();
                                        AppConstants.themeColor = realmStoreGetHomeResponse.getMainColor();
                                        APICallSingleton.setStoreGetHomeResponse(realmStoreGetHomeResponse);
                                        // Notification extras with a non-empty targetContent take
                                        // priority over a deep-link URI. The notification id is
                                        // tracked, with 0 when it is absent.
                                        if (bundle != null && !TextUtils.isEmpty(bundle.getString("targetContent"))) {
                                            if ("weblink".equalsIgnoreCase(bundle.getString("promotionType"))) {
                                                Log.e("appdev", "web:" + bundle.getString("targetContent"));
                                                String URL = bundle.getString("targetContent");
                                                APICallSingleton.getInstance(SplashActivity.this);
                                                APICallSingleton.makeNotificationTrackRequest(SplashActivity.this, bundle.getInt("NotificationId", 0));

                                                // A target without an http prefix gets the https
                                                // scheme prepended. One that already starts with
                                                // http or https is left as it is.
                                                if (!URL.startsWith("http")) {
                                                    URL = "https://" + URL;
                                                }
                                                Handler refresh = new Handler();
                                                // Removing the observer before makeCallStoreGetHome
                                                // keeps the new home response from reaching the
                                                // StoreGetHomeObserver block, which would navigate a
                                                // second time. Home opens with call_store_home set
                                                // to true, and the browser intent then opens on top
                                                // of it.
                                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                                makeCallStoreGetHome();
                                                Bundle homeExtras = new Bundle();
                                                homeExtras.putBoolean("call_store_home", true);
                                                Log.e("appdev", "Before Home Respinse handler");
                                                Utility.gotoActivity(activityContext, HomeActivity.class, true, homeExtras);

                                                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                                                startActivity(browse);
                                                Utility.setIsAdViewed(true);
                                            } else {
                                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                                makeCallStoreGetHome();
                                                // ListId stays 0 when it is absent or cannot be
                                                // read, because the exception is swallowed.
                                                int listId = 0;
                                                try {
                                                    listId = bundle.getInt("ListId");
                                                } catch (Exception e) {

                                                }
                                                final String notifyFrom = "notification";
                                                final boolean isNotify = true;
                                                final Intent intent = Utility.notifyIntent(SplashActivity.this, bundle.getString("promotionType"), bundle.getString("targetContent"), listId, notifyFrom, isNotify);
                                                startActivity(intent);
                                            }
                                            // Both notification routes finish the splash, so
                                            // pressing back from the target does not return to it.
                                            finish();
                                        } else {
                                            Uri data = SplashActivity.this.getIntent().getData();
                                            // A launch URI with a pid query parameter opens the
                                            // product detail for that id. The source is tagged
                                            // "notifyIntent", whereas the same route after a
                                            // network fetch is tagged "QRCode".
                                            if (data != null && data.getQueryParameter("pid") != null) {
                                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                                makeCallStoreGetHome();
                                                final String notifyFrom = "notifyIntent";
                                                final boolean isNotify = true;
                                                final Intent intent = Utility.notifyIntent(SplashActivity.this, "productdetail", data.getQueryParameter("pid"), 0, notifyFrom, isNotify);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                // With neither a notification target nor a pid, the
                                                // cached home response is used as it is. Home opens
                                                // with call_store_home set to true.
                                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                                Bundle homeExtras = new Bundle();
                                                homeExtras.putBoolean("call_store_home", true);
                                                Log.e("appdev", "Before Home Respinse");
                                                Utility.gotoActivity(activityContext, HomeActivity.class, true, homeExtras);
                                            }
                                        }
                                    } else {
                                        // The cached store id differs from the store id in the
                                        // login, so a new home response is fetched. Navigation
                                        // then waits for the StoreGetHomeObserver block.
                                        Log.e("appdev", "else 2 ");
                                        makeCallStoreGetHome();
                                    }
                                } else {
                                    Log.e("appdev", "else 2 ");
                                    makeCallStoreGetHome();

                                }
                            }
                        } else {
                            deleteObservers();
                            Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                        }
                    } else {
                        deleteObservers();
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                }

                // The paths above that remove this observer before fetching never reach this
                // block. Unlike the cached path, the notification id is tracked here before the
                // promotion type is checked. Home opens with an empty bundle, and any exception is
                // only printed, which leaves the splash on screen.
                if (observable instanceof StoreGetHomeObserver) {
                    final StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) o;
                    Log.e("appdev", "Home response");
                    if (null != o) {
                        if (storeGetHomeResponse != null) {
                            // Extras are read again from the current intent, so an intent
                            // delivered through onNewIntent is honoured.
                            Bundle localBundle = SplashActivity.this.getIntent().getExtras();

                            try {
                                Log.e("appdev", "Home navigation after  response");
                                if (localBundle != null && !TextUtils.isEmpty(localBundle.getString("targetContent"))) {
                                    AppConstants.themeColor = storeGetHomeResponse.getMainColor();
                                    APICallSingleton.getInstance(SplashActivity.this);
                                    APICallSingleton.makeNotificationTrackRequest(SplashActivity.this, localBundle.getInt("NotificationId", 0));
                                    if ("weblink".equalsIgnoreCase(localBundle.getString("promotionType"))) {
                                        String URL = localBundle.getString("targetContent");
                                        if (!URL.startsWith("http")) {
                                            URL = "https://" + URL;
                                        }
                                        final Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                                        startActivity(browse);
                                        Utility.setIsAdViewed(true);
                                    } else {
                                        int listId = 0;
                                        try {
                                            listId = localBundle.getInt("ListId");
                                        } catch (Exception e) {

                                        }
                                        final String notifyFrom = "notification";
                                        final boolean isNotify = true;
                                        final Intent intent = Utility.notifyIntent(SplashActivity.this, localBundle.getString("promotionType"), localBundle.getString("targetContent"), listId, notifyFrom, isNotify);
                                        startActivity(intent);
                                    }
                                    finish();
                                } else {
                                    Uri data = SplashActivity.this.getIntent().getData();
                                    if (data != null && data.getQueryParameter("pid") != null) {
                                        final String notifyFrom = "QRCode";
                                        final boolean isNotify = true;
                                        final Intent intent = Utility.notifyIntent(SplashActivity.this, "productdetail", data.getQueryParameter("pid"), 0, notifyFrom, isNotify);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Log.e("appdev", "After Home Respinse");
                                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                                    }
                                }
                            } catch (Exception localException) {
                                localException.printStackTrace();
                            }
                        }
                    }
                }

                // The payload is a JsonElement and is parsed into SpecsLoginResponse. A positive
                // key club number continues with an "LT" login that uses that response. A missing
                // nested data object or a number of 0 or below sends the user to LoginActivity. A
                // JsonParseException leads to LoginActivity too.
                if (observable instanceof SpecsLoginObserver) {
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            JsonElement specsLoginRespoinse = (JsonElement) o;
                            try {
                                SpecsLoginResponse specsLoginResponse = new Gson().fromJson(specsLoginRespoinse.getAsJsonObject(), SpecsLoginResponse.class);
                                Log.e("appdev", "json1:" + specsLoginResponse.getSuccess());
                                if (specsLoginResponse.getData().getData() != null) {
                                    if (specsLoginResponse.getData().getData().getKeyClubNumber() > 0) {
                                        makeLoginCall("LT", specsLoginResponse);
                                    } else {
                                        Utility.showORHideDialog(false, "");
                                        Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                                    }
                                } else {
                                    Utility.showORHideDialog(false, "");
                                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                                }

                            } catch (JsonParseException e) {
                                SpecsGenericResponse specsGenericResponse = new Gson().fromJson(specsLoginRespoinse.getAsJsonObject(), SpecsGenericResponse.class);
                                Utility.gotoActivity(SplashActivity.this, LoginActivity.class, true, new Bundle());
                            }
                        }
                    });
                }

                // Any Specs error shows a toast, hides the progress dialog and sends the user to
                // the login screen.
                if (observable instanceof SpecsErrorObserver) {
                    Utility.showToast(getString(R.string.oops_weng_wrong), SplashActivity.this);
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                }

                // Same recovery as the Specs error, but with no toast.
                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                }
            }
        });
    }

    /**
     * Records the type in loginType so that saveUserLogin stores it when the LoginObserver
     * response succeeds. The result comes back through LoginObserver, or through ErrorObserver if
     * the request fails.
     */
    private void makeLoginCall(String getLoginType, String userName, String password) {
        loginType = getLoginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(userName);
        if (getLoginType != "LT") {
            loginModel.setPassword(password);
        }
        loginModel.setLoginType(getLoginType);
        loginModel.setIPAddress(IPAddress);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }


    /**
     * Builds an "LT" login from the saved email and password. It stores the Specs key club number
     * as the source id and attaches the trimmed Specs data from Utility.onlyNeededSPecsResponse.
     * It shows the progress dialog, which the error and failure paths in update() hide again.
     */
    private void makeLoginCall(String getLoginType, SpecsLoginResponse specsLoginRespoinse) {
        loginType = getLoginType;
        LoginModel loginModel = new LoginModel();
        String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
        String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
        SharedPrefencesSingleton.getInstance(this).saveSourceId(specsLoginRespoinse.getData().getData().getKeyClubNumber());

        loginModel.setEmailId(userName);
        loginModel.setPassword(password);
        loginModel.setLoginType(getLoginType);
        loginModel.setIPAddress(IPAddress);
        loginModel.setSpecdata(Utility.onlyNeededSPecsResponse(specsLoginRespoinse));
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * Any cancelled result, such as a dismissed Facebook dialog, logs the user out and sends them
     * to the intro screen. The result is still passed to callbackManager so the Facebook SDK can
     * finish its own handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
            Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        setFullScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from all six shared observables, so they stop referencing it and
        // stop sending it notifications.
        deleteObservers();
    }

    /**
     * Hides the status and navigation bars, with sticky immersive behaviour. It is applied in both
     * onStart and onResume, so the flags are set again each time the screen comes back.
     */
    private void setFullScreen() {
        mContentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }

    /**
     * The response is handled in update() only while this activity is still registered with
     * StoreGetHomeObserver.
     */
    private void makeCallStoreGetHome() {
        APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
    }

    /**
     * Looks up the public IP with Ipify off the main thread, then stores it in IPAddress back on
     * the UI thread. An IOException gives an empty string. Any other exception is kept in
     * exception and gives null.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        @Override
        protected String doInBackground(String... urls) {
            try {

                String publicV4IP = "";
                try {
                    publicV4IP = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), publicV4IP);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return publicV4IP;
            } catch (Exception e) {
                this.exception = e;

                return null;
            }
        }

        @Override
        protected void onPostExecute(String val) {
            IPAddress = val;
            Log.d(getClass().getSimpleName(), val);
        }
    }
}
