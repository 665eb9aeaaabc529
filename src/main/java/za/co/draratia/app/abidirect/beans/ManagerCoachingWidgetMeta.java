/*
 * Carries per-widget data for a coaching form: a variant, an untyped parent, a position, two
 * result ids, item text, a comment, a radio answer, employee details and a child count. The full
 * constructor sets all eleven values at once, and setters can change any of them later. Nothing is
 * computed or checked, so readers get back exactly what the creator stored.
 */
package za.co.draratia.app.abidirect.beans;

@SuppressWarnings("NullableProblems")
public class ManagerCoachingWidgetMeta {
    private long variant;
    /**
     * Typed as Object, so callers must know the real parent type and cast it back themselves.
     */
    private Object parent;
    private int position;
    private long resultId;
    private long resultItemsId;
    private String itemDescription;
    private String userComment;
    private String radioAnswer;
    private String employeeName;
    private String employeeNr;
    /**
     * Stored exactly as given. Nothing in this class updates it when children are added or
     * removed.
     */
    private int originalChildCount;

    /**
     * Leaves the numbers at 0 and the parent and all strings null until the setters fill them.
     */
    public ManagerCoachingWidgetMeta() {
    }

    /**
     * Arguments follow the field order. resultId and resultItemsId are adjacent longs, so swapping
     * them still compiles and silently stores the wrong ids.
     */
    public ManagerCoachingWidgetMeta(long variant, Object parent, int position, long resultId, long resultItemsId, String itemDescription, String userComment, String radioAnswer, String employeeName, String employeeNr, int originalChildCount) {
        this.variant = variant;
        this.parent = parent;
        this.position = position;
        this.resultId = resultId;
        this.resultItemsId = resultItemsId;
        this.itemDescription = itemDescription;
        this.userComment = userComment;
        this.radioAnswer = radioAnswer;
        this.employeeName = employeeName;
        this.employeeNr = employeeNr;
        this.originalChildCount = originalChildCount;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeNr() {
        return employeeNr;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public int getOriginalChildCount() {
        return originalChildCount;
    }

    public Object getParent() {
        return parent;
    }

    public int getPosition() {
        return position;
    }

    public String getRadioAnswer() {
        return radioAnswer;
    }

    public long getResultId() {
        return resultId;
    }

    public long getResultItemsId() {
        return resultItemsId;
    }

    public String getUserComment() {
        return userComment;
    }

    public long getVariant() {
        return variant;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeNr(String employeeNr) {
        this.employeeNr = employeeNr;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setOriginalChildCount(int originalChildCount) {
        this.originalChildCount = originalChildCount;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRadioAnswer(String radioAnswer) {
        this.radioAnswer = radioAnswer;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public void setResultItemsId(long resultItemsId) {
        this.resultItemsId = resultItemsId;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setVariant(long variant) {
        this.variant = variant;
    }
}
