/*
 * Each test drives MainActivity under Robolectric and checks the constitution ExpandableListView:
 * its group and child counts, the intent a row click starts, the toolbar search that filters the
 * groups, and the list colours under the dark theme. Every test calls start before touching the
 * list, and then uses click to act on a row and read what that row opened.
 */
package com.peldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.peldaria.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The constitution list, its search, and its dark theme. */
@RunWith(RobolectricTestRunner.class)
public class ConstitutionTest {

    private MainActivity activity;
    private ExpandableListView list;

    /**
     * Idling the main looper runs the work queued while the activity was set up, so the list and
     * its adapter are in place before the list is looked up by id.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ExpandableListView) activity.findViewById(R.id.lv_list);
    }

    /**
     * performItemClick needs a flat position, so the packed group or child position is converted
     * first; the result is the next intent the activity started, or null when the click started
     * nothing.
     */
    private Intent click(long packedPosition) {
        list.performItemClick(null, list.getFlatListPosition(packedPosition), 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void groupExpandsToItsArticlesAndARowOpensItsText() {
        start();
        // Group 2 holds five children titled in article order, child 0 as "Article 5" and child 4
        // as "Article 9", so article numbers run on from group to group instead of restarting at
        // 1.
        list.expandGroup(2);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(41, adapter.getGroupCount());
        assertEquals(5, adapter.getChildrenCount(2));
        assertEquals("Article 5", ((TextView) adapter.getChildView(2, 0, false, null, list)).getText().toString());
        assertEquals("Article 9", ((TextView) adapter.getChildView(2, 4, true, null, list)).getText().toString());

        // Child (2, 0) is article 5, so the intent carries that article's text and title, the
        // number 5 under "cp", which the full-text screen pages from, and the tab name.
        Intent intent = click(ExpandableListView.getPackedPositionForChild(2, 0));
        assertEquals(FullInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Text of article 5.", intent.getStringExtra(Constant.FULLDES));
        assertEquals("Article 5", intent.getStringExtra(Constant.title));
        assertEquals(5, intent.getIntExtra("cp", 0));
        assertEquals("DR Congo", intent.getStringExtra(Constant.tab));
    }

    @Test
    public void preambleGroupOpensThePreambleAtOnce() {
        start();
        // Group 0 is the preamble: clicking the group itself opens the text, and the group stays
        // collapsed instead of expanding.
        Intent intent = click(ExpandableListView.getPackedPositionForGroup(0));
        assertEquals("Text of the preamble.", intent.getStringExtra(Constant.FULLDES));
        assertEquals("Preamble", intent.getStringExtra(Constant.title));
        assertEquals("DR Congo", intent.getStringExtra(Constant.tab));
        assertFalse(list.isGroupExpanded(0));
    }

    @Test
    public void searchKeepsTheMatchingGroupsWithTheirTitlesAndArticles() {
        start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.searchme).getActionView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();

        // The filter runs as the query text changes, with no submit, and "GROUP 12" still matches
        // the title "Group 12". The single group left is at index 0; a click on it starts nothing,
        // and its first child still opens "Article 100".
        search.setQuery("GROUP 12", false);
        assertEquals(1, adapter.getGroupCount());
        assertEquals("Group 12", adapter.getGroup(0));
        assertNull(click(ExpandableListView.getPackedPositionForGroup(0)));
        assertEquals("Article 100", click(ExpandableListView.getPackedPositionForChild(0, 0)).getStringExtra(Constant.title));

        // Clearing the query brings back all 41 groups in their first order, so group 11 is again
        // "Group 11".
        search.setQuery("", false);
        assertEquals(41, adapter.getGroupCount());
        assertEquals("Group 11", adapter.getGroup(11));
    }

    @Test
    public void darkThemeDrawsTheListOnBlack() {
        // THEME is written, with commit, before start, so the activity finds false at creation and
        // draws fl_main black and the child rows in white text.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SETTING, 0).edit()
                .putBoolean(Constant.THEME, false).commit();
        start();
        assertEquals(activity.getResources().getColor(R.color.black),
                ((ColorDrawable) activity.findViewById(R.id.fl_main).getBackground()).getColor());
        list.expandGroup(1);
        TextView row = (TextView) list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        assertEquals(activity.getResources().getColor(R.color.white), row.getCurrentTextColor());
    }
}
