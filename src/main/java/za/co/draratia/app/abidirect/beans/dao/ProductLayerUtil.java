/*
 * Chooses which product list an outlet sees. Outlets with a non-empty MLP indicator get
 * getMlpProducts, queried by region only. All other outlets get getNonMlpProducts, queried by
 * region and sales office, so blocked stock in that office is left out.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class ProductLayerUtil {


    static String TAG = ProductLayerUtil.class.getSimpleName();
    static Gson g = new Gson();

    public static List<ProductLayer> getNonMlpProducts(Outlet outlet) {
        return AbiApplication.db.productLayerDAO().getNonMlpProducts(outlet.getRegion(), outlet.getSalesOffice());
    }

    public static List<ProductLayer> getMlpProducts(Outlet outlet) {

        List<ProductLayer> resp = new ArrayList<>();

        resp.addAll(AbiApplication.db.productLayerDAO().getMlpProducts(outlet.getRegion()));

        // Logs the whole list as JSON through the shared Gson instance.
        Log.e(TAG, "1. Resp: " + g.toJson(resp));

        return  resp;
    }

    public static List<ProductLayer> getAllByOutlet(Outlet outlet) {
        List<ProductLayer> resp;

        // An indicator that is null or "" counts as absent, so both send the outlet to the non-MLP
        // query.
        if(null!=outlet.getMlp_indicator() && outlet.getMlp_indicator().length() > 0) {
            resp = getMlpProducts(outlet);
        } else {
            resp = getNonMlpProducts(outlet);
        }

        return  resp;
    }
}
