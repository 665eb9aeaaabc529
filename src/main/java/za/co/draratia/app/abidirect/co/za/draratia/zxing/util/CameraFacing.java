/*
 * Which side of the device a camera faces, back or front.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util;

public enum CameraFacing {
        BACK,
        FRONT
    }
