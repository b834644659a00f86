/*
 * Starts MainActivity and checks two of its pages. The Congo DNA page shows text whose markup has
 * become styled spans. In the guide ExpandableListView (lv_list2), child rows and a closing group
 * open FullInfoActivity with frag "guide" and a cp that counts the guide's pages in one run across
 * groups.
 */
package com.peldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.peldaria.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Congo DNA tab and the guide tab. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /**
     * Idling the main looper lets the pages that setup queued finish, so their views can be found
     * on the activity.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void congoDnaShowsItsTextFormatted() {
        TextView text = (TextView) start().findViewById(R.id.tv_des);
        assertTrue(text.getText().toString().contains("Text about the Congo."));
        // The text is read as Spanned, because formatting stays as spans, not as characters.
        Spanned spanned = (Spanned) text.getText();
        StyleSpan[] styles = spanned.getSpans(0, spanned.length(), StyleSpan.class);
        assertTrue(styles.length > 0);
        // The first StyleSpan is bold, and no "<" is left in the plain text, so the tags were
        // turned into styling instead of being shown.
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertFalse(text.getText().toString().contains("<"));
    }

    @Test
    public void guideChildrenAndClosingGroupOpenTheirTexts() {
        MainActivity activity = start();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lv_list2);
        // The group is expanded first, so its child (2, 6) has a flat position to click.
        list.expandGroup(2);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 6)), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Child 6 of group 2 is section 2.7 but has cp 10, so cp counts guide pages across groups
        // and not within a group.
        assertEquals("Text of section 2.7.", intent.getStringExtra(Constant.FULLDES));
        assertEquals(10, intent.getIntExtra("cp", 0));
        assertEquals("guide", intent.getStringExtra("frag"));

        // Group 3 follows straight on with cp 11 and opens its own text when clicked, staying
        // collapsed, as the constitution's preamble group does.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(3)), 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Text of guide part 3.", intent.getStringExtra(Constant.FULLDES));
        assertEquals("Guide part 3", intent.getStringExtra(Constant.title));
        assertEquals(11, intent.getIntExtra("cp", 0));
        assertEquals("DR Congo", intent.getStringExtra(Constant.tab));
        assertFalse(list.isGroupExpanded(3));
    }
}
