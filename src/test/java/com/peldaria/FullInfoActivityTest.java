/*
 * Builds FullInfoActivity from an intent that carries a text, a title, a tab, a source under
 * "frag" and an article number under "cp", then checks what the screen starts when its buttons,
 * swipes, menu items and back are used. Paging goes by cp within the source named by frag. The
 * next button (imageButton2), the previous button (imageButton) and horizontal flings start a new
 * FullInfoActivity for cp plus or minus one. Paging reaches the preamble below article 1 and
 * starts nothing past the last article. Each open replaces the activity field, so next() only
 * reads intents started by the newest screen.
 */
package com.peldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peldaria.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The full-text screen, its paging, swipes, menu and theme. */
@RunWith(RobolectricTestRunner.class)
public class FullInfoActivityTest {

    private FullInfoActivity activity;

    /**
     * Opens constitution article 5 under the given tab, the starting point most tests page from.
     */
    private void open(String tab) {
        open(tab, "consti", 5);
    }

    /**
     * The frag value picks the text the screen pages through; the tests use "consti" and
     * "electoral" here, and the guide list sends "guide".
     */
    private void open(String tab, String frag, int cp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullInfoActivity.class)
                .putExtra(Constant.FULLDES, "Text of article 5.\nSecond line.")
                .putExtra(Constant.title, "Article 5")
                .putExtra(Constant.tab, tab)
                .putExtra("frag", frag)
                .putExtra("cp", cp);
        activity = Robolectric.buildActivity(FullInfoActivity.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call or a screen that
     * started nothing yields null.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    // A fast fling of dx, dy pixels from x, y in the view, as a finger makes it.
    private static void fling(View view, float x, float y, float dx, float dy) {
        // Five moves 10 ms apart end the gesture at 50 ms, so a 150-pixel fling moves at about
        // 3000 pixels a second, far above the 100 pixel and 100 pixels-per-second limits of
        // OnSwipeTouchListener.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // With dx 150, each move steps 30 pixels, the way a finger would, so the detector can
            // measure a velocity from the moves.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * A paged-to article must keep the "consti" source, so paging stays in the same text.
     */
    private void assertArticle(Intent intent, int n) {
        assertEquals(FullInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Text of article " + n + ".", intent.getStringExtra(Constant.FULLDES));
        assertEquals("Article " + n, intent.getStringExtra(Constant.title));
        assertEquals(n, intent.getIntExtra("cp", 0));
        assertEquals("consti", intent.getStringExtra("frag"));
    }

    @Test
    public void nextButtonOpensTheNextArticleAndFinishes() {
        open("DR Congo");
        assertEquals("Text of article 5.\nSecond line.",
                ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
        // After starting article 6, the screen finishes, so pages replace each other and do not
        // pile up on the back stack.
        activity.findViewById(R.id.imageButton2).performClick();
        assertArticle(next(), 6);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipesOnTheTextPageAndVerticalSwipesOnlyTell() {
        open("DR Congo");
        View text = activity.findViewById(R.id.tv_des);
        // Starting at x 200 and moving left by 150 keeps the touch inside the view. diffX is -150,
        // which takes onSwipeLeft, the next article; the rightward fling below takes onSwipeRight,
        // the previous one.
        fling(text, 200, 20, -150, 0);
        assertArticle(next(), 6);

        open("DR Congo");
        fling(activity.findViewById(R.id.tv_des), 50, 20, 150, 0);
        assertArticle(next(), 4);

        open("DR Congo");
        // With dx 0 and dy 150, |diffX| is not greater than |diffY|, so the vertical branch runs
        // and diffY > 0 calls onSwipeBottom. That swipe only shows a toast and opens nothing.
        fling(activity.findViewById(R.id.tv_des), 50, 20, 0, 150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bottom", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void swipeOnTheBackgroundPassesTheSourceOn() {
        open("DR Congo");
        // in the padding above the title, where no child takes the touch
        fling(activity.findViewById(R.id.ll_main), 250, 5, -150, 0);
        // A fling on the background pages on in the same way as one on the text, and the new
        // intent keeps frag, so the screen it opens knows its source.
        Intent intent = next();
        assertArticle(intent, 6);

        // the screen it opens pages on with its buttons
        activity = Robolectric.buildActivity(FullInfoActivity.class, intent).setup().get();
        activity.findViewById(R.id.imageButton).performClick();
        assertArticle(next(), 5);

        // an electoral law entry pages on through the electoral law, under its own tab
        open("Congo electoral law", "electoral", 2);
        fling(activity.findViewById(R.id.ll_main), 250, 5, -150, 0);
        intent = next();
        // Electoral cp 2 pages to the electoral law's article 3, and the tab name "Congo electoral
        // law" travels with it.
        assertEquals("Text of electoral law article 3.", intent.getStringExtra(Constant.FULLDES));
        assertEquals(3, intent.getIntExtra("cp", 0));
        assertEquals("Congo electoral law", intent.getStringExtra(Constant.tab));
    }

    @Test
    public void pagingStartsAfterThePreambleAndStopsAtBothEnds() {
        // as the preamble's group opens it, with no number
        Intent preamble = new Intent(RuntimeEnvironment.getApplication(), FullInfoActivity.class)
                .putExtra(Constant.FULLDES, "Text of the preamble.")
                .putExtra("frag", "consti");
        // This intent has no title, tab or cp. Next still opens article 1, so a missing cp is
        // taken as the preamble's place, and previous from there starts nothing.
        activity = Robolectric.buildActivity(FullInfoActivity.class, preamble).setup().get();
        activity.findViewById(R.id.imageButton2).performClick();
        assertArticle(next(), 1);
        activity = Robolectric.buildActivity(FullInfoActivity.class, preamble).setup().get();
        activity.findViewById(R.id.imageButton).performClick();
        assertNull(next());

        // Previous from article 1 opens the preamble under the title "Preamble".
        open("DR Congo", "consti", 1);
        activity.findViewById(R.id.imageButton).performClick();
        Intent intent = next();
        assertEquals("Text of the preamble.", intent.getStringExtra(Constant.FULLDES));
        assertEquals("Preamble", intent.getStringExtra(Constant.title));

        // cp 229 is the last article that consti paging reaches, since next starts nothing from
        // it.
        open("DR Congo", "consti", 229);
        activity.findViewById(R.id.imageButton2).performClick();
        assertNull(next());
    }

    @Test
    public void wikiOpensThePageOfTheTab() {
        open("DR Congo");
        // The wiki page is chosen by the tab extra: "DR Congo" gives the constitution article, and
        // "Congo electoral law" gives the elections article.
        shadowOf(activity).clickMenuItem(R.id.wiki);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://en.wikipedia.org/wiki/Constitution_of_the_Democratic_Republic_of_the_Congo"), intent.getData());

        open("Congo electoral law");
        shadowOf(activity).clickMenuItem(R.id.wiki);
        assertEquals(Uri.parse("http://en.wikipedia.org/wiki/Elections_in_the_Democratic_Republic_of_the_Congo"), next().getData());
    }

    @Test
    public void googleSearchesForTabAndTitle() {
        open("DR Congo");
        // The web search query is the tab and the title joined by a space, here "DR Congo Article
        // 5".
        shadowOf(activity).clickMenuItem(R.id.google);
        Intent intent = next();
        assertEquals("android.intent.action.WEB_SEARCH", intent.getAction());
        assertEquals("DR Congo Article 5", intent.getStringExtra("query"));
    }

    @Test
    public void backOpensTheMainScreenAndHomeOnlyFinishes() {
        open("DR Congo");
        // Back starts MainActivity before finishing, while the home item only finishes the screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        open("DR Congo");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertNull(next());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void darkThemeShowsTheTextOnBlack() {
        // THEME false is stored before open, so the screen is built with a black ll_main and white
        // title text.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SETTING, 0).edit()
                .putBoolean(Constant.THEME, false).commit();
        open("DR Congo");
        assertEquals(activity.getResources().getColor(R.color.black),
                ((ColorDrawable) activity.findViewById(R.id.ll_main).getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.white),
                ((TextView) activity.findViewById(R.id.tv_title1)).getCurrentTextColor());
    }
}
