/*
 * Drives the app from its launcher activity through the splash screen into MainActivity on a
 * 400x800dp Robolectric screen with native graphics, then checks the Home feed and the bottom
 * tabs. Both tests enter through toMain. The tab test reads which fragment is visible through
 * shown(). While signed out, the Message and Mine tabs hand off to LoginCodeActivity, and after
 * logIn stores a user the Mine tab shows its fragment.
 */
package com.meldaren.wanxiangyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.MainActivity;
import com.meldaren.wanxiangyy.activities.SplashActivity;
import com.meldaren.wanxiangyy.discovery.DiscoveryFragment;
import com.meldaren.wanxiangyy.fragments.HomeFragment;
import com.meldaren.wanxiangyy.fragments.MemberFragment;
import com.meldaren.wanxiangyy.mine.MineFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: from the launcher through the splash countdown to Main with the Home feed from the
 * REST stand-in, and each of the five tabs. The README's start command runs this class: it prints
 * the texts on screen and writes target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class LauncherTest extends AppTestBase {

    /**
     * Fails at once if the launch is not the splash, or if the activity that comes next after
     * idleFor(3) is not Main.
     */
    private Activity toMain() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        idleFor(3);
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    @Test
    public void launcherReachesMainWithTheHomeFeed() throws Exception {
        Activity main = toMain();
        RecyclerView feed = main.findViewById(R.id.rc_recommend);
        // The feed fills after the server answers, so the test polls for a non-empty adapter. The
        // extra idle lets layout settle before the text and screenshot are taken.
        waitFor("the recommended feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        idleFor(1);
        String texts = screen(main);
        System.out.println("SCREEN " + texts);
        System.out.println("SCREENSHOT " + screenshot(main, "main").getAbsolutePath());
        // Passing the screen text as the message prints everything on screen when the tab title is
        // missing.
        assertTrue(texts, texts.contains("首页"));
    }

    @Test
    public void eachTabOpensAndSignedOutTabsAskToLogIn() throws Exception {
        FragmentActivity main = (FragmentActivity) toMain();
        click(main, R.id.fl_vip);
        assertTrue(shown(main, MemberFragment.class));
        click(main, R.id.fl_find);
        assertTrue(shown(main, DiscoveryFragment.class));
        // Switching tabs hides the previous fragment instead of leaving both visible.
        assertFalse(shown(main, MemberFragment.class));
        click(main, R.id.fl_home);
        assertTrue(shown(main, HomeFragment.class));
        click(main, R.id.fl_message);
        // A guarded tab starts the login screen instead of switching, which the test sees as the
        // next started intent.
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(main, R.id.fl_personal);
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("10001", logIn("13800000001"));
        click(main, R.id.fl_personal);
        assertTrue(shown(main, MineFragment.class));
    }

    /**
     * The first fragment of the type decides the answer. A type that was never added reads false,
     * the same as a hidden one.
     */
    private static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
