/*
 * Lists electoral-law entries, each with a heading built from its position and body text from the
 * electrollaw string array rendered as HTML. Text colours follow the theme flag in shared
 * preferences. Tapping a row opens FullInfoActivity with that entry's text from array, its
 * heading, a tab name and its position. getCount follows array, but the body and heading read
 * electrollaw and no at the same position, so both must be at least as long.
 */
package com.peldaria.adpter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldaria.FullInfoActivity;
import com.peldaria.R;
import com.peldaria.constant.Constant;

public class ListViewAdapter extends BaseAdapter {


	 
	public Context context;
	public int type;
	/**
	 * array holds the full text sent on click; no holds the heading numbers used from position 2
	 * on.
	 */
	String no[],array[];
	
	
	private LayoutInflater inflater = null;
	
	
	public ListViewAdapter(Context context,int type,String[] array,String[] no) {
		
        super();
        this.context = context;
        this.type = type;
        this.no = no;
        this.array = array;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);}
	@Override
	public int getCount() {
		return array.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than row data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated for every position without using convertView, so a fresh holder is
		// built and tagged each time.
		View vi = inflater.inflate(R.layout.row_list, parent, false);

		ViewHolder viewholder;
		if (vi != null) {
            viewholder = new ViewHolder();
           
            viewholder.ll_main=(LinearLayout) vi.findViewById(R.id.ll_main);
            viewholder.text=(TextView) vi.findViewById(R.id.tv_text);
            viewholder.title=(TextView) vi.findViewById(R.id.tv_title);
            
           
            vi.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) vi.getTag();
        }
		
		// Position 0 is the preamble, 1 reads "1er", and any other position appends no[position].
		// For example, position 5 shows the artical string, a space and no[5]. The click handler
		// repeats this choice, so change both together.
		if(position == 0){
			viewholder.title.setText(context.getResources().getString(R.string.preamble));
		}else if(position == 1){
			viewholder.title.setText(context.getResources().getString(R.string.artical)+" 1er");	
		}else{
			viewholder.title.setText(context.getResources().getString(R.string.artical)+" "+no[position]);	
		}	

		viewholder.text.setText(Html.fromHtml(context.getResources().getStringArray(R.array.electrollaw)[position].replace("\n","<br>")));
		
		
		// Read on every bind; a missing THEME value defaults to true, the black-title scheme.
		SharedPreferences perf = context.getSharedPreferences(Constant.SETTING,context.MODE_PRIVATE);
		
		
		if (perf.getBoolean(Constant.THEME, true)) {
			viewholder.text.setTextColor(context.getResources().getColor(R.color.gray));
			viewholder.title.setTextColor(context.getResources().getColor(R.color.black));
		}else{
			viewholder.text.setTextColor(context.getResources().getColor(R.color.blackgary));
			viewholder.title.setTextColor(context.getResources().getColor(R.color.white));
		}
		
		// The listener captures the final position, so each row opens its own entry.
		viewholder.ll_main.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(context, FullInfoActivity.class);
				i.putExtra(Constant.FULLDES, array[position]);
				
				if(position == 0){
					i.putExtra(Constant.title, context.getResources().getString(R.string.preamble));
				}else if(position == 1){
					i.putExtra(Constant.title, context.getResources().getString(R.string.artical)+" 1er");	
				}else{
					i.putExtra(Constant.title, context.getResources().getString(R.string.artical)+" "+no[position]);	
				}
				
				i.putExtra(Constant.tab,context.getResources().getString(R.string.congoelectorallaw));
				// These two extras use literal keys instead of Constant values.
				i.putExtra("cp",position);
				i.putExtra("frag","electoral");
				
				context.startActivity(i);
				
				
			}
		});
		
		
		return vi;
    }

    public class ViewHolder {

        public TextView  title,text;
        public LinearLayout ll_main;

       
    }
}
