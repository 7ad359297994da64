package com.galnevel.Blanchards.SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galnevel.Blanchards.IntroScreen.IntroScreenActivity;
import com.galnevel.Blanchards.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void signedOutHidesTheLoadingIconAndOpensTheIntroAfterTheDelay() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.img_lodaing_icon).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
