package za.co.draratia.app.abidirect.beans;

/**
 * One tile of a grid or list: the text shown under it and the drawable resource shown above it.
 */
public class Item {

    private String name;
    private int image;

    public Item(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
