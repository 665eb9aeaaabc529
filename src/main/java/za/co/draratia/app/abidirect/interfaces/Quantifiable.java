/*
 * Exposes a text description and a product code as strings.
 */
package za.co.draratia.app.abidirect.interfaces;

public interface Quantifiable {

	String getDescription();

	String getProductCode();

}
