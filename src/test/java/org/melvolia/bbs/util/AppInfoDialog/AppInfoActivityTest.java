/*
 * Robolectric tests drive AppInfoActivity end to end: start() seeds the host package's label and
 * version in the shadow package manager and passes a note extra, then each test checks the shown
 * texts, the market intent, or that close finishes the screen.
 */
package org.melvolia.bbs.util.AppInfoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {
    /**
     * This must equal the test app's package name, because the activity reads its own package
     * entry and builds the market link from it.
     */
    private static final String HOST = "org.melvolia.bbs.util.AppInfoDialog";

    private AppInfoActivity start() {
        PackageInfo host = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(HOST);
        // These are set before the activity is built, because onCreate reads them once when it
        // fills the views.
        host.versionName = "2.5.1";
        host.applicationInfo.nonLocalizedLabel = "Melvolia BBS";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppInfoActivity.class)
                .putExtra(AppInfoActivity.EXTRA_NOTE, "Thanks for reading.");
        return Robolectric.buildActivity(AppInfoActivity.class, intent).setup().get();
    }

    private static String text(AppInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHostsNameVersionAndTheNote() {
        AppInfoActivity activity = start();
        assertEquals("Melvolia BBS", text(activity, R.id.tv_app_info_name));
        assertEquals("2.5.1", text(activity, R.id.tv_app_info_version_name));
        assertEquals("Thanks for reading.", text(activity, R.id.tv_app_info_note));
    }

    @Test
    public void marketButtonOpensTheHostsStorePage() {
        AppInfoActivity activity = start();
        activity.findViewById(R.id.bt_app_info_market).performClick();
        // The shadow records the started intent instead of launching it, so the market link can be
        // checked.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=" + HOST, opened.getDataString());
    }

    @Test
    public void closeButtonFinishesTheScreen() {
        AppInfoActivity activity = start();
        activity.findViewById(R.id.bt_app_info_close).performClick();
        // The close button reaches finish() through the else branch of onClick, which sets this
        // flag.
        assertTrue(activity.isFinishing());
    }
}
