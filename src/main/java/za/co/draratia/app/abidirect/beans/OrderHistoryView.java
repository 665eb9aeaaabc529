package za.co.draratia.app.abidirect.beans;

/**
 * One row of an outlet's order history as listed on screen: the order number, its total cases and
 * its order and delivery dates as the server sent them.
 */
public class OrderHistoryView {

    private long id;
    private int numCases;
    private String orderDate;
    private String deliveryDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNumCases() {
        return numCases;
    }

    public void setNumCases(int numCases) {
        this.numCases = numCases;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
