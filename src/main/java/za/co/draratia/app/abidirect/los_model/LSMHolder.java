/*
 * Room-annotated holder that pairs up to two bitmaps with a title, its own id and a cID value. The
 * constructor fills everything except imageTwo, which stays null until setImageTwo is called.
 */
package za.co.draratia.app.abidirect.los_model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.graphics.Bitmap;

@Entity
public class LSMHolder {
    Bitmap image, imageTwo;
    String title;
    /**
     * Passing 0 as id to the constructor lets Room generate the key on insert; any other value is
     * used as given.
     */
    @PrimaryKey(autoGenerate = true)
    int id;
    int cID;

    public LSMHolder(Bitmap image, String title, int id, int cID) {
        this.image = image;
        this.title = title;
        this.id = id;
        this.cID = cID;
    }

    public int getcID() {
        return cID;
    }

    public void setcID(int cID) {
        this.cID = cID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Bitmap getImageTwo() {
        return imageTwo;
    }

    public void setImageTwo(Bitmap imageTwo) {
        this.imageTwo = imageTwo;
    }



    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap imageOne) {
        this.image = imageOne;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
