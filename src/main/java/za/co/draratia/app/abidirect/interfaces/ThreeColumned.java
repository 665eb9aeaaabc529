package za.co.draratia.app.abidirect.interfaces;

/**
 * Implementing entries should return their values in three columns
 *
 *
 */
public interface ThreeColumned {

	/**
	 * Get the left most value, to be used for the left column
	 * @return The left most value
	 */
	String getColumn1();

	/**
	 * Get the middle value, to be used for the middle column
	 * @return The middle value
	 */
	String getColumn2();

	/**
	 * Get the right most value, to be used for the right column
	 * @return The right most value
	 */
	String getColumn3();

}
