/*
 * Exercises the first-run intro: WelcomeActivity's four-page pager with next and previous buttons
 * and dots, and the permission button on its last page. The button starts PermissionWrapper's
 * RequestActivity, which is built by hand, and the test feeds the permission results into its
 * onRequestPermissionsResult. A full grant clears PrefManager's first-launch flag and opens
 * GeneralSplash, so a later WelcomeActivity goes straight to the splash. A denial leaves the flag
 * set and the intro open.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import lolodev.permissionswrapper.wrapper.PermissionWrapper;
import welvenor.rightdeed.intro.GeneralSplash;
import welvenor.rightdeed.intro.PrefManager;
import welvenor.rightdeed.intro.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    /**
     * These are the seven permissions the intro requests. The result arrays below are sized 7 to
     * match this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE};

    private WelcomeActivity start() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void nextAndPreviousStepThroughTheFourPagesAndHideAtTheEnds() {
        WelcomeActivity intro = start();
        ViewPager pager = intro.findViewById(R.id.viewpager);
        Button next = intro.findViewById(R.id.nextButton);
        Button previous = intro.findViewById(R.id.previousButton);
        View dots = intro.findViewById(R.id.viewPagerCountDots);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, previous.getVisibility());
        // Each next step moves one page and selects the dot with the same index. On page 3, next
        // is hidden and previous is shown.
        for (int page = 1; page <= 3; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
            assertTrue(((android.view.ViewGroup) dots).getChildAt(page).isSelected());
        }
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        previous.performClick();
        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void aSwipeKeepsTheButtonsInStep() {
        WelcomeActivity intro = start();
        ViewPager pager = intro.findViewById(R.id.viewpager);
        pager.setCurrentItem(3);
        assertEquals(View.GONE, intro.findViewById(R.id.nextButton).getVisibility());
        intro.findViewById(R.id.previousButton).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Moves to the last page and idles so the permission button exists, then checks its starting
     * label.
     */
    private Button permissionButton(WelcomeActivity intro) {
        ((ViewPager) intro.findViewById(R.id.viewpager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Button button = intro.findViewById(R.id.permissionButton);
        assertEquals("Grant Permissions.", button.getText().toString());
        return button;
    }

    @Test
    public void grantingThePermissionsMarksTheIntroSeenAndOpensTheSplash() {
        WelcomeActivity intro = start();
        Button button = permissionButton(intro);
        button.performClick();
        Intent request = shadowOf(intro).getNextStartedActivity();
        assertEquals(PermissionWrapper.RequestActivity.class.getName(), request.getComponent().getClassName());
        PermissionWrapper.RequestActivity asking = Robolectric.buildActivity(PermissionWrapper.RequestActivity.class, request).setup().get();
        // The request that reaches the system asks for all seven permissions at once.
        assertEquals(7, shadowOf(asking).getLastRequestedPermission().requestedPermissions.length);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A new int[7] is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so this array
        // reports every permission as granted.
        int[] granted = new int[7];
        asking.onRequestPermissionsResult(1, PERMISSIONS, granted);
        assertEquals(GeneralSplash.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // With the flag cleared, the WelcomeActivity built next skips the pages and hands off to
        // GeneralSplash.
        assertFalse(new PrefManager(intro).isFirstTimeLaunch());

        // A later start skips the intro.
        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(GeneralSplash.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void aDenialRestylesTheButtonAndASecondTapAsksAgain() {
        WelcomeActivity intro = start();
        Button button = permissionButton(intro);
        button.performClick();
        Intent request = shadowOf(intro).getNextStartedActivity();
        PermissionWrapper.RequestActivity asking = Robolectric.buildActivity(PermissionWrapper.RequestActivity.class, request).setup().get();
        int[] denied = new int[7];
        // Filling the array with PERMISSION_DENIED reports all seven permissions as refused.
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(1, PERMISSIONS, denied);
        // A denial restyles the button's text to white and keeps the intro open with the
        // first-launch flag still set. The next tap therefore starts a new request.
        assertEquals(intro.getResources().getColor(R.color.colorWhite), button.getCurrentTextColor());
        assertFalse(intro.isFinishing());
        assertTrue(new PrefManager(intro).isFirstTimeLaunch());
        button.performClick();
        assertNotNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void theSplashShowsItsTitleThenOpensTheMainScreen() {
        GeneralSplash splash = Robolectric.buildActivity(GeneralSplash.class).setup().get();
        assertTrue(StandIn.shows(splash, "Right Deed"));
        assertFalse(splash.isFinishing());
        // 2700 ms of looper time runs the splash's delayed hand-off to MainActivity; before that
        // the splash is not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
