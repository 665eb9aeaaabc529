/*
 * Holds one outlet row from a search: ids, two los_ fields, account number, outlet name, sales
 * sector, address and an indicator string. Values are set and read through plain accessors, with
 * no checks.
 */
package za.co.draratia.app.abidirect.beans;

@SuppressWarnings("NullableProblems")
public class OutletSearchResult {
	private long id;
	/**
	 * The underscored field names carry through to the accessor names, getLos_name and
	 * getLos_link, so code that binds by property name must use them as they stand.
	 */
	private String los_name;
	private String los_link;
	/**
	 * Held as a long, so an account number given as text with leading zeros loses them once
	 * stored.
	 */
	private long accountNumber;
	private String outletName;
	private String salesSector;
	private String address;
	private String indicatory;
	
	public long getAccountNumber() {
		return accountNumber;
	}


	public String getAddress() {
		return address;
	}


	public long getId() {
		return id;
	}


	public String getOutletName() {
		return outletName;
	}


	public String getSalesSector() {
		return salesSector;
	}


	public void setAccountNumber(long accountNumber) {
		this.accountNumber = accountNumber;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public void setId(long id) {
		this.id = id;
	}


	public void setOutletName(String outletName) {
		this.outletName = outletName;
	}


	public void setSalesSector(String salesSector) {
		this.salesSector = salesSector;
	}


	public String getIndicatory() {
		return indicatory;
	}


	public String getLos_name() {
		return los_name;
	}


	public void setLos_name(String los_name) {
		this.los_name = los_name;
	}


	public String getLos_link() {
		return los_link;
	}


	public void setLos_link(String los_link) {
		this.los_link = los_link;
	}


	public void setIndicatory(String indicatory) {
		this.indicatory = indicatory;
	}

}
