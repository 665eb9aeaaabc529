/*
 * Filters an outlet's candidate products through a fixed sequence of exclusion tables read from
 * the shared AbiApplication.db database. getAllByOutlet first picks the MLP or non-MLP product
 * list for the outlet. It then tests each product against the 620, 612, 616, 613, 617 and 618 rule
 * tables in that order. A rule hit removes the product unless a matching exception row exempts it,
 * and the first removal skips the remaining checks. Surviving products are copied into the
 * ProductLayerTemp table as a side effect, and the method returns the list without the excluded
 * ones.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayerTemp;

/**
 * Exclusion Clearing House
 *
 */
public class ProductExclusionUtil {

    /**
     * Tag for every log line in this class; all output is logged at error level.
     */
    static String TAG = "ProductExclusionUtil";
    /**
     * Shared Gson instance that copies surviving products into ProductLayerTemp.
     */
    static Gson gson = new Gson();

    /**
     * Needs a non-null outlet, and every candidate needs a non-null product code, because both are
     * dereferenced without checks. When no candidates are found, it returns an empty list and
     * writes nothing to the temp table.
     */
    public static List<ProductLayer> getAllByOutlet(Outlet o, Context context){
        Log.e(TAG, "Outlet: "+ new Gson().toJson(o));
        List<ProductLayer> products = new ArrayList<>();
        List<ProductLayer> productsToRemove = new ArrayList<>();

        // A non-empty mlp indicator selects the MLP product set; a null or empty one falls through
        // to the non-MLP set.
        if (o.getMlp_indicator() != null && o.getMlp_indicator().length() > 0) {
            //MLP
            products = ProductLayerUtil.getMlpProducts(o);
        }else {
            //NON MLP
            if (products.isEmpty()) {
                products = ProductLayerUtil.getNonMlpProducts(o);
            }
        }

        if (!products.isEmpty()) {
            for (ProductLayer p:products){
                // Extra logging for one specific product code; it has no effect on filtering.
                if(p.getProduct_code().equals("C4765")){
                    Log.e(TAG, "There goes my missing product");
                    Log.e(TAG, new Gson().toJson(p));
                }
                // Declared fresh for each product; the ones used later are reassigned with query
                // results before they are read.
                List<?> y_kotg612s = new ArrayList<>();
                List<?> y_kotg613s = new ArrayList<>();
                List<?> y_kotg617s = new ArrayList<>();
                List<?> y_kotg618s = new ArrayList<>();

                List<?> y_bsa_sd_excp_613s = new ArrayList<>();
                List<?> y_bsa_sd_excp_613As = new ArrayList<>();

                List<?> y_bsa_sd_excp_618s = new ArrayList<>();
                List<?> y_bsa_sd_excp_616s = new ArrayList<>();


                // Y_kotg620 exclude
                List<?> y_kotg620s = AbiApplication.db.y_kotg620_dao().getExcl(o.getDivision(), o.getNielsen(), p.getProduct_code());
                // A 620 row keys on division, Nielsen code and product. The product is removed
                // only if none of the seven exception tables has a row, checked by account, sales
                // office, primary micro segment, micro segment with sales office, market channel,
                // national partner and regional partner.
                if(!y_kotg620s.isEmpty()){
                    // the exception tables are only queried until one of them exempts the product
                    if (AbiApplication.db.y_bsa_sd_expl_620_dao().getException(o.getDivision(), o.getNielsen(), String.valueOf(o.getAccount()), p.getProduct_code()).size() <= 0
                            && AbiApplication.db.y_bsa_sd_excp620A_dao().getException(o.getDivision(), o.getNielsen(), o.getSalesOffice(), p.getProduct_code()).size() <= 0
                            && AbiApplication.db.y_bsa_sd_excp620B_dao().getException(o.getDivision(), o.getNielsen(), o.getPrimaryMicroSegment(), p.getProduct_code()).size() <= 0
                            && AbiApplication.db.y_bsa_sd_excp620C_dao().getException(o.getDivision(), o.getNielsen(), o.getPrimaryMicroSegment(), p.getProduct_code(),o.getSalesOffice()).size() <= 0
                            && AbiApplication.db.y_bsa_sd_excp620D_dao().getException(o.getDivision(), o.getNielsen(), o.getMarket_channel(), p.getProduct_code()).size() <= 0
                            && AbiApplication.db.y_bsa_sd_excp620E_dao().getException(o.getDivision(), o.getNielsen(), o.getNational_partner(), p.getProduct_code()).size() <= 0
                            && AbiApplication.db.y_bsa_sd_excp620F_dao().getException(o.getDivision(), o.getNielsen(), o.getRegional_partner(), p.getProduct_code()).size() <= 0) {
                        //exclude
                        Log.e(TAG, "620: removed: " + p.getDescription()+" p_code : "+p.getProduct_code());
                        // continue skips the later rule tables and the temp-table copy, so an
                        // excluded product is never written to ProductLayerTemp.
                        productsToRemove.add(p);
                        continue;
                    }
                }

                //Y_kotg612 exclude
                y_kotg612s = AbiApplication.db.y_kotg612_dao().getExcl(o.getDivision(), String.valueOf(o.getAccount()), p.getProduct_code());
                // Rule 612 keys on division and account number and has no exception table, so any
                // row removes the product outright.
                if(!y_kotg612s.isEmpty()){
                    //exclude
                    Log.e(TAG, "612: removed: " + p.getDescription() + " p_code : " + p.getProduct_code());
                    productsToRemove.add(p);
                    continue;
                }

                // Y_kotg616
                List<?> y_kotg616s = AbiApplication.db.y_kotg616_dao().getExcl(o.getDivision(), o.getSalesOffice(), p.getProduct_code());
                // Rule 616 keys on sales office; a single exception row for this account keeps the
                // product and sends it on to the 613 check.
                if(!y_kotg616s.isEmpty()){
                    // Y_bsa_sd_excp_616 exempt
                    y_bsa_sd_excp_616s = AbiApplication.db.y_bsa_sd_excp_616_dao().getException(o.getDivision(), o.getSalesOffice(), String.valueOf(o.getAccount()), p.getProduct_code());
                    if(y_bsa_sd_excp_616s.size() <= 0){
                        //exclude
                        Log.e(TAG, "616: removed: " + p.getDescription() + " p_code : " + p.getProduct_code());
                        productsToRemove.add(p);
                        continue;
                    }
                }


                // Y_kotg613
                y_kotg613s = AbiApplication.db.y_kotg613_dao().getExcl(o.getDivision(), o.getInd_code(), p.getProduct_code());
                // Rule 613 keys on the outlet's industry code and has two exemptions, tried in
                // turn: an account-level row, then a national-partner row. Example: a 613 hit with
                // no account exception but a matching 613A row keeps the product and moves it on
                // to rule 617.
                if(!y_kotg613s.isEmpty()){
                    // Y_bsa_sd_excp_613 exempt
                    y_bsa_sd_excp_613s = AbiApplication.db.y_bsa_sd_excp_613_dao().getException(o.getDivision(), o.getInd_code(), String.valueOf(o.getAccount()), p.getProduct_code());
                    if(y_bsa_sd_excp_613s.size() <= 0){

                        // Y_bsa_sd_excp_613A exempt
                        y_bsa_sd_excp_613As = AbiApplication.db.y_bsa_sd_excp613A_dao().getException(o.getDivision(), o.getInd_code(), o.getNational_partner(), p.getProduct_code());
                        if(y_bsa_sd_excp_613As.size() <= 0){
                            //exclude
                            Log.e(TAG, "613: removed: " + p.getDescription() + " p_code : " + p.getProduct_code());
                            productsToRemove.add(p);
                            continue;
                        }
                    }
                }


                // Y_kotg617
                y_kotg617s = AbiApplication.db.y_kotg617_dao().getExcl(p.getProduct_code(), o.getNational_partner(), o.getDivision());
                // Rule 617 matches product, national partner and division and, like 612, has no
                // exemption.
                if(!y_kotg617s.isEmpty()){
                    //exclude
                    Log.e(TAG, "617: removed: " + p.getDescription() + " p_code : " + p.getProduct_code());
                    productsToRemove.add(p);
                    continue;
                }


                // Y_kotg618
                y_kotg618s = AbiApplication.db.y_kotg618_dao().getExcl(String.valueOf(o.getDelivery_location()), p.getProduct_code());
                // Rule 618 keys on the delivery location converted to text, and a 618 exception
                // row for this account exempts the product.
                if(!y_kotg618s.isEmpty()){
                    Log.e(TAG, "Delivery Location: "+o.getDelivery_location());
                    Log.e(TAG, "Account: "+o.getAccount());
                    Log.e(TAG, "Product Code: "+p.getProduct_code());
                    // This only logs a lookup result; the keep-or-remove decision below makes its
                    // own separate call.
                    Log.e(TAG, "My Exception: " + new Gson().toJson(AbiApplication.db.y_bsa_sd_excp_618_dao().getException(String.valueOf(o.getDelivery_location()),p.getProduct_code(), String.valueOf(o.getAccount()))));
                    // Y_bsa_sd_excp_618 exempt
                    y_bsa_sd_excp_618s = AbiApplication.db.y_bsa_sd_excp_618_dao().getException(String.valueOf(o.getDelivery_location()), String.valueOf(o.getAccount()), p.getProduct_code());
                    if(y_bsa_sd_excp_618s.size() <= 0){
                        //exclude
                        Log.e(TAG, "618: removed: " + p.getDescription() + " p_code : " + p.getProduct_code());
                        productsToRemove.add(p);
                        continue;
                    }
                }

                // Reaching here means no rule excluded the product. The Gson round trip copies
                // fields by JSON name into a new ProductLayerTemp, so only names shared by both
                // classes carry over. Each survivor is inserted one at a time, and this method
                // never clears that table, so repeated calls keep adding to it.
                ProductLayerTemp temp = gson.fromJson(gson.toJson(p), ProductLayerTemp.class);
                AbiApplication.db.productLayerTempDAO().addProductTemp(temp);
            }
        }

        Log.e(TAG, "Products to REMOVE: "+ new Gson().toJson(productsToRemove));
        Log.e(TAG, "Products Before REMOVING: "+ new Gson().toJson(products));
        // removeAll drops the list entries equal to any collected one. The collected entries are
        // the list's own objects, so each excluded product goes and the survivors keep their
        // original order.
        products.removeAll(productsToRemove);
        return products;
    }
}
