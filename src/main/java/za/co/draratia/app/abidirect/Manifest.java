/*
 * Holds two permission name strings under the app's package as constants, in a nested class, for
 * use from code.
 */
package za.co.draratia.app.abidirect;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "za.co.draratia.app.abidirect.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "za.co.draratia.app.abidirect.permission.MAPS_RECEIVE";
    }
}
