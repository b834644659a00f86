package com.peldaria;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.peldaria.adpter.ListViewAdapter;
import com.peldaria.constant.Constant;

/**
 * Lists the electoral law, one row for each entry of electrollaw, in the stored theme and
 * language.
 */
public class ElectroalFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView lv_list = (ListView) inflater.inflate(R.layout.fragment_electoral_list, container, false);

        // Entry n is article n; the adapter titles entries 0 and 1 itself, as the preamble and "1er".
        String[] array = getResources().getStringArray(R.array.electrollaw);
        String[] no = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            no[i] = String.valueOf(i);
        }
        lv_list.setAdapter(new ListViewAdapter(getActivity(), 0, array, no));

        SharedPreferences perf = getActivity().getSharedPreferences(Constant.SETTING, getActivity().MODE_PRIVATE);
        if (perf.getBoolean(Constant.THEME, true)) {
            lv_list.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        } else {
            lv_list.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
        }

        boolean language = perf.getBoolean(Constant.LANGUAGE, true);
        ((MainActivity) getActivity()).chaneg_language(language);
        return lv_list;
    }
}
