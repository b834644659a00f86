/*
 * Shows one text entry with its title and lets the user page to neighbouring entries with buttons
 * or horizontal swipes. The "frag" extra picks the source array: "consti" uses articals, "guide"
 * uses art, and any other value uses electrollaw. Each page step lowers or raises position within
 * 0..last, puts that entry's text, the same "frag" and tab, and the new index as "cp" into a fresh
 * intent for this activity, then finishes the current one. The menu opens an encyclopedia page or
 * a web search chosen from tab and title. Back replaces the screen with MainActivity.
 */
package com.peldaria;

import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldaria.constant.Constant;

public class FullInfoActivity extends ActionBarActivity {

    /**
     * title is null on screens reached without a title extra, such as guide and electoral entries
     * paged here; the web search checks for that.
     */
    String frag, title, tab;

    /**
     * position is the index of the shown entry in the source array and is changed in place before
     * every page step.
     */
    int position, group;
    int[] artical = {0, 4, 5, 1, 23, 16, 12, 6, 1, 21, 6, 4, 1, 3, 3, 2, 1, 1, 11, 27, 4, 1, 2, 1, 13, 6, 2, 3, 1, 5, 6, 2, 6, 6, 1, 3, 1, 1, 5, 3, 9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_info);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll);
        // get the requeared data from intent extra
        String des = getIntent().getStringExtra(Constant.FULLDES);
        // Every caller must supply "frag", since equals is called on it directly with no null
        // check.
        frag = getIntent().getStringExtra("frag");
        // The array that paging walks through, as the branches below pick it, and its last index.
        final int source = frag.equals("consti") ? R.array.articals : frag.equals("guide") ? R.array.art : R.array.electrollaw;
        final int last = getResources().getStringArray(source).length - 1;
        // "cp" is both the displayed article number and the index into the selected array. It
        // defaults to 0, the first entry, when absent, as when the preamble was opened from its group.
        position = getIntent().getIntExtra("cp", 0);
        // Paging intents do not pass "cg", so paged screens get the default of 1.
        group = getIntent().getIntExtra("cg", 1);
        title = getIntent().getStringExtra(Constant.title);
        tab = getIntent().getStringExtra(Constant.tab);
        LinearLayout ll_main = (LinearLayout) findViewById(R.id.ll_main);
        TextView tv_des = (TextView) findViewById(R.id.tv_des);
        TextView tv_title = (TextView) findViewById(R.id.tv_title1);
        ImageButton ib_previous = (ImageButton) findViewById(R.id.imageButton);
        ImageButton ib_next = (ImageButton) findViewById(R.id.imageButton2);
        // fromHtml treats a plain newline as ordinary whitespace, so each newline is turned into a
        // break tag to keep the line layout; des must be present.
        tv_des.setText(Html.fromHtml(des.replace("\n", "<br>")));
        // When no title extra is passed, the TextView receives null and shows empty text.
        tv_title.setText(getIntent().getStringExtra(Constant.title));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar title is fixed to the same string for every source.
        toolbar.setTitle(R.string.drcongo);
        toolbar.setNavigationIcon(R.drawable.app_icon_with_back);

        setSupportActionBar(toolbar);


        // The theme defaults to true here too, so screens with no saved setting use the light
        // palette.
        SharedPreferences perf = getSharedPreferences(Constant.SETTING, MODE_PRIVATE);


        //check the a theme boolean that is stored in spref if checked show lignt theme if not show dark theme
        if (perf.getBoolean(Constant.THEME, true)) {
            ll_main.setBackgroundColor(getResources().getColor(R.color.white));
            tv_des.setTextColor(getResources().getColor(R.color.gray));
            tv_title.setTextColor(getResources().getColor(R.color.black));


        } else {
            ll_main.setBackgroundColor(getResources().getColor(R.color.black));
            tv_des.setTextColor(getResources().getColor(R.color.blackgary));
            tv_title.setTextColor(getResources().getColor(R.color.white));


        }
        //image button for go one by one like previous and next
        ib_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position changes before indexing, and the new value goes on as "cp" so the next
                // screen continues from it. Starting a new FullInfoActivity and finishing this one
                // keeps paging from deepening the back stack.
                if (position == 0) return;
                // Example: stepping back from 1 in the constitution gives position 0, so the new
                // screen is titled as the preamble instead of an article number.
                position = position - 1;
                Intent i = new Intent(FullInfoActivity.this, FullInfoActivity.class);
                if (frag.equals("consti")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.articals)[position]);
                    i.putExtra(Constant.title, position == 0 ? getResources().getString(R.string.preamble) : getResources().getString(R.string.artical) + " " + position);
                    i.putExtra("frag", "consti");

                } else if (frag.equals("guide")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.art)[position]);
                    i.putExtra("frag", "guide");

                } else {
                    // Any "frag" other than "consti" or "guide" falls here and is sent on as
                    // "elect", which still selects electrollaw.
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.electrollaw)[position]);
                    i.putExtra("frag", "elect");

                }
                i.putExtra(Constant.tab, tab);
                i.putExtra("cp", position);
                startActivity(i);
                finish();
            }
        });

        //image button for go one by one like previous and next
        ib_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // last is one less than the array length, so with 5 entries paging stops at index
                // 4 and never reads past the end.
                if (position == last) return;
                position = position + 1;
                Intent i = new Intent(FullInfoActivity.this, FullInfoActivity.class);
                if (frag.equals("consti")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.articals)[position]);
                    // No preamble case is needed here, because moving forward always makes
                    // position at least 1.
                    i.putExtra(Constant.title, getResources().getString(R.string.artical) + " " + position);
                    i.putExtra("frag", "consti");

                } else if (frag.equals("guide")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.art)[position]);
                    i.putExtra("frag", "guide");

                } else {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.electrollaw)[position]);
                    i.putExtra("frag", "elect");

                }
                i.putExtra(Constant.tab, tab);
                i.putExtra("cp", position);
                startActivity(i);
                finish();
            }
        });

        //set sweipe listenner for TextView for gest (swip)
        tv_des.setOnTouchListener(new OnSwipeTouchListener(FullInfoActivity.this) {
            // Vertical swipes on the text only show a toast and do not page.
            public void onSwipeTop() {
                Toast.makeText(FullInfoActivity.this, "top", Toast.LENGTH_SHORT).show();
            }

            // A right swipe on the text matches the previous button: same bound, same decrement
            // and same intent fields.
            public void onSwipeRight() {
                if (position == 0) return;
                position = position - 1;
                Intent i = new Intent(FullInfoActivity.this, FullInfoActivity.class);
                if (frag.equals("consti")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.articals)[position]);
                    i.putExtra(Constant.title, position == 0 ? getResources().getString(R.string.preamble) : getResources().getString(R.string.artical) + " " + position);
                    i.putExtra("frag", "consti");

                } else if (frag.equals("guide")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.art)[position]);
                    i.putExtra("frag", "guide");

                } else {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.electrollaw)[position]);
                    i.putExtra("frag", "elect");

                }
                i.putExtra(Constant.tab, tab);
                i.putExtra("cp", position);
                startActivity(i);
                finish();
            }

            // A left swipe on the text matches the next button and stops at last.
            public void onSwipeLeft() {
                if (position == last) return;
                position = position + 1;
                Intent i = new Intent(FullInfoActivity.this, FullInfoActivity.class);
                if (frag.equals("consti")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.articals)[position]);
                    i.putExtra(Constant.title, getResources().getString(R.string.artical) + " " + position);
                    i.putExtra("frag", "consti");

                } else if (frag.equals("guide")) {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.art)[position]);
                    i.putExtra("frag", "guide");

                } else {
                    i.putExtra(Constant.FULLDES, getResources().getStringArray(R.array.electrollaw)[position]);
                    i.putExtra("frag", "elect");

                }
                i.putExtra(Constant.tab, tab);
                i.putExtra("cp", position);
                startActivity(i);
                finish();
            }

            public void onSwipeBottom() {
                Toast.makeText(FullInfoActivity.this, "bottom", Toast.LENGTH_SHORT).show();
            }

        });

        //set sweipe listenner for linearlayot for gest (swip)
        ll_main.setOnTouchListener(new OnSwipeTouchListener(FullInfoActivity.this) {
            public void onSwipeTop() {
                Toast.makeText(FullInfoActivity.this, "top", Toast.LENGTH_SHORT).show();
            }

            public void onSwipeRight() {
                // On the background, swipes page through the source being shown, as on the text.
                Toast.makeText(FullInfoActivity.this, "right", Toast.LENGTH_SHORT).show();
                if (position == 0) return;
                position = position - 1;
                Intent i = new Intent(FullInfoActivity.this, FullInfoActivity.class);
                // The text comes from the source array fixed in onCreate, which is the same array
                // the button branches index for the same "frag".
                i.putExtra(Constant.FULLDES, getResources().getStringArray(source)[position]);
                if (frag.equals("consti"))
                    i.putExtra(Constant.title, position == 0 ? getResources().getString(R.string.preamble) : getResources().getString(R.string.artical) + " " + position);
                // "frag" is passed on unchanged, so an unknown value stays as it was, unlike the
                // button branches that rewrite it to "elect".
                i.putExtra("frag", frag);
                i.putExtra(Constant.tab, tab);
                i.putExtra("cp", position);
                startActivity(i);
                finish();
            }

            public void onSwipeLeft() {
                if (position == last) return;
                position = position + 1;
                Intent i = new Intent(FullInfoActivity.this, FullInfoActivity.class);
                i.putExtra(Constant.FULLDES, getResources().getStringArray(source)[position]);
                // Only constitution entries get a generated title; other sources leave title unset
                // on the next screen.
                if (frag.equals("consti"))
                    i.putExtra(Constant.title, getResources().getString(R.string.artical) + " " + position);
                i.putExtra("frag", frag);
                i.putExtra(Constant.tab, tab);
                i.putExtra("cp", position);
                startActivity(i);
                finish();
            }

            public void onSwipeBottom() {
                Toast.makeText(FullInfoActivity.this, "bottom", Toast.LENGTH_SHORT).show();
            }

        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_full_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's back-arrow navigation icon reports this id, and it simply closes the
        // screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Any exception here, including a missing tab or no app able to open the link, is printed
        // and the item still counts as handled.
        if (id == R.id.wiki) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Paging passes the tab on, so paged screens link to the page of their source.
                if (tab.equals(getResources().getString(R.string.drcongo))) {
                    intent.setData(Uri.parse("http://en.wikipedia.org/wiki/Constitution_of_the_Democratic_Republic_of_the_Congo"));
                } else {
                    intent.setData(Uri.parse("http://en.wikipedia.org/wiki/Elections_in_the_Democratic_Republic_of_the_Congo"));

                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        if (id == R.id.google) {
            try {
                // The search text is the tab name followed by the title, when the screen has one.
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                // Example: tab "X" with title "Y" searches for "X Y"; if title is null, the search
                // is just "X".
                intent.putExtra(SearchManager.QUERY, title == null ? tab : tab + " " + title);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each page step finishes the screen it leaves, so back does not walk through earlier pages.
     * It ends this screen and starts MainActivity instead.
     */
    @Override
    public void onBackPressed() {

        this.finish();
        Intent u = new Intent(this, MainActivity.class);
        startActivity(u);
    }
}
