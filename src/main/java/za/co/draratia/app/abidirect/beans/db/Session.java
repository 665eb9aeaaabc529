/*
 * A Room entity in which each instance is one row of the Session table. A row holds strings for
 * name, email, cell, password, employeeNumber, motNumber, type and channel, plus numeric district,
 * loginTime, logoutTime, vehicleRegistrationIndicator and salesTarget. Room can build rows through
 * the empty constructor and the setters, and app code can fill every column at once through the
 * full constructor. Nothing here validates or links the values, so they are stored exactly as
 * given.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Session {

    /**
     * Because autoGenerate is set, inserting a row whose id is 0 lets the database assign the next
     * key, while a nonzero id inserts under that key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Each name in this declaration becomes its own TEXT column named after the field, so renaming
     * a field renames its column and changes the schema.
     */
    private String name, email, cell, password, employeeNumber, motNumber;
    private long district;
    private String type;
    private String channel;
    /**
     * Both are plain longs with no unit or order enforced here, so nothing checks that logoutTime
     * comes after loginTime.
     */
    private long loginTime, logoutTime;
    private long vehicleRegistrationIndicator;
    private int salesTarget;

    public Session() {
    }

    /**
     * Arguments are positional and eight of them are Strings. Swapping two string values, such as
     * email and cell, still compiles and stores them in the wrong columns. Pass 0 as id for a new
     * row so that the key is generated.
     */
    public Session(long id, String name, String email, String cell, String password, String employeeNumber, String motNumber, long district, String type, String channel, long loginTime, long logoutTime, long vehicleRegistrationIndicator, int salesTarget) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.cell = cell;
        this.password = password;
        this.employeeNumber = employeeNumber;
        this.motNumber = motNumber;
        this.district = district;
        this.type = type;
        this.channel = channel;
        this.loginTime = loginTime;
        this.logoutTime = logoutTime;
        this.vehicleRegistrationIndicator = vehicleRegistrationIndicator;
        this.salesTarget = salesTarget;
    }

    public String getCell() {
        return cell;
    }

    public String getChannel() {
        return channel;
    }

    public long getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public long getId() {
        return id;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public String getMotNumber() {
        return motNumber;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public int getSalesTarget() {
        return salesTarget;
    }

    public String getType() {
        return type;
    }

    public long getVehicleRegistrationIndicator() {
        return vehicleRegistrationIndicator;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDistrict(long district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }

    public void setMotNumber(String motNumber) {
        this.motNumber = motNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSalesTarget(int salesTarget) {
        this.salesTarget = salesTarget;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleRegistrationIndicator(long vehicleRegistrationIndicator) {
        this.vehicleRegistrationIndicator = vehicleRegistrationIndicator;
    }
}
