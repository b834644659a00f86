/*
 * Shows groups with a title, an optional description line and child rows in an expandable list,
 * coloured by a theme flag. The constructor stores the starting headers, descriptions and rows
 * twice: once as the displayed fields and once as backups. filter replaces the displayed fields
 * with either those backups or a narrowed set built from string resources, then calls
 * notifyDataSetChanged so the list reloads. Group count, titles, ids and child rows all read the
 * displayed fields, so these must stay index-aligned.
 */
package com.peldaria.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.peldaria.ConstitutiouFragment;
import com.peldaria.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * Rebuilt on each non-empty search; it holds the same inner row lists as originalList, not
	 * copies.
	 */
	private ArrayList<ArrayList<String>> childData;

	private Context _context;
	private String[] _listDataHeader; 
	private ArrayList<ArrayList<String>> _listDataChild;
	private String[] _listDataDes; 
	
	int artical[]={0,4,5,1,23,16,12,6,1,21,6,4,1,3,3,2,1,1,11,27,4,1,2,1,13,6,2,3,1,5,6,2,6,6,1,3,1,1,5,3,9};
	
	/**
	 * true selects black text with the dark bullet, false selects white text with the white
	 * bullet.
	 */
	boolean theme,lanuage;
	/**
	 * Kept as the exact list object passed in, so getGroupId can test by identity whether a search
	 * is active.
	 */
	private ArrayList<ArrayList<String>> originalList;
	
	private ConstitutiouFragment frg;

	public ExpandableListAdapter(Context context,
			String[] listDataHeader,
			ArrayList<ArrayList<String>> listChildData,
			String[] listDataDes,boolean theme,boolean lanuage){
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this._listDataDes = listDataDes;
		this.theme=theme;
		this.lanuage=lanuage;
		
		// Both fields start as the same object, so getGroupId returns positions unchanged until
		// filter swaps in a new list.
		this.originalList=listChildData;
		
		// Backups that filter restores when the search text is empty.
		this._listDataHead=listDataHeader;
		this._listDataDe=listDataDes;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this._listDataChild.get(groupPosition).get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// A child's id is only its index within its group, so ids repeat across groups.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		
		final String childText = (String) getChild(groupPosition, childPosition);

		// A recycled row may still carry another row's colours and text, so both are set below on
		// every call; only the inflate is skipped.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.row_exlist, null);
		}

		
		TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
		
		
		if(theme){
			txtListChild.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.bullet), null, null, null);
			txtListChild.setTextColor(_context.getResources().getColor(R.color.black));
		}else{
			txtListChild.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.bullet_white), null, null, null);
			txtListChild.setTextColor(_context.getResources().getColor(R.color.white));
		}
		
		txtListChild.setText(_listDataChild.get(groupPosition).get(childPosition));
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(groupPosition)
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader[groupPosition];
	}

	@Override
	public int getGroupCount() {
		// Count comes from descriptions, which a search narrows along with the headers and rows.
		return this._listDataDes.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The group's place in the full list, also while a search shows only some groups.
		return _listDataChild == originalList ? groupPosition : originalList.indexOf(_listDataChild.get(groupPosition));
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The title and description come from the displayed arrays, so after a search position 0
		// is the first matching group.
		String headerTitle = (String) getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.row_group, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		
		TextView lblListdes = (TextView) convertView
				.findViewById(R.id.lblListdes);
		
		if(theme){
			lblListHeader.setTextColor(_context.getResources().getColor(R.color.black));
			lblListdes.setTextColor(_context.getResources().getColor(R.color.lightgary));
		}else{
			lblListHeader.setTextColor(_context.getResources().getColor(R.color.white));
			lblListdes.setTextColor(_context.getResources().getColor(R.color.blacklightgary));
		}
		
		

		lblListHeader.setText(headerTitle);
		
		// An empty description hides its line, as the layout starts it.
		if(!_listDataDes[groupPosition].equals("")){
			lblListdes.setVisibility(View.VISIBLE);
		}else{
			lblListdes.setVisibility(View.GONE);
		}
		
		lblListdes.setText(_listDataDes[groupPosition]);
		

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	private String _listDataHead[],_listDataDe[];
	
	// Restores the full lists for empty text, otherwise keeps only the matching descriptions as headers
	public void filter(String charText) {
		
		if (charText.length() == 0) {
			_listDataHeader=_listDataHead;
			_listDataDes=_listDataDe;
			_listDataChild=originalList;
			notifyDataSetChanged();
		}
		else
		{
			// The search reads the resource arrays, not the constructor arrays, and uses index i
			// to link a description to its title and originalList entry, so all three must share
			// order and length.
			String[] descriptions = _context.getResources().getStringArray(R.array.constitutiontitledes);
			String[] titles= _context.getResources().getStringArray(R.array.constitutiontitle);
		   
		    ArrayList<String> descriptionList = new ArrayList<String>(Arrays.asList(descriptions));
		    ArrayList<String> titleList = new ArrayList<String>(Arrays.asList(titles));
		   
			// Sized for the case where every description matches; the copies below trim to n.
			String[] matchingDescriptions = new String[descriptions.length];
			
			String[] matchingTitles = new String[descriptions.length];
			
		    int i = 0, n = 0;
		    childData = new ArrayList<ArrayList<String>>();
		    for(String s: descriptionList)
		    {
		        // Matching is a case-insensitive substring test on descriptions only; titles and
		        // rows are not searched. For example, text "VOTE" matches a description containing
		        // "vote".
		        if (s.toLowerCase().contains(charText.toLowerCase()))
		        {
		        	
		        	// Matching groups are gathered at the front, each with its title and rows.
		        	matchingDescriptions[n]=s;
		        	matchingTitles[n]=titleList.get(i);
		        	childData.add(originalList.get(i));
		        	n+=1;
		        }
		    	// i advances for every description and n only for matches, so n never exceeds i.
		    	i+=1;
		    }
		    
		    // Only the matching groups are shown: titles as headers, with their descriptions.
		    _listDataHeader=Arrays.copyOf(matchingTitles, n);
		    _listDataDes=Arrays.copyOf(matchingDescriptions, n);
		    _listDataChild=childData;
		   
			notifyDataSetChanged();
		}
	}

}
