/*
 * Callback for rendered tiles: it gets a map from each tile to its bitmap, or the exception raised
 * when rendering fails.
 */
package za.co.draratia.app.abidirect.interfaces;

import android.graphics.Bitmap;

import java.util.Map;

import za.co.draratia.app.abidirect.libs.pageview.RenderingException;
import za.co.draratia.app.abidirect.libs.pageview.Tile;

public interface OnImageRenderedListener {
	
	public void onImagesRendered(Map<Tile,Bitmap> visibleBitmaps);

	public void onRenderingException(RenderingException ex);
}
