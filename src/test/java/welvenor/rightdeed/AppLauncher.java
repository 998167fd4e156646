package welvenor.rightdeed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welvenor.rightdeed.intro.WelcomeActivity;

/**
 * The start: runs the launcher activity the way Android does and prints what its first screen
 * shows. Run with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        WelcomeActivity launcher = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StringBuilder screen = new StringBuilder();
        collect(launcher.getWindow().getDecorView(), screen);
        System.out.println("First screen (" + launcher.getLocalClassName() + "):" + screen);
        assertTrue(screen.length() > 0);
    }

    private static void collect(View view, StringBuilder screen) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            screen.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
