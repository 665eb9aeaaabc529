package za.co.draratia.app.abidirect.interfaces;

/**
 * Implementing entries should return their values in two columns
 *
 *
 */
public interface TwoColumned {

	/**
	 * Get the left column value
	 * @return The left column value
	 */
	String getColumn1();

	/**
	 * Get the right column value
	 * @return The right column value
	 */
	String getColumn2();

}
