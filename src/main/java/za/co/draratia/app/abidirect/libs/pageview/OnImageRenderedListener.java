/*
 * Receives rendered bitmaps keyed by their tiles, or a RenderingException when rendering fails.
 */
package za.co.draratia.app.abidirect.libs.pageview;

import android.graphics.Bitmap;

import java.util.Map;

public interface OnImageRenderedListener {
	
	public void onImagesRendered(Map<Tile,Bitmap> visibleBitmaps);

	public void onRenderingException(RenderingException ex);
}
