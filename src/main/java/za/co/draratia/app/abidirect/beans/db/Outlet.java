/*
 * Room entity for one outlet record, where every field becomes a column. The table is keyed by a
 * generated id and also carries a unique index on account, so no two rows may share an account
 * number. Values arrive either through the long positional constructor or through the setters one
 * at a time, and both only copy values with no checks or conversion. The partner, channel,
 * division and code strings, the micro segment and the listings group id have no constructor
 * parameter, so an outlet built by the constructor alone leaves them null or 0. toString gives a
 * short label made of the description and the account.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index makes account the business key beside the generated id: a second outlet row
 * with an account already stored conflicts on insert, and how that conflict ends is left to the
 * insert call that writes the row.
 */
@Entity(indices = {@Index(value = {"account"}, unique = true)})
public class Outlet {
    // po_type starts as an empty string, while primaryMicroSegment, declared on the same line,
    // starts as null, so code reading these two must allow for both an empty and a missing value.
    private String po_type = "", primaryMicroSegment;
    // po_length is 0 for an outlet made with the no-argument constructor and is only changed by
    // the full constructor or setPo_length.
    private int po_length = 0;
    // date_modified is kept as text, never parsed here, and is an empty string until set.
    private String date_modified = "";
    // With autoGenerate, Room treats an id of 0 as unassigned and gives the row the next id on
    // insert, so a new outlet passed in with id 0 gets a fresh key.
    @PrimaryKey(autoGenerate = true)
    private long id;
    // account is the value covered by the unique index above; it is independent of id, and nothing
    // here derives one from the other.
    private long account;
    private String description, address, material_listing, sales_contact_cell,
            sales_sector, salesOffice, mlp_indicator;
    private long order_lead_time;
    private long checklist_id;
    private String show_order_indicator;
    private String class_of_trade;
    // creditLimit and available_credit are stored and returned unchanged; no relation between
    // them, such as available credit staying within the limit, is enforced in this class.
    private double creditLimit, available_credit;
    // last_updated_date is a separate text column from date_modified; the two are set
    // independently and nothing keeps them in step.
    private String last_updated_date;
    private long subtrade, cooler_verification_flag, region, maxCapacity;
    // lat and lon default to 0.0, so an outlet whose position was never set reads as 0.0, 0.0
    // rather than as missing.
    private double lat, lon;
    private String delivery_location, nielsen,
            division, national_partner, regional_partner, market_channel, ind_code;
    // class_of_trade_id is an int held alongside the class_of_trade text; each has its own setter
    // and nothing here keeps the two consistent.
    private int class_of_trade_id;
    // productListingsGroupId is not a constructor parameter, so it stays 0 until
    // setProductListingsGroupId is called.
    private long productListingsGroupId;
    private String los_link, los_name;

    public Outlet() {
    }

    // Copies each argument into its field in the order given, mapping camelCase parameters onto
    // snake_case fields, for example materialListing into material_listing. Many neighbouring
    // parameters share a type (String, long, double), so swapping two of them compiles silently;
    // callers must keep this exact order, which ends with po_type, po_length and date_modified.
    // Fields without a parameter here keep their defaults.
    public Outlet(long id, long account, String description, String address, String materialListing,
                  String salesContactCell, String salesSector, String salesOffice, String mlpIndicator,
                  long orderLeadTime, long checklistId, String showOrderIndicator, String classOfTrade, double creditLimit,
                  double availableCredit, String lastUpdatedDate, long subtrade, long coolerVerificationFlag, long region, long maxCapacity,
                  double lat, double lon, String delivery_location, int class_of_trade_id, String los_link, String los_name,
                  String po_type, int po_length, String date_modified) {
        this.id = id;
        this.account = account;
        this.description = description;
        this.address = address;
        this.material_listing = materialListing;
        this.sales_contact_cell = salesContactCell;
        this.sales_sector = salesSector;
        this.salesOffice = salesOffice;
        this.mlp_indicator = mlpIndicator;
        this.order_lead_time = orderLeadTime;
        this.checklist_id = checklistId;
        this.show_order_indicator = showOrderIndicator;
        this.class_of_trade = classOfTrade;
        this.creditLimit = creditLimit;
        this.available_credit = availableCredit;
        this.last_updated_date = lastUpdatedDate;
        this.subtrade = subtrade;
        this.cooler_verification_flag = coolerVerificationFlag;
        this.region = region;
        this.maxCapacity = maxCapacity;
        this.lat = lat;
        this.lon = lon;
        this.delivery_location = delivery_location;
        this.class_of_trade_id = class_of_trade_id;
        this.los_link = los_link;
        this.los_name = los_name;
        this.po_length = po_length;
        this.po_type = po_type;
        this.date_modified = date_modified;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMaterial_listing() {
        return material_listing;
    }

    public void setMaterial_listing(String material_listing) {
        this.material_listing = material_listing;
    }

    public String getSales_contact_cell() {
        return sales_contact_cell;
    }

    public void setSales_contact_cell(String sales_contact_cell) {
        this.sales_contact_cell = sales_contact_cell;
    }

    public String getSales_sector() {
        return sales_sector;
    }

    public void setSales_sector(String sales_sector) {
        this.sales_sector = sales_sector;
    }

    public String getSalesOffice() {
        return salesOffice;
    }

    // The parameter is named sales_office but the field written is salesOffice, and Room takes the
    // column name from the field, not from this parameter.
    public void setSalesOffice(String sales_office) {
        this.salesOffice = sales_office;
    }

    public String getMlp_indicator() {
        return mlp_indicator;
    }

    public void setMlp_indicator(String mlp_indicator) {
        this.mlp_indicator = mlp_indicator;
    }

    public long getOrder_lead_time() {
        return order_lead_time;
    }

    public void setOrder_lead_time(long order_lead_time) {
        this.order_lead_time = order_lead_time;
    }

    public long getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    public String getShow_order_indicator() {
        return show_order_indicator;
    }

    public void setShow_order_indicator(String show_order_indicator) {
        this.show_order_indicator = show_order_indicator;
    }

    public String getClass_of_trade() {
        return class_of_trade;
    }

    public void setClass_of_trade(String class_of_trade) {
        this.class_of_trade = class_of_trade;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public double getAvailable_credit() {
        return available_credit;
    }

    public void setAvailable_credit(double available_credit) {
        this.available_credit = available_credit;
    }

    public String getLast_updated_date() {
        return last_updated_date;
    }

    public void setLast_updated_date(String last_updated_date) {
        this.last_updated_date = last_updated_date;
    }

    public String getLos_link() {
        return los_link;
    }

    public void setLos_link(String los_link) {
        this.los_link = los_link;
    }

    public String getLos_name() {
        return los_name;
    }

    public void setLos_name(String los_name) {
        this.los_name = los_name;
    }

    public String getPo_type() {
        return po_type;
    }

    public void setPo_type(String po_type) {
        this.po_type = po_type;
    }

    public long getSubtrade() {
        return subtrade;
    }

    public void setSubtrade(long subtrade) {
        this.subtrade = subtrade;
    }

    public long getCooler_verification_flag() {
        return cooler_verification_flag;
    }

    public void setCooler_verification_flag(long cooler_verification_flag) {
        this.cooler_verification_flag = cooler_verification_flag;
    }

    public long getRegion() {
        return region;
    }

    public void setRegion(long region) {
        this.region = region;
    }

    public long getProductListingsGroupId() {
        return productListingsGroupId;
    }

    public void setProductListingsGroupId(long productListingsGroupId) {
        this.productListingsGroupId = productListingsGroupId;
    }

    public long getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(long maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDelivery_location() {
        return delivery_location;
    }

    public void setDelivery_location(String delivery_location) {
        this.delivery_location = delivery_location;
    }

    public int getClass_of_trade_id() {
        return class_of_trade_id;
    }

    public void setClass_of_trade_id(int class_of_trade_id) {
        this.class_of_trade_id = class_of_trade_id;
    }

    public int getPo_length() {
        return po_length;
    }

    public void setPo_length(int po_length) {
        this.po_length = po_length;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getNielsen() {
        return nielsen;
    }

    public void setNielsen(String nielsen) {
        this.nielsen = nielsen;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getNational_partner() {
        return national_partner;
    }

    public void setNational_partner(String national_partner) {
        this.national_partner = national_partner;
    }

    public String getRegional_partner() {
        return regional_partner;
    }

    public void setRegional_partner(String regional_partner) {
        this.regional_partner = regional_partner;
    }

    public String getMarket_channel() {
        return market_channel;
    }

    public void setMarket_channel(String market_channel) {
        this.market_channel = market_channel;
    }

    public String getPrimaryMicroSegment() {
        return primaryMicroSegment;
    }

    public void setPrimaryMicroSegment(String primaryMicroSegment) {
        this.primaryMicroSegment = primaryMicroSegment;
    }

    public String getInd_code() {
        return ind_code;
    }

    public void setInd_code(String ind_code) {
        this.ind_code = ind_code;
    }

    @Override
    public String toString() {
        // Builds the label as the description followed by the account in brackets: description
        // "Corner Shop" with account 1234 gives "Corner Shop (1234)". A null description prints as
        // "null" through String.format rather than throwing.
        return String.format("%s (%d)", description, account);
    }


}
