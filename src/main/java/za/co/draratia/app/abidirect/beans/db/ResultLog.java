/*
 * Room entity for one logged visit session: the account and employee, login and logout strings,
 * the login date, and a GPS fix given as latitude, longitude, a time and an accuracy value. It
 * holds data only, with no logic or validation, and every field is reached through its own getter
 * and setter.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ResultLog {
    /**
     * Room generates the key on insert when id is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long account, gpsAccurate;
    /**
     * Times and dates are kept as Strings; no format is applied or checked here.
     */
    private String employeeNr, login, logout, loginDate;
    private double gpsLat, gpsLon;
    /**
     * gpsTime is an int while gpsAccurate is a long; callers must fit values to these widths.
     */
    private int gpsTime;

    public ResultLog() {

    }

    /**
     * Parameter order differs from field order: logout follows login, the GPS values come next,
     * and loginDate is last.
     */
    public ResultLog(long id, long account, String employeeNr, String login, String logout, double gpsLat, double gpsLon, int gpsTime, long gpsAccurate, String loginDate) {
        this.id = id;
        this.account = account;
        this.employeeNr = employeeNr;
        this.login = login;
        this.logout = logout;
        this.gpsLat = gpsLat;
        this.gpsLon = gpsLon;
        this.gpsTime = gpsTime;
        this.gpsAccurate = gpsAccurate;
        this.loginDate = loginDate;
    }

    public long getAccount() {
        return account;
    }

    public String getEmployeeNr() {
        return employeeNr;
    }

    public long getGpsAccurate() {
        return gpsAccurate;
    }

    public double getGpsLat() {
        return gpsLat;
    }

    public double getGpsLon() {
        return gpsLon;
    }

    public int getGpsTime() {
        return gpsTime;
    }

    public long getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getLogout() {
        return logout;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setEmployeeNr(String employeeNr) {
        this.employeeNr = employeeNr;
    }

    public void setGpsAccurate(long gpsAccurate) {
        this.gpsAccurate = gpsAccurate;
    }

    public void setGpsLat(double gpsLat) {
        this.gpsLat = gpsLat;
    }

    public void setGpsLon(double gpsLon) {
        this.gpsLon = gpsLon;
    }

    public void setGpsTime(int gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }
}
