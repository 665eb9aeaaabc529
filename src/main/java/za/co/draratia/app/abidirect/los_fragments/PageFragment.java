/*
 * Declares no members, so each fragment in this package that implements it shares one type without
 * taking on extra methods.
 */
package za.co.draratia.app.abidirect.los_fragments;

public interface PageFragment {
}
