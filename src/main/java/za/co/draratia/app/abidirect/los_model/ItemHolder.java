package za.co.draratia.app.abidirect.los_model;

import android.graphics.Bitmap;

/**
 * One cell of a picture grid: the thumbnail and the title shown with it.
 */
public class ItemHolder {
    Bitmap image;
    String title;

    public ItemHolder(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
