/*
 * Builds an expandable list of guide sections for one pager page and opens FullInfoActivity with
 * the matching entry of R.array.art when an item is tapped. Group titles and descriptions come
 * from string arrays, children come from prepareListData, and the adapter also receives the saved
 * theme and language flags. Entries are numbered across the whole list: 0 for the first group, 1-3
 * for the second group's children, 4-10 for the third's and 11 for the last group. The guide array
 * supplies the child counts that turn a group and child pair into that number.
 */
package com.peldaria;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.peldaria.adpter.ExpandableListAdapter;
import com.peldaria.constant.Constant;

import java.util.ArrayList;

/**
 *
 * Fragment that shows the guide sections in an expandable list.
 *
 *
 */
public class NewFragment extends Fragment {
    /**
     * Expandable list view and its data; guide holds the number of children
     * of each group.
     */
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    ArrayList<ArrayList<String>> listDataChild;
    /**
     * Child counts used only for numbering. Groups 0 and 3 count as 0 because their group clicks
     * are consumed below, so their single placeholder child is not opened by a tap. This array
     * must stay in step with prepareListData.
     */
    int[] guide = {0, 3, 7, 0};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate the layout and initalise the expendable listview
        View view = inflater.inflate(R.layout.fragment_new_list, container,false);
        expListView = (ExpandableListView) view.findViewById(R.id.lv_list2);
        // Must run before the adapter is created, because the adapter takes listDataChild.
        prepareListData();
        // getActivity().MODE_PRIVATE is the static Context constant reached through an instance.
        SharedPreferences perf = getActivity().getSharedPreferences(Constant.SETTING, getActivity().MODE_PRIVATE);
        listAdapter = new ExpandableListAdapter(getActivity(), getResources().getStringArray(R.array.newtitle), listDataChild, getResources().getStringArray(R.array.newtitledes), perf.getBoolean(Constant.THEME, true), perf.getBoolean(Constant.LANGUAGE, true));
        expListView.setAdapter(listAdapter);
        FrameLayout fl_maiLayout = (FrameLayout) view.findViewById(R.id.fl_main2);
        //set the theme light and dark
        if (perf.getBoolean(Constant.THEME, true)) {
            fl_maiLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        } else {
            fl_maiLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
        }
        //set language
        boolean lunage = perf.getBoolean(Constant.LANGUAGE, true);
        ((MainActivity) getActivity()).chaneg_language(lunage);
        /**
         *Listener for group item clicked.
         */
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            /**
             *Method to get the item clicked number.
             */
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean isclicked = false;
                //if 1 item clicked
                if (groupPosition == 0) {
                    Intent i = new Intent(getActivity(), FullInfoActivity.class);
                    i.putExtra(Constant.FULLDES, getActivity().getResources().getStringArray(R.array.art)[0]);
                    i.putExtra(Constant.title, getActivity().getResources().getString(R.string.preface));
                    i.putExtra("frag", "guide");
                    i.putExtra(Constant.tab, getResources().getString(R.string.drcongo));


                    getActivity().startActivity(i);
                    isclicked = true;
                }
                //if 4 item clicked
                if (groupPosition == 3) {
                    Intent i = new Intent(getActivity(), FullInfoActivity.class);
                    i.putExtra(Constant.FULLDES, getActivity().getResources().getStringArray(R.array.art)[11]);
                    i.putExtra(Constant.title, getActivity().getResources().getString(R.string.le));
                    i.putExtra("cp", 11);
                    i.putExtra("frag", "guide");
                    i.putExtra(Constant.tab, getResources().getString(R.string.drcongo));


                    getActivity().startActivity(i);
                    isclicked = true;
                }
                // true consumes the tap for groups 0 and 3 so they don't expand; false lets groups
                // 1 and 2 expand and collapse normally.
                return isclicked;
            }
        });
        //Child item clicked listener to get item clicked value.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // Numbers start at 1 because entry 0 belongs to group 0. Example: group 2, child 0
                // starts at 1, then adds guide[0] + guide[1] = 0 + 3, giving 4. Group 1, child 2
                // gives 3.
                int number = childPosition + 1;
                for (int i = 0; i < groupPosition; i++) {
                    number = number + guide[i];
                }
                Intent i = new Intent(getActivity(), FullInfoActivity.class);
                i.putExtra(Constant.FULLDES, getActivity().getResources().getStringArray(R.array.art)[number]);
                i.putExtra(Constant.tab, getResources().getString(R.string.drcongo));
                i.putExtra("cp", number);
                i.putExtra("frag", "guide");


                getActivity().startActivity(i);
                // Returning false leaves the list's default child-click handling in place.
                return false;
            }
        });
        return view;
    }

    /**
     *
     * Method prepare the data for expendable list view by seting the children of each group.
     */

    private void prepareListData() {
        // Group order and child counts must match guide and the art indices; groups 0 and 3 each
        // hold one empty-string child.
        listDataChild = new ArrayList<ArrayList<String>>();
        ArrayList<String> group0 = new ArrayList<String>();
        group0.add("");
        listDataChild.add(group0);
        ArrayList<String> group1 = new ArrayList<String>();
        group1.add(getResources().getString(R.string.vocat));
        group1.add(getResources().getString(R.string.m));
        group1.add(getResources().getString(R.string.cont));
        listDataChild.add(group1);
        ArrayList<String> group2 = new ArrayList<String>();
        group2.add(getResources().getString(R.string.lesd));
        group2.add(getResources().getString(R.string.lesdr));
        group2.add(getResources().getString(R.string.lorg));
        group2.add(getResources().getString(R.string.l));
        group2.add(getResources().getString(R.string.o));
        group2.add(getResources().getString(R.string.r));
        group2.add(getResources().getString(R.string.g));
        listDataChild.add(group2);
        ArrayList<String> group3 = new ArrayList<String>();
        group3.add("");
        listDataChild.add(group3);
    }
}
