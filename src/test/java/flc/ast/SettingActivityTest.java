/*
 * Checks the settings screen's one switch, opened through home's tvSetting. The switch starts
 * selected and a tap flips it. Each newly opened settings screen shows the flipped value, so the
 * value is stored, not just held by the view. tvBack finishes the screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void setUp() {
        TestHost.device();
    }

    /**
     * Asserts that home started SettingActivity, then builds it from that same intent.
     */
    private static SettingActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.click(home.findViewById(R.id.tvSetting));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void switchFlipsTheStoredValueAndBackCloses() {
        SettingActivity setting = open();
        View sw = setting.findViewById(R.id.ivSwitch);
        assertTrue(sw.isSelected());

        TestHost.click(sw);
        assertFalse(sw.isSelected());
        // A fresh screen has to read the stored value, which proves the tap persisted it.
        View again = open().findViewById(R.id.ivSwitch);
        assertFalse(again.isSelected());

        TestHost.click(again);
        assertTrue(again.isSelected());
        assertTrue(open().findViewById(R.id.ivSwitch).isSelected());

        TestHost.click(setting.findViewById(R.id.tvBack));
        assertTrue(setting.isFinishing());
    }
}
