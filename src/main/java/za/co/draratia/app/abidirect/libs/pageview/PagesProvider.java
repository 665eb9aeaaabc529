/*
 * Abstract page source: reports the page count and sizes, takes the visible tiles, and returns a
 * bitmap per tile and a render-ahead factor.
 */
package za.co.draratia.app.abidirect.libs.pageview;

import android.graphics.Bitmap;

import java.util.Collection;

public abstract class PagesProvider {

	public abstract int getPageCount();
	
	public abstract int[][] getPageSizes();

	public abstract void setVisibleTiles(Collection<Tile> tiles);
	
	public abstract Bitmap getPageBitmap(Tile t);

	public abstract float getRenderAhead();

	public void setOnImageRenderedListener(OnImageRenderedListener onImageRenderedListener) {
		// Optional to implement
	}

}
