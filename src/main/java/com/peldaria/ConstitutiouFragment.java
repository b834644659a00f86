/*
 * Lists the constitution as expandable groups, with the preamble as group 0 and the numbered
 * articles beneath the other groups. prepareListData must run before the adapter is built, because
 * it fills listDataChild from the per-group counts in artical. Article numbers run on across
 * groups, so a child click rebuilds the global number by summing the counts of the groups before
 * it. That number is both the index into R.array.articals and the label passed to
 * FullInfoActivity. The search box in the options menu filters the same adapter the click
 * listeners read.
 */
package com.peldaria;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.SearchView;

import com.peldaria.adpter.ExpandableListAdapter;
import com.peldaria.constant.Constant;

import java.util.ArrayList;

public class ConstitutiouFragment extends Fragment {

    /**
     * The adapter is shared by both click listeners and the search listener, so it must be set
     * before any of them fire.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * One inner list per group, index-aligned with the constitution title array; the inner lists
     * hold child labels only, not text.
     */
    ArrayList<ArrayList<String>> listDataChild;

    // number of articles in each group; group 0 is the preamble
    int[] artical = {0, 4, 5, 1, 23, 16, 12, 6, 1, 21, 6, 4, 1, 3, 3, 2, 1, 1, 11, 27, 4, 1, 2, 1, 13, 6, 2, 3, 1, 5, 6, 2, 6, 6, 1, 3, 1, 1, 5, 3, 9};

    /**
     * Settings are read once here; a theme or language change takes effect only when the view is
     * built again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_constitution_list, container, false);
        expListView = (ExpandableListView) view.findViewById(R.id.lv_list);

        prepareListData();
        SharedPreferences perf = getActivity().getSharedPreferences(Constant.SETTING, getActivity().MODE_PRIVATE);
        //then pass the data to listviweAdapter
        listAdapter = new ExpandableListAdapter(getActivity(), getResources().getStringArray(R.array.constitutiontitle), listDataChild, getResources().getStringArray(R.array.constitutiontitledes),perf.getBoolean(Constant.THEME, true),perf.getBoolean(Constant.LANGUAGE, true));
        expListView.setAdapter(listAdapter);

        //show the theme and the language accoding the stored in sharedpref
        FrameLayout fl_maiLayout = (FrameLayout) view.findViewById(R.id.fl_main);
        if (perf.getBoolean(Constant.THEME, true)) {

            fl_maiLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));


        } else {
            fl_maiLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.black));

        }

        boolean language = perf.getBoolean(Constant.LANGUAGE,true);
        ((MainActivity)getActivity()).chaneg_language(language);



        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean isclicked = false;
                // Group 0 is the preamble, stored at articals index 0 (the group id is the place in
                // the full list, also while a search shows only some groups). Returning true consumes
                // the click, so the group does not expand its placeholder row and the preamble opens
                // directly. Other groups return false and expand normally.
                if (listAdapter.getGroupId(groupPosition) == 0) {
                    Intent i = new Intent(getActivity(), FullInfoActivity.class);
                    i.putExtra("frag", "consti");
                    i.putExtra(Constant.FULLDES, getActivity().getResources().getStringArray(R.array.articals)[0]);
                    i.putExtra(Constant.title, getActivity().getResources().getString(R.string.preamble));
                    i.putExtra(Constant.tab, getResources().getString(R.string.drcongo));
                    getActivity().startActivity(i);
                    isclicked = true;
                }

                return isclicked;
            }
        });

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Example: group 2, child 0 gives no = 1 + artical[0] + artical[1] = 1 + 0 + 4 =
                // 5, the first article under group 2, which matches the numbering made in
                // prepareListData. Index 0 of articals is the preamble, so article n sits at index
                // n.
                int group = (int) listAdapter.getGroupId(groupPosition);
                int no = childPosition + 1;
                for (int i = 0; i < group; i++) {
                    no += artical[i];
                }

                Intent i = new Intent(getActivity(), FullInfoActivity.class);
                i.putExtra(Constant.FULLDES, getActivity().getResources().getStringArray(R.array.articals)[no]);
                i.putExtra("frag", "consti");
                i.putExtra(Constant.title, getActivity().getResources().getString(R.string.artical) + " " + no);
                i.putExtra("cp", no);
                i.putExtra("cg", group);

                i.putExtra(Constant.tab, getResources().getString(R.string.drcongo));
                getActivity().startActivity(i);


                // Returning false leaves the list's default child-click handling in place after
                // the detail screen starts.
                return false;
            }
        });
        setHasOptionsMenu(true);


        return view;

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // setHasOptionsMenu in onCreateView is what makes this callback run, and listAdapter is
        // already assigned by then.
        MenuItem item = menu.findItem(R.id.searchme);
        SearchView searchView = (SearchView) item.getActionView();

        //set on querry listenre to the search view
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView carry out its default submit action; the
                // list is already filtered by the text-change callback below.
                listAdapter.filter(query);// call the filter fun from expandableListAdpter
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering on every change updates the list as each character is typed or
                // deleted.
                listAdapter.filter(newText);
                return false;
            }
        });

        //Attach the search view to the menu Item
        item.setActionView(searchView);

    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // The list is rebuilt from scratch on each call, so repeated view creation does not append
        // duplicate groups.
        listDataChild = new ArrayList<ArrayList<String>>();
        // Adding child data
        ArrayList<String> preamble = new ArrayList<String>();
        // A single empty child gives the preamble group one row. The group-click listener consumes
        // clicks on group 0, so this row is never shown.
        preamble.add("");
        listDataChild.add(preamble);
        // A running counter across all groups: group 1 gets articles 1–4, group 2 gets 5–9, and so
        // on, up to 229 after the last count of 9.
        int no = 0;

        // The loop starts at 1 because artical[0] is the preamble slot, which was filled above.
        for (int i = 1; i < artical.length; i++) {
            ArrayList<String> artic = new ArrayList<String>();
            for (int j = 0; j < artical[i]; j++) {
                no++;
                artic.add(getResources().getString(R.string.artical) + " " + no);
            }

            listDataChild.add(artic);
        }

    }
}
