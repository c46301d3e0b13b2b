package amep.games.angryfrogs.util;

import amep.games.angryfrogs.R;
import amep.games.angryfrogs.infoinit.FontsInfo;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views the menus build their tables from.
 */
public class ViewCreator {

	public static TextView createTextView(Context c, String text) {
		TextView t = new TextView(c);
		t.setText(text);
		t.setTypeface(FontsInfo.menuFont);
		return t;
	}

	/**
	 * A horizontal row of a table, with the background of an even or an odd row.
	 */
	public static LinearLayout createRow(Context c, boolean even) {
		LinearLayout row = new LinearLayout(c);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		row.setBackgroundResource(even ? R.drawable.row_even : R.drawable.row_odd);
		return row;
	}
}
