/*
 * Builds a scrolling page that shows an HTML-formatted description under a title. It applies the
 * saved language flag through the host activity and colours the page light or dark from the saved
 * theme flag.
 */
package com.peldaria;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldaria.constant.Constant;

public class CongDNAFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.congodnafragment,container,false);
        ScrollView sv_main = (ScrollView) view.findViewById(R.id.sv_main);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);


        // Html.fromHtml turns the markup in the string resource into styled text, so tags in the
        // resource render instead of showing as text.
        tv_des.setText(Html.fromHtml(getResources().getString((R.string.congoDNA))));

        // This is the same private settings file the other screens read. The language flag
        // defaults to true when it was never saved, and the host must be MainActivity for the cast
        // below to succeed.
        SharedPreferences perf = getActivity().getSharedPreferences(Constant.SETTING,getActivity().MODE_PRIVATE);
        boolean language =  perf.getBoolean(Constant.LANGUAGE,true);
        ((MainActivity)getActivity()).chaneg_language(language);



        //check the a theme boolean that is stored in spref if checked show lignt theme if not show dark theme
          if (perf.getBoolean(Constant.THEME, true)) {
              // When no theme has been saved, the default of true picks this light palette.
              sv_main.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
              tv_des.setTextColor(getResources().getColor(R.color.gray));
              tv_title.setTextColor(getResources().getColor(R.color.black));

          } else {
              sv_main.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
              tv_des.setTextColor(getResources().getColor(R.color.blackgary));
              tv_title.setTextColor(getResources().getColor(R.color.white));
          }
          return view;


    }


}
