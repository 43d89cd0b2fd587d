/*
 * Binds rows through SimpleAdapter, then colours the one row whose position equals
 * highlightPosition orange and every other row transparent.
 */
package info.lx137.wordcard.tool;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.shengxue.na.bxz.voatingli.R;

import java.util.List;
import java.util.Map;

/**
 * List adapter over R.layout.vlist that marks exactly one row.
 */
public final class WordListAdapter extends SimpleAdapter {
		private int highlightPosition;

		public WordListAdapter(Context context,
				List<? extends Map<String, ?>> data, String[] from,
				int[] to,int highlightPosition) {
			super(context, data, R.layout.vlist, from, to);
			// A position outside the list highlights nothing.
			this.highlightPosition = highlightPosition; 
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View mView = super.getView(position, convertView, parent);
			Log.i("abc","aaaa="+position);
			  // Both branches set a background because rows come back through convertView. Without
			  // the else, a reused highlighted row would stay orange at another position.
			  if(position == highlightPosition){
				  // Opaque orange, which is 0xFFFB9A00 as one int.
				  mView.setBackgroundColor(Color.argb(255, 251,154, 0)); 
					 }else{
						 mView.setBackgroundColor(Color.TRANSPARENT);
					  }

			return mView;
		}
	}
