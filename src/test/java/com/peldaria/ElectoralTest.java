/*
 * Stores French, as LANGUAGE false, before MainActivity starts, then checks that the pager gains a
 * fourth page titled "Loi électorale". The test then follows one path through that page: the list
 * that ElectroalFragment builds, a row click that opens FullInfoActivity for article 2, and that
 * screen's next button, which opens article 3 of the same law.
 */
package com.peldaria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldaria.adpter.SamplePagerAdpater;
import com.peldaria.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The electoral law tab, shown in French. */
@RunWith(RobolectricTestRunner.class)
public class ElectoralTest {

    @Test
    public void electoralLawListsItsArticlesAndOpensThem() {
        // The language has to be stored before buildActivity, because the page count and the
        // titles checked below are set when the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SETTING, 0).edit()
                .putBoolean(Constant.LANGUAGE, false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Loi électorale", pager.getAdapter().getPageTitle(3));

        // Page 3 is an ElectroalFragment, whose root view is the ListView itself, so getView can
        // be cast straight to ListView.
        ListView list = (ListView) ((SamplePagerAdpater) pager.getAdapter()).getItem(3).getView();
        ListAdapter adapter = list.getAdapter();
        String article = activity.getString(R.string.artical);
        // Rows 0 and 1 take special titles, the preamble and "1er", while row 2 and later rows
        // show the article word followed by the row number.
        assertEquals("Préambule", title(adapter.getView(0, null, list)));
        assertEquals(article + " 1er", title(adapter.getView(1, null, list)));
        assertEquals(article + " 2", title(adapter.getView(2, null, list)));

        // The click goes to the row's ll_main view and not through the list's item click, because
        // the row itself starts the full-text screen.
        adapter.getView(2, null, list).findViewById(R.id.ll_main).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Text of electoral law article 2.", intent.getStringExtra(Constant.FULLDES));
        assertEquals(2, intent.getIntExtra("cp", 0));
        assertEquals("Loi électorale du Congo", intent.getStringExtra(Constant.tab));

        // Built from the same intent, the full-text screen's next button moves cp 2 to 3 and stays
        // within the electoral law.
        FullInfoActivity full = Robolectric.buildActivity(FullInfoActivity.class, intent).setup().get();
        full.findViewById(R.id.imageButton2).performClick();
        assertEquals("Text of electoral law article 3.",
                shadowOf(full).getNextStartedActivity().getStringExtra(Constant.FULLDES));
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
