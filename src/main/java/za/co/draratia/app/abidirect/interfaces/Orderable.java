/*
 * Exposes a price as a double and a text description.
 */
package za.co.draratia.app.abidirect.interfaces;

public interface Orderable {

	double getPrice();

	String getDescription();
}
