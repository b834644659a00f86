/*
 * Checks MainActivity's tabs, its settings dialog, the language that MyApplication applies, and
 * the about screen. The perf field opens the same preferences file the app reads. Tests write
 * language and theme there before start to shape what the activity builds, and read it after the
 * dialog to see what was saved. English gives three tabs and French adds a fourth, the electoral
 * law. Saving the dialog rebuilds the pager and tab strip in the running activity, with no
 * restart.
 */
package com.peldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.peldaria.adpter.SamplePagerAdpater;
import com.peldaria.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start, settings dialog, language and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric gives each test a fresh application, so values written here last only for that
     * test.
     */
    private final SharedPreferences perf = RuntimeEnvironment.getApplication()
            .getSharedPreferences(Constant.SETTING, Context.MODE_PRIVATE);

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Tabs are the TextViews that SlidingTabLayout adds, in page order, so child i is the title of
     * page i.
     */
    private static String tabTitle(MainActivity activity, int i) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(i)).getText().toString();
    }

    @Test
    public void startsWithThreeTabsAndATapShowsItsPage() {
        MainActivity activity = start();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.sliding_tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);

        // With nothing stored, the language reads as English and the strip has three tabs.
        assertEquals(3, tabs.getChildCount());
        assertEquals("Constitution", tabTitle(activity, 0));
        assertEquals("Congo DNA", tabTitle(activity, 1));
        assertEquals("Guide", tabTitle(activity, 2));

        // The tab click sets the pager's page; after the looper runs, the page-change listener
        // marks only that tab selected.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void tabsFragmentShowsATabForEachOfItsPages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its tab strip exists for the count. Hosted
        // alone, it shows four tabs, whereas MainActivity shows three when no language is stored.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SlidingTabsBasicFragment()).commitNow();
        assertEquals(4, ((ViewGroup) host.findViewById(R.id.sliding_tabs)).getChildCount());
    }

    @Test
    public void settingsArePresetAndSavedValuesSwitchLanguageAndTabs() {
        // French and dark are stored before start, so the activity opens with four pages.
        perf.edit().putBoolean(Constant.LANGUAGE, false).putBoolean(Constant.THEME, false).commit();
        MainActivity activity = start();
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog is preset from the stored values; the splash switch shows on although SPLASH
        // was never stored.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioButtonFranch)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioButtonDark)).isChecked());
        assertTrue(((Switch) dialog.findViewById(R.id.sw_splash)).isChecked());

        ((Switch) dialog.findViewById(R.id.sw_splash)).setChecked(false);
        dialog.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Save closes the dialog, writes all three flags, and also stores CHECK as "check".
        assertFalse(dialog.isShowing());
        assertFalse(perf.getBoolean(Constant.LANGUAGE, true));
        assertFalse(perf.getBoolean(Constant.THEME, true));
        assertFalse(perf.getBoolean(Constant.SPLASH, true));
        assertEquals("check", perf.getString(Constant.CHECK, null));
        // The strip is rebuilt in place with French titles: "ADN du Congo" at 1 and "Loi
        // électorale" at 3.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildCount());
        assertEquals("ADN du Congo", tabTitle(activity, 1));
        assertEquals("Loi électorale", tabTitle(activity, 3));
        // the pages are built anew, in the order of their tabs
        SamplePagerAdpater pages = (SamplePagerAdpater) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        // The activity's fragments list and the pager's items are rebuilt in tab order,
        // CongDNAFragment at 1 and ElectroalFragment at 3.
        assertEquals(4, activity.fragments.size());
        assertTrue(pages.getItem(1) instanceof CongDNAFragment);
        assertTrue(pages.getItem(3) instanceof ElectroalFragment);
    }

    @Test
    public void savingEnglishGoesBackToThreeTabsAndCancelStoresNothing() {
        perf.edit().putBoolean(Constant.LANGUAGE, false).commit();
        MainActivity activity = start();

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancel drops the English choice: the dialog closes, CHECK stays absent and LANGUAGE is
        // still false.
        dialog.findViewById(R.id.radioButtonEnglish).performClick();
        dialog.findViewById(R.id.bt_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(perf.contains(Constant.CHECK));
        assertFalse(perf.getBoolean(Constant.LANGUAGE, true));

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.radioButtonEnglish).performClick();
        // Saving English takes the pager and the strip back to three, with English titles.
        dialog.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(perf.getBoolean(Constant.LANGUAGE, false));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildCount());
        assertEquals("Congo DNA", tabTitle(activity, 1));
    }

    @Test
    public void applicationPutsTheSavedLanguageBackOnAConfigurationChange() {
        perf.edit().putBoolean(Constant.LANGUAGE, false).commit();
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // The application's resources are still English, because the French value was written
        // after the application was created.
        assertEquals("Preamble", application.getString(R.string.preamble));
        // A configuration change makes the application apply the stored language, so the same
        // string now reads "Préambule".
        application.onConfigurationChanged(new Configuration(application.getResources().getConfiguration()));
        assertEquals("Préambule", application.getString(R.string.preamble));
    }

    @Test
    public void aboutUsMenuItemOpensTheAboutText() {
        MainActivity activity = start();
        // The about item starts AboutUs, whose tv_about shows the about_text string.
        shadowOf(activity).clickMenuItem(R.id.action_aboutus);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), intent.getComponent().getClassName());

        AboutUs about = Robolectric.buildActivity(AboutUs.class, intent).setup().get();
        assertEquals(about.getString(R.string.about_text),
                ((TextView) about.findViewById(R.id.tv_about)).getText().toString());
    }
}
