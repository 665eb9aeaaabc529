package za.co.draratia.app.abidirect.beans;

/**
 * One scheduled visit: who scheduled it (the call type) and the date it falls on, both kept as
 * the Strings the server sent.
 */
public class FutureCallDates {

    private String type;
    private String date;

    public FutureCallDates() {
    }

    public FutureCallDates(String type, String date) {
        this.type = type;
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
