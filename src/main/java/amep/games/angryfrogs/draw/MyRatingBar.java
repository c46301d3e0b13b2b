/*
 * Builds a centered horizontal row of star views whose backgrounds show how full each star is for
 * a rating.
 */
package amep.games.angryfrogs.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyRatingBar {
	public int[] images_ids;
	public Context context;
	public int singleWidth;
	public int singleHeight;
	public int numStars;
	private BitmapDrawable[] images;
	
	public MyRatingBar(Context context, int[] images_ids, int singleWidth, int singleHeight, int numStars) {
		super();
		this.context = context;
		this.images_ids = images_ids;
		this.singleWidth = singleWidth;
		this.singleHeight = singleHeight;
		this.numStars = numStars;
		createDrawables();
	}

	private void createDrawables() {
		// numStars is both the star count and the number of fill images, so createBitmaps must
		// return at least numStars bitmaps, ordered from empty to full.
		this.images = new BitmapDrawable[this.numStars];
		Bitmap[] b = TextureManager.createBitmaps(images_ids, singleWidth, singleHeight);
		for(int i = 0; i<this.images.length; i++) {
			images[i] = new BitmapDrawable(context.getResources(), b[i]);
		}
	}
	
	public LinearLayout getRatingBar(float rate) {
		LinearLayout rateBar = new LinearLayout(context);
		rateBar.setGravity(Gravity.CENTER);
		for(int i = 0; i<numStars; i++) {
			float value;
			if(rate>=i+1) {
				value = 1;
			}
			else if(rate<=i) {
				value = 0;
			}
			else {
				value = rate - i;
			}
			rateBar.addView(getStar(value));
		}
		return rateBar;
	}
	
	private TextView getStar(float value) {
		TextView t = new TextView(context);
		// Maps fill 0 to 1 onto image indices; with three stars and rating 1.5 the stars get
		// values 1, 0.5 and 0, hence images 2, 1 and 0.
		int index = Math.round((numStars-1) * value);
		t.setBackgroundDrawable(this.images[index]);
		return t;
	}
}
