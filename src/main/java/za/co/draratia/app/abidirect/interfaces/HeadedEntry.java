package za.co.draratia.app.abidirect.interfaces;

/**
 * Marks a list entry as being a header
 *
 *
 */
public interface HeadedEntry {
	/**
	 * Indicates whether the implementing object is (should be treated as) a list header
	 *
	 * @return True if the object is a list header, false otherwise.
	 */
	boolean isHeader();
}
