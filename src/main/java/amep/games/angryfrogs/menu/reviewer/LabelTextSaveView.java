/*
 * Builds a row of three widgets for a reviewer screen: a label, an editable text field and a
 * "Confirm" button. Each one is styled from the static sizes, colors, padding and widths on
 * ReviewerRate, with a serif typeface. The constructor creates all three from the given context
 * and exposes them as public fields, without adding them to any layout.
 */
package amep.games.angryfrogs.menu.reviewer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class LabelTextSaveView {
	
	public TextView label;
	public EditText field;
	public Button saveButton;
	
	public LabelTextSaveView(Context c, String label, String field) 
	{
		this.label = createViewString(label, c, ReviewerRate.labelSize, ReviewerRate.colorLabel, 
				Gravity.CENTER, ReviewerRate.padding, ReviewerRate.widthTextView);
		this.field = createEditTextString(field, c, ReviewerRate.textSize, ReviewerRate.colorText, 
				Gravity.CENTER, ReviewerRate.padding, ReviewerRate.widthTextView, ReviewerRate.heightTextView);
		this.saveButton = createButtonString("Confirm", c, ReviewerRate.labelSize, ReviewerRate.colorButton, 
				Gravity.CENTER, ReviewerRate.padding, ReviewerRate.widthButton);
	}

/**
 * A gravity of -1 leaves the view's default gravity; padding must hold at least four values,
 * applied as left, top, right, bottom.
 */
private TextView createViewString(String s, Context c, float size, int color, int gravity, 
		int[] padding, int width )
{
	TextView t = new TextView(c);
	t.setText(s);
	t.setTextSize(size);
	t.setTextColor(color);
	if (gravity != -1)
		t.setGravity(gravity);
	t.setPadding(padding[0], padding[1], padding[2], padding[3]);
	t.setWidth(width);
	t.setTypeface(Typeface.SERIF);
	return t;
}

/**
 * Styled the same way as the label, plus a fixed height taken from the height argument.
 */
private EditText createEditTextString(String s, Context c, float size, int color, int gravity, 
		int[] padding, int width, int height)
{
	EditText t = new EditText(c);
	t.setText(s);
	t.setTextSize(size);
	t.setTextColor(color);
	if (gravity != -1)
		t.setGravity(gravity);
	t.setPadding(padding[0], padding[1], padding[2], padding[3]);
	t.setWidth(width);
	t.setHeight(height);
	t.setTypeface(Typeface.SERIF);
	return t;
}

/**
 * The gravity and padding arguments are not applied here, so the button keeps its default gravity
 * and padding.
 */
private Button createButtonString(String s, Context c, float size, int color, int gravity, 
		int[] padding, int width )
{
	Button t = new Button(c);
	t.setText(s);
	t.setTextSize(size);
	t.setTextColor(color);
	t.setWidth(width);
	t.setTypeface(Typeface.SERIF);
	return t;
}
}
