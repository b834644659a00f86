/*
 * Hosts a four-page ViewPager of fragments under a sliding tab strip and a toolbar, and offers a
 * settings dialog for language, theme and splash. The settings live in the Constant.SETTING shared
 * preferences. onCreate reads the language flag before building the pager. showAlertDialog loads
 * all three flags into the lanunage, theme and splash fields and lets the dialog's controls change
 * those fields. On save it writes them back, switches the locale and rebuilds the pager with new
 * fragments. chaneg_language is a public hook that fragments call to reapply a locale.
 */
package com.peldaria;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.peldaria.adpter.SamplePagerAdpater;
import com.peldaria.constant.Constant;
import com.peldaria.util.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 
 * This is the main activity controll for the application.
 *
 *
 */
public class MainActivity extends ActionBarActivity {

	static final String LOG_TAG = "SlidingTabsBasicFragment";
	SamplePagerAdpater adpter;
	private ViewPager viewPager;
	/**
	 * true means English and false French, as the save handler maps it to a Locale; while the
	 * dialog is open it mirrors the language radio group.
	 */
	boolean lanunage = true;
	/**
	 * true means light and false dark, following the radio buttons; written by the settings dialog
	 * and saved under Constant.THEME.
	 */
	boolean theme = true;
	/**
	 * Mirrors the dialog's splash switch and is saved under Constant.SPLASH.
	 */
	boolean splash = true;

	private ViewPager mViewPager;
	/**
	 * Page fragments in tab order; replaced by new instances each time settings are saved.
	 */
	List<Fragment> fragments;

	// bind the view widget with slliding tab fragment
	private SlidingTabLayout mSlidingTabLayout;

	// when the screen is created it intialse the custm action bar and view
	// slider
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the adapter is built because the flag decides whether setN(3) is applied
		// below; it defaults to true when nothing has been saved yet.
		lanunage = getSharedPreferences(Constant.SETTING, MODE_PRIVATE).getBoolean(Constant.LANGUAGE, true);
		setContentView(R.layout.activity_main);
		initActionBar();
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		fragments = new ArrayList<Fragment>();
		// The order of these adds fixes the tab order, positions 0 to 3.
		fragments.add(new ConstitutiouFragment());
		fragments.add(new CongDNAFragment());
		fragments.add(new NewFragment());
		fragments.add(new ElectroalFragment());

		adpter = new SamplePagerAdpater(MainActivity.this,
				getSupportFragmentManager(), fragments); // This is the custom
															// viewpager adapter

		if (lanunage)

			adpter.setN(3);

		// With four pages and a limit of 3, every other page stays within range of the current
		// one, so pages are kept once created instead of being rebuilt on swipe.
		mViewPager.setOffscreenPageLimit(3);// set the number of items need to
											// cache in the visble veiwpager
		mViewPager.setAdapter(adpter);// declear the viewpager adapter

		// it intials the sliding tab and relation with viewpager
		mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(
				R.color.gray));
		mSlidingTabLayout.setBackgroundColor(getResources().getColor(
				R.color.darkgray));
		mSlidingTabLayout.setDistributeEvenly(true);
		// Runs after setAdapter, so the pager handed to the tab strip already has its adapter.
		mSlidingTabLayout.setViewPager(mViewPager);

	}

	// This method set the custom option on the toolbar
	public void initActionBar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.drcongo);
		toolbar.setLogo(R.drawable.logo);
		setSupportActionBar(toolbar);

	}

	// this method initialize the action bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_search, menu);
		// Both menu resources are inflated into the same menu, so items from each appear together;
		// returning true displays it.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	// this method when user press the button on the action bar it shows what
	// for user
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled id sets value to true; any other id falls through to the superclass.
		int id = item.getItemId();
		boolean value = false;

		if (id == R.id.action_settings) {
			value = true;
			showAlertDialog();

		}
		if (id == R.id.action_aboutus) {
			value = true;
			//this starts aboutus screen
			Intent i = new Intent(MainActivity.this, AboutUs.class);
			startActivity(i);
		}
		if (value == false)
			value = super.onOptionsItemSelected(item);
		return value;
	}

	//this shows setting dilaog
	public void showAlertDialog() {
		// Same preferences file that onCreate and the fragments read, so saved flags reach the
		// whole screen.
		final SharedPreferences perf = getSharedPreferences(Constant.SETTING,
				MODE_PRIVATE);
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);

		// The dialog layout is inflated straight into this frame, which was set as the dialog's
		// view before create().
		final FrameLayout frameView = new FrameLayout(getApplicationContext());
		builder.setView(frameView);

		builder.setCancelable(true);
		final AlertDialog alert = builder.create();

		LayoutInflater inflater = alert.getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.row_setting_dialog,
				frameView);
		RadioGroup rgl = (RadioGroup) dialoglayout
				.findViewById(R.id.radioGrouplang);
		RadioGroup rgt = (RadioGroup) dialoglayout
				.findViewById(R.id.radioGrouptheme);

		final RadioButton dark = (RadioButton) dialoglayout
				.findViewById(R.id.radioButtonDark);
		final RadioButton light = (RadioButton) dialoglayout
				.findViewById(R.id.radioButtonLight);
		final RadioButton franch = (RadioButton) dialoglayout
				.findViewById(R.id.radioButtonFranch);
		final RadioButton english = (RadioButton) dialoglayout
				.findViewById(R.id.radioButtonEnglish);
		final Switch sw_splash = (Switch) dialoglayout
				.findViewById(R.id.sw_splash);

		Button bt_save = (Button) dialoglayout.findViewById(R.id.bt_save);
		bt_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saves the fields, not the widgets, so whatever the listeners last recorded is
				// stored; commit writes synchronously before the locale switch below.
				SharedPreferences.Editor editor = perf.edit();
				editor.putBoolean(Constant.SPLASH, splash);
				editor.putBoolean(Constant.LANGUAGE, lanunage);
				editor.putBoolean(Constant.THEME, theme);
				editor.putString(Constant.CHECK, "check");
				editor.commit();

				Locale locale = new Locale("fr");

				if (!lanunage) {
					locale = new Locale("fr");
				} else {
					locale = new Locale("en");

				}

				// Sets both the JVM default locale and the base context's resources, so strings
				// loaded after this come from the chosen language.
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				getBaseContext().getResources().updateConfiguration(config,
						getBaseContext().getResources().getDisplayMetrics());
				// The page index is kept so the user stays on the same tab after the pager is
				// rebuilt.
				int pos = mViewPager.getCurrentItem();

				// New fragment instances and a new adapter make each page build its view again
				// after the settings change.
				fragments = new ArrayList<Fragment>();
				fragments.add(new ConstitutiouFragment());
				fragments.add(new CongDNAFragment());
				fragments.add(new NewFragment());
				fragments.add(new ElectroalFragment());
				adpter = new SamplePagerAdpater(MainActivity.this,
						getSupportFragmentManager(), fragments); // This is the
																	// custom
																	// viewpager
																	// adapter
				mViewPager.setOffscreenPageLimit(3);// set the number of items
													// need to cache in the
													// visble veiwpager
				mViewPager.setAdapter(adpter);// declear the viewpager adapter

				mViewPager.setCurrentItem(pos);
				// Rebinds the tab strip to the rebuilt adapter, and invalidateOptionsMenu reloads
				// the menu in the new locale.
				mSlidingTabLayout.setViewPager(mViewPager);
				invalidateOptionsMenu();
				alert.dismiss();
			}
		});
		Button bt_cancel = (Button) dialoglayout.findViewById(R.id.bt_cancle);
		bt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});

		// Widgets are set from saved values before any listener is attached, so these setChecked
		// calls leave the fields untouched.
		if (perf.getBoolean(Constant.SPLASH, true)) {
			sw_splash.setChecked(true);
		} else {
			sw_splash.setChecked(false);
		}
		if (perf.getBoolean(Constant.THEME, true)) {
			light.setChecked(true);
		} else {
			dark.setChecked(true);
		}

		if (perf.getBoolean(Constant.LANGUAGE, true)) {
			english.setChecked(true);
		} else {
			franch.setChecked(true);
		}

		// The fields are synced from the widgets here because the listeners below fire only on
		// later changes. Without this sync, a save made without any edits could write stale values
		// left from an earlier dialog.
		int radioButtonID = rgl.getCheckedRadioButtonId();
		if (radioButtonID == R.id.radioButtonFranch)
			lanunage = false;
		else
			lanunage = true;
		radioButtonID = rgt.getCheckedRadioButtonId();
		if (radioButtonID == R.id.radioButtonDark)
			theme = false;
		else
			theme = true;

		if (sw_splash.isChecked())
			splash = true;
		else
			splash = false;

		// Each listener only copies its control's state into a field. Nothing is stored until
		// bt_save is pressed. After a cancel, the fields are reset from preferences the next time
		// the dialog opens.
		sw_splash
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							splash = true;

						} else {
							splash = false;
						}

					}
				});
		// Checks franch rather than checkedId, so any state other than French checked counts as
		// English.
		rgl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (franch.isChecked()) {
					lanunage = false;
				} else {
					lanunage = true;
				}

			}
		});

		// Same pattern for theme: only dark checked gives false.
		rgt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (dark.isChecked()) {
					theme = false;
				} else {
					theme = true;
				}
			}
		});

		alert.show();

	}

	// change language
	public void chaneg_language(boolean lanunage) {
		// The parameter shadows the lanunage field, which is left unchanged. Fragments call this
		// while building their views, so the locale is reapplied whenever such a page is created.
		Locale locale = new Locale("fr");

		if (!lanunage) {
			locale = new Locale("fr");
		} else {
			locale = new Locale("en");

		}

		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		invalidateOptionsMenu();
		Log.d("ok", config.locale.toString());
		// Tests the locale string just set. For true it is "en", so setN(3) runs followed by a
		// data refresh. For false it is "fr", and the adapter is left as it is.
		if (config.locale.toString().equals("en")) {
			adpter.setN(3);
			adpter.notifyDataSetChanged();
		}
	}
}
