package za.co.draratia.app.abidirect.libs.pageview;

/**
 * One square piece of a rendered page: the page number, the zoom level it is rendered at and its
 * x, y position in that page's grid of tiles. Two tiles are equal when all four values are, so a
 * tile can key the map of rendered bitmaps.
 */
public class Tile {

	private final int page;
	private final int zoom;
	private final int x;
	private final int y;

	public Tile(int page, int zoom, int x, int y) {
		this.page = page;
		this.zoom = zoom;
		this.x = x;
		this.y = y;
	}

	public int getPage() {
		return page;
	}

	public int getZoom() {
		return zoom;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Tile)) {
			return false;
		}
		Tile t = (Tile) o;
		return page == t.page && zoom == t.zoom && x == t.x && y == t.y;
	}

	@Override
	public int hashCode() {
		int result = page;
		result = 31 * result + zoom;
		result = 31 * result + x;
		result = 31 * result + y;
		return result;
	}
}
