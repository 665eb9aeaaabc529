/*
 * A mutable record of twelve string fields and a long id, filled and read only through plain
 * getters and setters. Nothing is validated, parsed or derived, so each value comes back exactly
 * as it was stored, and any field never set stays null, or 0 for the id.
 */
package za.co.draratia.app.abidirect.beans;

@SuppressWarnings("NullableProblems")
public class CoolerRepairHistory {

    /**
     * Every field except the id is a String, including the two dates, so values are kept as text
     * and are never parsed, compared or formatted here.
     */
    private String sapNotificationNumber;
    private String assetNumber;
    private String reportDate;
    private String sapResponseDate;
    private String name;
    private String nfsaId;
    private String faultDescription;
    private String sapStatus;
    private String employeeNumber;
    private String coding;
    private String failureReason;
    private String colourCode;
    /**
     * Primitive long, so a record whose id was never set reads as 0 rather than null.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getSapStatus() {
        return sapStatus;
    }

    public void setSapStatus(String sapStatus) {
        this.sapStatus = sapStatus;
    }

    public String getSapNotificationNumber() {
        return sapNotificationNumber;
    }

    public void setSapNotificationNumber(String sapNotificationNumber) {
        this.sapNotificationNumber = sapNotificationNumber;
    }

    public String getSapResponseDate() {
        return sapResponseDate;
    }

    public void setSapResponseDate(String sapResponseDate) {
        this.sapResponseDate = sapResponseDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getNfsaId() {
        return nfsaId;
    }

    public void setNfsaId(String nfsaId) {
        this.nfsaId = nfsaId;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getColourCode() {
        return colourCode;
    }

    public void setColourCode(String colourCode) {
        this.colourCode = colourCode;
    }
}
