/*
 * Holds app-wide constants and mutable static state: fixed operation and status codes, public
 * fields shared through the whole process, and the build-time mode that decides which server
 * endpoints getServiceUrl and getUpdateUrl return. With APPLICATION_DEBUG_MODE set to TESTING,
 * both getters resolve to the QA endpoints unless a system property overrides the service URL.
 */
package za.co.draratia.app.abidirect.utils;

@SuppressWarnings("ALL")
public class Globals {
    /**
     * Fixed operation codes compared by value; OPERATION_CANCEL and STATUS_EXCEPTION both equal 2,
     * so operation and status codes should not be mixed in one comparison.
     */
    public static final int OPERATION_NEXT = 1;
    public static final int OPERATION_CANCEL = 2;
    public static final int OPERATION_NEW_ORDER = 218;
    public static final int OPERATION_FBR = 4023;
    public static final int OPERATION_ULLAGE = 18961;
    public static final int OPERATION_NO_ORDER = 24081;
    public static final int STATUS_EXCEPTION = 2;
    /**
     * Unlike STATUS_EXCEPTION, these two are not final, so any code can reassign them at runtime.
     */
    public static int STATUS_UNCHANGED = 3;
    public static int STATUS_COMPLETED = 1;
    /**
     * Mutable process-wide state that starts as 0, false or empty strings and returns to those
     * values whenever the process restarts.
     */
    public static long CHECKLIST_ID = 0;
    public static boolean SCAN_ADHERENCE = false;
    public static String FORM_CONTACT_DETAIL = "";
    public static String COMMENT = "";
    public static String BREAKDOWN_LIST = "";
    public static String TAG_NUMBER = "";
    public static String TAG_MEDIA_TYPE = "";
    public static String ARG_SALES_BREAKDOWN_HEADING = "";
    public static String PW_LINK = "";
    public static String CREATE_PASSWORD_LINK = "";
    public static String PASSWORD_EXPIRY_DATE = "";
    public static String CREATE_PASSWORD_TITLE = "";
    /**
     * Final, so switching environments means editing this line and rebuilding; both URL getters
     * below branch on it.
     */
    public static final DEBUG_MODE APPLICATION_DEBUG_MODE = DEBUG_MODE.TESTING;
    public static final COOLER_VERIFICATION_MODE APPLICATION_COOLER_VERIFICATION_MODE_MODE = COOLER_VERIFICATION_MODE.ADHERENCE;
    //Test Urls
    private static final String QA_SERVICE_URI = "https://wsqa.client.example/abi/abiandroid/abiservice.php";
    private static final String QA_APP_UPDATE_URI = "https://host.vendor.example/webservices_qa/abi/abiandroid/ABIMobile.apk";
    //DEVELOPMENT
    private static final String SKIPPY_SERVICE_URI = "http://dev.vendor.example/abiandroid/abiservice.php";
    private static final String SKIPPY_APP_UPDATE_URI = "https://dev.vendor.example/abiandroid/ABIMobile.apk";
    //Pilot Urls
    private static final String PILOT_PRODUCTION_SERVICE_URI = "http://host.vendor.example/webservices/abi/abiandroid/abiservice_pilot.php";
    private static final String PILOT_PRODUCTION_APP_UPDATE_URI = "https://host.vendor.example/webservices/abi/abiandroid/ABIMobile.apk";
    //Live server
    private static final String PRODUCTION_SERVICE_URI = "https://ws.client.example/abi/abiandroid/abiservice.php";
    private static final String PRODUCTION_APP_UPDATE_URI = "https://apps.client.example/apps/ABIMobile.apk";
    /**
     * Private constructor: the class is used only through its static members.
     */
    private Globals() {
    }

    /**
     * Maps the mode to an APK download URL; the trailing fallback to the development URL is
     * reached only if an enum value has no branch here.
     */
    public static String getUpdateUrl() {
        return APPLICATION_DEBUG_MODE == DEBUG_MODE.TESTING ? QA_APP_UPDATE_URI :
                APPLICATION_DEBUG_MODE == DEBUG_MODE.DEVELOPMENT ? SKIPPY_APP_UPDATE_URI :
                        APPLICATION_DEBUG_MODE == DEBUG_MODE.PRODUCTION ? PRODUCTION_APP_UPDATE_URI :
                                APPLICATION_DEBUG_MODE == DEBUG_MODE.PILOT ? PILOT_PRODUCTION_APP_UPDATE_URI : SKIPPY_APP_UPDATE_URI;

    }

    /**
     * A JVM system property named abi.service.url overrides the mode-based choice when set;
     * otherwise the same mode mapping as getUpdateUrl applies.
     */
    public static String getServiceUrl() {
        return System.getProperty("abi.service.url", APPLICATION_DEBUG_MODE == DEBUG_MODE.TESTING ? QA_SERVICE_URI :
                APPLICATION_DEBUG_MODE == DEBUG_MODE.DEVELOPMENT ? SKIPPY_SERVICE_URI :
                        APPLICATION_DEBUG_MODE == DEBUG_MODE.PRODUCTION ? PRODUCTION_SERVICE_URI :
                                APPLICATION_DEBUG_MODE == DEBUG_MODE.PILOT ? PILOT_PRODUCTION_SERVICE_URI : SKIPPY_SERVICE_URI);
    }

    /**
     * Deployment target; each value has its own service and update URL pair above.
     */
    public enum DEBUG_MODE {
        DEVELOPMENT, TESTING, PRODUCTION, PILOT
    }

    public enum COOLER_VERIFICATION_MODE {
        ADHERENCE, NO_ADHERENCE
    }
}
