/*
 * Gathers static helpers the screens share, with two pieces of shared state: one progress dialog
 * tied to the screen that made it, and a cache of loaded fonts. customDialogConfig must run on a
 * screen before showORHideDialog can show anything there. The theme setters read
 * AppConstants.themeColor at call time, so they use whatever value it holds then.
 * preSingleItemRequest reads the ids saved through SharedPrefencesSingleton.
 */
package com.galnevel.Blanchards.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.galnevel.Blanchards.Home.HomeActivity;
import com.galnevel.Blanchards.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.Blanchards.Product.ProductDetailActivity;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Utility {
    private static boolean isAdViewed;
    /**
     * The app's single progress dialog; progressActivity is the screen it was made on.
     */
    private static Dialog progressDialog;
    private static Activity progressActivity;
    /**
     * Typefaces by asset name, so each font file is read from assets once per process and then
     * reused.
     */
    private static final Map<String, Typeface> fonts = new HashMap<>();

    /** Logs the key hash of the app's signing certificate, which Facebook sign-in is set up with. */
    public static void getFbKeyHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                // The name "SHA" gives SHA-1, and NO_WRAP keeps the Base64 text on one log line so
                // it can be copied whole.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            Log.e("KeyHash", e.toString());
        }
    }

    public static void setIsAdViewed(boolean adViewed) {
        isAdViewed = adViewed;
    }

    public static void gotoActivity(Context context, Class<?> activityClass, boolean finish, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // The new screen starts before this one finishes; with finish, context must be an Activity
        // or the cast throws.
        if (finish) {
            ((Activity) context).finish();
        }
    }

    /** The app has no background sign-in service in this build, so there is none to stop. */
    public static void loginServiceStop(Context context) {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline, as does one that exists but isn't
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isFBLoginActive() {
        // True while the Facebook SDK holds any current token; expiry is not checked here.
        return AccessToken.getCurrentAccessToken() != null;
    }

    /** Makes the progress dialog that showORHideDialog shows on the given screen. */
    public static void customDialogConfig(Context context) {
        // Called again on the same screen, it keeps the existing dialog.
        if (progressDialog != null && progressActivity == context) {
            return;
        }
        // A dialog made on an earlier screen is hidden first so it isn't left showing there.
        showORHideDialog(false, "");
        // context must be an Activity; showing later checks whether this screen is finishing.
        progressActivity = (Activity) context;
        progressDialog = new Dialog(context);
        progressDialog.setContentView(new ProgressBar(context));
        // Back cannot close it, so each show has to be matched by a hide call.
        progressDialog.setCancelable(false);
    }

    /**
     * A no-op before customDialogConfig; showing an open dialog or hiding a closed one also does
     * nothing.
     */
    public static void showORHideDialog(boolean show, String message) {
        if (progressDialog == null) {
            return;
        }
        // Showing a dialog on a finishing activity fails with a window error, so that case is
        // skipped.
        if (show && !progressDialog.isShowing() && !progressActivity.isFinishing()) {
            progressDialog.show();
        } else if (!show && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** An alert with an error ("E") or information icon; with finish, OK also closes the screen. */
    public static void showStatusAlert(Context context, String type, String title, String message, boolean finish) {
        // type is compared ignoring case, so "e" also gets the alert icon and any other value gets
        // the info icon.
        new AlertDialog.Builder(context)
                .setIcon(type.equalsIgnoreCase("E") ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (finish) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /** The screen a notification or link opens: a product's detail for "productdetail", else home. */
    public static Intent notifyIntent(Context context, String promotionType, String targetContent, int listId, String notifyFrom, boolean isNotify) {
        Intent intent;
        // The constant comes first, so a null promotionType opens home instead of throwing.
        if ("productdetail".equalsIgnoreCase(promotionType)) {
            intent = new Intent(context, ProductDetailActivity.class);
            // targetContent must hold a whole number: " 42 " becomes 42, while text that isn't a
            // number makes parseInt throw NumberFormatException.
            intent.putExtra(ProductDetailActivity.PRODUCT_ID, Integer.parseInt(targetContent.trim()));
            intent.putExtra("from_splash", isNotify);
        } else {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra("promotionType", promotionType);
            intent.putExtra("targetContent", targetContent);
        }
        // Both targets carry the list id and the source.
        intent.putExtra("ListId", listId);
        intent.putExtra("notify_from", notifyFrom);
        return intent;
    }

    /** The part of a Specs sign-in that the store's sign-in keeps: the member data, as JSON. */
    public static String onlyNeededSPecsResponse(SpecsLoginResponse specsLoginResponse) {
        // The reply's data holds another data object; only that inner one is turned back into a
        // JSON string.
        return new Gson().toJson(specsLoginResponse.getData().getData());
    }

    public static void setStatusbar(Context context) {
        ((Activity) context).getWindow().setStatusBarColor(Color.parseColor(AppConstants.themeColor));
    }

    public static void setToolbarColor(View toolbar) {
        toolbar.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
    }

    public static void setBtnBackroundColorToTheme(View view) {
        view.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
    }

    public static void setTextViewTextColorToTheme(TextView textView) {
        textView.setTextColor(Color.parseColor(AppConstants.themeColor));
    }

    /** Sets the asset font fontName on every text view under viewGroup. */
    public static void setAppFontWithType(ViewGroup viewGroup, String fontName) {
        // Depth-first over the view tree; groups are only searched, and the font goes to TextView
        // leaves, which include Buttons since Button extends TextView.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setAppFontWithType((ViewGroup) child, fontName);
            } else if (child instanceof TextView) {
                setFont(child.getContext(), (TextView) child, null, fontName);
            }
        }
    }

    public static void setAppFont(ViewGroup viewGroup) {
        setAppFontWithType(viewGroup, AppConstants.AppFont_Regular);
    }

    /** Sets the asset font fontName on the text view and the button, whichever are given. */
    public static void setFont(Context context, TextView textView, Button button, String fontName) {
        Typeface typeface = fonts.get(fontName);
        // The first use of a name reads the asset and caches it; a missing asset makes
        // createFromAsset throw.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            fonts.put(fontName, typeface);
        }
        if (textView != null) {
            textView.setTypeface(typeface);
        }
        if (button != null) {
            button.setTypeface(typeface);
        }
    }

    /** A tracking event with who and when filled in; the caller adds what happened. */
    public static SingleItemTrackRequest preSingleItemRequest(Context context) {
        SingleItemTrackRequest request = new SingleItemTrackRequest();
        // The ids come from the saved sign-in and are 0 when nobody is signed in.
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setPlatform("Android");
        // Local time with no zone, and Locale.US keeps the digits ASCII; a moment at 2:05:09 pm
        // ends in T14:05:09.
        request.setEventTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        return request;
    }

    // BlueConic personalisation is switched off (AppConstants.ISBLUECONICENABLED) and its SDK is not
    // part of this build, so these calls have nothing to send to.
    public static void addBlueconicPropertyValue(Context context, String property, String value) {
    }

    public static void addBlueconicScreenName(Context context, String screenName) {
    }

    public static void setBlueconicPageViewValue(Context context, String pageView) {
    }

    public static void destroyPlugins() {
    }

    /** Facebook app events: the Facebook stand-in has no event log, so they go to the app's log. */
    public static void fbEventAddCart(Context context, String productName, double price) {
        Log.i("FacebookEvents", "AddToCart " + productName + " " + price);
    }

    public static void fbEventProductDetail(Context context, String productName, double price) {
        Log.i("FacebookEvents", "ViewContent " + productName + " " + price);
    }

    /** The view's bounds on the screen. */
    public static Rect locateView(View view) {
        // getLocationOnScreen fills left, then top, and the size gives right and bottom: a 100x40
        // view at (20, 300) gives Rect(20, 300, 120, 340).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
